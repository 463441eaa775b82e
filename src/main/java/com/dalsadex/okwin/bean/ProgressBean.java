/*
 * Holds one day's progress report: planned, actual and accumulated progress, a note, the creation
 * time and one row per process with that day's planned and real values. Only some fields have
 * getters; the rest are read straight from the public fields.
 */
package com.dalsadex.okwin.bean;

import java.util.List;

/**
 * One daily progress report of an order, with a row per process.
 */
public class ProgressBean {

    public String id;
    public String todayPlanProgress;
    public String todayRealProgress;
    public String historyAddProgress;
    public String description;
    public String createDate;
    public List<DetailVOListBean> detailVOList;

    public String getTodayRealProgress() {
        return todayRealProgress;
    }

    public String getDescription() {
        return description;
    }

    public String getCreateDate() {
        return createDate;
    }

    public List<DetailVOListBean> getDetailVOList() {
        return detailVOList;
    }

    /**
     * type decides whether todayPlan and todayReal read as counts or as percentages, so both
     * values of a row share one unit.
     */
    public static class DetailVOListBean {
        public String name;// 工艺
        /**
         * "0" quantities, otherwise percentages.
         */
        public String type;
        public String todayPlan;
        public String todayReal;

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        public String getTodayPlan() {
            return todayPlan;
        }

        public String getTodayReal() {
            return todayReal;
        }
    }
}

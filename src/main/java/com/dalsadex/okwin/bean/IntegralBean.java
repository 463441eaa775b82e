/*
 * Holds one page of points history. The top level has count, and data holds the message, state,
 * dataCount and the aaData list of entries.
 */
package com.dalsadex.okwin.bean;

import java.util.List;

public class IntegralBean {

    /**
     * count : 3
     */

    public DataBean data;
    public String count;

    public static class DataBean {
        /**
         * msg : 获取积分流水成功！
         * state : 1
         * dataCount : 3
         */

        public String msg;
        public String state;
        /**
         * An int, while the top-level count is a string; in the sample both are 3.
         */
        public int dataCount;
        public List<AaDataBean> aaData;
    }

    public static class AaDataBean {
        /**
         * pointsCount : 20
         * pointId : 8a82a20359b240780159b21399c4002c
         * id : 8a82a2025b80f9ee015b8d2dd6be0203
         * remark : 人工测试积分流水集合
         * createUserId : 8a82a2025b15eb5e015b8d2dd6bc0192
         * createdUserName : null
         * createDate : 1492605968000
         * pointsSource : 2
         * pointsBalance : 120
         */

        public String pointsCount;
        public String pointId;
        public String id;
        public String remark;
        public String createUserId;
        public String createdUserName;
        public String createDate;
        public String pointsSource;
        /**
         * In the sample, an entry with pointsCount 20 carries pointsBalance 120, and both are
         * strings.
         */
        public String pointsBalance;
    }
}

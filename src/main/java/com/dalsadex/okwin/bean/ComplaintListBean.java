/*
 * Holds one complaint as plain public fields with matching getters, plus its handling history as a
 * nested list of opinion-and-date entries. Nothing is checked, converted or computed, so every
 * value reads exactly as it was filled in.
 */
package com.dalsadex.okwin.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One complaint. Serializable: the list passes it to the detail screen.
 */
public class ComplaintListBean implements Serializable {

    public String id;
    public String orderName;
    /**
     * "1" pending handling, "2" finished.
     */
    public String status;
    public String targetName;
    public String sourceName;
    /**
     * Key into COMPLAINT_TYPE.
     */
    public String type;
    public String createDate;
    public String content;
    /**
     * Handling history; may be null.
     */
    public List<DetailsBean> details;

    public String getId() {
        return id;
    }

    public String getOrderName() {
        return orderName;
    }

    public String getStatus() {
        return status;
    }

    public String getTargetName() {
        return targetName;
    }

    public String getSourceName() {
        return sourceName;
    }

    public String getType() {
        return type;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getContent() {
        return content;
    }

    /**
     * Returns the held list itself, not a copy, so a caller that changes it changes this
     * complaint.
     */
    public List<DetailsBean> getDetails() {
        return details;
    }

    /**
     * Each entry pairs a handling opinion with its date. It has to stay Serializable too, or
     * serializing the outer bean fails whenever details is not null.
     */
    public static class DetailsBean implements Serializable {
        public String handlingOpinions;
        public String createDate;

        public String getHandlingOpinions() {
            return handlingOpinions;
        }

        public String getCreateDate() {
            return createDate;
        }
    }
}

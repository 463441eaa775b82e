/*
 * Holds one chargeback request with its approver rows, keeping status and member-type codes as
 * strings. Every field is public and also has a plain getter; nothing is computed or checked here.
 */
package com.dalsadex.okwin.bean;

import java.util.List;

/**
 * A chargeback request and its approvals.
 */
public class ChargebackReasonBean {

    public String retreatReason;
    /**
     * "3" closed.
     */
    public String retreatStatus;
    /**
     * Applicant: "2" partner, "3" provider, "4" customer.
     */
    public String sourceMembType;
    public String createDate;
    /**
     * Both flags are false unless set.
     */
    public boolean isMy;
    public boolean isProcessed;
    /**
     * Null until assigned; getDetailVOList returns the same list object, not a copy.
     */
    public List<DetailVOListBean> detailVOList;

    public String getRetreatReason() {
        return retreatReason;
    }

    public String getRetreatStatus() {
        return retreatStatus;
    }

    public String getSourceMembType() {
        return sourceMembType;
    }

    public String getCreateDate() {
        return createDate;
    }

    public boolean isIsMy() {
        return isMy;
    }

    public boolean isIsProcessed() {
        return isProcessed;
    }

    public List<DetailVOListBean> getDetailVOList() {
        return detailVOList;
    }

    /**
     * One approver.
     */
    public static class DetailVOListBean {
        public String targetMembType;
        public String updateDate;
        /**
         * "0" pending, "1" agreed, other refused.
         */
        public String result;

        public String getTargetMembType() {
            return targetMembType;
        }

        public String getUpdateDate() {
            return updateDate;
        }

        public String getResult() {
            return result;
        }
    }
}

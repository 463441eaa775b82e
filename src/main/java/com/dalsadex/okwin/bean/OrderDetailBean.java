/*
 * Carries one order as data only: its own fields, the factory, professional and customer involved,
 * its operation history, attached files, progress, pending chargeback and evaluation. Every getter
 * returns its field unchanged and nothing is validated, so status codes, money text and dates are
 * left for the reader to interpret. Two nested types come from OrderListBean, so a change to
 * either shape affects both beans.
 */
package com.dalsadex.okwin.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One order in full (getOrderDetail). Serializable, as are all its nested types, because the
 * detail screens pass it on through Intent extras. Dates are "yyyy-MM-dd HH:mm:ss" text, money
 * and numbers are decimal text.
 */
public class OrderDetailBean implements Serializable {

    public String id;
    public String code;
    public String name;
    /**
     * 1 待报价 ... 8 已对账, 21 已取消, 22 已退单, 23 退单中, 24 已超时.
     */
    public int orderStatus;
    /**
     * 5 blocks evaluation.
     */
    public int retreatStatus;
    public String receiveState;
    public String createDate;
    /**
     * Read with substring(0,10).
     */
    public String deliveryTime;
    public String contactsName;
    public String contactsMobile;
    public String deliveryAddress;
    public String description;
    /**
     * Quantity is decimal text and only means something together with unitCode; nothing here
     * parses or checks it.
     */
    public String quantity;
    public String unitCode;
    public String businessScope;
    public String demandScope;
    public String outOrderCode;
    /**
     * "-1" means no permission to see the offer.
     */
    public String totalPrice;
    /**
     * Money stays as decimal text, so the exact digits are kept. Nothing here adds mouldPrice,
     * productPrice or tipPrice together, so any sum is the caller's work.
     */
    public String mouldPrice;
    public String productPrice;
    public String tipPrice;// 服务费
    public String lastPayAmount;// 待付金额
    /**
     * Integer text 0-100.
     */
    public String progress;
    /**
     * The order's coordinates are text. The provider and the partner carry their own pairs, so
     * these can differ from theirs.
     */
    public String latitude;
    public String longitude;
    /**
     * partnerId and providerId sit beside partnerVO and providerVO, which carry ids of their own,
     * and nothing here keeps the two in step.
     */
    public String partnerId;
    public String providerId;
    public String partnerName;
    public String providerName;
    public String customerName;
    /**
     * "1" no delivery yet, "2" a delivery awaits inspection, other values waiting.
     */
    public String deliverState;

    /**
     * No nested object has a default value, so any of them stays null when the reply leaves it
     * out. Check before reading through them, for example providerVO.appraise.details.
     */
    public ProviderVOBean providerVO;
    public PartnerVOBean partnerVO;
    public CustomerVOBean customerVO;
    /**
     * The getters hand out these very lists, not copies, so changing one changes this order.
     */
    public List<OperationVOListBean> operationVOList;
    public List<FileListBean> fileList;
    /**
     * Serializing this bean also needs OrderListBean's nested types to be Serializable whenever
     * these two fields are set, or writing the extra fails.
     */
    public OrderListBean.OrderProgressVOBean orderProgressVO;
    public OrderRetreatPageVOBean orderRetreatPageVO;
    /**
     * Same shape as the order list's; null until the order is evaluated.
     */
    public OrderListBean.AppraiseVOBean appraiseVOMap;

    public String getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    /**
     * Status fields are plain ints, so a value the reply omits reads as 0, which none of the
     * listed codes uses.
     */
    public int getOrderStatus() {
        return orderStatus;
    }

    public int getRetreatStatus() {
        return retreatStatus;
    }

    public String getReceiveState() {
        return receiveState;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public String getContactsName() {
        return contactsName;
    }

    public String getContactsMobile() {
        return contactsMobile;
    }

    public String getDeliveryAddress() {
        return deliveryAddress;
    }

    public String getDescription() {
        return description;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getUnitCode() {
        return unitCode;
    }

    public String getBusinessScope() {
        return businessScope;
    }

    public String getDemandScope() {
        return demandScope;
    }

    public String getOutOrderCode() {
        return outOrderCode;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public String getMouldPrice() {
        return mouldPrice;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public String getProgress() {
        return progress;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getProviderId() {
        return providerId;
    }

    public String getPartnerName() {
        return partnerName;
    }

    public String getProviderName() {
        return providerName;
    }

    public String getCustomerName() {
        return customerName;
    }

    public ProviderVOBean getProviderVO() {
        return providerVO;
    }

    public PartnerVOBean getPartnerVO() {
        return partnerVO;
    }

    public CustomerVOBean getCustomerVO() {
        return customerVO;
    }

    public List<OperationVOListBean> getOperationVOList() {
        return operationVOList;
    }

    public List<FileListBean> getFileList() {
        return fileList;
    }

    /**
     * 生产工厂
     */
    public static class ProviderVOBean implements Serializable {
        public String id;
        public String name;
        public String headPortrait;
        public String latitude;
        public String longitude;
        /**
         * Same AppraiseBean shape as the partner's: a list with one score entry per dimension, and
         * no getter for the entries themselves.
         */
        public AppraiseBean appraise;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getHeadPortrait() {
            return headPortrait;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public AppraiseBean getAppraise() {
            return appraise;
        }
    }

    /**
     * 专业人才
     */
    public static class PartnerVOBean implements Serializable {
        public String id;
        public String name;
        public String code;
        public String contactsMobile;
        /**
         * Years, shown followed by "年".
         */
        public String experience;
        public String headPortrait;
        public String latitude;
        public String longitude;
        public AppraiseBean appraise;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getCode() {
            return code;
        }

        public String getContactsMobile() {
            return contactsMobile;
        }

        public String getExperience() {
            return experience;
        }

        public String getHeadPortrait() {
            return headPortrait;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public AppraiseBean getAppraise() {
            return appraise;
        }
    }

    /**
     * 客户（本人）
     */
    public static class CustomerVOBean implements Serializable {
        /**
         * Only name, code and headPortrait have getters; id is read from the public field.
         */
        public String id;
        public String name;
        public String code;
        public String headPortrait;

        public String getName() {
            return name;
        }

        public String getCode() {
            return code;
        }

        public String getHeadPortrait() {
            return headPortrait;
        }
    }

    /**
     * Overall appraisal of a provider or partner: one score per dimension.
     */
    public static class AppraiseBean implements Serializable {
        public List<DetailsBean> details;

        /**
         * Not the same type as ComplaintListBean.DetailsBean despite the shared name; qualify it
         * as AppraiseBean.DetailsBean where both are in scope.
         */
        public static class DetailsBean implements Serializable {
            public String dimensionCode;
            public String dimensionName;
            /**
             * Numeric text, e.g. "9.2".
             */
            public String score;
        }
    }

    /**
     * One step of the order's history, in chronological order.
     */
    public static class OperationVOListBean implements Serializable {
        /**
         * An int code per step, read as 0 when missing. No sorting happens here, so the
         * chronological order depends on how the list was filled.
         */
        public int operationType;
        public String createDate;

        public int getOperationType() {
            return operationType;
        }

        public String getCreateDate() {
            return createDate;
        }
    }

    /**
     * Getters exist only for fileName and filePath; id is read from the field.
     */
    public static class FileListBean implements Serializable {
        public String id;
        public String fileName;
        /**
         * Absolute URL; its suffix picks the icon.
         */
        public String filePath;

        public String getFileName() {
            return fileName;
        }

        public String getFilePath() {
            return filePath;
        }
    }

    /**
     * The pending chargeback request (status 23).
     */
    public static class OrderRetreatPageVOBean implements Serializable {
        public String retreatReason;
        public String sourceMembType;
        /**
         * With Gson's default naming the reply's keys must be exactly isProcessed and isMy. A
         * missing key leaves false, so a reply without them reads as not processed and not mine.
         */
        public boolean isProcessed;// 撤销申请是否已经被处理
        public boolean isMy;// 当前申请提出者，true 为我
    }
}

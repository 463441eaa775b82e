package com.dalsadex.okwin.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable, and every class nested here is a non-static inner class: each holds a reference to
 * its OrderListBean, needs one to be created (order.new FileDetailListBean()), and serializing a
 * Serializable one also writes that outer bean.
 */
public class OrderListBean implements Serializable {

    /**
     * code : en
     * id : 8a82a23f5a7c8a7e015a7c958bfb0000
     * demandScope : en
     * longitude : 116.385539
     * quantity : 10000.0000
     * updateUserId : null
     * updateUserName : null
     * progress : PENDING_APPRAISE
     * latitude : 39.933244
     * createDate : 1491577688000
     * unitCode : BARREL
     * createUserId : 8a82a2325a6483c5015a64c8c8e0002c
     * description : wwww
     * updateDate : null
     * name : xxx
     */

    public String code;
    public String id;
    public String demandScope;
    public String longitude;
    /**
     * Decimal text with four places, e.g. "10000.0000" with unitCode BARREL.
     */
    public String quantity;
    public String updateUserId;
    public String updateUserName;
    /**
     * Stage as constant-style text, e.g. PENDING_APPRAISE.
     */
    public String progress;
    public String latitude;
    /**
     * A digit string in the sample.
     */
    public String createDate;
    public String unitCode;
    public String createUserName;
    public String createUserId;
    public String deliveryAddress;
    public String description;
    public String updateDate;
    public String businessScope;
    public String contactsMobile;
    public String contactsName;
    public String deliveryTime;
    public String customerId;
    public String customerName;
    public String imagePath;
    /**
     * A primitive, so a missing key reads as false.
     */
    public boolean isMy;
    public String name;
    public String providerId, providerName; // 服务供应商id,name
    public String totalPrice;
    /**
     * Both ints read 0 when their keys are missing, so 0 and absent cannot be told apart.
     */
    public int orderStatus, retreatStatus;
    /**
     * Despite the name this is an object holding provider and partner appraisals, and either may
     * be null.
     */
    public AppraiseVOBean appraiseVOMap;
    public String deliverState;

    public String mainFilePath;
    public OrderRetreatPageVOBean orderRetreatPageVO;

    /**
     * All three prices are text; parse them before summing or comparing.
     */
    public String productPrice;// 成品价格
    public String tipPrice;// 小费价格
    public String mouldPrice;// 模具价格


    public List<FileDetailListBean> fileDetailList;

    // 控制点
    public String partnerId;
    public String partnerName;
    public OrderProgressVOBean orderProgressVO;

    /**
     * Inner class: serializing an entry also writes its OrderListBean.
     */
    public class FileDetailListBean implements Serializable {

        /**
         * id : 8a82a23f5b2341df015b25f0079d0016
         * fileUrl : null
         * fileName : 工作日志（日志系统）
         * fileSize : 9547
         * downloadTimes : 2
         * status : 2
         * createUserId : 8a82a23f5b2341df015b25f0079c0015
         * createUserName : aaa
         * createDate : 1492504754000
         * updateUserId : 8a82a23f5b2341df015b25f0079c0015
         * updateUserName : aaa
         * updateDate : 1492504754000
         */

        public String id;
        /**
         * Null in the sample, so check it before building a download path.
         */
        public String fileUrl;
        public String fileName;
        public String fileSize;
        public String downloadTimes;
        /**
         * An int here, while other beans carry status as a String.
         */
        public int status;
        public String createUserId;
        public String createUserName;
        public String createDate;
        public String updateUserId;
        public String updateUserName;
        public String updateDate;
    }


    // 委托方供应商评价内容
    public class AppraiseVOBean implements Serializable {

        /**
         * provider and partner share one field layout; a missing side stays null.
         */
        public ProviderBean provider;
        public PartnerBean partner;

        /**
         * Each appraisal holds its dimension scores in details.
         */
        public class ProviderBean implements Serializable {

            /**
             * id : 8a82a23f5b4541c2015b525f3b0d02a0
             * sourceType : PLATFORM
             * sourceId : 8a82a2fd5b0709d8015b072f4cec0069
             * targetType : PROVIDER
             * targetId : 8a82a2fd5b0709d8015b072f4cec0069
             * description : 挺认真
             * createUserId : 8a82a23f5b2342f8015b25f61cce0019
             * createUserName : bbb
             * createDate : 1492505399000
             * updateUserId : 8a82a23f5b2342f8015b25f61cce0019
             * updateUserName : bbb
             * updateDate : 1492505399000
             * orderId : null
             * orderCode : null
             * orderName : null
             */

            public String id;
            public CustomerBean customer;
            public String sourceType;
            public String sourceId;
            public String sourceName;
            public String targetType;
            public String targetId;
            public String targetName;
            public String description;
            public String createUserId;
            public String createUserName;
            public String createDate;
            public String updateUserId;
            public String updateUserName;
            public String updateDate;
            public String orderId;
            public String orderCode;
            public String orderName;
            public List<DetailsBean> details;
        }

        /**
         * Same fields as ProviderBean, with several declared on each line.
         */
        public class PartnerBean implements Serializable {
            /**
             * id : 8a82a2fd5b6a6a98015b6628a5250017
             * sourceType : 评价来源
             * sourceId : 评价来源ID
             * sourceName : 评价来源名称
             * targetType : 被评价的类型
             * targetId : 被评价的目标ID
             * targetName : 被评价的目标名称
             * description : 评价描述
             * createUserId :
             * createUserName : 租户11
             * createDate : 1492631827000
             * updateUserId :
             * updateUserName : 租户11
             * updateDate : 1492631827000
             * orderId : 0
             * orderCode : 0
             * orderName : 0
             */

            public String id;
            public CustomerBean customer;
            public String sourceType, sourceId, sourceName;
            public String targetType, targetId, targetName;
            public String description;
            public String createUserId, createUserName, createDate;
            public String updateUserId, updateUserName, updateDate;
            /**
             * The sample fills these with "0" rather than real values.
             */
            public String orderId, orderCode, orderName;
            public List<DetailsBean> details;
        }

        /**
         * Dimension codes such as SUPPLY_LINKAGE pair with a display name.
         */
        public class DetailsBean implements Serializable {
            /**
             * id : 8a82a23f5b4541c2015b526044e502b7
             * mainId : 8a82a23f5b4541c2015b525f3b0d02a0
             * dimensionCode : SUPPLY_LINKAGE
             * dimensionName : 供应联动能力
             * score : 92.0100
             * description : 供应联动能力迅速
             * createUserId : 8a82a23f5b2342f8015b262fd64c003c
             * createUserName : ccc
             * createDate : 1492505720000
             */

            public String id;
            public String mainId;
            public String dimensionCode;
            public String dimensionName;
            /**
             * Decimal text with four places, e.g. "92.0100", not a whole number.
             */
            public String score;
            public String description;
            public String createUserId;
            public String createUserName;
            public String createDate;

        }

        /**
         * Every field is a String, including latitude and longitude.
         */
        public class CustomerBean implements Serializable {

            /**
             * id : 8a82a2fd5b4f2c59015b53ac25fc0211
             * code : 供应商编码
             * level : 2
             * status : 1
             * cityCode : 8a82a2925a5cca29015a5dcf34c2011b
             * cityName : 临夏市
             * origin : 客户来源
             * countryCode :
             * countryName : 中国北京
             * latitude : 维度
             * districCode :
             * districName : 朝阳区
             * longitude : 经度
             * address : 详细地址
             * legalPersonName : 法人名称
             * provinceCode : 8a82a2925a5cca29015a5ccf3915000d
             * provinceName : 天津市区
             * remark : 备注
             * createUserId : 8a82a2fd5b4f2c59015b533d630c01fb
             * createDate : 1492618257000
             * updateUserId : null
             * updateDate : 1492618257000
             * type : null
             * files : null
             * appraise : null
             * headPortrait : 头像
             * contactsName : 联系人
             * description : 描述
             * contactsMobile : 手机号
             */

            public String id;
            public String code, level, name, status, cityCode, cityName, origin;
            public String countryCode;
            public String countryName, latitude, districCode;
            public String districName, longitude, address;
            public String legalPersonName, provinceCode;
            public String provinceName, remark, createUserId;
            public String createUserName, createDate, updateUserId;
            public String updateUserName, updateDate, type;
            /**
             * files and appraise are typed String here, while other beans model them as a list or
             * an object; the sample holds null.
             */
            public String files, appraise, headPortrait;
            public String contactsName, description, contactsMobile;
        }
    }

    /**
     * Quantities and progress values are text, e.g. todayPlanQuantity "13" against
     * todayRealQuantity "12".
     */
    public class OrderProgressVOBean implements Serializable {
        public String createUserId;
        public String createUserName;
        public String createDate;

        /**
         * id : 8a82a23f5bbaf38e015bbc6656fe00df
         * orderId : 8a82a2015bbaf410015bbc6562560028
         * todayPlanQuantity : 13
         * todayRealQuantity : 12
         * todayPlanProgress : 13
         * todayRealProgress : 12
         * historyAddQuantity : 12
         * historyAddProgress : 12
         * totalQuantity : 112
         * description : 次那些那些
         * createUserId : 8a82a2925bae3751015bbc6379a10023
         * createDate : 1492944410000
         */

        public String id;
        public String orderId;
        public String todayPlanQuantity;
        public String todayRealQuantity;
        public String todayPlanProgress;
        public String todayRealProgress;
        public String historyAddQuantity;
        public String historyAddProgress;
        public String totalQuantity;
        public String description;
        /**
         * A String here, unlike the list fields of the same name elsewhere.
         */
        public String detailVOList;

    }

    /**
     * Its booleans read false when absent, so isProcessed false can also mean the key was missing.
     */
    public class OrderRetreatPageVOBean implements Serializable {
        public String retreatReason;
        public String sourceMembType;
        public boolean isProcessed; // 撤销申请是否已经被处理
        public boolean isMy; // 当前申请提出者 ，true 为我
    }

}

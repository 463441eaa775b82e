/*
 * Collects the fields sent to create an order, with attached files in fileList; only the nested
 * FileListBean is Serializable, not the outer body.
 */
package com.dalsadex.okwin.bean;

import java.io.Serializable;
import java.util.List;

public class CreateOrderBody {
    // 业务名称
    public String name;
    // 数量
    public long quantity;
    public String unitCode;
    // 描述
    public String description;
    // 时间  需要转换
    public String deliveryTime;
    // 客户编码
    public String customerId;
    // 客户名称
    public String customerName;
    // 图片?
    public String imagePath;
    // 业务编码
    public String outOrderCode;
    // 经度
    public String longitude;
    // 纬度
    public String latitude;

    public String deliveryAddress;
    // 采购范围。客户选择状态（包含项目采购范围）
    public String demandScope;
    // 采购品类。客户选择钢材种类或服务即类别
    public String businessScope;
    // 联系人
    public String contactsName;
    // 联系方式
    public String contactsMobile;

    /**
     * Has no initializer, so it stays null until a caller assigns a list.
     */
    public List<FileListBean> fileList;

    public static class FileListBean implements Serializable {
        /**
         * fileName :
         * filePath :
         * extend :
         * fileType :
         * manageTypeCode : 1
         * fileSize :
         */

        public String fileName;
        public String filePath;
        public String extend;
        public String fileType;
        /**
         * An int, unlike the string fields around it; the sample value is 1.
         */
        public int manageTypeCode;
        public String fileSize;
    }
}

/*
 * Holds one service guide entry with its type, type names, title and content, and is Serializable
 * so it can be passed as a whole.
 */
package com.dalsadex.okwin.bean;

import java.io.Serializable;

public class AgreementContentBean implements Serializable {


    /**
     * id : 8a82a23f7a6b27db017a6b2f1637005c
     * serviceGuideType : 7
     * serviceGuideTypeName : 服务指南
     * serviceGuideDetailTypeName : 供应商
     * title : 供应商页面
     * Content : 项目采购物品、设备及软（硬）件等资产
     */

    public String id;
    public String serviceGuideType;
    public String serviceGuideTypeName;
    public String serviceGuideDetailTypeName;
    public String title;
    public String content;

    /**
     * Prints the content field under the label Content, the spelling of the sample key. Every
     * value is quoted, so a null field shows as 'null'.
     */
    @Override
    public String toString() {
        return "AgreementContentBean{" +
                "id='" + id + '\'' +
                ", serviceGuideType='" + serviceGuideType + '\'' +
                ", serviceGuideTypeName='" + serviceGuideTypeName + '\'' +
                ", serviceGuideDetailTypeName='" + serviceGuideDetailTypeName + '\'' +
                ", title='" + title + '\'' +
                ", Content='" + content + '\'' +
                '}';
    }
}

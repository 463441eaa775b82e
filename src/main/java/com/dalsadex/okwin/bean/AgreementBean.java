/*
 * Holds one keyed text record. dataType and dataKey identify the record, and dataValue carries its
 * body, which in the sample is HTML markup rather than plain text.
 */
package com.dalsadex.okwin.bean;

public class AgreementBean {
    /**
     * id : 8a8201d876298afe0176298b4c0b076f
     * dataType : CUSTOMER_AGREEMENT
     * dataKey : userPro
     * dataValue : <div class="mini-img-box"></div><div class="mini-content-box"><h3>微信登录和微信支付需要审核，审核时间为法定工作日的上午9：00——下午18:00，超过该时间的申请，我们会在下一个工作日完成，谢谢您的理解！</h3><h4><span class="mini-color-default">微信登录和微信支付需要审核，审核时间为法定工作日的上午9：00——下午18:00，超过该时间的申请，我们会在下一个工作日完成，谢谢您的理解！微信登录和微信支付需要审核，审核时间为法定工作日的上午9：00——下午18:00，超过该时间的申请，我们会在下一个工作日完成，谢谢您的理解！</span></h4></div><p><br></p>
     * descript :
     */

    public String id;
    public String dataType;
    public String dataKey;
    public String dataValue;
    public String descript;
}

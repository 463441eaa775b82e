package com.dalsadex.okwin.constract;

/**
 * Values of the "type" extra that opens ReceiveMessageActivity on a category tab. That screen
 * reads it with getIntExtra("type", 0): 1 支付信息, 2 发票信息, 3 报价信息, 4 物流信息.
 */
public class MessageType {
    /** 支付信息 */
    public static final int PAYMENT_TYPE = 1;
    /** 财务列表也进支付信息 */
    public static final int FINANCE_TYPE = 1;
    /** 发票信息 */
    public static final int TICKET_TYPE = 2;
    /** 报价信息 */
    public static final int OFFER_DETAI = 3;
    /** 物流信息 */
    public static final int DELIVER_TYPE = 4;
}

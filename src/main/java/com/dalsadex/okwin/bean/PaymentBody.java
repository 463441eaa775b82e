package com.dalsadex.okwin.bean;

import java.util.List;

public class PaymentBody {
    // String amount;  number 金额
    // String orderId string ID
    // String type; 业务类型
    public List<DetailAddParamList> detailAddParamList;
    /**
     * amount travels as text, e.g. "22", so format the number before assigning it.
     */
    public String amount, orderId, type;

    public static class DetailAddParamList {
        // String fileName;  附件名
        // String fileSize; 附件大小
        // String fileUrl; 附件URL

        public String fileName, fileSize, fileUrl;
    }
}

/*
 * Wraps the single id string of an order creation result.
 */
package com.dalsadex.okwin.bean;

public class CreateOrderResultBean {
    /**
     * id : 8a82a150565ef11001565f0fecd100ee
     */

    public String id;
}

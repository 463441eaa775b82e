/*
 * Holds only a customer's headPortrait path, which is a relative image path in the sample.
 */
package com.dalsadex.okwin.bean;

public class CustomerBean {
    /**
     * headPortrait : images/test/test_1474446508968_ypg9g0jp67r.png
     */

    public String headPortrait;

}

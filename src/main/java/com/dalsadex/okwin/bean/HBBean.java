/*
 * Pairs an id with a provider that holds a code, name, description and headPortrait.
 */
package com.dalsadex.okwin.bean;

public class HBBean {
    /**
     * id : 8a82a2c75aca04b7015ad0b16bc0002c
     */

    public String id;
    public ProviderBean provider;

    /**
     * Static nested, so it can be created without an HBBean.
     */
    public static class ProviderBean {
        /**
         * code : MF000001
         * headPortrait : images/test/test_1474446508968_ypg9g0jp67r.png
         */

        private String code;
        public String name;
        public String description;
        public String headPortrait;
    }
}

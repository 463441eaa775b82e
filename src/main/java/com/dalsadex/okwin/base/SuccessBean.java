package com.dalsadex.okwin.base;

/**
 * A provider linked to a partner (its success cases), shaped like HBBean.
 */
public class SuccessBean {
    public String id;
    public ProviderBean provider;

    public static class ProviderBean {
        public String id;
        public String name;
        public String headPortrait;
        public String description;
    }
}

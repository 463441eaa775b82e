/*
 * Holds an id and a provider with a description and a list of files, each tagged with a fileType
 * such as FACTORY and a fileUrl.
 */
package com.dalsadex.okwin.bean;

import java.util.List;

public class OtherDetailBean {
    /**
     * id : 8a82a2c75ac7d829015acab13fc6005c
     */

    public String id;
    public ProviderBean provider;

    public static class ProviderBean {
        /**
         * description : 模具制造品牌十大商品权威评选分享模具制造品牌十大商品权威评选分享
         */

        public String description;
        public List<FilesBean> files;
    }

    public static class FilesBean {
        /**
         * fileType : FACTORY
         */

        public String fileType;
        public String fileUrl;
    }
}

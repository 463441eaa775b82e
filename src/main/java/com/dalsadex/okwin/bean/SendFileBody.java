/*
 * Carries a titled transfer from a source member to a target member, each with an id, name and
 * type, plus an amount, a scope and a list of files with name, size, URL and view scope.
 */
package com.dalsadex.okwin.bean;

import java.util.ArrayList;
import java.util.List;

public class SendFileBody {


    public String amount;
    public String description;
    public String orderId;
    public String publicScope;
    public String sourceMembId;
    public String sourceMembName;
    public String sourceMembType;
    public String targetMembId;
    public String targetMembName;
    public String targetMembType;
    public String title;
    public String type;
    public List<DetailAddParamList> detailAddParamList = new ArrayList<>();

    public static class DetailAddParamList {

        public String fileName;
        public String fileSize;
        public String fileUrl;
        public String viewScope;


    }
}

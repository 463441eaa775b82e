package com.dalsadex.okwin.bean;

/**
 * Holds one dictionary entry. dataType names the group, dataKey the code and dataValue the display
 * text; for example, type SCALE with key BELOW100. Each entry also carries enabled and isPublic
 * flags, plus fields recording who created and updated it.
 */
public class OneColumnBean {
    /**
     * id : 8a82a2145ad524cf015ad54cb1d8001d
     * dataType : SCALE
     * dataKey : BELOW100
     * dataValue : 100人以下
     * enabled : true
     * isPublic : false
     * extend :
     * descript :
     * i18n :
     * createUserId : 8a8201d8580c9e1101580eed2285044c
     * createDate : 1493110529000
     * updateUserId : 8a8201d8580c9e1101580eed2285044c
     * updateDate : 1493110529000
     */

    public String id;
    public String dataType;
    public String dataKey;
    public String dataValue;
    /**
     * Primitive booleans default to false when no value is set.
     */
    public boolean enabled;
    public boolean isPublic;
    public String extend;
    public String descript;
    public String i18n;
    public String createUserId;
    public String createUserName;
    public String createDate;
    public String updateUserId;
    public String updateUserName;
    public String updateDate;

    /**
     * Quotes every string field, so a null prints as 'null' in quotes, while the two flags print
     * bare as true or false.
     */
    @Override
    public String toString() {
        return "OneColumnBean{" +
                "id='" + id + '\'' +
                ", dataType='" + dataType + '\'' +
                ", dataKey='" + dataKey + '\'' +
                ", dataValue='" + dataValue + '\'' +
                ", enabled=" + enabled +
                ", isPublic=" + isPublic +
                ", extend='" + extend + '\'' +
                ", descript='" + descript + '\'' +
                ", i18n='" + i18n + '\'' +
                ", createUserId='" + createUserId + '\'' +
                ", createUserName='" + createUserName + '\'' +
                ", createDate='" + createDate + '\'' +
                ", updateUserId='" + updateUserId + '\'' +
                ", updateUserName='" + updateUserName + '\'' +
                ", updateDate='" + updateDate + '\'' +
                '}';
    }
}

/*
 * Holds three boolean flags, plus strings for app type, id, file URL, file name, file size and
 * version number.
 */
package com.dalsadex.okwin.bean;

public class VersionBean {


    public boolean status;
    public String appType;
    public boolean updatePower;
    public String id;
    public String fileUrl;
    public String fileName;
    public String fileSize;
    public String versionNo;
    public boolean isNewest;

}

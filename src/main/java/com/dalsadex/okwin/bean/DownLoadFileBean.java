/*
 * Groups a list of File objects under one time label.
 */
package com.dalsadex.okwin.bean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DownLoadFileBean {
    public String time; // 时间
    /**
     * Starts empty rather than null, so callers can add files straight away.
     */
    public List<File> files = new ArrayList<>();

    @Override
    public String toString() {
        return "DownLoadFileBean{" +
                "time='" + time + '\'' +
                ", files=" + files +
                '}';
    }
}

/*
 * Sets up process-wide services when the application starts and keeps shared dictionary lists in
 * static fields. onCreate stores the application context for code that has none of its own. It
 * also initializes the file downloader, installs a default load-more footer for refresh layouts,
 * and calls LoginActivity.initIM. Each dictionary list is replaced whole by its setter, and its
 * getter returns that same list object, so every caller sees whatever was set last.
 */
package com.dalsadex.okwin;

import android.app.Application;
import android.content.Context;

import com.dalsadex.okwin.bean.OneColumnBean;
import com.dalsadex.okwin.ui.login.LoginActivity;
import com.dalsadex.okwin.view.LoadMoreFooter;
import com.liulishuo.filedownloader.FileDownloader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The application. It keeps the app context and the dictionaries (data-dictionary columns) that
 * screens load once and that lists and adapters look codes up in.
 */
public class MyApplication extends Application {

    /**
     * Assigned in onCreate; it holds null until the application object has been created.
     */
    public static Context context;

    /**
     * Each list starts empty rather than null, so reading one before any screen sets it gives an
     * empty list.
     */
    private static List<OneColumnBean> parentColumn = new ArrayList<>();
    private static List<OneColumnBean> typeColumn = new ArrayList<>();
    private static List<OneColumnBean> unitColumn = new ArrayList<>();
    private static List<OneColumnBean> levelColumn = new ArrayList<>();
    private static List<OneColumnBean> complaintStatu = new ArrayList<>();
    private static List<OneColumnBean> complaintType = new ArrayList<>();
    private static List<OneColumnBean> messageType = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        FileDownloader.setup(this);
        // Registered at startup, before any screen is created, so refresh layouts made later can
        // get this footer by default.
        SmartRefreshLayout.setDefaultRefreshFooterCreator((c, layout) -> new LoadMoreFooter(c));
        LoginActivity.initIM(this);
    }

    /**
     * Business scopes (the order's parent type).
     */
    public static List<OneColumnBean> getParentColumn() {
        return parentColumn;
    }

    /**
     * Keeps the caller's list object itself, so later changes to it show through the getter, and
     * passing null makes the getter return null; the other setters behave the same.
     */
    public static void setParentColumn(List<OneColumnBean> list) {
        parentColumn = list;
    }

    /**
     * Demand scopes (the order's type within its business scope).
     */
    public static List<OneColumnBean> getTypeColumn() {
        return typeColumn;
    }

    public static void setTypeColumn(List<OneColumnBean> list) {
        typeColumn = list;
    }

    public static List<OneColumnBean> getUnitColumn() {
        return unitColumn;
    }

    public static void setUnitColumn(List<OneColumnBean> list) {
        unitColumn = list;
    }

    public static List<OneColumnBean> getLevelColumn() {
        return levelColumn;
    }

    public static void setLevelColumn(List<OneColumnBean> list) {
        levelColumn = list;
    }

    public static List<OneColumnBean> getComplaintStatu() {
        return complaintStatu;
    }

    public static void setComplaintStatu(List<OneColumnBean> list) {
        complaintStatu = list;
    }

    public static List<OneColumnBean> getComplaintType() {
        return complaintType;
    }

    public static void setComplaintType(List<OneColumnBean> list) {
        complaintType = list;
    }

    /**
     * Tax rate types, shown on invoice records.
     */
    public static List<OneColumnBean> getMessageType() {
        return messageType;
    }

    public static void setMessageType(List<OneColumnBean> list) {
        messageType = list;
    }
}

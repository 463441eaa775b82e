package com.dalsadex.okwin.utils;

import android.content.Context;
import android.content.pm.PackageInfo;

/**
 * App information.
 */
public class SystemUtil {

    /**
     * The app's version name, e.g. "1.0.0", compared with the server's versionNo after removing
     * the dots; "1.0.0" when it can't be read.
     */
    public static String getAppVersionCode(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            if (info.versionName != null && !info.versionName.isEmpty()) {
                return info.versionName;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "1.0.0";
    }
}

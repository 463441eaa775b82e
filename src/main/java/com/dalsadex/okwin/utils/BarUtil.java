package com.dalsadex.okwin.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

/**
 * Puts a drawable (e.g. a gradient shape) behind the status bar: the bar is made transparent and
 * the window background shows through it.
 */
public class BarUtil {

    public static void setDrawable(Activity activity, int drawableRes) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setBackgroundDrawable(ContextCompat.getDrawable(activity, drawableRes));
    }
}

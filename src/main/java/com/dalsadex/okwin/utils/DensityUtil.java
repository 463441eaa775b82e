/*
 * Converts dp to pixels using the display density of the given Context.
 */
package com.dalsadex.okwin.utils;

import android.content.Context;

/**
 * dp to px.
 */
public class DensityUtil {

    public static int dip2px(Context context, int dpValue) {
        return dip2px(context, (float) dpValue);
    }

    public static int dip2px(Context context, Float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel: 3 dp at density 2.75 is
        // 8.25, which gives 8.
        return (int) (dpValue * scale + 0.5f);
    }
}

package com.dalsadex.okwin.utils;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The drawable as the divider between the rows of a list (between the columns of a horizontal
 * one).
 */
public class LinearDecoration extends RecyclerViewDivider {

    public LinearDecoration(Context context, int drawableRes) {
        super(context, RecyclerView.VERTICAL, drawableRes);
    }
}

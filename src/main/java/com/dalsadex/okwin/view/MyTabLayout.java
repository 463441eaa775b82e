/*
 * Subclasses the Material TabLayout without changing its behaviour; each constructor passes its
 * arguments to the matching TabLayout constructor.
 */
package com.dalsadex.okwin.view;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

/**
 * The material TabLayout under its own name (the message categories).
 */
public class MyTabLayout extends TabLayout {

    public MyTabLayout(Context context) {
        super(context);
    }

    public MyTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

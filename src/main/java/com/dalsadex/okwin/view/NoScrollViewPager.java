/*
 * A ViewPager that ignores touch, so its pages change only from code, and that jumps to a page
 * without the slide animation.
 */
package com.dalsadex.okwin.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager that can't be swiped; pages change only through setCurrentItem (the tabs).
 */
public class NoScrollViewPager extends ViewPager {

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Consuming nothing and intercepting nothing leaves every touch to the page's own views,
        // so a swipe never turns the page.
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public void setCurrentItem(int item) {
        // 不要切换动画
        super.setCurrentItem(item, false);
    }
}

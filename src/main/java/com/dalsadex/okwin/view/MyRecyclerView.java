/*
 * A RecyclerView that never intercepts touches from its children and handles every touch itself
 * without calling the base handling, so it does not scroll by dragging.
 */
package com.dalsadex.okwin.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public class MyRecyclerView extends RecyclerView {

    public MyRecyclerView(Context context) {
        this(context,null);
    }

    public MyRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs,  0);
    }

    public MyRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        return false;
    }

    /**
     * Returning true claims each gesture, so touches that reach this view are not passed on to its
     * parent.
     */
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        return true;
    }
}

/*
 * Sizes a ViewPager to its tallest child and remembers that height for each page. initIndexList
 * marks every page as unmeasured. While the current page is unmeasured, onMeasure measures the
 * children. updateHeight runs on a page change: it first stores the last measured height under the
 * page being left, then applies the stored height of the new page if it has one.
 */
package com.dalsadex.okwin.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * @Description: 使用ViewPager时自适应高度
 */
public class AutoHeightViewPager extends ViewPager {

    private int mHeight = 0;
    private int mCurPosition = 0;
    private int mPosition = 0;
    /**
     * Touch handling below passes events to ViewPager only when this is true; it starts false, so
     * swipes are ignored.
     */
    private boolean canSwipe = false;
    public AutoHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);

    }
    private HashMap<Integer,Integer> mChildrenViews  = new LinkedHashMap<>();

    /**
     * Maps each page index to whether its height is cached in mChildrenViews; onMeasure and
     * updateHeight unbox the entry for the current position, so initIndexList must cover every
     * position used.
     */
    private HashMap<Integer,Boolean> indexList = new LinkedHashMap<>();

    public void initIndexList(int count) {
        mHeight = 0;
        mCurPosition = 0;
        mPosition = 0;
        for(int i=0;i<count;i++){
            indexList.put(i,false);
        }

    }
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return canSwipe&&super.onInterceptTouchEvent(ev);
    }
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return canSwipe&&super.onTouchEvent(ev);
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = indexList.size();
        int height = 0;
        if (count > 0) {
            // A cached page uses its stored height; otherwise every child is measured with no
            // height limit and the tallest one wins.
            if (indexList.get(mPosition)){
                height = mChildrenViews.get(mPosition);
            }else {
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                    int h = child.getMeasuredHeight();
                    if (h > height) height = h;
                }
                mHeight = height;
            }
        }
        // With no pages registered, height stays 0, so the pager is measured at zero height.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }
    public void updateHeight(int position) {
        mPosition = position;
        int count = indexList.size();
        if (count > 0) {
            saveIndexData();
            if (indexList.get(position)){
                int h = 0;
                if(mChildrenViews.get(position)!=null){
                    h = mChildrenViews.get(position);
                }
                // The cast assumes the parent is a LinearLayout.
                LinearLayout.LayoutParams layoutParams =
                        (LinearLayout.LayoutParams) getLayoutParams();
                if (layoutParams == null) {
                     layoutParams = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT, h);
                } else {
                    layoutParams.height = h;
                }
                setLayoutParams(layoutParams);
            }
            mCurPosition = position;
        }
    }

    /**
     * Example: if page 0 measured 400, moving to page 1 caches 400 for page 0, and returning to
     * page 0 then sets the layout height to 400; a page that is already cached keeps its first
     * value.
     */
    private void saveIndexData(){
        if(!indexList.get(mCurPosition)){
            indexList.put(mCurPosition,true);
            mChildrenViews.put(mCurPosition,mHeight);
        }
    }
}

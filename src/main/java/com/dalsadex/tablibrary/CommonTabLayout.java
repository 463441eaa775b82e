/*
 * Builds one equal-width TextView per entity in a horizontal LinearLayout and draws a short
 * underline under the tab at currentTab. setTabData replaces both the entities and the views.
 * setCurrentTab and tab taps change currentTab, and updateTabs then recolours each title, swaps
 * its top icon and redraws. The underline is painted in dispatchDraw after the children, using the
 * selected view's position, so it follows layout. The listener is called only from taps.
 */
package com.dalsadex.tablibrary;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalsadex.tablibrary.listener.CustomTabEntity;
import com.dalsadex.tablibrary.listener.OnTabSelectListener;

import java.util.ArrayList;

/**
 * A row of equally wide text tabs with an underline under the selected one. Tapping a tab selects
 * it and calls onTabSelect, or onTabReselect when it already was selected.
 */
public class CommonTabLayout extends FrameLayout {

    private static final int SELECTED_COLOR = Color.parseColor("#333333");
    private static final int UNSELECTED_COLOR = Color.parseColor("#999999");
    private static final int INDICATOR_COLOR = Color.parseColor("#4A93FF");

    private final LinearLayout tabsContainer;
    private final ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTabSelectListener listener;
    /**
     * An index into both tabEntities and the container's children, which setTabData keeps in step;
     * a value outside the tabs selects nothing, so no title is coloured as selected and no
     * underline is drawn.
     */
    private int currentTab;

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorPaint.setColor(INDICATOR_COLOR);
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setTabData(ArrayList<CustomTabEntity> tabEntitys) {
        // The entities are copied into this view's own list, so later changes to the caller's list
        // do not reach the tabs; null leaves no tabs.
        tabEntities.clear();
        if (tabEntitys != null) {
            tabEntities.addAll(tabEntitys);
        }
        tabsContainer.removeAllViews();
        for (int i = 0; i < tabEntities.size(); i++) {
            // Each click handler keeps its own index.
            final int position = i;
            TextView title = new TextView(getContext());
            title.setGravity(Gravity.CENTER);
            title.setText(tabEntities.get(i).getTabTitle());
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            title.setSingleLine(true);
            title.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the tab that is already selected reports a reselect and changes
                    // nothing; any other tab is selected first and then reported.
                    if (currentTab != position) {
                        setCurrentTab(position);
                        if (listener != null) {
                            listener.onTabSelect(position);
                        }
                    } else if (listener != null) {
                        listener.onTabReselect(position);
                    }
                }
            });
            // Width 0 with weight 1 splits the row evenly: four tabs in 360px get 90px each.
            tabsContainer.addView(title, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        // A selection beyond the new tab count falls back to the first tab; with no tabs it
        // becomes 0 and nothing is drawn.
        if (currentTab >= tabEntities.size()) {
            currentTab = 0;
        }
        updateTabs();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Selects the tab without calling the listener.
     */
    public void setCurrentTab(int position) {
        currentTab = position;
        updateTabs();
    }

    /**
     * Gives a tab's TextView for extra styling, or null for an index outside the tabs; updateTabs
     * later resets that view's colour and icon.
     */
    public TextView getTitleView(int position) {
        return (TextView) tabsContainer.getChildAt(position);
    }

    private void updateTabs() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView title = (TextView) tabsContainer.getChildAt(i);
            boolean selected = i == currentTab;
            title.setTextColor(selected ? SELECTED_COLOR : UNSELECTED_COLOR);
            // The entity at the same index as the view; a resource id of 0 shows no icon.
            CustomTabEntity entity = tabEntities.get(i);
            int icon = selected ? entity.getTabSelectedIcon() : entity.getTabUnselectedIcon();
            title.setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0);
        }
        // Redraws so that dispatchDraw moves the underline.
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // getChildAt gives null for an index outside the tabs, and then no underline is drawn.
        View tab = tabsContainer.getChildAt(currentTab);
        if (tab == null) {
            return;
        }
        // 选中下划线：宽 20dp、高 2dp，贴底居中
        float center = tab.getLeft() + tab.getWidth() / 2f;
        // The bar is centred on the tab: for a tab at left 90 with width 90 at density 2, it spans
        // x 115..155 and covers the bottom 4px.
        float half = dp(10);
        canvas.drawRect(center - half, getHeight() - dp(2), center + half, getHeight(), indicatorPaint);
    }
}

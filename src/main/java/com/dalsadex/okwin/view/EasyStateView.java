/*
 * Switches a FrameLayout between its own children, which are the content, and one built-in centred
 * state panel that holds an image, a loading spinner, a bold title and a text line. The
 * constructor builds that panel and adds it as a hidden child. For any non-zero state,
 * showViewState hides every other child and shows the panel, choosing which parts of it appear and
 * what the text says. setEmptyText and setEmptyImg store or apply the empty-state look, which
 * showViewState reapplies whenever VIEW_EMPTY is shown.
 */
package com.dalsadex.okwin.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A state container: shows its own children (the content) in state VIEW_CONTENT, or instead a
 * centred empty view (image, title, text), a loading spinner or an error text.
 */
public class EasyStateView extends FrameLayout {

    public static final int VIEW_CONTENT = 0;
    public static final int VIEW_LOADING = -1;
    public static final int VIEW_ERROR = -2;
    public static final int VIEW_NET_ERROR = -3;
    public static final int VIEW_EMPTY = -4;

    private final LinearLayout stateLayout;
    private final ImageView emptyImg;
    private final TextView emptyTitle;
    private final TextView emptyText;
    private final ProgressBar loading;
    /**
     * The last state passed to showViewState; setEmptyImg reads it to decide whether a new image
     * shows at once.
     */
    private int state = VIEW_CONTENT;
    /**
     * title and text remember the empty-state lines, so that showViewState(VIEW_EMPTY) can restore
     * them after loading or error text has replaced what emptyText shows.
     */
    private String title = "";
    private String text = "暂无数据";

    public EasyStateView(Context context) {
        this(context, null);
    }

    public EasyStateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EasyStateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        stateLayout = new LinearLayout(context);
        stateLayout.setOrientation(LinearLayout.VERTICAL);
        stateLayout.setGravity(Gravity.CENTER);
        int pad = dp(20);
        stateLayout.setPadding(pad, pad, pad, pad);

        emptyImg = new ImageView(context);
        emptyImg.setVisibility(GONE);
        stateLayout.addView(emptyImg, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        loading = new ProgressBar(context);
        loading.setVisibility(GONE);
        stateLayout.addView(loading, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        emptyTitle = new TextView(context);
        emptyTitle.setTextColor(Color.parseColor("#333333"));
        emptyTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        emptyTitle.setTypeface(Typeface.DEFAULT_BOLD);
        emptyTitle.setGravity(Gravity.CENTER);
        emptyTitle.setVisibility(GONE);
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleParams.topMargin = dp(10);
        stateLayout.addView(emptyTitle, titleParams);

        emptyText = new TextView(context);
        emptyText.setTextColor(Color.parseColor("#999999"));
        emptyText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        emptyText.setGravity(Gravity.CENTER);
        emptyText.setText("暂无数据");
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textParams.topMargin = dp(8);
        stateLayout.addView(emptyText, textParams);

        stateLayout.setVisibility(GONE);
        // Added in the constructor, so the panel is the first child and children inflated from XML
        // follow it; showViewState tells it apart by reference, not by index.
        addView(stateLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    private int dp(int value) {
        // Rounds dp to the nearest pixel: at density 2.75, dp(20) is 20 * 2.75 + 0.5 = 55.5, which
        // the cast makes 55.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * @param state VIEW_CONTENT (0), VIEW_LOADING (-1), VIEW_ERROR (-2), VIEW_NET_ERROR (-3) or
     *              VIEW_EMPTY (-4)
     */
    public void showViewState(int state) {
        this.state = state;
        // Every child except the panel counts as content and is shown only for VIEW_CONTENT, so
        // any other value, even one that is not a listed constant, hides the content.
        boolean content = state == VIEW_CONTENT;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != stateLayout) {
                child.setVisibility(content ? VISIBLE : GONE);
            }
        }
        stateLayout.setVisibility(content ? GONE : VISIBLE);
        loading.setVisibility(state == VIEW_LOADING ? VISIBLE : GONE);
        // The image shows only in the empty state, and only once setEmptyImg has given it a
        // drawable.
        emptyImg.setVisibility(state == VIEW_EMPTY && emptyImg.getDrawable() != null ? VISIBLE : GONE);
        // Loading and error states overwrite what emptyText shows but not the stored text field,
        // which is why the empty state goes through setEmptyText to put the stored lines back.
        if (state == VIEW_LOADING) {
            emptyTitle.setVisibility(GONE);
            emptyText.setText("加载中...");
        } else if (state == VIEW_ERROR || state == VIEW_NET_ERROR) {
            emptyTitle.setVisibility(GONE);
            emptyText.setText(state == VIEW_NET_ERROR ? "网络不可用" : "加载失败");
        } else if (state == VIEW_EMPTY) {
            setEmptyText(title, text);
        }
    }

    /**
     * @param title bold first line, hidden when empty
     * @param text  the line below it, e.g. "暂无数据"
     */
    public void setEmptyText(String title, String text) {
        // Stored so that a later showViewState(VIEW_EMPTY) restores them; a null or empty line is
        // hidden rather than shown blank.
        this.title = title;
        this.text = text;
        emptyTitle.setText(title);
        emptyTitle.setVisibility(TextUtils.isEmpty(title) ? GONE : VISIBLE);
        emptyText.setText(text);
        emptyText.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    public void setEmptyImg(int drawableRes) {
        emptyImg.setImageResource(drawableRes);
        // Shows the image at once when the view is already in the empty state; otherwise the image
        // waits for showViewState(VIEW_EMPTY).
        emptyImg.setVisibility(state == VIEW_EMPTY ? VISIBLE : GONE);
    }
}

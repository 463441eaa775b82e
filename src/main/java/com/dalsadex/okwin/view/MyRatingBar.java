/*
 * A row of five star images that both displays a rating and takes one. The constructor adds the
 * stars, each with a click handler that sets the mark to that star's position and tells the
 * listener. setStar clamps a mark to 0..5, rounds it and turns the first stars on. setClickable
 * turns off the handlers' effect as well as the views, so a bar that is not clickable only
 * displays.
 */
package com.dalsadex.okwin.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Five stars in a row. Tapping star n sets n stars and reports n; setStar shows a mark (halves
 * round to the nearer whole star). setClickable(false) makes it display-only.
 */
public class MyRatingBar extends LinearLayout {

    private static final int STAR_COUNT = 5;

    public interface OnRatingChangeListener {
        void onRatingChange(float mark);
    }

    private OnRatingChangeListener onRatingChangeListener;
    /**
     * The clamped mark last set; the images show its rounded value.
     */
    private float star;
    private boolean editable = true;

    public MyRatingBar(Context context) {
        this(context, null);
    }

    public MyRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Stars are 22dp square with a 4dp right margin, each converted to pixels and rounded.
        int size = (int) (22 * getResources().getDisplayMetrics().density + 0.5f);
        int gap = (int) (4 * getResources().getDisplayMetrics().density + 0.5f);
        for (int i = 0; i < STAR_COUNT; i++) {
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            LayoutParams params = new LayoutParams(size, size);
            params.rightMargin = gap;
            // Captured per star, so the first star reports 1 and the fifth reports 5.
            final int mark = i + 1;
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!editable) {
                        return;
                    }
                    setStar(mark);
                    if (onRatingChangeListener != null) {
                        onRatingChangeListener.onRatingChange(mark);
                    }
                }
            });
            addView(imageView, params);
        }
        // Starts with all five stars off.
        setStar(0);
    }

    @Override
    public void setClickable(boolean clickable) {
        super.setClickable(clickable);
        // This flag makes the click handlers ignore taps even if a single child is later made
        // clickable again on its own.
        editable = clickable;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setClickable(clickable);
        }
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.onRatingChangeListener = listener;
    }

    public void setStar(float mark) {
        // Clamps and then rounds half up: 3.5 shows four stars, 3.4 shows three, 7 shows five and
        // -1 shows none.
        star = Math.max(0, Math.min(STAR_COUNT, mark));
        int full = Math.round(star);
        for (int i = 0; i < getChildCount(); i++) {
            ((ImageView) getChildAt(i)).setImageResource(i < full ? android.R.drawable.star_on : android.R.drawable.star_off);
        }
    }
}

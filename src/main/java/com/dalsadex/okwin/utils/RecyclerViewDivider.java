/*
 * Draws a drawable between adjacent RecyclerView items. getItemOffsets reserves space after each
 * item except the last: a bottom gap in vertical lists and a right gap in horizontal ones. onDraw
 * paints the drawable into that same space, and both use isVertical and dividerSize, so the
 * reserved size and the painted size match. When the layout manager is a LinearLayoutManager,
 * which GridLayoutManager extends, its orientation overrides the one passed to the constructor.
 */
package com.dalsadex.okwin.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A drawable drawn as the divider between the items of a list (none after the last item). The
 * divider runs across a vertical list and along a horizontal one; when the list's layout manager
 * is a LinearLayoutManager its orientation decides, otherwise the orientation given here.
 */
public class RecyclerViewDivider extends RecyclerView.ItemDecoration {

    private final Drawable mDivider;
    private final int mOrientation;

    /**
     * @param orientation LinearLayoutManager.VERTICAL or HORIZONTAL
     * @param drawableRes the divider; its intrinsic height (width for horizontal lists) is the gap
     */
    public RecyclerViewDivider(Context context, int orientation, int drawableRes) {
        this.mOrientation = orientation;
        // ContextCompat.getDrawable can return null; the divider then reserves no space and draws
        // nothing.
        this.mDivider = ContextCompat.getDrawable(context, drawableRes);
    }

    private boolean isVertical(RecyclerView parent) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (manager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) manager).getOrientation() == RecyclerView.VERTICAL;
        }
        return mOrientation == RecyclerView.VERTICAL;
    }

    private int dividerSize(boolean vertical) {
        if (mDivider == null) {
            return 0;
        }
        int size = vertical ? mDivider.getIntrinsicHeight() : mDivider.getIntrinsicWidth();
        // A drawable with no intrinsic size (getIntrinsicHeight is -1 for a ColorDrawable) still
        // gets a 1 px divider.
        return size > 0 ? size : 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view with NO_POSITION, one being removed, gets no gap, just like the last item; with 5
        // items, only positions 0 to 3 get a gap.
        if (position == RecyclerView.NO_POSITION || position >= state.getItemCount() - 1) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        boolean vertical = isVertical(parent);
        if (vertical) {
            outRect.set(0, 0, 0, dividerSize(true));
        } else {
            outRect.set(0, 0, dividerSize(false), 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (mDivider == null) {
            return;
        }
        boolean vertical = isVertical(parent);
        int last = state.getItemCount() - 1;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || position >= last) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (vertical) {
                // The divider starts below the child's bottom margin and follows translationY, so
                // it moves with item animations; it spans the list's width inside its padding.
                int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
                mDivider.setBounds(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + dividerSize(true));
            } else {
                // The horizontal case is the mirror image: it starts after the right margin,
                // follows translationX and spans the list's height inside its padding.
                int left = child.getRight() + params.rightMargin + Math.round(child.getTranslationX());
                mDivider.setBounds(left, parent.getPaddingTop(), left + dividerSize(false), parent.getHeight() - parent.getPaddingBottom());
            }
            mDivider.draw(c);
        }
    }
}

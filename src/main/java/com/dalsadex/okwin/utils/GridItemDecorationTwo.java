/*
 * Reserves gaps around RecyclerView cells and paints them in one colour. With a GridLayoutManager,
 * getItemOffsets splits the column gap across a row's cells by span index and gives every row
 * except the last a bottom gap; any other layout manager gives each item the full right and bottom
 * gap. onDraw then fills the right and bottom strips of each visible child, and draws nothing
 * while the colour is transparent, which is the Builder's default.
 */
package com.dalsadex.okwin.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Gaps between the cells of a grid (or any list): horizontalSpan between columns, verticalSpan
 * between rows, filled with one colour. Built with {@link Builder}, which takes resource ids.
 */
public class GridItemDecorationTwo extends RecyclerView.ItemDecoration {

    private final int horizontalSpan;
    private final int verticalSpan;
    private final Paint paint = new Paint();

    private GridItemDecorationTwo(int horizontalSpan, int verticalSpan, int color) {
        this.horizontalSpan = horizontalSpan;
        this.verticalSpan = verticalSpan;
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // A view that is being removed has NO_POSITION (-1), so it fails the position check below
        // and takes the plain right and bottom offsets.
        int position = parent.getChildAdapterPosition(view);
        int count = state.getItemCount();
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (manager instanceof GridLayoutManager && position >= 0) {
            GridLayoutManager grid = (GridLayoutManager) manager;
            int spanCount = grid.getSpanCount();
            GridLayoutManager.SpanSizeLookup lookup = grid.getSpanSizeLookup();
            int column = lookup.getSpanIndex(position, spanCount);
            int row = lookup.getSpanGroupIndex(position, spanCount);
            // The row of the last adapter item decides which row gets no bottom gap.
            int lastRow = lookup.getSpanGroupIndex(count - 1, spanCount);
            // 每列分摊间距，让各列等宽
            outRect.left = column * horizontalSpan / spanCount;
            // With spanCount 3 and horizontalSpan 30, the left/right pairs are 0/20, 10/10 and
            // 20/0. Every cell gives up 20 px, and each pair of neighbouring cells adds up to a 30
            // px gap.
            outRect.right = horizontalSpan - (column + 1) * horizontalSpan / spanCount;
            outRect.bottom = row < lastRow ? verticalSpan : 0;
        } else {
            outRect.right = horizontalSpan;
            outRect.bottom = verticalSpan;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // A transparent colour means nothing is painted; the offsets from getItemOffsets still
        // leave the gaps.
        if (paint.getColor() == Color.TRANSPARENT) {
            return;
        }
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (manager == null) {
            return;
        }
        Rect bounds = new Rect();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // bounds now covers the child plus its offsets and margins, so the strips from the
            // child's right and bottom edges out to these bounds are the reserved gaps.
            manager.getDecoratedBoundsWithMargins(child, bounds);
            // 右边间距
            c.drawRect(child.getRight(), bounds.top, bounds.right, bounds.bottom, paint);
            // 下边间距
            c.drawRect(bounds.left, child.getBottom(), bounds.right, bounds.bottom, paint);
        }
    }

    public static class Builder {
        private final Context context;
        private int horizontalSpan;
        private int verticalSpan;
        /**
         * Spans left unset stay 0, and the colour stays transparent until setColorResource is
         * called.
         */
        private int color = Color.TRANSPARENT;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * @param dimenRes a dimension resource, e.g. R.dimen.dp_10
         */
        public Builder setHorizontalSpan(int dimenRes) {
            // getDimensionPixelSize turns the dimension into whole pixels for this device's
            // density.
            this.horizontalSpan = context.getResources().getDimensionPixelSize(dimenRes);
            return this;
        }

        public Builder setVerticalSpan(int dimenRes) {
            this.verticalSpan = context.getResources().getDimensionPixelSize(dimenRes);
            return this;
        }

        /**
         * @param colorRes a colour resource, e.g. R.color.color_tm
         */
        public Builder setColorResource(int colorRes) {
            this.color = ContextCompat.getColor(context, colorRes);
            return this;
        }

        public GridItemDecorationTwo build() {
            return new GridItemDecorationTwo(horizontalSpan, verticalSpan, color);
        }
    }
}

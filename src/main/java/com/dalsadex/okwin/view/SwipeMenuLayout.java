/*
 * A row that slides its first child left to reveal the children after it, which are placed in a
 * line to its right. onMeasure gives the first child the full inner width and the others their own
 * widths at its height, adding those widths into menuWidth, the furthest the row may scroll. Touch
 * goes first through onInterceptTouchEvent, which takes over a mostly horizontal drag, then
 * through onTouchEvent, which follows the finger and on release animates open or closed with the
 * Scroller. computeScroll drives that animation frame by frame. How far the row is open is the
 * view's own scrollX.
 */
package com.dalsadex.okwin.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * A list row whose content (the first child, full width) slides left to reveal the menu (the
 * other children, laid out to its right, e.g. a delete button). Released past half of the menu
 * it opens, otherwise it closes; a tap on the content of an open row closes it.
 */
public class SwipeMenuLayout extends ViewGroup {

    private final Scroller scroller;
    private final int touchSlop;
    /**
     * downX and downY are where the gesture began, and lastX is the x of the previous move, used
     * for step-by-step scrolling; dragging is set once a horizontal drag passes the touch slop.
     */
    private float downX;
    private float downY;
    private float lastX;
    private boolean dragging;
    /**
     * Total measured width of the visible menu children, recomputed on each measure; scrollX is
     * kept between 0 and this value.
     */
    private int menuWidth;

    public SwipeMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scroller = new Scroller(context);
        // The platform's minimum movement, in pixels, before a move counts as a drag rather than a
        // tap.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int contentWidth = Math.max(0, width - getPaddingLeft() - getPaddingRight());
        int height = 0;
        menuWidth = 0;
        if (getChildCount() > 0) {
            View content = getChildAt(0);
            LayoutParams lp = content.getLayoutParams();
            // The content's height follows its own layout height within the parent's spec minus
            // vertical padding, and that height becomes the height of the row and of each menu.
            int childHeightSpec = getChildMeasureSpec(heightMeasureSpec, getPaddingTop() + getPaddingBottom(), lp.height);
            content.measure(MeasureSpec.makeMeasureSpec(contentWidth, MeasureSpec.EXACTLY), childHeightSpec);
            height = content.getMeasuredHeight();
        }
        for (int i = 1; i < getChildCount(); i++) {
            View menu = getChildAt(i);
            if (menu.getVisibility() == GONE) {
                continue;
            }
            LayoutParams lp = menu.getLayoutParams();
            // A MATCH_PARENT menu is measured as WRAP_CONTENT, so no menu child takes the whole
            // row; each is capped at the content width.
            int childWidthSpec = getChildMeasureSpec(MeasureSpec.makeMeasureSpec(contentWidth, MeasureSpec.AT_MOST), 0,
                    lp.width == LayoutParams.MATCH_PARENT ? LayoutParams.WRAP_CONTENT : lp.width);
            // 菜单与内容等高
            menu.measure(childWidthSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            menuWidth += menu.getMeasuredWidth();
        }
        // The row is only as wide as the width it was given; the menus lie beyond that edge and
        // come into view by scrolling.
        setMeasuredDimension(width, resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Children are placed side by side from the left padding. With width 360, no padding and a
        // 120px menu, the menu spans 360..480, and a full scroll of 120 brings it into view.
        int left = getPaddingLeft();
        int top = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            left += child.getMeasuredWidth();
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch stops any running open or close animation where it is, so the finger
                // takes over from that position.
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                downX = lastX = ev.getX();
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                float dy = ev.getY() - downY;
                // Only a move past the slop that is more horizontal than vertical is taken (dx 20
                // and dy 5 with a slop of 8 is taken), so vertical list scrolling still reaches
                // the parent; the parent is then told not to intercept.
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
            // ev.getX() is in this view's coordinates, so getWidth() - getScrollX() is where the
            // menu begins on screen: at width 360 and open 120, a tap left of x 240 counts as a
            // tap on the content.
            case MotionEvent.ACTION_UP:
                // 打开时点内容区域：收起，不把点击交给内容
                if (getScrollX() > 0 && ev.getX() < getWidth() - getScrollX()
                        && Math.abs(ev.getX() - downX) < touchSlop) {
                    // Returning true here makes the child receive a cancel, so its click does not
                    // fire.
                    smoothClose();
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Reached on a down only when no child takes the touch; returning true keeps the
                // rest of the gesture coming here.
                downX = lastX = ev.getX();
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Finger movement since the last event, positive when the finger moves left, which
                // widens the opening.
                float dx = lastX - ev.getX();
                lastX = ev.getX();
                // A drag that began here, rather than through interception, must also pass the
                // slop before it scrolls; only horizontal distance is checked.
                if (!dragging && Math.abs(ev.getX() - downX) > touchSlop) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (dragging) {
                    // Clamps the scroll: with menuWidth 120 at scrollX 100, a 30px move to the
                    // left stops at 120, not 130.
                    int x = (int) Math.max(0, Math.min(menuWidth, getScrollX() + dx));
                    scrollTo(x, 0);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // Half the menu decides: with menuWidth 120, a release at 61 opens and a release
                // at 60 closes.
                if (getScrollX() > menuWidth / 2) {
                    smoothOpen();
                } else {
                    smoothClose();
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    public void smoothOpen() {
        // Animates over 250 ms from the current offset to menuWidth; invalidate starts the redraws
        // that call computeScroll.
        scroller.startScroll(getScrollX(), 0, menuWidth - getScrollX(), 0, 250);
        invalidate();
    }

    public void smoothClose() {
        // Animates back to offset 0 over 250 ms.
        scroller.startScroll(getScrollX(), 0, -getScrollX(), 0, 250);
        invalidate();
    }

    /**
     * Closes at once, without the animation (for recycled rows).
     */
    public void quickClose() {
        if (!scroller.isFinished()) {
            scroller.abortAnimation();
        }
        scrollTo(0, 0);
    }

    @Override
    public void computeScroll() {
        // Each frame moves the row to the Scroller's current position and asks for another frame
        // until the animation has finished.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            invalidate();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // A row that leaves the window is reset to closed, so it does not come back open when it
        // is shown again.
        quickClose();
        super.onDetachedFromWindow();
    }
}

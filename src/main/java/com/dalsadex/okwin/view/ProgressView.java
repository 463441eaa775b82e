/*
 * Draws a horizontal progress bar of three round-capped strokes on the vertical center line: a
 * grey track from 10 dp to 100 dp, a light orange segment from 10 dp to about 50 dp, and an orange
 * segment whose length follows index. setIndex stores the fraction and asks for a redraw.
 */
package com.dalsadex.okwin.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.dalsadex.okwin.R;
import com.dalsadex.okwin.utils.DensityUtil;

public class ProgressView extends View {

    private Context mContext;

    /**
     * Resource ids until the constructor swaps in the resolved colors.
     */
    private int oneColor = R.color.color_FFFF6600;

    private int twoColor = R.color.color_FFFFB27F;

    private int threeColor = R.color.color_FFDADADA;
    /**
     * 对应控件的像素值
     */
    private int mWidth;
    private int mHeight;

    private Paint mPaint;



    /**
     * Fraction of the track covered by the orange segment; it is not clamped, so values above 1
     * run past the track's end.
     */
    private float index = 0;

    public ProgressView(Context context) {
        this(context, null);
    }

    public ProgressView(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    public ProgressView(Context context , AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;

        oneColor = ContextCompat.getColor(mContext,R.color.color_FFFF6600);
        twoColor = ContextCompat.getColor(mContext,R.color.color_FFFFB27F);
        threeColor = ContextCompat.getColor(mContext,R.color.color_FFDADADA);

        mPaint = new Paint();

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mWidth = MeasureSpec.getSize(widthMeasureSpec);
        mHeight = MeasureSpec.getSize(heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {

        // The paint is set up again for each stroke and reset in between so no setting leaks from
        // one layer into the next; later strokes paint over earlier ones.
        mPaint.setAntiAlias(true);
        mPaint.setStrokeWidth(DensityUtil.dip2px(mContext,10));
        mPaint.setColor(threeColor);
        mPaint.setStyle(Paint.Style.STROKE);//画笔类型 空心和实心
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        canvas.drawLine(DensityUtil.dip2px(mContext,10), mHeight/2 , DensityUtil.dip2px(mContext,100), mHeight/2, mPaint);
        mPaint.reset();//清除画笔


        mPaint.setAntiAlias(true);
        mPaint.setStrokeWidth(DensityUtil.dip2px(mContext,10));
        mPaint.setColor(twoColor);
        mPaint.setStyle(Paint.Style.STROKE);//画笔类型 空心和实心
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        // The end is half the 100 dp pixel value: at density 3 that is 300 / 2 = 150 px, whatever
        // index is.
        canvas.drawLine(DensityUtil.dip2px(mContext,10), mHeight/2 , DensityUtil.dip2px(mContext,100)/2, mHeight/2, mPaint);
        mPaint.reset();//清除画笔


        mPaint.setAntiAlias(true);
        mPaint.setStrokeWidth(DensityUtil.dip2px(mContext,10));
        mPaint.setColor(oneColor);
        mPaint.setStyle(Paint.Style.STROKE);//画笔类型 空心和实心
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        // Zero or negative index skips the orange segment.
        if (index>0) {
            // The end is 10 dp + (100 dp - 10 dp) × index. Index 0.5 at 3x density gives
            // 30 + 135 = 165 px.
            canvas.drawLine(DensityUtil.dip2px(mContext,10), mHeight / 2, DensityUtil.dip2px(mContext,10 )+(DensityUtil.dip2px(mContext,100)-DensityUtil.dip2px(mContext,10))*index, mHeight / 2, mPaint);
        }


    }

    public void setIndex(float index){
        this.index = index;

        invalidate();

    }
}

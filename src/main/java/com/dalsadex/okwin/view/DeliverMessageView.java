/*
 * Draws one node of a vertical timeline: a marker circle at a third of the view's height, optional
 * line segments above and below it, and a bold status line with a time line beneath it, both to
 * the right of the marker. The constructor reads colors and text sizes from XML attributes,
 * falling back to the resource defaults held in the fields. onMeasure records the size that onDraw
 * lays everything out against, and callers set the text, which segments show and the marker style.
 */
package com.dalsadex.okwin.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.dalsadex.okwin.R;
import com.dalsadex.okwin.utils.DensityUtil;

public class DeliverMessageView extends View {

    /**
     * These color fields hold resource ids only until the constructor replaces them with resolved
     * colors.
     */
    private int outCircleColor=R.color.color_FF3385FF;

    private int inCircleColor=R.color.color_fff;

    private int cicleColor=R.color.color_FFCFCFCF;

    private int contentTextColor=R.color.color_FF323232;

    /**
     * The size fields hold unconverted values until the constructor passes them through
     * DensityUtil.dip2px as attribute fallbacks.
     */
    private float contentTextSize=13f;

    private int timeTextColor=R.color.color_FF666666;

    private float timeTextSize=12f;

    private int noGoTextColor=R.color.color_FFEF4F4F;
    
    private Paint mPaint;

    /**
     * isUpper and isLower show the segments above and below the marker; isTop picks the hollow
     * ring over the small filled dot.
     */
    private boolean isUpper=true;

    private boolean isLower=true;

    private boolean isTop=true;

    private String orderStatu="";

    private String orderTime="";

    private Context mContext;

    public DeliverMessageView(Context context) {
        this(context, null);
    }

    public DeliverMessageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DeliverMessageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext=context;
        TypedArray ta = context.obtainStyledAttributes(attrs,
                R.styleable.DeliverMessageView);
        outCircleColor = ta.getColor(R.styleable.DeliverMessageView_dmOutCircleColor, context.getResources().getColor(outCircleColor));
        inCircleColor=ta.getColor(R.styleable.DeliverMessageView_dmInCircleColor,context.getResources().getColor(inCircleColor));
        cicleColor=ta.getColor(R.styleable.DeliverMessageView_dmCircleColor,context.getResources().getColor(cicleColor));
        contentTextColor=ta.getColor(R.styleable.DeliverMessageView_dmContentTextColor,context.getResources().getColor(contentTextColor));
        contentTextSize=ta.getDimension(R.styleable.DeliverMessageView_dmContentTextSize,DensityUtil.dip2px(context,contentTextSize));
        timeTextColor=ta.getColor(R.styleable.DeliverMessageView_dmTimeTextColor,context.getResources().getColor(timeTextColor));
        timeTextSize=ta.getDimension(R.styleable.DeliverMessageView_dmTinmeTextSize,DensityUtil.dip2px(context,timeTextSize));
        noGoTextColor=ta.getColor(R.styleable.DeliverMessageView_dmNogoTextColor,context.getResources().getColor(noGoTextColor));
        ta.recycle();


        initPaint();

    }
    private void initPaint() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
    }

    private int mWidth,mHeight;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The raw spec sizes are kept for drawing; every vertical position in onDraw is derived
        // from mHeight.
        mWidth=MeasureSpec.getSize(widthMeasureSpec);
        mHeight=MeasureSpec.getSize(heightMeasureSpec);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawPoint(canvas);
        drawLine(canvas);
        drawText(canvas);
    }

    /**
     * The ring branch sets only the color, stroke width and style on the paint as the last frame
     * left it; the dot branch resets the paint first, so it draws with the default fill style and
     * comes out solid.
     */
    private void drawPoint(Canvas canvas){
        if(isTop){
            mPaint.setColor(outCircleColor);//设置绘制颜色
            mPaint.setAntiAlias(true);//抗锯齿
            mPaint.setStrokeWidth(DensityUtil.dip2px(mContext,Float.valueOf("5")));//空心外圆的圆环宽度
            mPaint.setStyle(Paint.Style.STROKE);//绘制空心圆或 空心矩形
            //绘制空心圆
            canvas.drawCircle(DensityUtil.dip2px(mContext,Float.valueOf("33")), mHeight / 3, DensityUtil.dip2px(mContext,Float.valueOf("6")), mPaint);
        }else {
            mPaint.reset();
            mPaint.setAntiAlias(true);
            mPaint.setColor(cicleColor);
            canvas.drawCircle(DensityUtil.dip2px(mContext,Float.valueOf("33")), mHeight / 3, DensityUtil.dip2px(mContext,Float.valueOf("3")), mPaint);
        }

    }

    private void drawLine(Canvas canvas){
        mPaint.reset();
        mPaint.setColor(mContext.getResources().getColor(R.color.color_FFCFCFCF));
        mPaint.setAntiAlias(true);
        // Each segment stops 12 converted units short of the marker center, leaving a gap around
        // the circle; the upper one runs to the top edge and the lower one to the bottom edge.
        if(isUpper){
            canvas.drawLine(DensityUtil.dip2px(mContext,Float.valueOf("33")),
                    mHeight / 3-DensityUtil.dip2px(mContext,Float.valueOf("12")),
                    DensityUtil.dip2px(mContext,Float.valueOf("33")),0,mPaint);
        }
        if(isLower){
            canvas.drawLine(DensityUtil.dip2px(mContext,Float.valueOf("33")),
                    mHeight / 3+DensityUtil.dip2px(mContext,Float.valueOf("12")),
                    DensityUtil.dip2px(mContext,Float.valueOf("33")),mHeight,mPaint);
        }
    }

    private void drawText(Canvas canvas){
        mPaint.reset();
        mPaint.setColor(contentTextColor);
        mPaint.setAntiAlias(true);
        mPaint.setTextSize(contentTextSize);
        mPaint.setTypeface(Typeface.DEFAULT_BOLD);
        Paint.FontMetrics miniKuFm = mPaint.getFontMetrics();
        // This baseline centers the status text on the marker. With a height of 90, 2*90/3 = 60,
        // and with metrics top -14 and bottom 4, (60 - 4 + 14) / 2 = 35; the glyph box then spans
        // 21 to 39, so its middle is 30, the marker's y.
        int statu = (int) ((2 * mHeight / 3 - miniKuFm.bottom - miniKuFm.top) / 2);
        // The time baseline sits lower by the bounds height of orderTime, measured with the bold
        // content paint, plus a fixed gap of 10 converted units.
        int time = (int)( (2 * mHeight / 3 - miniKuFm.bottom - miniKuFm.top) / 2+getTextHeight(orderTime,mPaint)
                +DensityUtil.dip2px(mContext,Float.valueOf("10")));
        canvas.drawText(orderStatu, DensityUtil.dip2px(mContext,Float.valueOf("55")), statu, mPaint);
        mPaint.reset();
        mPaint.setColor(timeTextColor);
        mPaint.setAntiAlias(true);
        mPaint.setTextSize(timeTextSize);
        canvas.drawText(orderTime, DensityUtil.dip2px(mContext,Float.valueOf("55")), time, mPaint);
    }

    /**
     * Returns the height of the text's tight glyph bounds, not the font's line height.
     */
    private int getTextHeight (String text, Paint paint) {
        Rect rect = new Rect();
        paint.getTextBounds(text, 0, text.length(), rect);
        return rect.height();
    }

    public void setContentText(String orderStatu,String orderTime) {
        this.orderStatu=orderStatu;
        this.orderTime=orderTime;
        invalidate();
    }

    /**
     * Unlike setTop and setContentText, these setters do not invalidate, so the change appears
     * only on the next redraw.
     */
    public void setUpper(boolean upper){
        isUpper=upper;
    }

    public void setLower(boolean lower){
        isLower=lower;
    }

    public void setTop(boolean top){
        isTop=top;
        invalidate();
    }
}

/*
 * Draws one row of an order tracking list: a marker bitmap near the left edge, an optional
 * vertical line from the marker up to the top edge, and a status text and a time text on one
 * baseline at fixed dp offsets. Colors and text size come from XML attributes and are copied into
 * the paints once, in the constructor. setUpper sets the line flag and both texts and then
 * triggers a redraw.
 */
package com.dalsadex.okwin.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.dalsadex.okwin.R;
import com.dalsadex.okwin.utils.DensityUtil;

public class OrderTrackView extends View {


    private Context mContext;
    /**
     * 点的颜色 默认为灰色
     */

    private int pointColr = R.color.color_FFCFCFCF;
    /**
     * 圓的半径
     */
    private int pointR = 0;

    /**
     * 文字颜色
     */
    private int textColor = R.color.color_FF666666;
    /**
     * 文字大小
     */
    private int textSize = 12;
    /**
     * 画笔颜色 默认为灰色
     */
    private int lineColor = R.color.color_FFCFCFCF;
    /**
     * 两个点之间的距离
     */
    private int upperLineLength = 12;

    private int lowerLineLength = 12;
    /**
     * 对应控件的像素值
     */
    private int mWidth;
    private int mHeight;
    private Paint linePaint;
    private Paint pointPaint;
    private Paint textPaint;

    /**
     * 上面是否有线
     */
    private boolean isUpper = false;

    /**
     * 下面是否有线
     */
    private boolean isLower = true;
    /**
     * 当前点有没有被选中
     */

    private boolean isSelect = false;

    /**
     * Placeholder texts shown until setUpper supplies real ones.
     */
    private String orderStatu = "提交需求";

    private String orderTime = "2020-20-20";


    public OrderTrackView(Context context ) {
        this(context, null);
    }

    public OrderTrackView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderTrackView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;


        // The getters below take positions in this styleable array, so each index must match the
        // order of the attributes declared for it.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.OrderTrackView);

        //获取自定义属性和默认值
        pointColr = typedArray.getColor(2,
                ContextCompat.getColor(context, pointColr));
        textColor = typedArray.getColor(4,
                ContextCompat.getColor(context, textColor));
        // Read as a plain number and turned into pixels by DensityUtil.dip2px in initPaint.
        textSize = typedArray.getInteger(5, textSize);
        lineColor = typedArray.getColor(0,
                ContextCompat.getColor(context, lineColor));
        upperLineLength = typedArray.getInteger(6, upperLineLength);
        lowerLineLength = typedArray.getInteger(1, lowerLineLength);
        pointR = typedArray.getInteger(3, pointR);
        // Recycled only after the last read, because a recycled TypedArray must not be used again.
        typedArray.recycle();

        initPaint();

    }

    /**
     * Must run after the attributes are read: the paints copy colors and text size at creation, so
     * later field changes do not reach them.
     */
    private void initPaint() {

        pointPaint = new Paint();

        pointPaint.setColor(pointColr);
        pointPaint.setAntiAlias(true);//防止边缘的锯齿

        textPaint = new Paint();
        textPaint.setColor(textColor);
        textPaint.setTextSize(DensityUtil.dip2px(mContext, textSize));
        textPaint.setAntiAlias(true);

        linePaint = new Paint();
        linePaint.setColor(lineColor);
        linePaint.setStrokeWidth(2);
        linePaint.setAntiAlias(true);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mWidth = MeasureSpec.getSize(widthMeasureSpec);
        mHeight = MeasureSpec.getSize(heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {

        super.onDraw(canvas);

        // 绘制点
        drawPoint(canvas);

        /*
         * 绘制 上方line
         */
        drawLine(canvas);

        /*
         * 绘制文字
         */
        drawText(canvas);



    }

    private void drawLine(Canvas canvas) {
        // Both images are decoded on every draw; the cast assumes the mipmaps are bitmap images.
        Bitmap bitmapAlpha_R = ((BitmapDrawable) getResources()
                .getDrawable(R.mipmap.point_re)).getBitmap();
        Bitmap bitmapAlpha_B = ((BitmapDrawable) getResources()
                .getDrawable(R.mipmap.point_b)).getBitmap();

        if (isSelect) {
            // The marker sits 25 px from the left and is centered vertically: with mHeight 120 and
            // a 40 px tall bitmap its top is at 60 - 20 = 40.
            canvas.drawBitmap(bitmapAlpha_R, Float.valueOf("25"), mHeight / 2-bitmapAlpha_R.getHeight() / 2, null);
        } else {
            canvas.drawBitmap(bitmapAlpha_B,Float.valueOf("25"), mHeight / 2-bitmapAlpha_R.getHeight() / 2, null);
        }

        if (isUpper) {
            // The line runs from the marker's top edge up to y 0 at the marker's horizontal
            // center; a 30 px wide bitmap puts it at 15 + 25 = 40 px.
            canvas.drawLine(bitmapAlpha_R.getWidth() / 2 + 25, mHeight / 2 - bitmapAlpha_R.getHeight() / 2,
                    bitmapAlpha_R.getWidth() / 2 + 25,0 , linePaint);
        }

    }

    private void drawPoint(Canvas canvas) {


    }

    private void drawText(Canvas canvas) {
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        // Centers the text box vertically, since top is negative and bottom positive: mHeight 100,
        // top -28 and bottom 7 give (100 - 7 + 28) / 2 = 60.
        int y = (int) ((mHeight - fontMetrics.bottom - fontMetrics.top) / 2);
        canvas.drawText(orderStatu, DensityUtil.dip2px(mContext,65), y, textPaint);
        canvas.drawText(orderTime, DensityUtil.dip2px(mContext,207), y, textPaint);
    }

    public void setUpper(boolean Upper,String status,String time){

        this.isUpper = Upper;
        this.orderStatu = status;
        this.orderTime = time;
        invalidate();

    }
}

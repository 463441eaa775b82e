package com.dalsadex.okwin.glide;

import android.content.Context;
import android.widget.ImageView;

public interface IPicture {
    /**
     * 加载图片 的 url
     * @param context   上下文
     * @param url       图片地址
     * @param imageView ImageView 引用
     */
    void loadImgUrl(Context context, String url, final ImageView imageView);

    /**
     * defaultHolder is a drawable resource id, shown only on failure.
     */
    void loadImgUrl(Context context, String url, final ImageView imageView, int defaultHolder);

    /**
     * 加载圆形图片  url
     *  @param context 上下文
     * @param url       图片地址
     * @param imageView ImageView 引用
     */
    void loadCircleImgDrawable(Context context, String url, ImageView imageView);

    /**
     * Despite the name, this draws rounded corners, with roundingRadius in dp.
     */
    void loadCircleImgDrawable(Context context, String url, ImageView imageView, int roundingRadius);
}

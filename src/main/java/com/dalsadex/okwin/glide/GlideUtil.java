/*
 * Implements IPicture with Glide, building a fresh request from the given context and URL on each
 * call and loading the result straight into the view.
 */
package com.dalsadex.okwin.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.dalsadex.okwin.utils.DensityUtil;

public class GlideUtil implements IPicture {

    @Override
    public void loadImgUrl(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void loadImgUrl(Context context, String url, ImageView imageView, int defaultHolder) {
        // The resource in defaultHolder is shown only when loading fails, not while it is in
        // progress.
        Glide.with(context).load(url).error(defaultHolder).into(imageView);
    }

    @Override
    public void loadCircleImgDrawable(Context context, String url, ImageView imageView) {
        // CircleCrop trims the decoded bitmap to a circle.
        Glide.with(context).load(url).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(imageView);
    }

    @Override
    public void loadCircleImgDrawable(Context context, String url, ImageView imageView, int roundingRadius) {
        // The radius goes through DensityUtil.dip2px before RoundedCorners uses it as pixels, and
        // override decodes at 300 by 300 pixels whatever the view's size.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(DensityUtil.dip2px(context, roundingRadius))).override(300, 300);
        Glide.with(context).load(url).apply(options).into(imageView);
    }
}

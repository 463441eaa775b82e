/*
 * Narrows Glide's RequestManager so its builder methods hand back GlideRequest or GlideRequests,
 * letting callers chain calls without casting. Each override delegates to the superclass and casts
 * the result. The casts depend on the superclass building its requests through the as() override
 * below, and on the default-option methods returning this same manager. Options stored through
 * setRequestOptions are converted to GlideOptions first.
 */
package com.dalsadex.okwin.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

/**
 * RequestManager 的子类，返回 GlideRequest 并使用 GlideOptions 作为请求参数
 */
public class GlideRequests extends RequestManager {
    /**
     * Passes every argument straight through; the superclass keeps glide and context in the fields
     * that as() reads.
     */
    public GlideRequests(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode requestManagerTreeNode, Context context) {
        super(glide, lifecycle, requestManagerTreeNode, context);
    }
    @NonNull
    @Override
    public <ResourceType> GlideRequest<ResourceType> as(@NonNull Class<ResourceType> resourceClass) {
        // Single factory for typed requests: builds a GlideRequest for the requested resource
        // class, bound to this manager.
        return new GlideRequest<>(this.glide, this, resourceClass, this.context);
    }
    /**
     * Merges the given options into the existing defaults; the cast only retypes this manager so
     * chained calls stay typed.
     */
    @NonNull
    @Override
    public synchronized GlideRequests applyDefaultRequestOptions(@NonNull RequestOptions requestOptions) {
        return (GlideRequests) super.applyDefaultRequestOptions(requestOptions);
    }
    /**
     * Replaces the defaults instead of merging them; the cast again only retypes this manager.
     */
    @NonNull
    @Override
    public synchronized GlideRequests setDefaultRequestOptions(@NonNull RequestOptions requestOptions) {
        return (GlideRequests) super.setDefaultRequestOptions(requestOptions);
    }
    /**
     * The listener becomes a default for requests this manager starts afterwards.
     */
    @NonNull
    @Override
    public GlideRequests addDefaultRequestListener(RequestListener<Object> listener) {
        return (GlideRequests) super.addDefaultRequestListener(listener);
    }
    /**
     * asBitmap, asGif and asDrawable fix the decoded resource type; each cast holds because the
     * superclass creates the request through as().
     */
    @NonNull
    @Override
    public GlideRequest<Bitmap> asBitmap() {
        return (GlideRequest<Bitmap>) super.asBitmap();
    }
    @NonNull
    @Override
    public GlideRequest<GifDrawable> asGif() {
        return (GlideRequest<GifDrawable>) super.asGif();
    }
    @NonNull
    @Override
    public GlideRequest<Drawable> asDrawable() {
        return (GlideRequest<Drawable>) super.asDrawable();
    }
    /**
     * The load overloads start a Drawable request for each model type; the Nullable annotation
     * lets a null model reach the request.
     */
    @NonNull
    @Override
    public GlideRequest<Drawable> load(@Nullable Bitmap bitmap) {
        return (GlideRequest<Drawable>) super.load(bitmap);
    }
    @NonNull
    @Override
    public GlideRequest<Drawable> load(@Nullable Drawable drawable) {
        return (GlideRequest<Drawable>) super.load(drawable);
    }
    @NonNull
    @Override
    public GlideRequest<Drawable> load(@Nullable String string) {
        return (GlideRequest<Drawable>) super.load(string);
    }
    @NonNull
    @Override
    public GlideRequest<Drawable> load(@Nullable Uri uri) {
        return (GlideRequest<Drawable>) super.load(uri);
    }
    @NonNull
    @Override
    public GlideRequest<Drawable> load(@Nullable File file) {
        return (GlideRequest<Drawable>) super.load(file);
    }
    @NonNull
    @Override
    public GlideRequest<Drawable> load(@Nullable Integer integer) {
        return (GlideRequest<Drawable>) super.load(integer);
    }
    /**
     * The suppression keeps this override of a deprecated method from raising its own warning.
     */
    @SuppressWarnings("deprecation")
    @NonNull
    @Override
    @Deprecated
    public GlideRequest<Drawable> load(@Nullable URL url) {
        return (GlideRequest<Drawable>) super.load(url);
    }
    @NonNull
    @Override
    public GlideRequest<Drawable> load(@Nullable byte[] bytes) {
        return (GlideRequest<Drawable>) super.load(bytes);
    }
    @NonNull
    @Override
    public GlideRequest<Drawable> load(@Nullable Object o) {
        return (GlideRequest<Drawable>) super.load(o);
    }
    /**
     * CheckResult flags callers that drop the returned File request without starting it.
     */
    @CheckResult
    @NonNull
    @Override
    public GlideRequest<File> downloadOnly() {
        return (GlideRequest<File>) super.downloadOnly();
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<File> download(@Nullable Object model) {
        return (GlideRequest<File>) super.download(model);
    }
    @CheckResult
    @NonNull
    @Override
    public GlideRequest<File> asFile() {
        return (GlideRequest<File>) super.asFile();
    }
    /**
     * Guarantees the stored options are GlideOptions: an instance passes through unchanged,
     * anything else is copied into a new GlideOptions via apply, so a plain RequestOptions with
     * centerCrop becomes a GlideOptions carrying centerCrop.
     */
    @Override
    protected void setRequestOptions(@NonNull RequestOptions toSet) {
        if (toSet instanceof GlideOptions)
            super.setRequestOptions(toSet);
        else
            super.setRequestOptions(new GlideOptions().apply(toSet));
    }
}

package com.dalsadex.okwin.glide;

import com.bumptech.glide.request.RequestOptions;

/**
 * The app's request options type (what Glide's annotation processor would generate).
 */
public final class GlideOptions extends RequestOptions {
}

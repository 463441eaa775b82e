/*
 * Keeps one picture loader for the whole process: the eager singleton creates a single GlideUtil,
 * and every call returns that same object.
 */
package com.dalsadex.okwin.glide;

/**
 * Hands out the app's picture loader (Glide-backed).
 */
public class GlideFactory implements IPictureFactory {

    private static final GlideFactory INSTANCE = new GlideFactory();
    private final IPicture picture = new GlideUtil();

    public static GlideFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public IPicture getPictureUtile() {
        return picture;
    }
}

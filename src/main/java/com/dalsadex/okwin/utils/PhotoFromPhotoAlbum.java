package com.dalsadex.okwin.utils;

import android.content.Context;
import android.net.Uri;

/**
 * The file path of a picture picked from the album.
 */
public class PhotoFromPhotoAlbum {

    /**
     * Same rules as {@link PahtUtil#uriToString}: the real path when the provider gives one,
     * otherwise a copy in the cache folder.
     */
    public static String getRealPathFromUri(Context context, Uri uri) {
        return PahtUtil.uriToString(context, uri);
    }
}

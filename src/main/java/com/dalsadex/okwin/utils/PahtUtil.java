/*
 * Turns a Uri from a picker into a file path. uriToString decides by scheme: file and scheme-less
 * Uris give their path directly, and content Uris are first queried for a _data column through
 * queryString. When that path is missing or can't be read, copyToCache streams the content into
 * the cache folder under the provider's display name. Failed queries and failed copies return null
 * rather than throwing.
 */
package com.dalsadex.okwin.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * A local file path for a Uri returned by a picker (file chooser, gallery, camera).
 */
public class PahtUtil {

    /**
     * file:// gives its path. content:// gives the provider's _data path when there is a readable
     * one, otherwise the content is copied to cacheDir/pick/&lt;display name&gt; and that path is
     * returned. null when the Uri is null or can't be read.
     */
    public static String uriToString(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        // A Uri with no scheme is treated as a plain path.
        if (scheme == null || ContentResolver.SCHEME_FILE.equalsIgnoreCase(scheme)) {
            return uri.getPath();
        }
        if (ContentResolver.SCHEME_CONTENT.equalsIgnoreCase(scheme)) {
            String data = queryString(context, uri, "_data");
            // Providers can report a _data path the app can't open; canRead sends those to the
            // copy instead.
            if (data != null && new File(data).canRead()) {
                return data;
            }
            return copyToCache(context, uri);
        }
        // Any other scheme also falls through to getPath, which may be null.
        return uri.getPath();
    }

    private static String queryString(Context context, Uri uri, String column) {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{column}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(column);
                if (index >= 0) {
                    return cursor.getString(index);
                }
            }
        } catch (Exception e) {
            // 有的 provider 不支持该列
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    private static String copyToCache(Context context, Uri uri) {
        // The name comes from the provider's display name, then the Uri's last path segment, then
        // a timestamp name.
        String name = queryString(context, uri, OpenableColumns.DISPLAY_NAME);
        if (name == null || name.isEmpty()) {
            name = uri.getLastPathSegment();
        }
        if (name == null || name.isEmpty()) {
            name = "file_" + System.currentTimeMillis();
        }
        // A slash would make new File(dir, name) point into a subfolder, so each one becomes an
        // underscore.
        name = name.replace('/', '_');
        File dir = new File(context.getCacheDir(), "pick");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // A file left by an earlier pick with the same name is overwritten, because
        // FileOutputStream truncates it.
        File file = new File(dir, name);
        InputStream in = null;
        OutputStream out = null;
        try {
            in = context.getContentResolver().openInputStream(uri);
            // openInputStream can return null for some providers; no file has been created at that
            // point.
            if (in == null) {
                return null;
            }
            out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return file.getPath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                if (in != null) in.close();
                if (out != null) out.close();
            } catch (Exception ignored) {
            }
        }
    }
}

package com.dalsadex.okwin.utils;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Which files the in-app reader (TbsReadActivity) can preview.
 */
public class FormatUtil {

    private static final List<String> IMAGES = Arrays.asList("jpg", "jpeg", "png", "gif", "bmp", "webp");
    private static final List<String> DOCUMENTS = Arrays.asList("pdf", "doc", "docx", "xls", "xlsx", "ppt", "pptx", "txt");

    /**
     * True for images, pdf, office documents and plain text, judged by the extension of the path
     * or URL (case-insensitive, query string ignored).
     */
    public static boolean isLook(String path) {
        String ext = getExt(path);
        return IMAGES.contains(ext) || DOCUMENTS.contains(ext);
    }

    public static boolean isImage(String path) {
        return IMAGES.contains(getExt(path));
    }

    private static String getExt(String path) {
        if (path == null) {
            return "";
        }
        String p = path;
        int q = p.indexOf('?');
        if (q >= 0) {
            p = p.substring(0, q);
        }
        return FileUtil.getExtention(p).toLowerCase(Locale.ROOT);
    }
}

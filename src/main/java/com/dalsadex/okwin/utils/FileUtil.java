package com.dalsadex.okwin.utils;

import android.content.Context;
import android.os.Environment;

import com.dalsadex.okwin.MyApplication;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The download folder (files saved from messages and app updates) and small file helpers.
 */
public class FileUtil {

    /**
     * The app's download folder, created if missing: Download/ under the app's external files
     * folder, or under its internal files folder when there is no external storage.
     */
    public static String getPath() {
        Context context = MyApplication.context;
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_DOWNLOADS);
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getPath();
    }

    /**
     * The files (not folders) directly in the folder, newest first; null when the folder is missing
     * or holds no file, which the download centre shows as "no data".
     */
    public static List<File> getAllFile(String dirPath) {
        File dir = new File(dirPath);
        File[] files = dir.listFiles();
        if (files == null) {
            return null;
        }
        List<File> list = new ArrayList<>();
        for (File file : files) {
            // FileDownloader 未完成的临时文件不列出
            if (file.isFile() && !file.getName().endsWith(".temp")) {
                list.add(file);
            }
        }
        if (list.isEmpty()) {
            return null;
        }
        File[] sorted = list.toArray(new File[0]);
        Arrays.sort(sorted, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });
        return new ArrayList<>(Arrays.asList(sorted));
    }

    /**
     * The day the file was last changed, "yyyy-MM-dd"; the download centre groups files by it.
     */
    public static String getFileLastModifiedTime(File file) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(file.lastModified()));
    }

    /**
     * The extension without the dot, e.g. "a/b/report.PDF" gives "PDF"; "" when there is none.
     */
    public static String getExtention(String path) {
        if (path == null) {
            return "";
        }
        String name = new File(path).getName();
        int dot = name.lastIndexOf('.');
        if (dot < 0 || dot == name.length() - 1) {
            return "";
        }
        return name.substring(dot + 1);
    }
}

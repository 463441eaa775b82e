package com.dalsadex.okwin.camera;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Starts the camera (request code 1000) or the album (2000) for a result. For the camera the photo
 * goes to cameraSavePath, handed to the camera app as uri (a FileProvider uri).
 */
public class CameraManager {

    public static final int CAMERA_CODE = 1000;
    public static final int ALBUM_CODE = 2000;
    private static final String AUTHORITY = "com.dalsadex.okwin.provider";

    private final Context context;
    private final Activity activity;
    /**
     * The file the last camera photo is written to.
     */
    public File cameraSavePath;
    /**
     * The uri of cameraSavePath given to the camera app.
     */
    public Uri uri;

    public CameraManager(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
    }

    /**
     * 2000 opens the album, any other code the camera; the result comes back to the activity's
     * onActivityResult under the same code.
     */
    public void start(int requestCode) {
        if (requestCode == ALBUM_CODE) {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            activity.startActivityForResult(intent, requestCode);
            return;
        }
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(context.getCacheDir(), "camera");
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        cameraSavePath = new File(dir, System.currentTimeMillis() + ".jpg");
        try {
            uri = FileProvider.getUriForFile(context, AUTHORITY, cameraSavePath);
        } catch (IllegalArgumentException e) {
            // provider 未配置该目录
            uri = Uri.fromFile(cameraSavePath);
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, requestCode);
    }
}

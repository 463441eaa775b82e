// Stand-in for JShare (not served): what to share; the setters keep the values.
package cn.jiguang.share.android.api;

import android.graphics.Bitmap;

public class ShareParams {

    int shareType;
    String title;
    String text;
    Bitmap imageData;
    String url;

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setImageData(Bitmap imageData) {
        this.imageData = imageData;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}

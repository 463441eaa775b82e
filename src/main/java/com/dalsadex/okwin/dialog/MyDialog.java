/*
 * Builds and shows a titleless dialog around one content view. The Builder collects the view,
 * cancel behaviour, size and position, and show() applies them all at once. Because the
 * constructor is private, the settings take effect only through show(). setContentView has to come
 * before setOnClickListener, which looks up views inside the content view right away.
 */
package com.dalsadex.okwin.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

/**
 * The app's dialog: a window around one content view, set up through the fluent Builder.
 */
public class MyDialog extends Dialog {

    private MyDialog(@NonNull Context context) {
        super(context);
    }

    public static class Builder {

        private final Context context;
        private View contentView;
        /**
         * Cancelable by default. The one flag controls both the back key and a touch outside the
         * window.
         */
        private boolean cancelable = true;
        private boolean fromBottom;
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int height = ViewGroup.LayoutParams.WRAP_CONTENT;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setContentView(View view) {
            this.contentView = view;
            return this;
        }

        public Builder setCanceble(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            return setCanceble(cancelable);
        }

        /**
         * As wide as the screen.
         */
        public Builder fullWith() {
            this.width = ViewGroup.LayoutParams.MATCH_PARENT;
            return this;
        }

        public Builder fromBottom(boolean fromBottom) {
            this.fromBottom = fromBottom;
            return this;
        }

        /**
         * Pixels, or -1 for the whole width (or height).
         */
        public Builder setWihtAndHeight(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        /**
         * Throws NullPointerException if called before setContentView, or if viewId is not in the
         * content view, since findViewById then returns null.
         */
        public Builder setOnClickListener(int viewId, View.OnClickListener listener) {
            contentView.findViewById(viewId).setOnClickListener(listener);
            return this;
        }

        public MyDialog show() {
            MyDialog dialog = new MyDialog(context);
            // The no-title feature has to be requested before setContentView; Android throws if a
            // window feature is requested after content is added.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(contentView);
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelable);
            Window window = dialog.getWindow();
            if (window != null) {
                // A transparent background lets the content view's own shape show in place of the
                // default dialog frame.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                WindowManager.LayoutParams params = window.getAttributes();
                params.width = width;
                params.height = height;
                // fromBottom pins the window to the bottom edge, otherwise it is centred. A width
                // of -1 is MATCH_PARENT, so fullWith() and setWihtAndHeight(-1, h) give the same
                // width.
                params.gravity = fromBottom ? Gravity.BOTTOM : Gravity.CENTER;
                window.setAttributes(params);
            }
            dialog.show();
            return dialog;
        }
    }
}

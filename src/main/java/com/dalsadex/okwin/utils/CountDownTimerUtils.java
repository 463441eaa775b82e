package com.dalsadex.okwin.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Resend countdown on a "get code" text: while it runs the text shows the seconds left and can't
 * be clicked; at the end it reads "重新获取" and is clickable again.
 */
public class CountDownTimerUtils extends CountDownTimer {

    private final TextView mTextView;

    public CountDownTimerUtils(TextView textView, int millisInFuture, int countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.mTextView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mTextView.setClickable(false);
        mTextView.setEnabled(false);
        // 向上取整，60000 ms 先显示 60s
        mTextView.setText((millisUntilFinished + 999) / 1000 + "s");
    }

    @Override
    public void onFinish() {
        mTextView.setText("重新获取");
        mTextView.setEnabled(true);
        mTextView.setClickable(true);
    }
}

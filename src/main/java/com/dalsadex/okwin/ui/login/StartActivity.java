/*
 * Launch screen that waits about two seconds, then chooses where to go. A Timer posts message 0 to
 * a main-thread Handler every second, starting at once; the handler counts indext down from 3 and
 * calls startIntent when it reaches 0. startIntent opens the guide on first launch; otherwise it
 * opens login when no token is stored, or home when one is, and then finishes. onPause stops the
 * timer, and onResume restarts it while ticks remain.
 */
package com.dalsadex.okwin.ui.login;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.dalsadex.okwin.R;
import com.dalsadex.okwin.base.BaseVmActivity;
import com.dalsadex.okwin.ui.home.HomeActivity;
import com.dalsadex.okwin.utils.PreferenceUtil;

import java.util.Timer;
import java.util.TimerTask;

public class StartActivity extends BaseVmActivity<LoginViewModel> {


    private Timer timer;
    /**
     * Ticks left before navigating. The first tick fires at once, so a start of 3 gives ticks at
     * 0, 1000 and 2000 ms, and the jump comes at about 2 seconds.
     */
    private int indext = 3;
    private boolean isIntent = false;

    @Override
    protected void initData() {
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on a background thread; posting to mHandler moves the countdown
                // and the activity start onto the main thread.
                mHandler.sendEmptyMessage(0);
            }
        }, 0, 1000);
    }

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                // The guard keeps any tick that arrives after the count hits zero from starting a
                // second navigation.
                if (indext > 0) {
                    indext--;
                    if (indext == 0) {
                        startIntent();
                    }
                }
            }
        }
    };

    private void startIntent() {

        String isFirstApp = PreferenceUtil.get("isFirst", "").toString();
        String token = PreferenceUtil.get("token", "").toString();

        Intent intent = null;
        if (TextUtils.isEmpty(isFirstApp)) {
            // First launch is marked as done before the guide opens, so later starts skip the
            // guide.
            PreferenceUtil.put("isFirst", "isFirst");
            intent = new Intent(this, GuideActvity.class);
            startActivity(intent);
        } else {
            //本地是否有数据
            if (TextUtils.isEmpty(token)) {//跳登录
                intent = new Intent(this, LoginActivity.class);
            } else { //跳主页
                intent = new Intent(this, HomeActivity.class);
            }
            startActivity(intent);
        }


        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Removing queued messages stops an already-posted tick from navigating while paused.
        // Setting timer to null lets onResume know it must build a new one.
        mHandler.removeCallbacksAndMessages(null);
        timer.cancel();
        timer = null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts the countdown when the screen returns to the foreground.
        if (timer == null && indext > 0) {
            // initData only creates a new Timer here; indext keeps its value, so after a pause at
            // 1 left, a single tick is enough.
            initData();
        }
    }

    @Override
    protected int getLayoutId() {//启动界面
        return R.layout.activity_start;
    }
}

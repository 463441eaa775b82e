/*
 * Shows a countdown and then opens LoginActivity, or opens it at once when guideStart is tapped. A
 * java.util.Timer ticks once a second on its own thread and only posts message 0 to mHandler,
 * which decrements indext, updates guideTime and navigates at zero on the main thread. The
 * countdown pauses in onPause and restarts from the current value in onResume.
 */
package com.dalsadex.okwin.ui.login;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.dalsadex.okwin.R;
import com.dalsadex.okwin.base.BaseVmActivity;

import java.util.Timer;
import java.util.TimerTask;

public class GuideActvity extends BaseVmActivity<LoginViewModel> {
    @BindView(R.id.guide_time)
    TextView guideTime;
    @BindView(R.id.guide_start)
    TextView guideStart;
    private Timer timer;
    /**
     * Counts down from 10. It is never reset, so a paused countdown continues from where it
     * stopped.
     */
    private int indext = 10;
    /**
     * Set by the button so that a tick reaching zero afterwards does not open LoginActivity a
     * second time.
     */
    private boolean isIntent = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        guideStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isIntent = true;
                // Stops further ticks; a message already queued is still handled, and isIntent
                // keeps it from navigating.
                timer.cancel();
                startActivity(new Intent(GuideActvity.this, LoginActivity.class));
                finish();
            }
        });
        // A cancelled Timer cannot be scheduled again, so each resume builds a new one.
        timer = new Timer();
        // The first tick has no delay, so the display shows "9s" at once, and the ninth tick,
        // about 8 seconds later, brings indext to 0 and navigates.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                mHandler.sendEmptyMessage(0);
            }
        }, 0, 1000);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Removing queued messages keeps a tick posted just before the pause from changing indext
        // while the screen is hidden.
        timer.cancel();
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        timer.cancel();
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                indext--;
                // The zero check runs before the text update, so the last tick still sets "0s"
                // while the activity finishes.
                if (indext == 0 && !isIntent) {
                    startActivity(new Intent(GuideActvity.this, LoginActivity.class));
                    finish();
                }
                guideTime.setText(indext + "s");
            }
        }
    };

}

/*
 * Acts as a pass-through screen: it reads a text extra, cuts the order id out of it, opens the
 * order detail screen with that id and then closes itself.
 */
package com.dalsadex.okwin.ui.personalcenter.order.activity;

import android.content.Intent;
import android.util.Log;

import com.dalsadex.okwin.R;
import com.dalsadex.okwin.base.BaseVmActivity;
import com.dalsadex.okwin.dialog.DialogManager;
import com.dalsadex.okwin.ui.personalcenter.order.OrderManagerViewModel;
import com.dalsadex.okwin.utils.StatuBarUtil;

public class AllDetailActivity extends BaseVmActivity<OrderManagerViewModel> {
    private int intentType = 0;

    private boolean isIntent = false;
    private String orderId = "";
    private DialogManager dialogManager;
    String content;
    @Override
    protected int getLayoutId() {
        StatuBarUtil.initStatusBar(this, R.color.color_FFF1F1F1);
        return R.layout.activity_all_detail;
    }

    @Override
    protected void initData() {

        // The "content" extra carries the order id after "orderId:"; forward to the detail screen.
        content = getIntent().getStringExtra("content");
        Log.e("TAG","----------->"+content);
        // Takes the piece after the first "orderId:": for "type:1,orderId:42" the split gives
        // ["type:1,", "42"], so orderId becomes "42".
        orderId = content.split("orderId:")[1];
        startActivity(new Intent(this,AllOrderDetailActivity.class).putExtra("orderId", orderId));
        // Finishing at once keeps this screen off the back stack, so Back from the detail screen
        // skips it.
        finish();
    }
}

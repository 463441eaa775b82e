/*
 * A screen with a WebView inside a container that, when started, stores the "path" intent extra in
 * a field.
 */
package com.dalsadex.okwin.ui.personalcenter.other;

import android.webkit.WebView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.dalsadex.okwin.R;
import com.dalsadex.okwin.base.BaseVmActivity;
import com.dalsadex.okwin.ui.personalcenter.PersonalCenterViewModel;

public class LookFileActivity extends BaseVmActivity<PersonalCenterViewModel> {

    @BindView(R.id.look_file_container)
    RelativeLayout rlRoot;
    @BindView(R.id.webView)
    WebView webView;

    /**
     * Null if the starting intent has no "path" extra.
     */
    private String path;

    @Override
    protected void initData() {
        path=getIntent().getStringExtra("path");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_look_file;
    }
}

/*
 * Shows one news detail page inside a WebView. initData() reads an "id" extra from the launching
 * Intent and builds the page URL from Constant.BASE_URL. It turns on JavaScript and zoom, then
 * loads the page. The back icon closes the screen.
 */
package com.dalsadex.okwin.ui.home.activity;

import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import butterknife.BindView;

import com.dalsadex.okwin.R;
import com.dalsadex.okwin.base.BaseVmActivity;
import com.dalsadex.okwin.net.Constant;
import com.dalsadex.okwin.ui.home.HomeViewModel;
import com.dalsadex.okwin.utils.StatuBarUtil;

public class FactoryWebViewActivity extends BaseVmActivity<HomeViewModel> {

    @BindView(R.id.factory_web)
    WebView webView;

    @BindView(R.id.title_return)
    ImageView titleReturn;

    private String id;

    @Override
    protected int getLayoutId() {
        // The status bar is styled with color_fff as a side effect of supplying the layout id.
        StatuBarUtil.initStatusBar(this, R.color.color_fff);
        return R.layout.activity_factory_wenview;
    }

    @Override
    protected void initData() {
        id = getIntent().getStringExtra("id");
        // For an id extra of 42 the URL is BASE_URL + "app/#/app/newsDetail?id=42"; if the extra
        // is missing, id is null and the URL ends in "id=null".
        String url = Constant.BASE_URL + "app/#/app/newsDetail?id=" + id;
        Log.e("TAG", url);
        // 该 WebViewClient 未设置给 webView
        WebViewClient webViewClient = new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The return follows the WebViewClient contract: true (handled) for a URL lacking
                // "www", false when it contains it.
                if (!url.contains("www")) {//不包含
                    return true;
                } else {
                    return false;
                }
            }
        };

        // JavaScript must be on before loadUrl, because the hash-routed page needs scripts to
        // render.
        webView.getSettings().setJavaScriptEnabled(true);//启用js，让网页支持js操作
        webView.getSettings().setSupportZoom(true);//网页支持缩放
        webView.getSettings().setBuiltInZoomControls(true);//支持缩放的图标
        webView.loadUrl(url);//加载网址

        titleReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

}

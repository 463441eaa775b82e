package com.dalsadex.okwin.ui.personalcenter.other;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dalsadex.okwin.R;
import com.dalsadex.okwin.bean.AgreementContentBean;

/**
 * Shows an agreement: the "title" extra over either the HTML of the "content" extra
 * (AgreementContentBean) or the page at the "url" extra.
 */
public class WebViewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        TextView title = findViewById(R.id.web_view_title);
        WebView webView = findViewById(R.id.web_view);
        findViewById(R.id.web_view_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        webView.getSettings().setJavaScriptEnabled(true);
        title.setText(getIntent().hasExtra("title") ? getIntent().getStringExtra("title") : getTitle());
        AgreementContentBean content = (AgreementContentBean) getIntent().getSerializableExtra("content");
        if (content != null) {
            webView.loadDataWithBaseURL(null, content.content, "text/html", "utf-8", null);
        } else {
            webView.loadUrl(getIntent().getStringExtra("url"));
        }
    }
}

package com.dalsadex.okwin.view;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

/**
 * The lists' load-more footer (SmartRefreshLayout's default footer, set in MyApplication): a line
 * of text under the list while the next page loads. Without a footer the layout never loads more.
 */
public class LoadMoreFooter extends SimpleComponent implements RefreshFooter {

    public LoadMoreFooter(Context context) {
        super(context, null, 0);
        TextView text = new TextView(context);
        text.setText("加载中…");
        text.setGravity(Gravity.CENTER);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        text.setPadding(0, pad, 0, pad);
        addView(text, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}

/*
 * Looks up the views of MessageDetailActivity by id and stores them in its fields, then sets those
 * fields back to null on unbind. The one-argument constructor searches the activity window's decor
 * view, and the two-argument one searches any root it is given. Each lookup is required, so a
 * missing id or a view of another type fails while the binding is being constructed rather than
 * later.
 */
package com.dalsadex.okwin.ui.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsadex.okwin.R;
import com.dalsadex.okwin.view.EasyStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MessageDetailActivity_ViewBinding implements Unbinder {
    private MessageDetailActivity target;

    /**
     * Uses the whole window as the search root, so the activity's content view must already be set
     * when this runs.
     */
    public MessageDetailActivity_ViewBinding(MessageDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MessageDetailActivity_ViewBinding(MessageDetailActivity target, View source) {
        this.target = target;

        target.titleReturn = Utils.findRequiredViewAsType(source, R.id.title_return, "field 'titleReturn'", ImageView.class);
        target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.message_detail_refresh, "field 'mRefresh'", SmartRefreshLayout.class);
        target.mEmpty = Utils.findRequiredViewAsType(source, R.id.message_detail_empty, "field 'mEmpty'", EasyStateView.class);
        target.mRV = Utils.findRequiredViewAsType(source, R.id.message_detail_rv, "field 'mRV'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MessageDetailActivity target = this.target;
        // A second unbind is rejected with an exception rather than ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleReturn = null;
        target.titleText = null;
        target.mRefresh = null;
        target.mEmpty = null;
        target.mRV = null;
    }
}

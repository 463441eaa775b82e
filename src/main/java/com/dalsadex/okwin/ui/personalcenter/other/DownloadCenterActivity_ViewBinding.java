/*
 * Binds the four views DownloadCenterActivity marks with @BindView by finding each required id in
 * the source view, the window's decor view by default, and casting it to the field's type. unbind
 * clears those fields and the stored target, so a second call throws IllegalStateException.
 */
package com.dalsadex.okwin.ui.personalcenter.other;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsadex.okwin.R;
import com.dalsadex.okwin.view.EasyStateView;

public class DownloadCenterActivity_ViewBinding implements Unbinder {
  private DownloadCenterActivity target;

  public DownloadCenterActivity_ViewBinding(DownloadCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DownloadCenterActivity_ViewBinding(DownloadCenterActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so layout
    // changes must keep these ids and classes.
    target.titleReturn = Utils.findRequiredViewAsType(source, R.id.title_return, "field 'titleReturn'", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.mRV = Utils.findRequiredViewAsType(source, R.id.down_file_rv, "field 'mRV'", RecyclerView.class);
    target.mEmpty = Utils.findRequiredViewAsType(source, R.id.down_file_empty, "field 'mEmpty'", EasyStateView.class);
  }

  @Override
  public void unbind() {
    DownloadCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleReturn = null;
    target.titleText = null;
    target.mRV = null;
    target.mEmpty = null;
  }
}

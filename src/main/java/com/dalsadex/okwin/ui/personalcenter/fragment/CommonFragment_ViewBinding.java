/*
 * Assigns CommonFragment's problemRV and mEmpty from ids in a given source view, and clears both
 * in unbind, which throws if called twice.
 */
package com.dalsadex.okwin.ui.personalcenter.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsadex.okwin.R;
import com.dalsadex.okwin.view.EasyStateView;

public class CommonFragment_ViewBinding implements Unbinder {
  private CommonFragment target;

  public CommonFragment_ViewBinding(CommonFragment target, View source) {
    this.target = target;

    // A missing id or a view of a different type makes the lookup throw, with the field name in
    // the message.
    target.problemRV = Utils.findRequiredViewAsType(source, R.id.commom_problem_rv, "field 'problemRV'", RecyclerView.class);
    target.mEmpty = Utils.findRequiredViewAsType(source, R.id.commom_problem_empty, "field 'mEmpty'", EasyStateView.class);
  }

  @Override
  public void unbind() {
    CommonFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.problemRV = null;
    target.mEmpty = null;
  }
}

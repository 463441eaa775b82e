/*
 * Fills AccountFragment's problemRV and mEmpty fields with views looked up in a source view, and
 * unbind sets them back to null. unbind may run only once.
 */
package com.dalsadex.okwin.ui.personalcenter.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsadex.okwin.R;
import com.dalsadex.okwin.view.EasyStateView;

public class AccountFragment_ViewBinding implements Unbinder {
  private AccountFragment target;

  public AccountFragment_ViewBinding(AccountFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view has another type,
    // and names the field in its message.
    target.problemRV = Utils.findRequiredViewAsType(source, R.id.commom_problem_rv, "field 'problemRV'", RecyclerView.class);
    target.mEmpty = Utils.findRequiredViewAsType(source, R.id.commom_problem_empty, "field 'mEmpty'", EasyStateView.class);
  }

  @Override
  public void unbind() {
    AccountFragment target = this.target;
    // A second unbind reaches this throw, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.problemRV = null;
    target.mEmpty = null;
  }
}

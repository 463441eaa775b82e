package com.dalsadex.okwin.ui.home.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsadex.okwin.R;
import com.dalsadex.okwin.view.MyRecyclerView;

public class EquipmentFragment_ViewBinding implements Unbinder {
  private EquipmentFragment target;

  public EquipmentFragment_ViewBinding(EquipmentFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.equipment_rv, "field 'rv'", MyRecyclerView.class);
  }

  @Override
  public void unbind() {
    EquipmentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
  }
}

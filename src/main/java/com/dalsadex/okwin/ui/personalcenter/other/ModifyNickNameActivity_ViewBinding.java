/*
 * Binds ModifyNickNameActivity's title views, confirm button, nickname field and clear icon to
 * their layout ids, and unbind releases them. The one-argument constructor uses the window's decor
 * view as the search root.
 */
package com.dalsadex.okwin.ui.personalcenter.other;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsadex.okwin.R;

public class ModifyNickNameActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value here means the bindings are gone.
   */
  private ModifyNickNameActivity target;

  public ModifyNickNameActivity_ViewBinding(ModifyNickNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ModifyNickNameActivity_ViewBinding(ModifyNickNameActivity target, View source) {
    this.target = target;

    // Fails at construction if any id is absent or holds a different view type.
    target.titelReturn = Utils.findRequiredViewAsType(source, R.id.title_return, "field 'titelReturn'", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.modifyBt = Utils.findRequiredViewAsType(source, R.id.modify_nickname_bt, "field 'modifyBt'", TextView.class);
    target.nicknameEt = Utils.findRequiredViewAsType(source, R.id.modify_nickname_et, "field 'nicknameEt'", EditText.class);
    target.clearX = Utils.findRequiredViewAsType(source, R.id.modify_nickname_x, "field 'clearX'", ImageView.class);
  }

  @Override
  public void unbind() {
    ModifyNickNameActivity target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titelReturn = null;
    target.titleText = null;
    target.modifyBt = null;
    target.nicknameEt = null;
    target.clearX = null;
  }
}

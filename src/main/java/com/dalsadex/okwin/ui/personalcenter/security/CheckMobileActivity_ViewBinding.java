package com.dalsadex.okwin.ui.personalcenter.security;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsadex.okwin.R;

public class CheckMobileActivity_ViewBinding implements Unbinder {
  private CheckMobileActivity target;

  public CheckMobileActivity_ViewBinding(CheckMobileActivity target) {
    // Uses the window's decor view as root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CheckMobileActivity_ViewBinding(CheckMobileActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is another type.
    target.titleReturn = Utils.findRequiredViewAsType(source, R.id.title_return, "field 'titleReturn'", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.checkMobile = Utils.findRequiredViewAsType(source, R.id.check_mobile, "field 'checkMobile'", TextView.class);
    target.obtainCode = Utils.findRequiredViewAsType(source, R.id.bind_mobile_get_code, "field 'obtainCode'", TextView.class);
    target.checkNext = Utils.findRequiredViewAsType(source, R.id.check_next, "field 'checkNext'", TextView.class);
    target.codeEt = Utils.findRequiredViewAsType(source, R.id.check_code, "field 'codeEt'", EditText.class);
  }

  @Override
  public void unbind() {
    CheckMobileActivity target = this.target;
    // A second unbind() throws here, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleReturn = null;
    target.titleText = null;
    target.checkMobile = null;
    target.obtainCode = null;
    target.checkNext = null;
    target.codeEt = null;
  }
}

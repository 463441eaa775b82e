/*
 * Binds LookFileActivity's container and WebView to their layout ids, searching the window's decor
 * view by default. unbind nulls both fields and refuses to run a second time.
 */
package com.dalsadex.okwin.ui.personalcenter.other;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsadex.okwin.R;

public class LookFileActivity_ViewBinding implements Unbinder {
  private LookFileActivity target;

  public LookFileActivity_ViewBinding(LookFileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LookFileActivity_ViewBinding(LookFileActivity target, View source) {
    this.target = target;

    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.look_file_container, "field 'rlRoot'", RelativeLayout.class);
    // Both views must exist with these types, or binding fails at construction.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    LookFileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlRoot = null;
    target.webView = null;
  }
}

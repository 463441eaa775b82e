/*
 * Binds FactoryWebViewActivity's WebView and back icon to their views by id, and nulls both fields
 * on unbind.
 */
package com.dalsadex.okwin.ui.home.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsadex.okwin.R;

public class FactoryWebViewActivity_ViewBinding implements Unbinder {
  private FactoryWebViewActivity target;

  public FactoryWebViewActivity_ViewBinding(FactoryWebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FactoryWebViewActivity_ViewBinding(FactoryWebViewActivity target, View source) {
    this.target = target;

    // A missing id, or a view of another type, fails here with the field name in the exception.
    target.webView = Utils.findRequiredViewAsType(source, R.id.factory_web, "field 'webView'", WebView.class);
    target.titleReturn = Utils.findRequiredViewAsType(source, R.id.title_return, "field 'titleReturn'", ImageView.class);
  }

  @Override
  public void unbind() {
    FactoryWebViewActivity target = this.target;
    // Throws if unbind() was already called on this instance.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.titleReturn = null;
  }
}

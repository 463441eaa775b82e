/*
 * Binds the six FeedbackActivity views by finding each required id in the source view, the
 * window's decor view when only the Activity is given, and casting it to the field's type. The
 * binding keeps the target until unbind, which nulls every bound field and throws
 * IllegalStateException if called again.
 */
package com.dalsadex.okwin.ui.personalcenter.other;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsadex.okwin.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FeedbackActivity_ViewBinding(FeedbackActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when an id is missing or its view has a different type, so
    // feedback_content and feedback_mobile must stay EditText in the layout.
    target.titleReturn = Utils.findRequiredViewAsType(source, R.id.title_return, "field 'titleReturn'", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.mFileRV = Utils.findRequiredViewAsType(source, R.id.feedback_rv, "field 'mFileRV'", RecyclerView.class);
    target.feedbackSub = Utils.findRequiredViewAsType(source, R.id.feedback_sub, "field 'feedbackSub'", TextView.class);
    target.feedbackContent = Utils.findRequiredViewAsType(source, R.id.feedback_content, "field 'feedbackContent'", EditText.class);
    target.feedbackMobile = Utils.findRequiredViewAsType(source, R.id.feedback_mobile, "field 'feedbackMobile'", EditText.class);
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleReturn = null;
    target.titleText = null;
    target.mFileRV = null;
    target.feedbackSub = null;
    target.feedbackContent = null;
    target.feedbackMobile = null;
  }
}

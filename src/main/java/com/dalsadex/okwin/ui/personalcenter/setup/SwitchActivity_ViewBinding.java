/*
 * Assigns SwitchActivity's label and switch fields from its layout and clears them again on
 * unbind. Lookups go by id and expected type, through the decor view when only the activity is
 * given. unbind releases the target first, so a second call throws IllegalStateException.
 */
package com.dalsadex.okwin.ui.personalcenter.setup;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsadex.okwin.R;

public class SwitchActivity_ViewBinding implements Unbinder {
	private SwitchActivity target;
	
	@UiThread
	public SwitchActivity_ViewBinding(SwitchActivity target) {
		this(target, target.getWindow().getDecorView());
	}
	
	@UiThread
	public SwitchActivity_ViewBinding(SwitchActivity target, View source) {
		this.target = target;
		
		target.titleReturn = Utils.findRequiredViewAsType(source, R.id.title_return, "field 'titleReturn'", ImageView.class);
		target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
		target.msgText = Utils.findRequiredViewAsType(source, R.id.switch_msg_text, "field 'msgText'", TextView.class);
		// The switches are bound as SwitchCompat, so the layout must use that widget class for
		// these ids or the lookup fails.
		target.msgSwitch = Utils.findRequiredViewAsType(source, R.id.switch_msg, "field 'msgSwitch'", SwitchCompat.class);
		target.emailText = Utils.findRequiredViewAsType(source, R.id.switch_email_text, "field 'emailText'", TextView.class);
		target.emailSwitch = Utils.findRequiredViewAsType(source, R.id.switch_email, "field 'emailSwitch'", SwitchCompat.class);
		target.imText = Utils.findRequiredViewAsType(source, R.id.switch_im_text, "field 'imText'", TextView.class);
		target.imSwitch = Utils.findRequiredViewAsType(source, R.id.switch_im, "field 'imSwitch'", SwitchCompat.class);
	}
	
	@Override
	@CallSuper
	public void unbind() {
		SwitchActivity target = this.target;
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");
		this.target = null;
		
		// Fields are cleared only after the target reference is released, so the views are no
		// longer held by the activity.
		target.titleReturn = null;
		target.titleText = null;
		target.msgText = null;
		target.msgSwitch = null;
		target.emailText = null;
		target.emailSwitch = null;
		target.imText = null;
		target.imSwitch = null;
	}
}

/*
 * Binds SetUpActivity's view fields to views in its layout and clears them again. The one-argument
 * constructor searches the activity window's decor view. The two-argument constructor assigns each
 * field from source by id and expected type, failing if a required view is missing or of another
 * type. unbind releases the target before clearing the fields, so a second call throws
 * IllegalStateException.
 */
package com.dalsadex.okwin.ui.personalcenter.setup;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsadex.okwin.R;

public class SetUpActivity_ViewBinding implements Unbinder {
	private SetUpActivity target;
	
	@UiThread
	public SetUpActivity_ViewBinding(SetUpActivity target) {
		// The decor view holds the layout only after setContentView has run, so binding must come
		// after it.
		this(target, target.getWindow().getDecorView());
	}
	
	@UiThread
	public SetUpActivity_ViewBinding(SetUpActivity target, View source) {
		this.target = target;
		
		// The quoted field name is used in the error message if the lookup fails.
		target.titleReturn = Utils.findRequiredViewAsType(source, R.id.title_return, "field 'titleReturn'", ImageView.class);
		target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
		target.mAboutMe = Utils.findRequiredViewAsType(source, R.id.set_up_about_me_rl, "field 'mAboutMe'", RelativeLayout.class);
		target.mSecurity = Utils.findRequiredViewAsType(source, R.id.set_up_security_rl, "field 'mSecurity'", RelativeLayout.class);
		target.mOutLogin = Utils.findRequiredViewAsType(source, R.id.set_up_out_login, "field 'mOutLogin'", TextView.class);
		target.mShare = Utils.findRequiredViewAsType(source, R.id.set_up_share_rl, "field 'mShare'", RelativeLayout.class);
		target.cacheRL = Utils.findRequiredViewAsType(source, R.id.set_up_cache_rl, "field 'cacheRL'", RelativeLayout.class);
		target.cacheText = Utils.findRequiredViewAsType(source, R.id.set_up_cache_text, "field 'cacheText'", TextView.class);
		target.switchSet = Utils.findRequiredViewAsType(source, R.id.set_up_switch, "field 'switchSet'", RelativeLayout.class);
		target.updateVersion = Utils.findRequiredViewAsType(source, R.id.set_up_update_rl, "field 'updateVersion'", RelativeLayout.class);
		target.versionCode = Utils.findRequiredViewAsType(source, R.id.set_up_version, "field 'versionCode'", TextView.class);
	}
	
	@Override
	@CallSuper
	public void unbind() {
		SetUpActivity target = this.target;
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");
		this.target = null;
		
		// Nulling each field drops the activity's references to its views after unbinding; the
		// listeners set in initData remain on the views themselves.
		target.titleReturn = null;
		target.titleText = null;
		target.mAboutMe = null;
		target.mSecurity = null;
		target.mOutLogin = null;
		target.mShare = null;
		target.cacheRL = null;
		target.cacheText = null;
		target.switchSet = null;
		target.updateVersion = null;
		target.versionCode = null;
	}
}

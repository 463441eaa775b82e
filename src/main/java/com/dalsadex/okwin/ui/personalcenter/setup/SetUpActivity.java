/*
 * Settings screen whose rows open other screens, sign out, share an invite link, clear the cache
 * or check for a newer app build. The version check goes through the view model's LiveData and
 * compares the server's version with the installed one. If the server's version is newer, it
 * offers an update dialog, and confirming that dialog downloads the file with FileDownloader and
 * hands it to the system installer. Sharing builds one ShareParams per tap and either passes it to
 * JShare for WeChat chat or Moments, or copies the link to the clipboard. userId is read once in
 * initData and reused in every share link.
 */
package com.dalsadex.okwin.ui.personalcenter.setup;

import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.lifecycle.Observer;

import butterknife.BindView;

import cn.jiguang.share.android.api.AuthListener;
import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.PlatActionListener;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.api.ShareParams;
import cn.jiguang.share.android.model.AccessTokenInfo;
import cn.jiguang.share.android.model.BaseResponseInfo;
import cn.jiguang.share.wechat.Wechat;
import cn.jiguang.share.wechat.WechatMoments;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloader;
import com.dalsadex.okwin.R;
import com.dalsadex.okwin.base.BaseVmActivity;
import com.dalsadex.okwin.bean.VersionBean;
import com.dalsadex.okwin.callback.AdapterItemClickListener;
import com.dalsadex.okwin.callback.FileDownListener;
import com.dalsadex.okwin.callback.ShareListener;
import com.dalsadex.okwin.dialog.DialogManager;
import com.dalsadex.okwin.net.BaseResult;
import com.dalsadex.okwin.net.Constant;
import com.dalsadex.okwin.ui.login.LoginActivity;
import com.dalsadex.okwin.ui.personalcenter.PersonalCenterViewModel;
import com.dalsadex.okwin.ui.personalcenter.security.SecurityCenterActivity;
import com.dalsadex.okwin.utils.CacheUtil;
import com.dalsadex.okwin.utils.FileUtil;
import com.dalsadex.okwin.utils.PreferenceUtil;
import com.dalsadex.okwin.utils.StatuBarUtil;
import com.dalsadex.okwin.utils.SystemUtil;
import com.dalsadex.okwin.utils.ToastUtil;

import java.io.File;
import java.util.HashMap;

/**
 * One listener serves every clickable row; onClick picks the action by the clicked view's id.
 */
public class SetUpActivity extends BaseVmActivity<PersonalCenterViewModel> implements View.OnClickListener {
	@BindView(R.id.title_return)
	ImageView titleReturn;
	@BindView(R.id.title_text)
	TextView titleText;
	@BindView(R.id.set_up_about_me_rl)
	RelativeLayout mAboutMe;
	@BindView(R.id.set_up_security_rl)
	RelativeLayout mSecurity;
	@BindView(R.id.set_up_out_login)
	TextView mOutLogin;
	@BindView(R.id.set_up_share_rl)
	RelativeLayout mShare;
	@BindView(R.id.set_up_cache_rl)
	RelativeLayout cacheRL;
	@BindView(R.id.set_up_cache_text)
	TextView cacheText;
	@BindView(R.id.set_up_update_rl)
	RelativeLayout updateVersion;
	@BindView(R.id.set_up_switch)
	RelativeLayout switchSet;
	@BindView(R.id.set_up_version)
	TextView versionCode;
	
	/**
	 * Created in initData and used by the loading, update and share dialogs, including from async
	 * callbacks, so it must exist before any click is handled.
	 */
	DialogManager dialogManager;
	/**
	 * Read from preferences in initData, empty when unset; it becomes the id parameter of the
	 * share URL.
	 */
	private String userId;
	
	@Override
	protected int getLayoutId() {
		// Sets the status bar colour as a side effect of supplying the layout id.
		StatuBarUtil.initStatusBar(this, R.color.color_fff);
		return R.layout.activity_setup;
	}
	
	@Override
	protected void initData() {
		dialogManager = new DialogManager(this);
		userId = PreferenceUtil.get("userId", "").toString();
		titleReturn.setOnClickListener(this);
		titleText.setText(R.string.set_up_title);
		mAboutMe.setOnClickListener(this);
		mSecurity.setOnClickListener(this);
		mOutLogin.setOnClickListener(this);
		mShare.setOnClickListener(this);
		cacheRL.setOnClickListener(this);
		switchSet.setOnClickListener(this);
		updateVersion.setOnClickListener(this);
		// Shows the cache size and the installed version right away; handleVersion later replaces
		// the label with the server's version.
		cacheText.setText(CacheUtil.getTotalCacheSize(this));
		versionCode.setText(SystemUtil.getAppVersionCode(this));

		
	}
	
	/**
	 * Called from onClick after the loading dialog is shown, and each call observes a fresh
	 * LiveData from getVersionCode(1). Every result dismisses the loading dialog. Only state 0
	 * with non-null data reaches handleVersion; any other result restores the installed version
	 * label and shows the up-to-date toast.
	 */
	public void updateVersion() {
		mViewModel.getVersionCode(1).observe(this, new Observer<BaseResult<VersionBean>>() {
			@Override
			public void onChanged(BaseResult<VersionBean> versionBeanBaseResult) {
				dialogManager.getLoadingDialog().dismiss();
				if (versionBeanBaseResult.state == 0 && versionBeanBaseResult.aaData != null) {
					handleVersion(versionBeanBaseResult.aaData);
				}else {
					versionCode.setText(SystemUtil.getAppVersionCode(SetUpActivity.this));
					ToastUtil.showShort(getResources().getString(R.string.new_version));
				}
			}
		});
	}
	
	/**
	 * Versions are compared by deleting the dots and parsing the remaining digits as an int. For
	 * example, installed "1.0.3" becomes 103 and server "1.1.0" becomes 110; since 110 > 103, the
	 * update dialog appears, while an equal or lower number only shows a toast. A version
	 * containing anything other than digits and dots makes Integer.valueOf throw
	 * NumberFormatException.
	 */
	private void handleVersion(final VersionBean aaData) {
		if (aaData != null && aaData.versionNo != null){
			versionCode.setText(aaData.versionNo);
			String oldVersion = SystemUtil.getAppVersionCode(this);
			String newVersion = aaData.versionNo;
			int oldCode = Integer.valueOf(oldVersion.replace(".", ""));
			int newCode = Integer.valueOf(newVersion.replace(".", ""));
			if (newCode > oldCode) {
				// The dialog's entity and position are ignored; any confirmation downloads
				// aaData.fileUrl, and updatePower is passed through to the dialog.
				dialogManager.showUpdateDialog(new AdapterItemClickListener<String>() {
					@Override
					public void itemClickListener(String entity, int position) {
						downFile(aaData.fileUrl);
					}
				}, aaData.updatePower);
			}else {
				ToastUtil.showShort(getResources().getString(R.string.new_version));
			}
		}else {
			versionCode.setText(SystemUtil.getAppVersionCode(this));
		}
	}

	/**
	 * The true flag makes FileUtil.getPath() a directory, so the file name comes from the
	 * download. On completion the file at the task's path goes to installApk; on error the loading
	 * dialog is dismissed and the exception is logged.
	 */
	public void downFile(String url) {
		FileDownloader.getImpl().create(url).setPath(FileUtil.getPath(), true)
				.setListener(new FileDownListener() {
					@Override
					protected void completed(BaseDownloadTask task) {
						installApk(task.getPath());
					}
					
					@Override
					protected void error(BaseDownloadTask task, Throwable e) {
						dialogManager.getLoadingDialog().dismiss();
						Log.e("TAG", "下载报错" + e.toString());
					}
				}).start();
	}
	
	private void installApk(String path) {
		File file = new File(path);
		if (!file.exists()) {
			Toast.makeText(this, "更新失败", Toast.LENGTH_SHORT).show();
		} else {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			// NEW_TASK lets the installer start as its own task.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			String AUTHORITY = "com.dalsadex.okwin.provider";
			Uri uri;
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
				uri = FileProvider.getUriForFile(this, AUTHORITY, file);
				intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			} else {
				uri = Uri.fromFile(file);
			}
			intent.setDataAndType(uri, "application/vnd.android.package-archive");
			startActivity(intent);
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.title_return:
				finish();
				break;
			case R.id.set_up_about_me_rl:
				startActivity(new Intent(this, AboutMyActivity.class));
				break;
			case R.id.set_up_security_rl:
				startActivity(new Intent(this, SecurityCenterActivity.class));
				break;
			case R.id.set_up_out_login:
				// Only the token is removed; userId stays in preferences. NEW_TASK with CLEAR_TASK
				// empties the back stack, so Back cannot return to this screen.
				PreferenceUtil.remove("token");
				Intent intent = new Intent(this, LoginActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
				startActivity(intent);
				break;
			case R.id.set_up_share_rl:
				ShareParams shareParams = new ShareParams();
				shareParams.setShareType(3);
				shareParams.setTitle("OKWIN共赢智造平台");
				shareParams.setText("5G.3C产品智造生态闭环新引擎");
				// The icon is read as a class loader resource from the assets folder; decodeStream
				// gives null if the stream cannot be decoded.
				Bitmap bitmap = BitmapFactory.decodeStream(getClass().getClassLoader().getResourceAsStream("assets/user_android_144.png"));
				shareParams.setImageData(bitmap);
				// linkes() builds the same URL again; both embed userId and app=1.
				shareParams.setUrl(Constant.BASE_URL + "app/#/app/login?id=" + userId + "&app=1");
				// The three callbacks share one ShareParams: WeChat chat, Moments, or copying the
				// link.
				dialogManager.showShareDialog(new ShareListener() {
					@Override
					public void wetchat() {
						share(Wechat.Name, shareParams);
					}
					
					@Override
					public void friends() {
						share(WechatMoments.Name, shareParams);
					}
					
					@Override
					public void linkes() {
						ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
						cmb.setText(Constant.BASE_URL + "app/#/app/login?id=" + userId + "&app=1");
					}
				});
				break;
			case R.id.set_up_cache_rl:
				// clearAllCache runs directly between showing and dismissing the loading dialog,
				// and the label is then set to "0k" rather than measured again.
				dialogManager.showLoadingDialog();
				CacheUtil.clearAllCache(this);
				dialogManager.getLoadingDialog().dismiss();
				cacheText.setText("0k");
				break;
			case R.id.set_up_switch:
				startActivity(new Intent(this, SwitchActivity.class));
				break;
			case R.id.set_up_update_rl:
				// The loading dialog is dismissed inside updateVersion's observer once a result
				// arrives.
				dialogManager.showLoadingDialog();
				updateVersion();
				break;
		}
	}
	
	/**
	 * Checks whether the chosen platform's client is usable, then requests authorization for
	 * Wechat.Name for both chat and Moments. The share starts right after that request without
	 * waiting for its callbacks, and only if the client check passed.
	 */
	public void share(String shareStyle,ShareParams shareParams) {
		boolean shareFlag;
		shareFlag = JShareInterface.isClientValid(shareStyle);
		JShareInterface.authorize(Wechat.Name, new AuthListener() {
			@Override
			public void onComplete(Platform platform, int i, BaseResponseInfo baseResponseInfo) {
				// action 1: authorization
				if (i == 1 && baseResponseInfo != null
						&& baseResponseInfo instanceof AccessTokenInfo) {
					AccessTokenInfo accessTokenInfo = (AccessTokenInfo) baseResponseInfo;
					String token = accessTokenInfo.getToken();
					long expiration = accessTokenInfo.getExpiresIn();
					String refeshToken = accessTokenInfo.getRefeshToken();
					String openID = accessTokenInfo.getOpenid();
					
					baseResponseInfo.getOriginData();
					String msg = "授权成功:" + baseResponseInfo;
				}
			}
			
			@Override
			public void onError(Platform platform, int action, int errorCode, final Throwable error) {
			}
			
			@Override
			public void onCancel(Platform platform, int action) {
				String tag = "JIGUANG-JShare";
				Log.e(tag,  "onCancel:" + platform + "," + "action:" + action);
				if (action == 1) {
					Toast.makeText(SetUpActivity.this, "您已经取消授权，登录失败", Toast.LENGTH_SHORT).show();
				}
				Toast.makeText(SetUpActivity.this, "haha44", Toast.LENGTH_SHORT).show();
			}
		});
		if(shareFlag){
			JShareInterface.share(shareStyle,shareParams, new PlatActionListener() {
				@Override
				public void onComplete(Platform platform, int action, HashMap<String, Object> arg2) {
					// Only a completed share is reported through sharNumber; errors and cancels do
					// nothing.
					mViewModel.sharNumber();
				}
				
				@Override
				public void onError(Platform arg0, int arg1, int error_code, Throwable error) {
				}
				
				@Override
				public void onCancel(Platform platform, int action) {
				}
			});
		}
	}
}

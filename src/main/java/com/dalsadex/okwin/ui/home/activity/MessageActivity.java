/*
 * Message center screen that logs into the NetEase IM SDK and shows unread counts and the latest
 * item for two message groups. initData() wires the click handler, starts the login (with its own
 * retry loop), and asks for the microphone permission. Each onResume re-fetches the total, system
 * and business counts, plus one item per group. Clicking a group opens MessageDetailActivity with
 * type "2" for business or "1" for system, which is the same type code passed to getIMList here.
 * Credentials and the user id come from PreferenceUtil; missing ones read as empty strings.
 */
package com.dalsadex.okwin.ui.home.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import butterknife.BindView;

import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.uinfo.UserInfoProvider;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;
import com.dalsadex.okwin.R;
import com.dalsadex.okwin.base.BaseVmActivity;
import com.dalsadex.okwin.bean.IMMessageBean;
import com.dalsadex.okwin.bean.MessageNumberBean;
import com.dalsadex.okwin.net.BaseResult;
import com.dalsadex.okwin.net.BaseResultList;
import com.dalsadex.okwin.ui.home.HomeViewModel;
import com.dalsadex.okwin.utils.PreferenceUtil;
import com.dalsadex.okwin.utils.StatuBarUtil;

import java.util.List;

public class MessageActivity extends BaseVmActivity<HomeViewModel> implements View.OnClickListener {

    @BindView(R.id.title_return)
    ImageView titleReturn;

    @BindView(R.id.title_text)
    TextView titleText;

    @BindView(R.id.message_system_number)
    TextView systemNum;//系统消息总数

    @BindView(R.id.message_business_number)
    TextView businessNum;//业务消息总数

    @BindView(R.id.message_business_content)
    TextView businessContent;//业务消息最新内容

    @BindView(R.id.message_business_time)
    TextView businessTime;//业务消息最新时间

    @BindView(R.id.message_business_rl)
    RelativeLayout businessRL;//业务消息

    @BindView(R.id.message_system_content)
    TextView systemContetn;//系统消息最新内容

    @BindView(R.id.message_system_time)
    TextView systemTime;//系统消息最新时间

    @BindView(R.id.message_system_rl)
    RelativeLayout systemRL;//系统消息

    /**
     * Shared by both failure callbacks and only ever incremented, so the retry limit applies once
     * per activity instance, not per login call.
     */
    private int loginNumber = 0;//登录云信次数

    @Override
    protected int getLayoutId() {
        StatuBarUtil.initStatusBar(this, R.color.color_fff);
        return R.layout.activity_message;
    }

    @Override
    protected void initData() {
        // The activity is the one listener for all three views; onClick tells them apart by view
        // id.
        titleReturn.setOnClickListener(this);
        businessRL.setOnClickListener(this);
        systemRL.setOnClickListener(this);

        titleText.setText(R.string.message_title);

        // Called only once here; any further attempts come from the failure callbacks in loginIM.
        loginIM();


        //获取录音权限
        XXPermissions.with(this)
                .permission(Manifest.permission.RECORD_AUDIO)
                .request(new OnPermission() {

                    // Neither callback acts on the result, so the screen behaves the same whether
                    // recording is granted or denied.
                    @Override
                    public void hasPermission(List<String> granted, boolean isAll) {
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean quick) {
                    }
                });

    }

    @Override
    protected void onResume() {
        // The fetches run on every resume, not in initData, so counts and latest items refresh
        // when the user returns from MessageDetailActivity, which marks its group as read.
        super.onResume();

        // With no stored userId the request is sent with an empty string.
        mViewModel.getMessageNum(PreferenceUtil.get("userId", "").toString()).observe(this, new Observer<BaseResult<MessageNumberBean>>() {
            @Override
            public void onChanged(BaseResult<MessageNumberBean> baseResult) {
                // A null payload leaves the title and badges as they were from the last response.
                if (baseResult.aaData != null) {
                    //标题
                    if (baseResult.aaData.totalcount == 0) {
                        titleText.setText(R.string.message_title);
                    } else {
                        // For a totalcount of 3 the title becomes the message_title text followed
                        // by "(3)".
                        titleText.setText(getResources().getString(R.string.message_title) + "(" + baseResult.aaData.totalcount + ")");
                    }
                    //系统消息总数量
                    if (baseResult.aaData.syscount == 0) {
                        // A zero count hides the badge instead of showing "0".
                        systemNum.setVisibility(View.GONE);
                    } else {
                        systemNum.setVisibility(View.VISIBLE);
                        // Concatenating with "" turns the count into text, e.g. 7 becomes "7".
                        systemNum.setText("" + baseResult.aaData.syscount);
                    }
                    //业务消息总数量
                    if (baseResult.aaData.buscount == 0) {
                        businessNum.setVisibility(View.GONE);
                    } else {
                        businessNum.setVisibility(View.VISIBLE);
                        businessNum.setText("" + baseResult.aaData.buscount);
                    }
                }
            }
        });

        //业务消息
        mViewModel.getIMList(1, 1, "2", PreferenceUtil.get("userId", "").toString()).observe(this, new Observer<BaseResultList<List<IMMessageBean>>>() {
            // Page 1 with page size 1 and type "2" (business), so at most one item is returned and
            // shown as the latest.
            @Override
            public void onChanged(BaseResultList<List<IMMessageBean>> baseResultList) {
                // A null or empty list leaves the previous content and time in place.
                if (baseResultList.aaData != null && baseResultList.aaData.size() > 0) {
                    businessContent.setText(baseResultList.aaData.get(0).msgContent);
                    businessTime.setText(baseResultList.aaData.get(0).createDate);
                }
            }
        });
        //系统消息
        mViewModel.getIMList(1, 1, "1", PreferenceUtil.get("userId", "").toString()).observe(this, new Observer<BaseResultList<List<IMMessageBean>>>() {
            // Same single-item request as above but with type "1" (system).
            @Override
            public void onChanged(BaseResultList<List<IMMessageBean>> baseResultList) {
                if (baseResultList.aaData != null && baseResultList.aaData.size() > 0) {
                    systemContetn.setText(baseResultList.aaData.get(0).msgContent);
                    systemTime.setText(baseResultList.aaData.get(0).createDate);
                }
            }
        });

    }

    /**
     * Reads the account id, token and app key from preferences each time it runs, so a retry picks
     * up values stored since the last attempt.
     */
    private void loginIM() {
        String yunxinAccId = PreferenceUtil.get("yunxinAccId", "").toString();
        String yunxinToken = PreferenceUtil.get("yunxinToken", "").toString();
        String yunxinAppKey = PreferenceUtil.get("yunxinAppKey", "").toString();
        Log.e("TAG", "--------->" + yunxinAccId);
        // The three-argument LoginInfo also carries the app key, unlike loginInfo() below, which
        // passes only account and token.
        NimUIKit.login(new LoginInfo(yunxinAccId, yunxinToken, yunxinAppKey), new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo loginInfo) {
                Log.e("TAG", "----------->登录成功");
            }

            @Override
            public void onFailed(int i) {
                // Counts this failure before checking the limit.
                loginNumber++;
                try {
                    // Pauses for 500 ms on the thread that delivered the callback before trying
                    // again.
                    Thread.sleep(500);
                } catch (InterruptedException ie) {
                    ie.printStackTrace();
                }
                // Trace: failures 1 to 5 each start another attempt, and the sixth failure stops,
                // so there are at most six attempts in all.
                if (loginNumber <= 5) {
                    loginIM();
                }
                // Logged after the retry call returns, so the log can appear after the next
                // attempt has started.
                Log.e("TAG", "----------->登录失败" + i);
            }

            @Override
            public void onException(Throwable throwable) {
                // Exceptions use the same counter, delay and limit as onFailed, so a mix of the
                // two still stops after six attempts.
                loginNumber++;
                try {
                    Thread.sleep(500);
                } catch (InterruptedException ie) {
                    ie.printStackTrace();
                }
                if (loginNumber <= 5) {
                    loginIM();
                }
                Log.e("TAG", "----------->登录失败" + throwable.toString());
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_return:
                finish();
                break;
            case R.id.message_business_rl:
                // Type "2" makes MessageDetailActivity show the business title and list.
                Intent intent = new Intent(this, MessageDetailActivity.class);
                intent.putExtra("type", "2");
                startActivity(intent);
                break;
            case R.id.message_system_rl:
                // Type "1" selects the system title and list.
                Intent i = new Intent(this, MessageDetailActivity.class);
                i.putExtra("type", "1");
                startActivity(i);
                break;
        }
    }

    /**
     * 云信登录信息，账号或token为空时返回null
     */
    public static LoginInfo loginInfo() {
        // Reads the same preference keys as loginIM, with empty strings when they are unset.
        String account = PreferenceUtil.get("yunxinAccId", "").toString();
        String token = PreferenceUtil.get("yunxinToken", "").toString();

        // Both values must be non-empty; a missing token alone is enough to return null.
        if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(token)) {
            return new LoginInfo(account, token);
        } else {
            // The account is logged as it is, while a non-empty token is masked as "***".
            Log.e("TAG", "IM登录UserId：" + account + "IM登录token：" + (TextUtils.isEmpty(token) ? "" : "***"));
            return null;
        }
    }


    /**
     * 初始化云信sdk SDKOptions
     */
    private SDKOptions options() {
        // Builds SDK options from stored preferences; the app key is read at call time, so it is
        // empty if nothing has been saved yet.
        SDKOptions options = new SDKOptions();
        // Attachments are preloaded when this option set is used.
        options.preloadAttach = true;
        String appKey = PreferenceUtil.get("yunxinAppKey", "").toString();//云信的appKey
        options.appKey = appKey;

        // All three lookups return null, so the SDK receives no user profile, notifier name or
        // avatar from this provider.
        UserInfoProvider userInfoProvider = new UserInfoProvider() {
            @Override
            public UserInfo getUserInfo(String s) {
                return null;
            }

            @Override
            public String getDisplayNameForMessageNotifier(String s, String s1, SessionTypeEnum sessionTypeEnum) {
                return null;
            }

            @Override
            public Bitmap getAvatarForMessageNotifier(SessionTypeEnum sessionType, String account) {
                return null;
            }
        };

        options.userInfoProvider = userInfoProvider;
        return options;
    }


}

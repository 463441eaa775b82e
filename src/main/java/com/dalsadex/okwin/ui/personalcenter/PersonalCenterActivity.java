/*
 * Shows the signed-in user's personal center. It logs into the IM service with stored credentials.
 * In initData it fetches, once, the support phone, the online-support contact list and four
 * security-center texts. On every onResume it reloads the user profile to refresh nickname,
 * avatar, level and signing status. Responses arrive through LiveData observers from the view
 * model and are stored in fields that onClick reads later, so a tap before a response arrives sees
 * null or empty values.
 */
package com.dalsadex.okwin.ui.personalcenter;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import butterknife.BindView;

import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.dalsadex.okwin.MyApplication;
import com.dalsadex.okwin.R;
import com.dalsadex.okwin.base.BaseVmActivity;
import com.dalsadex.okwin.bean.IMDetailBean;
import com.dalsadex.okwin.bean.OneColumnBean;
import com.dalsadex.okwin.bean.UserInformationBean;
import com.dalsadex.okwin.callback.AdapterItemClickListener;
import com.dalsadex.okwin.callback.DialogServiceListener;
import com.dalsadex.okwin.dialog.DialogManager;
import com.dalsadex.okwin.eventbus.EventBusInformationBean;
import com.dalsadex.okwin.glide.GlideFactory;
import com.dalsadex.okwin.net.BaseResult;
import com.dalsadex.okwin.net.BaseResultList;
import com.dalsadex.okwin.ui.login.RegisterSuccessActivity;
import com.dalsadex.okwin.ui.personalcenter.complaint.ComplaintManagerActivity;
import com.dalsadex.okwin.ui.personalcenter.finance.FinanceManagerActivity;
import com.dalsadex.okwin.ui.personalcenter.order.OrderManagerActivity;
import com.dalsadex.okwin.ui.personalcenter.other.DownloadCenterActivity;
import com.dalsadex.okwin.ui.personalcenter.other.FeedbackActivity;
import com.dalsadex.okwin.ui.personalcenter.other.HelpCenterActivity;
import com.dalsadex.okwin.ui.personalcenter.other.InformationActivity;
import com.dalsadex.okwin.ui.personalcenter.other.IntegralActivity;
import com.dalsadex.okwin.ui.personalcenter.setup.SetUpActivity;
import com.dalsadex.okwin.ui.personalcenter.ticket.TicketingManagerActivity;
import com.dalsadex.okwin.utils.PreferenceUtil;
import com.dalsadex.okwin.utils.StatuBarUtil;
import com.dalsadex.okwin.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 个人中心主页面
 */
public class PersonalCenterActivity extends BaseVmActivity<PersonalCenterViewModel> implements View.OnClickListener {

    @BindView(R.id.personal_center_order)
    RelativeLayout mOrderLayout;
    @BindView(R.id.person_center_service)
    RelativeLayout mServiceLayout;
    @BindView(R.id.person_center_security)
    RelativeLayout mSecurityLayout;
    @BindView(R.id.person_center_finance)
    RelativeLayout mFinanceLayout;
    @BindView(R.id.person_center_feedback)
    RelativeLayout mFeedbackLayout;
    @BindView(R.id.person_center_setup)
    RelativeLayout mSetUpLayout;
    @BindView(R.id.person_center_information)
    RelativeLayout mPersonInformation;
    @BindView(R.id.person_center_integral)
    RelativeLayout mIntegralRL;
    @BindView(R.id.person_center_ticket)
    RelativeLayout mTicketLayout;
    @BindView(R.id.person_center_complaint)
    RelativeLayout mComplaintLayout;
    @BindView(R.id.personal_center_name)
    TextView mNickName;//昵称
    @BindView(R.id.personal_center_head)
    ImageView mHeadImg;//头像
    @BindView(R.id.personal_center_grade)
    TextView mLevel;//等级
    @BindView(R.id.person_center_down)
    RelativeLayout downLayout;//下载
    @BindView(R.id.person_center_help)
    RelativeLayout helpLayout;//帮助
    @BindView(R.id.personal_center_title_return)
    ImageView titleReturn;//标题返回
    @BindView(R.id.person_center_sign_statu)
    TextView signStatu;//签约状态
    @BindView(R.id.person_center_sign_layout)
    RelativeLayout signLayout;//点击签约

    /**
     * Shows the support, IM-contact and security dialogs; onClick also reaches the open dialog
     * through it in order to dismiss it.
     */
    private DialogManager dialogManager;

    /**
     * Latest profile from loadData; it stays null until the first successful response, which the
     * sign-row click checks and the information-row click passes on.
     */
    UserInformationBean bean;

    /**
     * Online-support contacts filled by the getIMDetail observer and handed to the IM picker
     * dialog; each response is appended rather than replacing earlier entries.
     */
    private List<IMDetailBean> ims = new ArrayList<>();

    /**
     * Set from the first entry of the service-mobile response; stays null while that response has
     * not arrived or when its list is null or empty.
     */
    private String serviceMobile ;//客服电话
    /**
     * These four hold the values of the HOME_DYNAMIC_CONF entries with keys 9, 10, 11 and 12 in
     * that order, and are passed together to the security dialog.
     */
    private String oneContent;
    private String twoContent;
    private String threeContent;
    private String fourContent;

    @Override
    protected int getLayoutId() {
        // The status bar is set up with the white color resource before the layout id is returned,
        // so it happens as part of layout setup.
        StatuBarUtil.initStatusBar(this, R.color.color_fff);
        return R.layout.activity_personal_center;
    }

    @Override
    protected void initData() {
        // Created before any click listener is set, since every dialog path in onClick goes
        // through it.
        dialogManager = new DialogManager(this);

        mOrderLayout.setOnClickListener(this);
        mServiceLayout.setOnClickListener(this);
        mSecurityLayout.setOnClickListener(this);
        mFinanceLayout.setOnClickListener(this);
        mFeedbackLayout.setOnClickListener(this);
        mSetUpLayout.setOnClickListener(this);
        mPersonInformation.setOnClickListener(this);
        mIntegralRL.setOnClickListener(this);
        mTicketLayout.setOnClickListener(this);
        mComplaintLayout.setOnClickListener(this);
        downLayout.setOnClickListener(this);
        helpLayout.setOnClickListener(this);
        titleReturn.setOnClickListener(this);
        signLayout.setOnClickListener(this);

        // IM login starts before the contact list is requested; its result is only logged and
        // nothing here waits for it.
        loginIM();
        //获取客服电话
        mViewModel.getServiceMobile().observe(this, new Observer<BaseResultList<List<OneColumnBean>>>() {
            @Override
            public void onChanged(BaseResultList<List<OneColumnBean>> list) {
                // Only the first row is used; for rows [A, B], serviceMobile becomes A's
                // dataValue.
                if (list.aaData != null && list.aaData.size() > 0) {
                    serviceMobile = list.aaData.get(0).dataValue;
                }
            }
        });
        //获取IM
        mViewModel.getIMDetail(false,"1","0").observe(this, new Observer<BaseResultList<List<IMDetailBean>>>() {
            @Override
            public void onChanged(BaseResultList<List<IMDetailBean>> list) {
                // Null or empty data leaves ims unchanged; otherwise every returned contact is
                // appended.
                if (list.aaData != null && list.aaData.size()>0){
                    ims.addAll(list.aaData);
                }
            }
        });
        //获取消息key 为9，10，11，12
        mViewModel.getMessageTab("HOME_DYNAMIC_CONF").observe(this, new Observer<BaseResult<List<OneColumnBean>>>() {
            @Override
            public void onChanged(BaseResult<List<OneColumnBean>> result) {
                // A null list leaves all four texts as they were.
                if (result.aaData == null) {
                    return;
                }
                // Each entry is checked against all four keys, so a later entry with the same key
                // overwrites an earlier one; entries (9,a),(9,b) leave oneContent as b. Keys other
                // than 9 to 12 are skipped.
                for (OneColumnBean bean : result.aaData) {
                    if (bean.dataKey.equals("9"))
                        oneContent = bean.dataValue;
                    if (bean.dataKey.equals("10"))
                        twoContent = bean.dataValue;
                    if (bean.dataKey.equals("11"))
                        threeContent = bean.dataValue;
                    if (bean.dataKey.equals("12"))
                        fourContent = bean.dataValue;
                }
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The profile is refetched on every resume, so edits made on screens opened from here show
        // when the user comes back.
        loadData();
    }

    private void loadData() {
        //用户信息
        mViewModel.getUserInformation().observe(this, new Observer<BaseResult<UserInformationBean>>() {
            @Override
            public void onChanged(BaseResult<UserInformationBean> result) {
                // State 0 is treated as success; any other state shows the response message as a
                // toast and leaves the previous profile and views unchanged.
                if (result.state == 0){
                    bean = result.aaData;
                    // userId and nickname are stored in preferences before display;
                    // updateInformation later reads the nickname back from there.
                    PreferenceUtil.put("userId",bean.getUser().getUserId());
                    PreferenceUtil.put("nickname",bean.getUser().getNickName());
                    displayDatas(bean);
                }else {
                    ToastUtil.showShort(result.msg);
                }
            }
        });
    }

    private void displayDatas(UserInformationBean bean) {
        mNickName.setText(bean.getUser().getNickName());//昵称
        // A null or empty remote path falls back to the path stored under personHeand, loaded the
        // same circular way.
        if (bean.getUser().getFilePath() != null && !TextUtils.isEmpty(bean.getUser().getFilePath())){
            GlideFactory.getInstance().getPictureUtile().loadCircleImgDrawable(this,bean.getUser().getFilePath(),mHeadImg);//头像
        }else {
            GlideFactory.getInstance().getPictureUtile().loadCircleImgDrawable(this,PreferenceUtil.get("personHeand","").toString(),mHeadImg);
        }
        // The level label is found by matching the level code to a column's dataKey; if several
        // match, the last one wins, and if none match, the label keeps its previous text.
        List<OneColumnBean> oneColumnBeans = MyApplication.getLevelColumn();
        for (OneColumnBean column : oneColumnBeans) {
            if (column.dataKey.equals(bean.getLevel())){
                mLevel.setText(column.dataValue);
            }
        }
        // Status codes map to texts: 2 already signed, 0 not yet signed, 1 signing in progress, 3
        // sent back. Only the 0 branch also sets a color, and any other code leaves the text
        // unchanged.
        if (bean.getStatus().equals("2"))
            signStatu.setText(R.string.person_center_sign_already);
        else if (bean.getStatus().equals("0")){
            signStatu.setText(R.string.person_center_sign);
            signStatu.setTextColor(ContextCompat.getColor(this,R.color.color_FF4A93FF));
        } else if (bean.getStatus().equals("1"))
            signStatu.setText(R.string.person_center_signing);
        else if (bean.getStatus().equals("3"))
            signStatu.setText(R.string.person_center_sign_back);
    }

    /**
     * Runs on the main thread when an EventBusInformationBean is posted; the nickname comes from
     * preferences rather than from the event object, so it shows whatever was last stored there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateInformation(EventBusInformationBean bean){
        mNickName.setText(PreferenceUtil.get("nickname","").toString());//昵称
    }

    @Override
    public void onClick(View view) {
        // Dispatches on the id of the tapped view; the ids here match the views registered in
        // initData.
        switch (view.getId()){
            case R.id.personal_center_order:
                startActivity(new Intent(this, OrderManagerActivity.class));
                break;
            case R.id.person_center_service:
                // The phone callback asks for CALL_PHONE and dials only when all requested
                // permissions are granted; onlineService swaps the service dialog for the IM
                // picker; cancel takes no action.
                dialogManager.showServiceDialog(serviceMobile, getResources().getString(R.string.service_text), new DialogServiceListener() {
                    @Override
                    public void phone() {
                        XXPermissions.with(PersonalCenterActivity.this)
                                .permission(Manifest.permission.CALL_PHONE)
                                .request(new OnPermission() {
                                    @Override
                                    public void hasPermission(List<String> granted, boolean all) {
                                        if (all){
                                            Intent intent=new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+serviceMobile));
                                            startActivity(intent);
                                        }
                                    }

                                    @Override
                                    public void noPermission(List<String> denied, boolean never) {

                                    }
                                });

                        // The dialog is dismissed right after the permission request is made,
                        // without waiting for the answer.
                        dialogManager.getServiceDialog().dismiss();
                    }

                    @Override
                    public void onlineService() {
                        // The service dialog is closed before the contact picker opens, so the two
                        // are not shown together.
                        dialogManager.getServiceDialog().dismiss();
                        dialogManager.showIMDialog(ims, new AdapterItemClickListener<IMDetailBean>() {
                            @Override
                            public void itemClickListener(IMDetailBean item, int position) {
                                dialogManager.getImDialog().dismiss();
                                // Opens a one-to-one chat with the chosen contact's yunxinAccId,
                                // using a default session customization.
                                NimUIKit.startChatting(PersonalCenterActivity.this, item.userDTO.userIntegrateAccountEntity.yunxinAccId, SessionTypeEnum.P2P, new SessionCustomization(), null);
                            }
                        });
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
            case R.id.person_center_complaint://投诉
                startActivity(new Intent(this, ComplaintManagerActivity.class));
                break;
            case R.id.person_center_feedback://意见反馈
                startActivity(new Intent(this, FeedbackActivity.class));
                break;
            case R.id.person_center_finance://账户财务
                startActivity(new Intent(this, FinanceManagerActivity.class));
                break;
            case R.id.person_center_help://帮助中心
                startActivity(new Intent(this, HelpCenterActivity.class));
                break;
            case R.id.person_center_information://个人信息
                Intent intent = new Intent(PersonalCenterActivity.this, InformationActivity.class);
                // Passes the current profile, which is null if no profile has loaded yet.
                intent.putExtra("bean",bean);
                startActivity(intent);
                break;
            case R.id.person_center_integral://积分
                startActivity(new Intent(this, IntegralActivity.class));
                break;
            case R.id.person_center_setup://设置中心
                startActivity(new Intent(this, SetUpActivity.class));
                break;
            case R.id.person_center_security://安全中心
                // Shows the four HOME_DYNAMIC_CONF texts; any that have not arrived yet are null.
                dialogManager.showSofaDialog(oneContent,twoContent,threeContent,fourContent);
                break;
            case R.id.person_center_ticket://票务
                startActivity(new Intent(this, TicketingManagerActivity.class));
                break;
            case R.id.person_center_down://下载中心
                startActivity(new Intent(this, DownloadCenterActivity.class));
                break;
            case R.id.personal_center_title_return://返回
                finish();
                break;
            case R.id.person_center_sign_layout://点击签约跳转
                // The tap is ignored until a profile has loaded, because the status and opinion
                // both come from it.
                if (bean == null) {
                    break;
                }
                Intent intent1 = new Intent(PersonalCenterActivity.this, RegisterSuccessActivity.class);
                intent1.putExtra("statu",bean.getStatus());//签约状态
                // A null review opinion is sent as an empty string, so the next screen always
                // receives a string extra.
                if (bean.getOpinion() != null){//审核意见
                    intent1.putExtra("opinion",bean.getOpinion());
                }else {
                    intent1.putExtra("opinion","");
                }
                startActivity(intent1);

                break;
        }
    }
    //登录IM
    private void loginIM(){
        // Credentials come from preferences, each defaulting to an empty string when absent.
        String account = PreferenceUtil.get("yunxinAccId","").toString();
        String token = PreferenceUtil.get("yunxinToken","").toString();
        String yunxinAppKey = PreferenceUtil.get("yunxinAppKey","").toString();
        LoginInfo info = new LoginInfo(account,token,yunxinAppKey);
        Log.e("TAG","--------->"+account);
        // The failure and exception callbacks take no action, so a failed login shows nothing to
        // the user.
        NimUIKit.login(info, new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo param) {
                Log.e("TAG","----------->登录成功");
            }

            @Override
            public void onFailed(int code) {

            }

            @Override
            public void onException(Throwable exception) {

            }
        });
    }
}

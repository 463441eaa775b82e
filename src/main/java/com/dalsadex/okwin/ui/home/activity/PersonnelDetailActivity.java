/*
 * Shows one partner's profile. initData reads the "id" and "partnerId" extras, wires the back and
 * online-chat buttons, sets up the image and evaluation lists, then starts two ViewModel requests
 * whose LiveData results fill the screen. The detail result drives displayData for the header,
 * stars, status, counts, position files and description, and splits the partner's files into the
 * two horizontal image lists. It also calls contatctPlatform with the appraise membId, which fills
 * ims for the chat button. Until that lookup returns, tapping the chat button does nothing.
 * Evaluations load separately, keyed by partnerId.
 */
package com.dalsadex.okwin.ui.home.activity;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.dalsadex.okwin.R;
import com.dalsadex.okwin.base.BaseVmActivity;
import com.dalsadex.okwin.bean.IMDetailBean;
import com.dalsadex.okwin.bean.PersonnelBean;
import com.dalsadex.okwin.bean.PersonnelEvaluateBean;
import com.dalsadex.okwin.callback.AdapterItemClickListener;
import com.dalsadex.okwin.dialog.DialogManager;
import com.dalsadex.okwin.glide.GlideFactory;
import com.dalsadex.okwin.net.BaseResult;
import com.dalsadex.okwin.net.BaseResultList;
import com.dalsadex.okwin.ui.home.HomeViewModel;
import com.dalsadex.okwin.ui.home.adapter.CustomerAdapter;
import com.dalsadex.okwin.ui.home.adapter.PersonnelDetailPositionAdapter;
import com.dalsadex.okwin.ui.home.adapter.PersonnelEvaluateAdapter;
import com.dalsadex.okwin.ui.home.adapter.SuccessAdapter;
import com.dalsadex.okwin.utils.StatuBarUtil;
import com.dalsadex.okwin.view.EasyStateView;

import java.util.ArrayList;
import java.util.List;

public class PersonnelDetailActivity extends BaseVmActivity<HomeViewModel> implements View.OnClickListener {
    @BindView(R.id.title_return)
    ImageView titleReturn;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.home_person_detail_head)
    ImageView head;
    @BindView(R.id.home_person_detail_name)
    TextView name;
    @BindView(R.id.start_one)
    ImageView starOne;
    @BindView(R.id.start_two)
    ImageView starTwo;
    @BindView(R.id.start_three)
    ImageView starThree;
    @BindView(R.id.start_four)
    ImageView starFour;
    @BindView(R.id.start_five)
    ImageView starFive;

    @BindView(R.id.home_personnel_detail_code)
    TextView code;
    @BindView(R.id.home_person_detail_rz)
    TextView rzText;
    @BindView(R.id.see_number)
    TextView seeNumber;
    @BindView(R.id.deliver_number)
    TextView deliverNumber;
    @BindView(R.id.home_personnel_position_rv)
    RecyclerView positionRV;
    @BindView(R.id.home_personnel_remark)
    TextView remarkText;
    @BindView(R.id.home_personnel_success_rv)
    RecyclerView successRV;
    @BindView(R.id.home_personnel_customer_rv)
    RecyclerView cutomerRV;
    @BindView(R.id.home_personnel_evaluate_rv)
    RecyclerView evaluateRV;
    @BindView(R.id.person_empty_one)
    EasyStateView emptyOne;
    @BindView(R.id.person_empty_two)
    EasyStateView emptyTwo;
    @BindView(R.id.person_empty_three)
    EasyStateView emptyThree;
    @BindView(R.id.online_sase)
    TextView online;
    private SuccessAdapter successAdapter;
    private CustomerAdapter customerAdapter;
    /**
     * Created in initData before the two image adapters, whose click listeners use it only when an
     * item is tapped.
     */
    private DialogManager dialogManager;
    private PersonnelEvaluateAdapter evaluateAdapter;
    private PersonnelDetailPositionAdapter positionAdapter;
    /**
     * id and partnerId come from the launching Intent; getStringExtra gives null for a missing
     * extra, and that null is passed on to the ViewModel unchanged.
     */
    private String id;
    private String partnerId;
    /**
     * Chat contacts appended by contatctPlatform; onClick uses only the first entry, so later
     * emissions only add entries behind it.
     */
    private List<IMDetailBean> ims;

    {
        // The instance initializer runs during construction, so ims is non-null before any
        // LiveData callback or click can reach it.
        ims = new ArrayList<>();
    }

    @Override
    protected int getLayoutId() {
        // The status bar is set up here as a side effect, each time the layout id is requested.
        StatuBarUtil.initStatusBar(this, R.color.color_fff);
        return R.layout.activity_home_personnel;
    }

    @Override
    protected void initData() {
        id = getIntent().getStringExtra("id");
        dialogManager = new DialogManager(this);
        partnerId = getIntent().getStringExtra("partnerId");
        titleReturn.setOnClickListener(this);
        online.setOnClickListener(this);
        titleText.setText(R.string.personnel_detail_title);
        // Each RecyclerView gets its own LinearLayoutManager, because one manager cannot be
        // attached to two RecyclerViews; both image lists scroll horizontally.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        successAdapter = new SuccessAdapter(R.layout.adapter_personnel_success, this, new AdapterItemClickListener<PersonnelBean.FilesBean>() {
            @Override
            public void itemClickListener(PersonnelBean.FilesBean o, int position) {
                // Both image adapters share one item layout and one click action, which shows the
                // tapped file's fileUrl enlarged.
                dialogManager.showBigPicture(o.fileUrl);
            }
        });
        successRV.setAdapter(successAdapter);
        successRV.setLayoutManager(layoutManager);

        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        customerAdapter = new CustomerAdapter(R.layout.adapter_personnel_success, this, new AdapterItemClickListener<PersonnelBean.FilesBean>() {
            @Override
            public void itemClickListener(PersonnelBean.FilesBean o, int position) {
                dialogManager.showBigPicture(o.fileUrl);
            }
        });
        cutomerRV.setAdapter(customerAdapter);
        cutomerRV.setLayoutManager(layoutManager1);
        evaluateAdapter = new PersonnelEvaluateAdapter(R.layout.adapter_personnel_evaluate, this);
        evaluateRV.setAdapter(evaluateAdapter);
        evaluateRV.setLayoutManager(new LinearLayoutManager(this));
        // loadData registers the detail request before the evaluation request; the two are
        // independent and their results may arrive in either order.
        loadData();
        // Evaluations are keyed by partnerId, not id. A null aaData throws at the size check, and
        // each emission appends through addDatas without clearing first.
        mViewModel.getPersonnelEvaluate(partnerId, "2").observe(this, new Observer<BaseResultList<List<PersonnelEvaluateBean>>>() {
            @Override
            public void onChanged(BaseResultList<List<PersonnelEvaluateBean>> listBaseResultList) {
                // -4 shows the empty state, 0 shows the content
                if (listBaseResultList.aaData.size() <= 0) {
                    emptyThree.showViewState(-4);
                } else {
                    emptyThree.showViewState(0);
                    evaluateAdapter.addDatas(listBaseResultList.aaData);
                }
            }
        });
    }

    private void loadData() {
        // Each emission of the detail result starts a contact lookup, redraws the header through
        // displayData and rebuilds both image lists.
        mViewModel.getPersonnelDetail(id).observe(this, new Observer<BaseResult<PersonnelBean>>() {
            @Override
            public void onChanged(BaseResult<PersonnelBean> personnelBeanBaseResult) {
                // aaData, partner and appraise must all be non-null; a missing link throws before
                // anything is displayed.
                contatctPlatform(personnelBeanBaseResult.aaData.partner.appraise.membId);
                displayData(personnelBeanBaseResult.aaData);
                List<PersonnelBean.FilesBean> successBeans = new ArrayList<>();
                List<PersonnelBean.FilesBean> customerBeans = new ArrayList<>();
                // When files is null, neither image adapter is cleared and emptyOne and emptyTwo
                // keep their previous state.
                if (personnelBeanBaseResult.aaData.partner.files != null) {
                    // One pass sorts files by fileType: "4" to successBeans, "5" to customerBeans,
                    // anything else to neither. Example: types 4, 5, 8, 4 give two success items
                    // and one customer item, and the "8" file is picked up by displayData instead.
                    for (PersonnelBean.FilesBean bean : personnelBeanBaseResult.aaData.partner.files) {
                        if (bean.fileType.equals("4")) {
                            successBeans.add(bean);
                        }
                        if (bean.fileType.equals("5")) {
                            customerBeans.add(bean);
                        }

                    }
                    // Clearing before adding makes a repeated emission replace the list instead of
                    // duplicating it.
                    successAdapter.clearDatas();
                    if (successBeans.size() <= 0) {
                        emptyOne.showViewState(-4);
                    } else {
                        emptyOne.showViewState(0);
                        successAdapter.addDatas(successBeans);
                    }

                    customerAdapter.clearDatas();
                    if (customerBeans.size() <= 0) {
                        emptyTwo.showViewState(-4);
                    } else {
                        emptyTwo.showViewState(0);
                        customerAdapter.addDatas(customerBeans);
                    }
                }
            }
        });
    }

    private void displayData(PersonnelBean bean) {
        // Only the head image load checks partner for null; the later lines read bean.partner
        // directly, so partner must be non-null past this point.
        if (bean.partner != null && bean.partner.headPortrait != null) {
            GlideFactory.getInstance().getPictureUtile().loadCircleImgDrawable(this, bean.partner.headPortrait, head, 20);
        }
        name.setText(bean.partner.name);
        // totalScore is parsed as a double and halved, and a non-numeric string throws
        // NumberFormatException. Example: "7" gives 3.5, which falls in the score <= 4 branch and
        // shows four stars; "0" gives 0 and still shows one star.
        double score = Double.valueOf(bean.partner.appraise.totalScore) / 2;
        // Each branch only makes stars VISIBLE and never hides any. A score above 5 matches no
        // branch, so the stars stay as the layout declared them.
        if (score <= 1) {
            starOne.setVisibility(View.VISIBLE);
        } else if (score <= 2) {
            starOne.setVisibility(View.VISIBLE);
            starTwo.setVisibility(View.VISIBLE);
        } else if (score <= 3) {
            starOne.setVisibility(View.VISIBLE);
            starTwo.setVisibility(View.VISIBLE);
            starThree.setVisibility(View.VISIBLE);
        } else if (score <= 4) {
            starOne.setVisibility(View.VISIBLE);
            starTwo.setVisibility(View.VISIBLE);
            starThree.setVisibility(View.VISIBLE);
            starFour.setVisibility(View.VISIBLE);
        } else if (score <= 5) {
            starOne.setVisibility(View.VISIBLE);
            starTwo.setVisibility(View.VISIBLE);
            starThree.setVisibility(View.VISIBLE);
            starFour.setVisibility(View.VISIBLE);
            starFive.setVisibility(View.VISIBLE);
        }
        code.setText(getResources().getString(R.string.personnel_detail_code) + bean.partner.code);
        // status selects the certification text. A value outside "1" to "4" leaves rzText
        // unchanged, and a null status throws.
        if (bean.partner.status.equals("1")) {
            rzText.setText(R.string.personnel_detail_Rz_two);
        }else if (bean.partner.status.equals("2")){
            rzText.setText(R.string.personnel_detail_Rz_one);
        }else if (bean.partner.status.equals("3")){
            rzText.setText(R.string.personnel_detail_Rz_three);
        }else if (bean.partner.status.equals("4")){
            rzText.setText(R.string.personnel_detail_Rz_four);
        }
        // viewingTimes comes from the result root and statementQuantity from the partner's
        // appraise; each is placed between a prefix and a suffix string resource.
        seeNumber.setText(getResources().getString(R.string.personnel_detail_see_number) + bean.viewingTimes + getResources().getString(R.string.personnel_detail_see_number_text));
        deliverNumber.setText(getResources().getString(R.string.personnel_detail_deliver_number) + bean.partner.appraise.statementQuantity + getResources().getString(R.string.personnel_detail_deliver_number_text));
        // A fresh adapter and layout manager are attached on every call, so any earlier position
        // list is dropped rather than reused.
        positionAdapter = new PersonnelDetailPositionAdapter(R.layout.adapter_personnel_detail_position);
        positionRV.setAdapter(positionAdapter);
        positionRV.setLayoutManager(new LinearLayoutManager(this));
        positionAdapter.clearDatas();
        List<PersonnelBean.FilesBean> files = new ArrayList<>();
        // Only files with fileType "8" go to the position list; a null or empty files list leaves
        // the adapter empty.
        if (bean.partner.files != null) {
            if (bean.partner.files.size() > 0) {
                for (PersonnelBean.FilesBean filesBean : bean.partner.files) {
                    if (filesBean.fileType.equals("8")) {
                        files.add(filesBean);
                    }
                }
                positionAdapter.addDatas(files);
            }
        }
        remarkText.setText(bean.partner.description);
    }

    /**
     * Requests IM contact details with false, "2" and the appraise membId, and appends any
     * non-empty result to ims for onClick.
     */
    public void contatctPlatform(String appraise) {
        mViewModel.getIMDetail(false, "2", appraise).observe(this, new Observer<BaseResultList<List<IMDetailBean>>>() {
            @Override
            public void onChanged(BaseResultList<List<IMDetailBean>> listBaseResultList) {
                Log.e("TAG", "--------IM" + listBaseResultList.toString());
                if (listBaseResultList.aaData != null && listBaseResultList.aaData.size() > 0) {
                    ims.addAll(listBaseResultList.aaData);
                }
            }
        });
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_return:
                finish();
                break;
            case R.id.online_sase:
                // A tap before contatctPlatform has delivered contacts, or after it returned none,
                // does nothing.
                if (ims.isEmpty()) {
                    break;
                }
                // Opens a peer-to-peer NimUIKit chat with the first contact's yunxinAccId and a
                // default SessionCustomization.
                NimUIKit.startChatting(PersonnelDetailActivity.this, ims.get(0).userDTO.userIntegrateAccountEntity.yunxinAccId, SessionTypeEnum.P2P, new SessionCustomization(), null);
                break;
        }
    }
}

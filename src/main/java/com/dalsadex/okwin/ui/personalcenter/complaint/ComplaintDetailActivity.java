/*
 * Shows one complaint passed in by the list fragments and lets the user accept its handling.
 * initData reads the bean from the intent and fills the header fields. It maps status and type
 * keys to labels through the dictionaries held in MyApplication, and lists the handling steps in a
 * ComplaintDetailProgressAdapter. The handle button is shown only for status "1", and tapping it
 * calls agreeHanle and closes the screen once a result arrives.
 */
package com.dalsadex.okwin.ui.personalcenter.complaint;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalsadex.okwin.MyApplication;
import com.dalsadex.okwin.R;
import com.dalsadex.okwin.base.BaseVmActivity;
import com.dalsadex.okwin.bean.ComplaintListBean;
import com.dalsadex.okwin.bean.OneColumnBean;
import com.dalsadex.okwin.net.BaseResult;
import com.dalsadex.okwin.ui.personalcenter.PersonalCenterViewModel;
import com.dalsadex.okwin.ui.personalcenter.adapter.ComplaintDetailProgressAdapter;
import com.dalsadex.okwin.utils.BarUtil;
import com.dalsadex.okwin.view.EasyStateView;

/**
 * 申诉单详情信息
 */
public class ComplaintDetailActivity extends BaseVmActivity<PersonalCenterViewModel> implements View.OnClickListener {
    @BindView(R.id.complaint_detail_title_return)
    ImageView titleReturn;
    @BindView(R.id.complaint_detail_titl_text)
    TextView titleText;
    @BindView(R.id.complaint_detail_project_name)
    TextView complaintProjectName;
    @BindView(R.id.complaint_detail_statu)
    TextView complaintStatu;
    @BindView(R.id.complaint_detail_dx_name)
    TextView complaintDXName;
    @BindView(R.id.complaint_detail_people_name)
    TextView complaintPeople;
    @BindView(R.id.complaint_detail_type)
    TextView complaintType;
    @BindView(R.id.complaint_detail_time)
    TextView complaintTime;
    @BindView(R.id.complaint_detail_content)
    TextView complaintContent;
    @BindView(R.id.complaint_handle_rv)
    RecyclerView complaintRV;
    @BindView(R.id.complaint_empty)
    EasyStateView complaintEmpty;

    @BindView(R.id.complaint_handle_bt)
    TextView complaintHandle;

    private ComplaintDetailProgressAdapter mAdapter;

    private ComplaintListBean bean;

    @Override
    protected int getLayoutId() {
        // Besides returning the layout id, this sets the status bar background drawable as a side
        // effect.
        BarUtil.setDrawable(this, R.drawable.finance_title_shape);
        return R.layout.activity_complaint_detail;
    }

    @Override
    protected void initData() {
        // The bean must be present, because it is dereferenced below without a null check.
        bean = (ComplaintListBean) getIntent().getSerializableExtra("bean");
        titleReturn.setOnClickListener(this);
        titleText.setText(getResources().getString(R.string.complaint_detail_title));

        if (bean.getOrderName() != null) {
            complaintProjectName.setText(bean.getOrderName());
        }

        // The loop does not stop at the first match, so if several entries share the key, the last
        // one sets the label and colour. With no match, the status text stays as the layout set
        // it.
        for (OneColumnBean statu : MyApplication.getComplaintStatu()) {
            if (statu.dataKey.equals(bean.getStatus())) {
                complaintStatu.setText(statu.dataValue);
                // Status "1" is drawn red and all others grey. The same key also makes the handle
                // button visible below.
                if (statu.dataKey.equals("1")) {
                    complaintStatu.setTextColor(ContextCompat.getColor(this, R.color.color_FFEF4F4F));
                } else {
                    complaintStatu.setTextColor(ContextCompat.getColor(this, R.color.color_FF999999));
                }
            }
        }

        if (bean.getStatus().equals("1")) {
            complaintHandle.setVisibility(View.VISIBLE);
        } else {
            complaintHandle.setVisibility(View.GONE);
        }

        complaintDXName.setText(bean.getTargetName());
        complaintPeople.setText(bean.getSourceName());

        // Type labels come from the list stored by ComplaintAllFragment. With no matching key, the
        // type text is left unchanged.
        for (OneColumnBean statu : MyApplication.getComplaintType()) {
            if (statu.dataKey.equals(bean.getType())) {
                complaintType.setText(statu.dataValue);
            }
        }

        complaintTime.setText(bean.getCreateDate());
        complaintContent.setText(bean.getContent());

        mAdapter = new ComplaintDetailProgressAdapter(R.layout.adapter_complaint_detail_progress, complaintRV);
        complaintRV.setAdapter(mAdapter);
        complaintRV.setLayoutManager(new LinearLayoutManager(ComplaintDetailActivity.this));
        // Only null triggers the hint. An empty details list shows the list state with no rows.
        if (bean.getDetails() != null) {
            complaintEmpty.showViewState(0);
            mAdapter.addDatas(bean.getDetails());
        } else {
            complaintEmpty.showViewState(-4);
            complaintEmpty.setEmptyText("", getResources().getString(R.string.complaint_hint));
        }

        complaintHandle.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.complaint_detail_title_return:
                finish();
                break;
            case R.id.complaint_handle_bt:
                // The screen closes on any result, success or failure, since the observer does not
                // check state.
                mViewModel.agreeHanle(bean.getId()).observe(this, new Observer<BaseResult<String>>() {
                    @Override
                    public void onChanged(BaseResult<String> objectBaseResult) {
                        finish();
                    }
                });
                break;
        }
    }
}

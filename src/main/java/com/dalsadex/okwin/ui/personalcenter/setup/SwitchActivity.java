/*
 * Screen with three on/off switches whose labels and states come from the server. initData reads
 * userId and asks the view model for the switch list. It then gives each switch a listener that
 * sends that entry's field name and new state through changeSwitch. Switches one, two and three
 * map to list entries 0, 1 and 2, which switchBeans holds between loading and the listeners.
 */
package com.dalsadex.okwin.ui.personalcenter.setup;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.lifecycle.Observer;

import butterknife.BindView;

import com.dalsadex.okwin.R;
import com.dalsadex.okwin.base.BaseVmActivity;
import com.dalsadex.okwin.bean.SwitchBean;
import com.dalsadex.okwin.net.BaseResult;
import com.dalsadex.okwin.net.BaseResultList;
import com.dalsadex.okwin.ui.personalcenter.PersonalCenterViewModel;
import com.dalsadex.okwin.utils.PreferenceUtil;
import com.dalsadex.okwin.utils.StatuBarUtil;

import java.util.ArrayList;
import java.util.List;

public class SwitchActivity extends BaseVmActivity<PersonalCenterViewModel> {
	@BindView(R.id.title_return)
	ImageView titleReturn;
	@BindView(R.id.title_text)
	TextView titleText;
	@BindView(R.id.switch_msg_text)
	TextView msgText;
	@BindView(R.id.switch_msg)
	SwitchCompat msgSwitch;
	@BindView(R.id.switch_email_text)
	TextView emailText;
	@BindView(R.id.switch_email)
	SwitchCompat emailSwitch;
	@BindView(R.id.switch_im_text)
	TextView imText;
	@BindView(R.id.switch_im)
	SwitchCompat imSwitch;

	/**
	 * Empty until the server answers, which is why each listener checks the size before indexing.
	 */
	private List<SwitchBean> switchBeans = new ArrayList<>();
	private String userId;
	
	@Override
	protected int getLayoutId() {
		StatuBarUtil.initStatusBar(this, R.color.color_fff);
		return R.layout.activity_switch;
	}
	
	@Override
	protected void initData() {
		userId = PreferenceUtil.get("userId","").toString();
		titleReturn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		titleText.setText(R.string.set_up_switch);
		
		// loadData runs before the listeners are attached, but its result arrives through the
		// observer. If it arrives later, each setChecked that changes a switch also fires that
		// switch's listener and sends changeSwitch.
		loadData();
		msgSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (switchBeans.size() > 0) {
					changeSwitch(switchBeans.get(0).field, isChecked);
				}
			}
		});
		
		emailSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (switchBeans.size() > 1) {
					changeSwitch(switchBeans.get(1).field, isChecked);
				}
			}
		});
		
		imSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (switchBeans.size() > 2) {
					changeSwitch(switchBeans.get(2).field, isChecked);
				}
			}
		});
		
	}
	
	private void loadData() {
		// The observer reads entries 0 to 2 without checks: fewer than three entries makes get
		// throw IndexOutOfBoundsException, and a null aaData makes addAll throw.
		mViewModel.getSwitchStatu(userId).observe(this, new Observer<BaseResultList<List<SwitchBean>>>() {
			@Override
			public void onChanged(BaseResultList<List<SwitchBean>> statuBean) {
				// Clearing first makes a repeated result replace the list instead of appending to
				// it.
				switchBeans.clear();
				switchBeans.addAll(statuBean.aaData);
				msgText.setText(statuBean.aaData.get(0).label);
				msgSwitch.setChecked(statuBean.aaData.get(0).value);
				
				emailText.setText(statuBean.aaData.get(1).label);
				emailSwitch.setChecked(statuBean.aaData.get(1).value);
				
				imText.setText(statuBean.aaData.get(2).label);
				imSwitch.setChecked(statuBean.aaData.get(2).value);
			}
		});
	}
	
	public void changeSwitch(String field, boolean changeStatu) {
		// The reply is ignored, so the switch keeps whatever state the user set, whatever the
		// server answers.
		mViewModel.changeSwitch(field, userId, changeStatu).observe(this, new Observer<BaseResult<String>>() {
			@Override
			public void onChanged(BaseResult<String> stringBaseResult) {
			}
		});
	}
}

package com.dalsadex.okwin.ui.home.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.dalsadex.okwin.R;
import com.dalsadex.okwin.base.BaseAdapter;
import com.dalsadex.okwin.base.BaseHolder;
import com.dalsadex.okwin.bean.PersonnelBean;

public class PersonnelDetailPositionAdapter extends BaseAdapter<PersonnelBean.FilesBean> {


    public PersonnelDetailPositionAdapter(int layoutId) {
        super(layoutId);
    }

    @Override
    protected void logicHandle(BaseHolder holder, int position) {

        TextView positionView = (TextView) holder.getView(R.id.adapter_personnel_detail_position);

        String msgOne = mDatas.get(position).msgOne;
        String msgTow = mDatas.get(position).msgTow;

        // The placeholder appears only when both parts are empty. If just one is empty the pattern
        // still prints, e.g. "Manager()".
        if (TextUtils.isEmpty(msgOne) && TextUtils.isEmpty(msgTow)) {
            positionView.setText("暂无");
        } else {
            positionView.setText(mDatas.get(position).msgOne + "(" + mDatas.get(position).msgTow + ")");
        }

    }
}

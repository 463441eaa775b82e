/*
 * Shows ProblemBean entries in a vertical RecyclerView and opens a detail screen when one is
 * tapped. initData builds the adapter with this fragment as its click listener, asks the view
 * model for data with the arguments "1", "11" and false, and observes the result with the fragment
 * as lifecycle owner. A non-empty aaData list goes into the adapter. A null or empty one switches
 * the state view to state -4 and shows the no-data text.
 */
package com.dalsadex.okwin.ui.personalcenter.fragment;

import android.content.Intent;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalsadex.okwin.R;
import com.dalsadex.okwin.base.BaseVmFragment;
import com.dalsadex.okwin.base.ProblemBean;
import com.dalsadex.okwin.callback.AdapterItemClickListener;
import com.dalsadex.okwin.net.BaseResultList;
import com.dalsadex.okwin.ui.personalcenter.PersonalCenterViewModel;
import com.dalsadex.okwin.ui.personalcenter.adapter.AdapterProblem;
import com.dalsadex.okwin.ui.personalcenter.other.ProblemDetaiActivity;
import com.dalsadex.okwin.view.EasyStateView;

import java.util.List;

public class AccountFragment extends BaseVmFragment<PersonalCenterViewModel> implements AdapterItemClickListener<ProblemBean> {

    /**
     * Created in initData. It receives each non-empty result through addDatas.
     */
    private AdapterProblem mAdapter;

    @BindView(R.id.commom_problem_rv)
    RecyclerView problemRV;

    @BindView(R.id.commom_problem_empty)
    EasyStateView mEmpty;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_problem;
    }

    @Override
    protected void initData() {
        mAdapter = new AdapterProblem(R.layout.adapter_problem, this);
        problemRV.setAdapter(mAdapter);
        problemRV.setLayoutManager(new LinearLayoutManager(getContext()));

        // The second argument, "11", is the only difference from the request CommonFragment makes,
        // which passes "1".
        mViewModel.getAccountProblem("1", "11", false).observe(this, new Observer<BaseResultList<List<ProblemBean>>>() {
            @Override
            public void onChanged(BaseResultList<List<ProblemBean>> baseResultList) {
                // A null list and an empty list both take the else branch, so either one shows the
                // no-data state.
                if (baseResultList.aaData != null && baseResultList.aaData.size() > 0) {
                    mEmpty.showViewState(0);
                    mAdapter.addDatas(baseResultList.aaData);
                } else {
                    mEmpty.showViewState(-4);
                    mEmpty.setEmptyText("", getResources().getString(R.string.emtpy_no_data));
                }
            }
        });
    }

    @Override
    public void itemClickListener(ProblemBean problemBean, int position) {
        Intent intent = new Intent(getActivity(), ProblemDetaiActivity.class);
        // The tapped item's content field is sent under the extra key "url", so the receiving
        // screen must read that same key.
        intent.putExtra("url", problemBean.content);
        startActivity(intent);
    }
}

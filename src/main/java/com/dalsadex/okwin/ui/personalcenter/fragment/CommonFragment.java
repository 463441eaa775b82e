/*
 * Loads ProblemBean items through PersonalCenterViewModel.getAccountProblem with the arguments
 * "1", "1" and false, and lists them in a vertical RecyclerView, or shows a no-data message when
 * none arrive. The adapter reports taps back to itemClickListener, which starts
 * ProblemDetaiActivity with the tapped item's content. Apart from the second request argument, the
 * flow matches AccountFragment step for step.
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

/**
 * 常见问题
 */
public class CommonFragment extends BaseVmFragment<PersonalCenterViewModel> implements AdapterItemClickListener<ProblemBean> {

    /**
     * Holds this fragment as its click listener, so itemClickListener is reached through taps on
     * adapter rows.
     */
    private AdapterProblem mAdapter;

    /**
     * Assigned by CommonFragment_ViewBinding from this id, and set back to null by its unbind.
     */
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

        mViewModel.getAccountProblem("1", "1", false).observe(this, new Observer<BaseResultList<List<ProblemBean>>>() {
            @Override
            public void onChanged(BaseResultList<List<ProblemBean>> baseResultList) {
                // Only a list with at least one item reaches addDatas. A null or empty list leads
                // to state -4 and the emtpy_no_data string.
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
        // content travels under the extra key "url", the same key AccountFragment uses.
        intent.putExtra("url", problemBean.content);
        startActivity(intent);
    }
}

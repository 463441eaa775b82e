/*
 * Paged list of IM messages for one type, "1" for system or "2" for business, taken from the
 * launching Intent. Pull-to-refresh reloads page 1 and replaces the rows; load-more asks for the
 * next page and appends it. loadData() sends every request with a page size of 20, and isRefresh
 * tells its callback whether to replace or append. Opening the screen starts an automatic refresh
 * and marks all messages of the type as read.
 */
package com.dalsadex.okwin.ui.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalsadex.okwin.R;
import com.dalsadex.okwin.base.BaseVmActivity;
import com.dalsadex.okwin.bean.IMMessageBean;
import com.dalsadex.okwin.net.BaseResultList;
import com.dalsadex.okwin.ui.home.HomeViewModel;
import com.dalsadex.okwin.ui.home.adapter.MessageDetailAdapter;
import com.dalsadex.okwin.utils.PreferenceUtil;
import com.dalsadex.okwin.utils.StatuBarUtil;
import com.dalsadex.okwin.utils.ToastUtil;
import com.dalsadex.okwin.view.EasyStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

public class MessageDetailActivity extends BaseVmActivity<HomeViewModel> implements View.OnClickListener {

    @BindView(R.id.message_detail_rv)
    RecyclerView mRV;

    @BindView(R.id.message_detail_refresh)
    SmartRefreshLayout mRefresh;

    @BindView(R.id.message_detail_empty)
    EasyStateView mEmpty;

    @BindView(R.id.title_return)
    ImageView titleReturn;

    @BindView(R.id.title_text)
    TextView titleText;
    private MessageDetailAdapter mAdapter;
    /**
     * Set by the refresh or load-more listener just before loadData(), and read in its callback to
     * choose between replace and append.
     */
    private boolean isRefresh;
    /**
     * Starts at 0, but autoRefresh triggers the refresh listener, which sets it to 1 before the
     * first request.
     */
    private int pageNumber = 0;
    /**
     * Passed unchanged to both getIMList and markAllAsRead.
     */
    String type = "";

    @Override
    protected int getLayoutId() {
        StatuBarUtil.initStatusBar(this, R.color.color_fff);
        return R.layout.activity_message_detail;
    }

    @Override
    protected void initData() {
        type = getIntent().getStringExtra("type");
        // The caller must supply a "type" extra; MessageActivity sends "1" or "2", and any other
        // value keeps the layout's default title.
        if (type.equals("1")) {
            titleText.setText(R.string.message_system_title);
        }
        if (type.equals("2")) {
            titleText.setText(R.string.message_business_title);
        }
        titleReturn.setOnClickListener(this);

        mAdapter = new MessageDetailAdapter(R.layout.adapter_message_detail);
        // The adapter is created empty; rows arrive only through loadData().
        mRV.setAdapter(mAdapter);
        mRV.setLayoutManager(new LinearLayoutManager(this));

        // Refresh always restarts at page 1 so the list is rebuilt from the top.
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNumber = 1;
                isRefresh = true;
                loadData();
            }
        });

        mRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // After a refresh at page 1, the first load-more asks for page 2, which holds rows
                // 21 to 40.
                pageNumber++;
                isRefresh = false;
                loadData();
            }
        });
        // Runs the refresh listener, which performs the first load.
        mRefresh.autoRefresh();

        // Called once per opening, right after the first refresh is started.
        mViewModel.markAllAsRead(type, PreferenceUtil.get("userId", "").toString());


    }

    public void loadData() {
        // Each call observes a new result for the current page, type and stored userId (an empty
        // string if none is stored).
        mViewModel.getIMList(pageNumber, 20, type, PreferenceUtil.get("userId", "").toString()).observe(this, new Observer<BaseResultList<List<IMMessageBean>>>() {
            @Override
            public void onChanged(BaseResultList<List<IMMessageBean>> baseResultList) {
                // isRefresh is read when the response arrives, so a load-more started before a
                // refresh returns could change which branch runs.
                if (isRefresh) {
                    if (baseResultList.aaData != null && baseResultList.aaData.size() > 0) {
                        //初始化消息卡片状态
                        mEmpty.showViewState(0);
                        mAdapter.clearDatas();
                        mAdapter.addDatas(baseResultList.aaData);
                    } else {
                        // An empty first page switches to the empty state with the no_message
                        // text, with the old rows cleared.
                        mAdapter.clearDatas();
                        mEmpty.showViewState(-4);
                        mEmpty.setEmptyText("", getResources().getString(R.string.no_message));
                    }
                } else {
                    // Appends only while fewer rows are held than the server's dataCount; with
                    // dataCount 45 and 40 rows held, page 3 is added, and at 45 rows a further
                    // pull shows the no_data toast.
                    if (mAdapter.getItemCount() < baseResultList.dataCount) {
                        mAdapter.addDatas(baseResultList.aaData);
                    } else {
                        ToastUtil.showShort(getResources().getString(R.string.no_data));
                    }
                }
                // Both indicators are stopped on every response, so whichever gesture started the
                // load ends, whether data came back or not.
                mRefresh.finishLoadMore();
                mRefresh.finishRefresh();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_return:
                finish();
                break;
        }
    }
}

/*
 * Lists files found under FileUtil.getPath(), grouped by the time string FileUtil reports for each
 * file, and opens a reader for File objects posted on EventBus. initData registers with EventBus,
 * wires the title bar and list adapter, then asks for storage read and write permission; getFiles
 * fills the list only when both are granted. fileBeans and times are filled together and stay in
 * step, so each string in times has exactly one bean. getFile runs on the main thread for each
 * File posted while the screen is registered, and onDestroy unregisters it.
 */
package com.dalsadex.okwin.ui.personalcenter.other;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.dalsadex.okwin.R;
import com.dalsadex.okwin.base.BaseVmActivity;
import com.dalsadex.okwin.bean.DownLoadFileBean;
import com.dalsadex.okwin.callback.AdapterItemClickListener;
import com.dalsadex.okwin.ui.personalcenter.PersonalCenterViewModel;
import com.dalsadex.okwin.ui.personalcenter.adapter.DownFileAdapter;
import com.dalsadex.okwin.utils.FileUtil;
import com.dalsadex.okwin.utils.FormatUtil;
import com.dalsadex.okwin.utils.StatuBarUtil;
import com.dalsadex.okwin.utils.ToastUtil;
import com.dalsadex.okwin.view.EasyStateView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DownloadCenterActivity extends BaseVmActivity<PersonalCenterViewModel> {
    @BindView(R.id.title_return)
    ImageView titleReturn;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.down_file_rv)
    RecyclerView mRV;
    @BindView(R.id.down_file_empty)
    EasyStateView mEmpty;
    private DownFileAdapter mAdapter;
    /**
     * One bean per distinct time string, in the order each time first appears in the file list.
     */
    private List<DownLoadFileBean> fileBeans = new ArrayList<>();
    /**
     * Time strings already grouped; checked before fileBeans to decide whether a file needs a new
     * bean.
     */
    private List<String> times = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        StatuBarUtil.initStatusBar(this, R.color.color_fff);
        return R.layout.activity_download_center;
    }

    @Override
    protected void initData() {
        // Must happen before getFile can receive any event; it is undone in onDestroy.
        EventBus.getDefault().register(this);
        titleReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleText.setText(R.string.personal_center_down);
        // The item callback deletes the clicked file from storage.
        mAdapter = new DownFileAdapter(this, R.layout.adapter_down_file, new AdapterItemClickListener<File>() {
            @Override
            public void itemClickListener(File file, int position) {
                file.delete();
            }
        });
        mRV.setAdapter(mAdapter);
        mRV.setLayoutManager(new LinearLayoutManager(this));

        //读/写权限
        XXPermissions.with(this)
                .permission("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
                .request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> granted, boolean all) {
                        // getFiles runs only when every requested permission is granted; a partial
                        // grant or a denial leaves the list and the empty view as they are.
                        if (all) {
                            getFiles();
                        }
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean quick) {

                    }
                });
    }

    /**
     * A null list from FileUtil shows the empty state with the no-data text; otherwise each file
     * joins the bean for its time string. Example: files f1, f2, f3 with times T1, T2, T1 give two
     * beans, T1 holding f1 and f3 and T2 holding f2, and times becomes [T1, T2]. An empty but
     * non-null list still shows state 0 and hands the adapter the bean list unchanged.
     */
    public void getFiles() {
        List<File> files = FileUtil.getAllFile(FileUtil.getPath());
        if (files == null) {
            mEmpty.showViewState(-4);
            mEmpty.setEmptyText("", getResources().getString(R.string.emtpy_no_data));
        } else {
            mEmpty.showViewState(0);
            for (int i = 0; i < files.size(); i++) {
                String time = FileUtil.getFileLastModifiedTime(files.get(i));
                // The first file always starts a new group; this branch does the same work as the
                // unseen-time branch below.
                if (fileBeans.size() == 0) {
                    DownLoadFileBean bean = new DownLoadFileBean();
                    bean.time = time;
                    bean.files.add(files.get(i));
                    fileBeans.add(bean);
                    times.add(time);
                } else {
                    if (times.contains(time)) {
                        // Since times holds each string once, exactly one bean matches here.
                        for (DownLoadFileBean bean : fileBeans) {
                            if (bean.time.equals(time)) {
                                bean.files.add(files.get(i));
                            }
                        }
                    } else {
                        DownLoadFileBean bean = new DownLoadFileBean();
                        bean.time = time;
                        bean.files.add(files.get(i));
                        fileBeans.add(bean);
                        times.add(time);
                    }
                }
            }
            // The grouped list is handed over once, after every file has been placed.
            mAdapter.addDatas(fileBeans);
        }
    }


    /**
     * Delivered on the main thread, so the Activity can be started directly whatever thread posted
     * the File.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getFile(File file) {
        // Only paths FormatUtil.isLook accepts open the reader, with the path passed as the "path"
        // extra; any other file gets a toast instead.
        if (FormatUtil.isLook(file.getPath())) {
            Intent intent = new Intent(this, TbsReadActivity.class);
            intent.putExtra("path", file.getPath());
            startActivity(intent);
        } else {
            ToastUtil.showShort(getResources().getString(R.string.no_chichi));
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops EventBus from delivering to this finished
        // screen.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}

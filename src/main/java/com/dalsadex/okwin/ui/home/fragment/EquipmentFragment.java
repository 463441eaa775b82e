/*
 * Shows a three-column grid of images taken from a JSON string and opens a large view of an image
 * when it is tapped. The caller builds it with newInstance, which puts the JSON both in the pathes
 * field and in the arguments bundle. initData falls back to the bundle when the field is null,
 * then lets Gson turn the string into FilePathsBean items. The adapter shows those items, and its
 * click callback passes the tapped item's filepath to the dialog manager.
 */
package com.dalsadex.okwin.ui.home.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dalsadex.okwin.R;
import com.dalsadex.okwin.base.BaseVmFragment;
import com.dalsadex.okwin.bean.FactoryDetialBean;
import com.dalsadex.okwin.callback.AdapterItemClickListener;
import com.dalsadex.okwin.dialog.DialogManager;
import com.dalsadex.okwin.ui.home.HomeViewModel;
import com.dalsadex.okwin.ui.home.adapter.EquipmentAdapter;
import com.dalsadex.okwin.utils.GridItemDecorationTwo;
import com.dalsadex.okwin.view.MyRecyclerView;

import java.util.List;

/**
 * 设备界面
 */
public class EquipmentFragment extends BaseVmFragment<HomeViewModel> {

    /**
     * JSON array of FilePathsBean, set through newInstance and kept in the arguments; initData
     * parses it when the view is ready.
     */
    public String pathes;
    @BindView(R.id.equipment_rv)
    MyRecyclerView rv;
    private EquipmentAdapter adapter;
    private List<FactoryDetialBean.FilePathsBean> strs;
    private DialogManager dialogManager;

    @Override
    protected int getLayoutId() {

        return R.layout.fragment_equipment;
    }

    @Override
    protected void initData() {
        dialogManager = new DialogManager(getContext());
        Gson gson = new Gson();
        // When the system recreates the fragment it uses the no-argument constructor, so the field
        // is null but the arguments survive and restore the JSON.
        if (pathes == null && getArguments() != null) {
            pathes = getArguments().getString("pathes");
        }
        // Gson returns null for a null or empty string, so strs can be null here and is handed to
        // the adapter as it is.
        strs = gson.fromJson(pathes, new TypeToken<List<FactoryDetialBean.FilePathsBean>>() {
        }.getType());
        adapter = new EquipmentAdapter(getContext(), strs, new AdapterItemClickListener<FactoryDetialBean.FilePathsBean>() {
            @Override
            public void itemClickListener(FactoryDetialBean.FilePathsBean data, int position) {
                dialogManager.showBigPicture(data.filepath);
            }
        });
        rv.setAdapter(adapter);
        // The grid has three columns, and the decoration adds a 10dp gap both across and down.
        rv.setLayoutManager(new GridLayoutManager(getContext(), 3));
        rv.addItemDecoration(new GridItemDecorationTwo.Builder(getContext())
                .setHorizontalSpan(R.dimen.dp_10)
                .setVerticalSpan(R.dimen.dp_10)
                .setColorResource(R.color.color_tm)
                .build());
    }

    public static EquipmentFragment newInstance(String pathes) {
        EquipmentFragment equipmentFragment = new EquipmentFragment();
        equipmentFragment.pathes = pathes;
        Bundle args = new Bundle();
        args.putString("pathes", pathes);
        equipmentFragment.setArguments(args);
        return equipmentFragment;
    }
}

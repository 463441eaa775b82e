/*
 * Read-only display of the ratings left on an order for the provider side and the partner side.
 * initData takes an OrderListBean under "bean" or an OrderDetailBean under "detailBean" and fills
 * the same labels and two rating lists from its appraiseVOMap. The partner entry supplies the
 * order name, the order code, the person's name, the person ratings and the person comment. The
 * provider entry supplies the factory name, the factory ratings and the factory comment. The
 * rating callbacks are empty, so the lists only show values, and the back arrow is the only
 * handled click.
 */
package com.dalsadex.okwin.ui.personalcenter.order.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalsadex.okwin.R;
import com.dalsadex.okwin.base.BaseVmActivity;
import com.dalsadex.okwin.bean.OneColumnBean;
import com.dalsadex.okwin.bean.OrderDetailBean;
import com.dalsadex.okwin.bean.OrderListBean;
import com.dalsadex.okwin.callback.AdapterFactoryRatingListener;
import com.dalsadex.okwin.callback.AdapterPersonRatingListener;
import com.dalsadex.okwin.ui.personalcenter.order.OrderManagerViewModel;
import com.dalsadex.okwin.ui.personalcenter.order.adapter.LookEvaluateAdapter;
import com.dalsadex.okwin.utils.LinearDecoration;
import com.dalsadex.okwin.utils.MoudleUtil;
import com.dalsadex.okwin.utils.StatuBarUtil;

public class LookEvaluateActivity extends BaseVmActivity<OrderManagerViewModel> implements View.OnClickListener, AdapterFactoryRatingListener, AdapterPersonRatingListener {
    @BindView(R.id.title_return)
    ImageView titleReturn;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.evaluate_factory_rv)
    RecyclerView factoryRV;
    @BindView(R.id.evaluate_moudel_text)
    TextView moudleText;
    @BindView(R.id.evaluate_project_name)
    TextView projectName;
    @BindView(R.id.evaluate_order_code)
    TextView orderCode;
    @BindView(R.id.evaluate_factory_name)
    TextView factoryName;
    @BindView(R.id.evaluate_people_name)
    TextView personName;
    @BindView(R.id.evaluate_person_rv)
    RecyclerView personRV;
    /**
     * Declared as TextView although the ids match the EditText fields bound in EvaluateActivity.
     * This screen only shows text in them.
     */
    @BindView(R.id.evaluate_factory_et)
    TextView factoryContent;
    @BindView(R.id.evaluate_person_et)
    TextView personContent;

    /**
     * Both adapters use the same class and row layout; one shows provider details and the other
     * partner details.
     */
    private LookEvaluateAdapter factoryAdapter;
    private LookEvaluateAdapter personAdapter;
    private OrderListBean orderListBean;
    private OrderDetailBean detailBean;

    @Override
    protected int getLayoutId() {
        StatuBarUtil.initStatusBar(LookEvaluateActivity.this,R.color.color_fff);
        return R.layout.activity_look_evaluate;
    }

    @Override
    protected void initData() {
        // Here "bean" holds an OrderListBean, whereas InspectionActivity reads a
        // DeliverMessageBean under the same key.
        orderListBean=(OrderListBean)getIntent().getSerializableExtra("bean");
        detailBean=(OrderDetailBean) getIntent().getSerializableExtra("detailBean");
        titleReturn.setOnClickListener(this);
        titleText.setText(R.string.order_list_see_evaluate);
        // If both extras are present, the detail branch runs second. It replaces the texts and
        // adapters and adds one more item decoration to each list.
        if (orderListBean!=null){
            // The category label is whatever MoudleUtil.getMoudleName returns for the order's
            // businessScope.
            moudleText.setText(MoudleUtil.getMoudleName(orderListBean.businessScope));
            // appraiseVOMap and both of its partner and provider entries are read without null
            // checks, so this screen needs an order that already carries evaluations.
            projectName.setText(orderListBean.appraiseVOMap.partner.orderName);
            orderCode.setText(orderListBean.appraiseVOMap.partner.orderCode);
            factoryName.setText(orderListBean.appraiseVOMap.provider.targetName);
            personName.setText(orderListBean.appraiseVOMap.partner.targetName);

            factoryAdapter=new LookEvaluateAdapter(LookEvaluateActivity.this,R.layout.adapter_evaluate_rating);
            factoryRV.setAdapter(factoryAdapter);
            factoryRV.setLayoutManager(new LinearLayoutManager(LookEvaluateActivity.this));
            factoryRV.addItemDecoration(new LinearDecoration(LookEvaluateActivity.this, R.drawable.linear_decoration_ten_shape));
            // Provider details fill the factory list, and partner details fill the person list
            // below.
            factoryAdapter.addDatas(orderListBean.appraiseVOMap.provider.details);
            personAdapter=new LookEvaluateAdapter(LookEvaluateActivity.this,R.layout.adapter_evaluate_rating);
            personRV.setAdapter(personAdapter);
            personRV.setLayoutManager(new LinearLayoutManager(LookEvaluateActivity.this));
            personRV.addItemDecoration(new LinearDecoration(LookEvaluateActivity.this, R.drawable.linear_decoration_ten_shape));
            personAdapter.addDatas(orderListBean.appraiseVOMap.partner.details);
            // A null or empty comment is replaced by the look_evaluate_no string, so the field is
            // never left blank.
            if (orderListBean.appraiseVOMap.provider.description!=null&&!TextUtils.isEmpty(orderListBean.appraiseVOMap.provider.description)){
                factoryContent.setText(orderListBean.appraiseVOMap.provider.description);
            }else {
                factoryContent.setText(R.string.look_evaluate_no);
            }
            if (orderListBean.appraiseVOMap.partner.description!=null&&!TextUtils.isEmpty(orderListBean.appraiseVOMap.partner.description)){
                personContent.setText(orderListBean.appraiseVOMap.partner.description);
            }else {
                personContent.setText(R.string.look_evaluate_no);
            }
        }
        if (detailBean!=null){
            // Same mapping as the order-list branch, except that the business scope comes through
            // a getter while appraiseVOMap is read as a field.
            moudleText.setText(MoudleUtil.getMoudleName(detailBean.getBusinessScope()));
            projectName.setText(detailBean.appraiseVOMap.partner.orderName);
            orderCode.setText(detailBean.appraiseVOMap.partner.orderCode);
            factoryName.setText(detailBean.appraiseVOMap.provider.targetName);
            personName.setText(detailBean.appraiseVOMap.partner.targetName);

            factoryAdapter=new LookEvaluateAdapter(LookEvaluateActivity.this,R.layout.adapter_evaluate_rating);
            factoryRV.setAdapter(factoryAdapter);
            factoryRV.setLayoutManager(new LinearLayoutManager(LookEvaluateActivity.this));
            factoryRV.addItemDecoration(new LinearDecoration(LookEvaluateActivity.this, R.drawable.linear_decoration_ten_shape));
            // Each branch creates new adapters, so the lists show only the details of the extra
            // that was read last.
            factoryAdapter.addDatas(detailBean.appraiseVOMap.provider.details);
            personAdapter=new LookEvaluateAdapter(LookEvaluateActivity.this,R.layout.adapter_evaluate_rating);
            personRV.setAdapter(personAdapter);
            personRV.setLayoutManager(new LinearLayoutManager(LookEvaluateActivity.this));
            personRV.addItemDecoration(new LinearDecoration(LookEvaluateActivity.this, R.drawable.linear_decoration_ten_shape));
            personAdapter.addDatas(detailBean.appraiseVOMap.partner.details);
            // Uses the same fallback rule for empty comments as the order-list branch.
            if (detailBean.appraiseVOMap.provider.description!=null&&!TextUtils.isEmpty(detailBean.appraiseVOMap.provider.description)){
                factoryContent.setText(detailBean.appraiseVOMap.provider.description);
            }else {
                factoryContent.setText(R.string.look_evaluate_no);
            }
            if (detailBean.appraiseVOMap.partner.description!=null&&!TextUtils.isEmpty(detailBean.appraiseVOMap.partner.description)){
                personContent.setText(detailBean.appraiseVOMap.partner.description);
            }else {
                personContent.setText(R.string.look_evaluate_no);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Only the back arrow is handled; clicks from any other view do nothing.
        switch (view.getId()){
            case R.id.title_return:
                finish();
                break;
        }
    }

    /**
     * Left empty so that rating changes in the factory list have no effect.
     */
    @Override
    public void factoryRatingClick(OneColumnBean bean, float rating, int position) {

    }

    /**
     * Left empty so that rating changes in the person list have no effect.
     */
    @Override
    public void personRatingLisener(OneColumnBean bean, float rating, int position) {

    }
}

/*
 * Lets the user rate an order's factory and its responsible person on several dimensions, then
 * submits both ratings in one request. initData loads the order detail and two sets of rating
 * dimensions through the view model. Each dimension set fills a rating adapter and, in parallel, a
 * list of blank score entries at the same positions. The rating callbacks write scores into those
 * entries by position. The submit button checks that every entry has a score, builds one body per
 * target from the stored order detail and sends both together; a successful response closes the
 * screen.
 */
package com.dalsadex.okwin.ui.personalcenter.order.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalsadex.okwin.R;
import com.dalsadex.okwin.base.BaseVmActivity;
import com.dalsadex.okwin.bean.EvaluateBody;
import com.dalsadex.okwin.bean.OneColumnBean;
import com.dalsadex.okwin.bean.OrderDetailBean;
import com.dalsadex.okwin.bean.OrderListBean;
import com.dalsadex.okwin.callback.AdapterFactoryRatingListener;
import com.dalsadex.okwin.callback.AdapterPersonRatingListener;
import com.dalsadex.okwin.dialog.DialogManager;
import com.dalsadex.okwin.net.BaseResult;
import com.dalsadex.okwin.ui.home.adapter.EvaluateFactoryRatingBarAdapter;
import com.dalsadex.okwin.ui.home.adapter.EvaluatePersonRatingBarAdapter;
import com.dalsadex.okwin.ui.personalcenter.order.OrderManagerViewModel;
import com.dalsadex.okwin.utils.LinearDecoration;
import com.dalsadex.okwin.utils.MoudleUtil;
import com.dalsadex.okwin.utils.StatuBarUtil;
import com.dalsadex.okwin.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单评价
 */
public class EvaluateActivity extends BaseVmActivity<OrderManagerViewModel> implements View.OnClickListener , AdapterFactoryRatingListener, AdapterPersonRatingListener {
    @BindView(R.id.title_return)
    ImageView titleReturn;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.evaluate_moudel_text)
    TextView moudleText;
    @BindView(R.id.evaluate_project_name)
    TextView projectName;
    @BindView(R.id.evaluate_order_code)
    TextView orderCode;
    @BindView(R.id.evaluate_factory_name)
    TextView factoryName;
    @BindView(R.id.evaluate_people_name)
    TextView peopleName;
    @BindView(R.id.evaluate_factory_rv)
    RecyclerView factoryRV;
    @BindView(R.id.evaluate_person_rv)
    RecyclerView personRV;
    @BindView(R.id.evaluate_bt)
    TextView evaluateBt;
    @BindView(R.id.evaluate_factory_et)
    EditText factoryDescribe;
    @BindView(R.id.evaluate_person_et)
    EditText personDescribe;
    /**
     * Both adapters use the same row layout and differ only in which rating callback they report
     * to.
     */
    private EvaluateFactoryRatingBarAdapter factoryAdapter;
    private EvaluatePersonRatingBarAdapter personAdapter;
    /**
     * Set when the order detail response arrives; the submit handler reads the order, provider and
     * partner ids and names from it.
     */
    private OrderDetailBean orderDetailBean;//详情列表bean
    private DialogManager dialogManager;//加载动画
    private OrderListBean bean;//订单信息
    private OrderDetailBean detailBean;//订单信息
    /**
     * 记录评论维度分数信息
     */
    List<EvaluateBody.AppraiseHistoryDimensionParam> factoryList = new ArrayList<>();
    /**
     * Score entries for the person dimensions, kept index-aligned with personAdapter's rows;
     * factoryList above does the same for the factory rows.
     */
    List<EvaluateBody.AppraiseHistoryDimensionParam> personList = new ArrayList<>();
    /**
     * Reused across submits and cleared before each one, so it holds exactly the two bodies being
     * sent.
     */
    List<EvaluateBody.Body> bodyList = new ArrayList<>();
    @Override
    protected int getLayoutId() {
        StatuBarUtil.initStatusBar(this, R.color.color_fff);
        return R.layout.activity_evaluate;
    }

    @Override
    protected void initData() {
        bean = (OrderListBean) getIntent().getSerializableExtra("bean");
        detailBean = (OrderDetailBean) getIntent().getSerializableExtra("detailBean");
        dialogManager = new DialogManager(this);
        titleReturn.setOnClickListener(this);
        titleText.setText(R.string.evaluate_title_text);
        factoryAdapter = new EvaluateFactoryRatingBarAdapter(this,R.layout.adapter_evaluate_rating,this);
        factoryRV.setAdapter(factoryAdapter);
        factoryRV.setLayoutManager(new LinearLayoutManager(this));
        factoryRV.addItemDecoration(new LinearDecoration(this , R.drawable.linear_decoration_ten_shape));
        personAdapter = new EvaluatePersonRatingBarAdapter(this,R.layout.adapter_evaluate_rating,this);
        personRV.setAdapter(personAdapter);
        personRV.setLayoutManager(new LinearLayoutManager(this));
        personRV.addItemDecoration(new LinearDecoration(this , R.drawable.linear_decoration_ten_shape));
        // Stays empty only if neither bean arrived, and the detail request is then made with an
        // empty id.
        String orderId = "";
        //列表跳转展示内容
        dialogManager.showLoadingDialog();
        if(bean != null){
            orderId = bean.id;
        }
        // Checked last, so detailBean's id wins when both extras are present.
        if(detailBean != null){
            orderId = detailBean.getId();
        }
        mViewModel.getOrderDetail(orderId).observe(this, new Observer<BaseResult<OrderDetailBean>>() {
            @Override
            public void onChanged(BaseResult<OrderDetailBean> orderDetailBeanBaseResult) {
                // Stored for the submit handler before displayData runs; only this response
                // dismisses the loading dialog opened above.
                orderDetailBean = orderDetailBeanBaseResult.aaData;
                dialogManager.getLoadingDialog().dismiss();
                displayData(orderDetailBeanBaseResult.aaData);
            }
        });
        // APPRAISE_TYPE_3 supplies the factory dimensions; the factory body built on submit uses
        // target type 3 to match.
        mViewModel.getMessageTab("APPRAISE_TYPE_3").observe(this, new Observer<BaseResult<List<OneColumnBean>>>() {
            @Override
            public void onChanged(BaseResult<List<OneColumnBean>> oneColumnBeanBaseResult) {
                factoryAdapter.addDatas(oneColumnBeanBaseResult.aaData);
                //初始化评论维度集合
                for(OneColumnBean bean : oneColumnBeanBaseResult.aaData){
                    // One blank entry per dimension, added in the adapter's order, so the position
                    // a rating callback reports indexes the matching entry; with no dimensions the
                    // list stays empty and validation has nothing to check.
                    EvaluateBody.AppraiseHistoryDimensionParam dimension = (new EvaluateBody()).new AppraiseHistoryDimensionParam();
                    factoryList.add(dimension);
                }
            }
        });
        // APPRAISE_TYPE_2 supplies the person dimensions, paired with target type 2 on submit.
        mViewModel.getMessageTab("APPRAISE_TYPE_2").observe(this, new Observer<BaseResult<List<OneColumnBean>>>() {
            @Override
            public void onChanged(BaseResult<List<OneColumnBean>> oneColumnBeanBaseResult) {
                personAdapter.addDatas(oneColumnBeanBaseResult.aaData);
                //初始化评论维度集合
                for(OneColumnBean bean : oneColumnBeanBaseResult.aaData){
                    EvaluateBody.AppraiseHistoryDimensionParam dimension = (new EvaluateBody()).new AppraiseHistoryDimensionParam();
                    personList.add(dimension);
                }
            }
        });
        evaluateBt.setOnClickListener(this);
    }

    private void displayData(OrderDetailBean item){
        // An empty module name leaves whatever text the layout already shows.
        String moudleName = MoudleUtil.getMoudleName(item.getBusinessScope());
        if(!moudleName.equals("")){
            moudleText.setText(moudleName);
        }
        projectName.setText(item.getName());
        orderCode.setText(item.getCode());
        factoryName.setText(item.getProviderVO().getName());
        peopleName.setText(item.getPartnerVO().getName());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.title_return:
                finish();
                break;
            case R.id.evaluate_bt:
                //提交评论
                EvaluateBody.Body factoryBody = (new EvaluateBody()).new Body();
                EvaluateBody.Body personBody = (new EvaluateBody()).new Body();

                // A dimension the user never rated still has its blank score, so one untouched row
                // stops submission with a toast before the loading dialog appears.
                for(EvaluateBody.AppraiseHistoryDimensionParam factory:factoryList){
                    if(TextUtils.isEmpty(factory.score)){
                        ToastUtil.showShort("请选择工厂评价分数");
                        return;
                    }
                }
                for(EvaluateBody.AppraiseHistoryDimensionParam person:personList){
                    if(TextUtils.isEmpty(person.score)){
                        ToastUtil.showShort("请选择负责人评价分数");
                        return;
                    }
                }
                dialogManager.showLoadingDialog();
                // The loop runs exactly twice: pass 0 fills the factory body from the provider,
                // pass 1 the person body from the partner, and both take order id, name and code
                // from the stored detail.
                for(int i = 0 ; i < 2 ; i++){
                    //i==0 工厂 ；i==1 负责人
                    if(i == 0){
                        factoryBody.orderId = orderDetailBean.getId();
                        factoryBody.orderName = orderDetailBean.getName();
                        factoryBody.orderCode = orderDetailBean.getCode();
                        factoryBody.targetType = "3";
                        factoryBody.targetId = orderDetailBean.getProviderVO().getId();
                        factoryBody.targetName = orderDetailBean.getProviderVO().getName();
                        // The body holds the list itself rather than a copy, so it carries
                        // whatever scores the entries have at this moment.
                        factoryBody.details = factoryList;
                        factoryBody.description = factoryDescribe.getText().toString();
                    }else{
                        personBody.orderId = orderDetailBean.getId();
                        personBody.orderName= orderDetailBean.getName();
                        personBody.orderCode = orderDetailBean.getCode();
                        personBody.targetType = "2";
                        personBody.targetId = orderDetailBean.getPartnerVO().getId();
                        personBody.targetName = orderDetailBean.getPartnerVO().getName();
                        personBody.details = personList;
                        personBody.description = personDescribe.getText().toString();
                    }
                }
                // Clearing first keeps a second tap after a failed submit from sending four
                // bodies.
                bodyList.clear();
                bodyList.add(factoryBody);
                bodyList.add(personBody);
                // Both bodies go into one EvaluateBody's param list, factory first, and are sent
                // in a single request.
                EvaluateBody normalBody = new EvaluateBody();
                normalBody.param.addAll(bodyList);
                mViewModel.subEvaluate(normalBody).observe(this, new Observer<BaseResult<String>>() {
                    @Override
                    public void onChanged(BaseResult<String> bean) {
                        dialogManager.getLoadingDialog().dismiss();
                        // State 0 counts as success and closes the screen; any other state shows
                        // the server message and leaves the entries as they are, so the user can
                        // retry.
                        if(bean.state==0){
                            finish();
                        }else{
                            ToastUtil.showShort(bean.msg);
                        }
                    }
                });
                break;
        }
    }

    /**
     * 工厂评论
     */
    @Override
    public void factoryRatingClick(OneColumnBean item, float rating, int position) {
        // Stores the score as text at twice the star value, truncated: 3.5 stars gives "7", 4
        // stars gives "8", and 2.25 would give "4". The name and code come from the clicked
        // dimension, so an entry gets them only once its row is rated.
        EvaluateBody.AppraiseHistoryDimensionParam param = factoryList.get(position);
        param.score = ""+(int)(rating*2);
        param.dimensionName = item.dataValue;
        param.dimensionCode = item.dataKey;
    }

    /**
     * 负责人评论
     */
    @Override
    public void personRatingLisener(OneColumnBean item, float rating, int position) {
        // Same conversion for the person dimensions, indexed into personList.
        EvaluateBody.AppraiseHistoryDimensionParam param = personList.get(position);
        param.score = ""+(int)(rating*2);
        param.dimensionName = item.dataValue;
        param.dimensionCode = item.dataKey;
    }
}

/*
 * Serves as the home screen's view model. Each public method passes its arguments to a
 * HomeRepository and returns the LiveData that the repository gives back, so screens observe the
 * result instead of receiving it directly. Only createOrder does work of its own: it builds a
 * CreateOrderBody from form strings, stored user data and an attachment list before passing it on.
 * The class declares no fields of its own.
 */
package com.dalsadex.okwin.ui.home;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;

import com.dalsadex.okwin.base.BaseViewModel;
import com.dalsadex.okwin.base.SuccessBean;
import com.dalsadex.okwin.bean.AddressBean;
import com.dalsadex.okwin.bean.AgreementBean;
import com.dalsadex.okwin.bean.AgreementContentBean;
import com.dalsadex.okwin.bean.CreateOrderBody;
import com.dalsadex.okwin.bean.CreateOrderResultBean;
import com.dalsadex.okwin.bean.CustomerBean;
import com.dalsadex.okwin.bean.FactoryBean;
import com.dalsadex.okwin.bean.FactoryDetialBean;
import com.dalsadex.okwin.bean.HBBean;
import com.dalsadex.okwin.bean.IMDetailBean;
import com.dalsadex.okwin.bean.IMMessageBean;
import com.dalsadex.okwin.bean.MarkerBean;
import com.dalsadex.okwin.bean.MessageNumberBean;
import com.dalsadex.okwin.bean.OneColumnBean;
import com.dalsadex.okwin.bean.OtherDetailBean;
import com.dalsadex.okwin.bean.PersonnelBean;
import com.dalsadex.okwin.bean.PersonnelEvaluateBean;
import com.dalsadex.okwin.bean.RentBean;
import com.dalsadex.okwin.bean.UpFileBean;
import com.dalsadex.okwin.bean.UserInformationBean;
import com.dalsadex.okwin.bean.VersionBean;
import com.dalsadex.okwin.net.BaseResult;
import com.dalsadex.okwin.net.BaseResultList;
import com.dalsadex.okwin.utils.PreferenceUtil;

import java.io.File;
import java.util.List;

public class HomeViewModel extends BaseViewModel<HomeRepository> {


    @Override
    protected HomeRepository getRepository() {
        // Returns a newly built HomeRepository each time it is called.
        return new HomeRepository();
    }


    /**
     * Maps the order form onto a CreateOrderBody and submits it. Every argument is a string as
     * entered, except the attachment list, which must not be null because its size is read.
     */
    public LiveData<BaseResult<CreateOrderResultBean>> createOrder(String name, String quantity,
                                                                   String deliveryTime, String contactsName, String contactsMobile,
                                                                   String description, String province, String city,
                                                                   String unitCode, String latitude, String longitude,
                                                                   String businessScope, String demandScope, String outOrderCode,
                                                                   List<CreateOrderBody.FileListBean> list) {
        CreateOrderBody body = new CreateOrderBody();
        body.name = name;
        // TextUtils.isEmpty treats null and "" alike, so a blank quantity leaves body.quantity
        // unset rather than reaching Long.valueOf. Text that is not a whole number, such as "2.5",
        // still makes Long.valueOf throw NumberFormatException.
        if (!TextUtils.isEmpty(quantity)) {
            body.quantity = Long.valueOf(quantity);
        }
        body.unitCode = unitCode;
        body.deliveryTime = deliveryTime;
        // Province and city are joined with no separator, so "Zhejiang" and "Hangzhou" give
        // "ZhejiangHangzhou". A null part is concatenated as the text "null".
        body.deliveryAddress = province + city;
        body.latitude = latitude;
        body.longitude = longitude;
        body.businessScope = businessScope;
        body.demandScope = demandScope;
        body.description = description;
        // Customer id and name come from PreferenceUtil, not from the caller. Both reads pass "0"
        // as their second argument, and toString turns whatever comes back into the string that is
        // sent.
        body.customerId = (PreferenceUtil.get("userId", "0").toString());
        body.customerName = (PreferenceUtil.get("userName", "0").toString());
        body.contactsName = contactsName;
        body.contactsMobile = contactsMobile;
        body.outOrderCode = outOrderCode;
        body.fileList = list;
        // The first attachment's filePath becomes imagePath. With an empty list, imagePath is sent
        // as an empty string rather than left null.
        if (list.size() > 0)
            body.imagePath = list.get(0).filePath;
        else
            body.imagePath = "";
        // The assembled body goes out through the repository, and the returned LiveData carries
        // its BaseResult.
        return mRepository.createOrder(body);
    }

    public LiveData<BaseResult<List<OneColumnBean>>> getColumn(String type) {
        return mRepository.getOneColumn(type);
    }

    public LiveData<BaseResult<UpFileBean>> upFile(String version, String type, String userId, File file) {
        return mRepository.upFile(version, type, userId, file);
    }

    public LiveData<BaseResult<List<AddressBean>>> getCity() {
        return mRepository.getCity();
    }

    public LiveData<BaseResult<MarkerBean>> getmarkeList(String cityCode, String name) {
        return mRepository.getmarkeList(cityCode, name);
    }

    public LiveData<BaseResult<MessageNumberBean>> getMessageNum(String userId) {
        return mRepository.getMessageNum(userId);
    }

    /**
     * Paged message list. page and rows pass through unchanged, and the result is wrapped in
     * BaseResultList rather than BaseResult.
     */
    public LiveData<BaseResultList<List<IMMessageBean>>> getIMList(int page, int rows, String version, String userId) {
        return mRepository.getIMList(page, rows, version, userId);
    }

    public LiveData<BaseResult<String>> markAllAsRead(String version, String userId) {
        return mRepository.markAllAsRead(version, userId);
    }

    /**
     * isOpen is a boxed Boolean, so a null argument is handed to the repository as it is.
     */
    public LiveData<BaseResultList<List<AgreementBean>>> getAgreement(String version, String userId, String type, Boolean isOpen) {
        return mRepository.getAgreement(version, userId, type, isOpen);
    }

    public LiveData<BaseResultList<List<AgreementContentBean>>> getAgreementContent(String version, String orderId, boolean isOrderAppraiseSwitch) {
        return mRepository.getAgreementContent(version, orderId, isOrderAppraiseSwitch);
    }

    public LiveData<BaseResult<UserInformationBean>> getUserInformation() {
        return mRepository.getUserInformation();
    }

    //查询个人 律师 会计列表
    public LiveData<BaseResultList<List<PersonnelBean>>> getPersonnel(int nows, int rows) {
        // nows and rows are forwarded exactly as the caller gives them.
        return mRepository.getPersonnel(nows, rows);
    }

    public LiveData<BaseResult<PersonnelBean>> getPersonnelDetail(String userId) {
        return mRepository.getPersonnelDetail(userId);
    }

    public LiveData<BaseResultList<List<SuccessBean>>> getSuccessList(String localId, String userId) {
        return mRepository.getSuccessList(localId, userId);
    }

    public LiveData<BaseResultList<List<CustomerBean>>> getPersonList(String localId, String userId) {
        return mRepository.getPersonList(localId, userId);
    }

    //历史评价
    public LiveData<BaseResultList<List<PersonnelEvaluateBean>>> getPersonnelEvaluate(String vendorId, String goodsType) {
        // FactoryDetailActivity calls this with a provider id as vendorId and the fixed goodsType
        // "3".
        return mRepository.getPersonnelEvaluate(vendorId, goodsType);
    }

    public LiveData<BaseResultList<List<RentBean>>> getRentList(int page, int rows, String productType) {
        return mRepository.getRentList(page, rows, productType);
    }

    public LiveData<BaseResult<OtherDetailBean>> getOtherDetail(String id) {
        return mRepository.getOtherDetail(id);
    }

    public LiveData<BaseResult<RentBean>> getRentDetail(String id) {
        return mRepository.getRentDetail(id);
    }

    public LiveData<BaseResult<String>> updateSee() {
        return mRepository.updateSee();
    }

    public LiveData<BaseResultList<List<FactoryBean>>> getFactoryList(int page, int rows, String isRecommend) {
        return mRepository.getFactoryList(page, rows, isRecommend);
    }

    //制造厂详情

    public LiveData<BaseResult<FactoryDetialBean>> getFactoryDetail(String id) {
        // FactoryDetailActivity observes this with the id from its launch intent and builds its
        // whole page from the result.
        return mRepository.getFactoryDetail(id);
    }

    public LiveData<BaseResultList<List<IMDetailBean>>> getIMDetail(boolean type, String receiver, String page) {
        return mRepository.getIMDetail(type, receiver, page);
    }

    public LiveData<BaseResultList<List<HBBean>>> getHBList() {
        return mRepository.getHBList();
    }


    /**
     * version is an int here, while the message and agreement calls take version as a String.
     */
    public LiveData<BaseResult<VersionBean>> getVersionCode(int version) {
        return mRepository.getVersionCode(version);
    }


}

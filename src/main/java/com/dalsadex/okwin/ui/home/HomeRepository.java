/*
 * Wraps the network calls the home screen needs. Each public method obtains RetrofitApiService
 * from RetrofitManager.getInstance, builds the call, hands it to the inherited request or
 * requestList, and returns the LiveData produced by .get(). The wrapper follows the result type:
 * request for BaseResult and requestList for BaseResultList. Several list methods add a fixed true
 * as the last argument of the service call, which callers cannot change. The upload method also
 * assembles a multipart body from text parts and a file part.
 */
package com.dalsadex.okwin.ui.home;

import androidx.lifecycle.LiveData;

import com.dalsadex.okwin.base.BaseRepository;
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
import com.dalsadex.okwin.net.RetrofitApiService;
import com.dalsadex.okwin.net.RetrofitManager;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Holds no fields; each method fetches the service from RetrofitManager on every call instead of
 * caching it.
 */
public class HomeRepository extends BaseRepository {

    /**
     * The order body is forwarded unchanged, and the result is a single CreateOrderResultBean
     * wrapped in BaseResult.
     */
    public LiveData<BaseResult<CreateOrderResultBean>> createOrder(CreateOrderBody data) {
        return request(RetrofitManager.getInstance(RetrofitApiService.class).createOrder(data)).get();
    }

    public LiveData<BaseResult<List<OneColumnBean>>> getOneColumn(String type) {
        return request(RetrofitManager.getInstance(RetrofitApiService.class).getColumn(type)).get();
    }

    /**
     * Sends three text parts plus a file part named "file". The part's filename comes from
     * file.getName(), not from the fileName argument. For example, uploading /sdcard/a/photo.jpg
     * with fileName "x.jpg" sends "x.jpg" as a text field and "photo.jpg" as the part's filename.
     */
    public LiveData<BaseResult<UpFileBean>> upFile(String fileName, String savePath, String contentType, File file) {
        Map<String, RequestBody> map = new HashMap<>();
        // Each map entry becomes its own named text part via toRequestBody, so the map's iteration
        // order does not affect the request.
        map.put("fileName", toRequestBody(fileName));
        map.put("savePath", toRequestBody(savePath));
        map.put("contentType", toRequestBody(contentType));
        // The contentType argument only travels as a text field; the file body itself is always
        // typed application/octet-stream. OkHttp reads the file when the body is written, so it
        // must still exist when the call runs.
        RequestBody requestFile = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        return request(RetrofitManager.getInstance(RetrofitApiService.class).upFile(map, body)).get();
    }

    public LiveData<BaseResult<MarkerBean>> getmarkeList(String address, String nodes) {
        return request(RetrofitManager.getInstance(RetrofitApiService.class).getMarkeList(address, nodes)).get();
    }

    public LiveData<BaseResult<List<AddressBean>>> getCity() {
        return request(RetrofitManager.getInstance(RetrofitApiService.class).getCity()).get();
    }

    public LiveData<BaseResult<MessageNumberBean>> getMessageNum(String userId) {
        return request(RetrofitManager.getInstance(RetrofitApiService.class).getMessageNum(userId)).get();
    }

    /**
     * Page, page size, keyword and type are forwarded unchanged; the list result goes through
     * requestList.
     */
    public LiveData<BaseResultList<List<IMMessageBean>>> getIMList(int page, int pageSize, String keyword, String type) {
        return requestList(RetrofitManager.getInstance(RetrofitApiService.class).getIMList(page, pageSize, keyword, type)).get();
    }

    public LiveData<BaseResult<String>> markAllAsRead(String userId, String type) {
        return request(RetrofitManager.getInstance(RetrofitApiService.class).markAllAsRead(userId, type)).get();
    }

    /**
     * isSearch is a boxed Boolean, so a null can be passed through to the service call.
     */
    public LiveData<BaseResultList<List<AgreementBean>>> getAgreement(String type, String isForce, String isSign, Boolean isSearch) {
        return requestList(RetrofitManager.getInstance(RetrofitApiService.class).getAgreement(type, isForce, isSign, isSearch)).get();
    }

    public LiveData<BaseResultList<List<AgreementContentBean>>> getAgreementContent(String titleId, String enable, boolean loading) {
        return requestList(RetrofitManager.getInstance(RetrofitApiService.class).getAgreementContent(titleId, enable, loading)).get();
    }

    public LiveData<BaseResult<UserInformationBean>> getUserInformation() {
        return request(RetrofitManager.getInstance(RetrofitApiService.class).getUserInformation()).get();
    }

    /**
     * Callers choose only page and pageSize; the trailing true is fixed here, and the same pattern
     * holds for getRentList, getFactoryList and getHBList.
     */
    public LiveData<BaseResultList<List<PersonnelBean>>> getPersonnel(int page, int pageSize) {
        return requestList(RetrofitManager.getInstance(RetrofitApiService.class).getPersonnel(page, pageSize, true)).get();
    }

    public LiveData<BaseResult<PersonnelBean>> getPersonnelDetail(String userId) {
        return request(RetrofitManager.getInstance(RetrofitApiService.class).getPersonnelDetail(userId)).get();
    }

    public LiveData<BaseResultList<List<SuccessBean>>> getSuccessList(String keyword, String type) {
        return requestList(RetrofitManager.getInstance(RetrofitApiService.class).getSuccessList(keyword, type)).get();
    }

    public LiveData<BaseResultList<List<RentBean>>> getRentList(int page, int pageSize, String type) {
        return requestList(RetrofitManager.getInstance(RetrofitApiService.class).getRentList(page, pageSize, type, true)).get();
    }

    public LiveData<BaseResult<OtherDetailBean>> getOtherDetail(String otherShopId) {
        return request(RetrofitManager.getInstance(RetrofitApiService.class).getOtherDetail(otherShopId)).get();
    }

    public LiveData<BaseResultList<List<CustomerBean>>> getPersonList(String keyword, String type) {
        return requestList(RetrofitManager.getInstance(RetrofitApiService.class).getPersonList(keyword, type)).get();
    }

    /**
     * The second parameter is a String despite its name and is forwarded as the second argument.
     */
    public LiveData<BaseResultList<List<PersonnelEvaluateBean>>> getPersonnelEvaluate(String id, String personBean) {
        return requestList(RetrofitManager.getInstance(RetrofitApiService.class).getPersonnelEvaluate(id, personBean)).get();
    }

    public LiveData<BaseResult<RentBean>> getRentDetail(String leaseId) {
        return request(RetrofitManager.getInstance(RetrofitApiService.class).getRentDetail(leaseId)).get();
    }

    public LiveData<BaseResult<String>> updateSee() {
        return request(RetrofitManager.getInstance(RetrofitApiService.class).updateSee()).get();
    }

    public LiveData<BaseResultList<List<FactoryBean>>> getFactoryList(int page, int pageSize, String type) {
        return requestList(RetrofitManager.getInstance(RetrofitApiService.class).getFactoryList(page, pageSize, type, true)).get();
    }

    public LiveData<BaseResultList<List<HBBean>>> getHBList() {
        return requestList(RetrofitManager.getInstance(RetrofitApiService.class).getHBList(true)).get();
    }

    public LiveData<BaseResult<FactoryDetialBean>> getFactoryDetail(String factoryId) {
        return request(RetrofitManager.getInstance(RetrofitApiService.class).getFactoryDetail(factoryId)).get();
    }

    /**
     * Delegates to the service method getIM; the repository and service names differ.
     */
    public LiveData<BaseResultList<List<IMDetailBean>>> getIMDetail(boolean flag,String fromId,String toId){
        return requestList(RetrofitManager.getInstance(RetrofitApiService.class).getIM(flag,fromId,toId)).get();
    }

    /**
     * Wraps a form value as a text/plain body for each text part of upFile.
     */
    private RequestBody toRequestBody(String value) {
        MediaType mediaType = MediaType.parse("text/plain");
        return RequestBody.create(mediaType, value);
    }

    /**
     * The int version code is forwarded as is and the answer comes back as a single VersionBean.
     */
    public LiveData<BaseResult<VersionBean>> getVersionCode(int version_code) {
        return request(RetrofitManager.getInstance(RetrofitApiService.class).getVersionCode(version_code)).get();
    }

}

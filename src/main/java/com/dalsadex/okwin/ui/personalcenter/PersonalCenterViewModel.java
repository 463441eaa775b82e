/*
 * Exposes the personal-center repository to UI code. Apart from getRepository, every method
 * forwards its arguments unchanged to the matching PersonalCenterRepository call and returns that
 * call's LiveData as is. The repository is reached through mRepository, inherited from
 * BaseViewModel, and getRepository supplies it. None of these methods keeps state or transforms
 * data. Only some repository calls are exposed, and two are renamed: getMessageTab maps to
 * getOneColumn and updateHead to upFile.
 */
package com.dalsadex.okwin.ui.personalcenter;

import androidx.lifecycle.LiveData;

import com.dalsadex.okwin.base.BaseViewModel;
import com.dalsadex.okwin.base.ProblemBean;
import com.dalsadex.okwin.bean.AgreementBean;
import com.dalsadex.okwin.bean.AgreementContentBean;
import com.dalsadex.okwin.bean.BindMsgBean;
import com.dalsadex.okwin.bean.ComplaintListBean;
import com.dalsadex.okwin.bean.FeedbackBody;
import com.dalsadex.okwin.bean.FinanceBean;
import com.dalsadex.okwin.bean.FinanceListeBean;
import com.dalsadex.okwin.bean.IMDetailBean;
import com.dalsadex.okwin.bean.IntegralBean;
import com.dalsadex.okwin.bean.OneColumnBean;
import com.dalsadex.okwin.bean.SwitchBean;
import com.dalsadex.okwin.bean.UpFileBean;
import com.dalsadex.okwin.bean.UserInformationBean;
import com.dalsadex.okwin.bean.VersionBean;
import com.dalsadex.okwin.net.BaseResult;
import com.dalsadex.okwin.net.BaseResultList;

import java.io.File;
import java.util.List;

/**
 * Typed on PersonalCenterRepository, so calls on mRepository reach its methods without casts.
 */
public class PersonalCenterViewModel extends BaseViewModel<PersonalCenterRepository> {

    /**
     * Tab entries come from the one-column lookup keyed by manageCode, as a list inside a single
     * BaseResult.
     */
    public LiveData<BaseResult<List<OneColumnBean>>> getMessageTab(String manageCode) {
        return mRepository.getOneColumn(manageCode);
    }

    public LiveData<BaseResult<List<OneColumnBean>>> getServiceMobile(String manageTypeCode, String code) {
        // Returns BaseResult, unlike the no-argument getServiceMobile below, which returns
        // BaseResultList.
        return mRepository.getServiceMobile(manageTypeCode, code);
    }

    /**
     * Builds a new PersonalCenterRepository on each call; the repository has no fields, so
     * separate instances behave alike.
     */
    @Override
    protected PersonalCenterRepository getRepository() {
        return new PersonalCenterRepository();

    }

    /**
     * 获取用户信息
     *
     * @return
     */
    public LiveData<BaseResult<UserInformationBean>> getUserInformation() {
        return mRepository.getUserInformation();
    }

    public LiveData<BaseResult<String>> updateInformation(String field, String value) {
        return mRepository.updateInformation(field, value);
    }


    /**
     * The avatar upload uses the plain upFile path, not upVoucher, so no manageTypeCode part is
     * sent; the reply carries an UpFileBean.
     */
    public LiveData<BaseResult<UpFileBean>> updateHead(String fileName, String savePath, String contentType, File file) {
        return mRepository.upFile(fileName, savePath, contentType, file);
    }

    public LiveData<BaseResult<String>> updateInformationHead(String field, String value) {
        // Forwards to the head-specific endpoint, not updateInformation.
        return mRepository.updateInformationHead(field, value);
    }


    public LiveData<BaseResult<IntegralBean>> getIntegralList(int pageNum, int pageSize) {
        return mRepository.getIntegralList(pageNum, pageSize);
    }


    /**
     * orderStauts becomes the repository's orderStatus argument; the summary is a bare FinanceBean
     * with no BaseResult wrapper.
     */
    public LiveData<FinanceBean> getFinanceDetail(boolean isReceive, String startTime, String endTime, String keyWord, String orderStauts, List<String> ascribedTypeList, String orderNo) {
        return mRepository.getFinanceDetail(isReceive, startTime, endTime, keyWord, orderStauts, ascribedTypeList, orderNo);
    }


    /**
     * The paging arguments sit between isReceive and the date range, the same order the repository
     * expects.
     */
    public LiveData<BaseResultList<List<FinanceListeBean>>> getFinanceList(boolean isReceive, int pageNum, int pageSize, String startTime, String endTime, String keyWord, String orderStauts, List<String> ascribedTypeList, String orderNo) {
        return mRepository.getFinanceList(isReceive, pageNum, pageSize, startTime, endTime, keyWord, orderStauts, ascribedTypeList, orderNo);
    }

    public LiveData<FinanceBean> getTicketDetail(boolean isReceive, String startTime, String endTime, String keyWord, String orderStauts, List<String> ascribedTypeList, String orderNo) {
        // The invoice summary also comes back as a bare FinanceBean.
        return mRepository.getTicketDetail(isReceive, startTime, endTime, keyWord, orderStauts, ascribedTypeList, orderNo);
    }


    public LiveData<BaseResultList<List<FinanceListeBean>>> getTicketList(boolean isReceive, int pageNum, int pageSize, String startTime, String endTime, String keyWord, String orderStatus, List<String> ascribedTypeList, String orderNo) {
        return mRepository.getTicketList(isReceive, pageNum, pageSize, startTime, endTime, keyWord, orderStatus, ascribedTypeList, orderNo);
    }


    public LiveData<BaseResultList<List<ComplaintListBean>>> getComplaintList(int pageNum, int pageSize, String complaintStatus) {
        return mRepository.getComplaintList(pageNum, pageSize, complaintStatus);
    }


    public LiveData<BaseResult<String>> modifyPwd(String oldPassword, String newPassword) {
        return mRepository.modifyPwd(oldPassword, newPassword);
    }


    /**
     * isNew stays a String through both layers and is never converted.
     */
    public LiveData<BaseResult<String>> bindMobileObtainCode(String mobile, String isNew) {
        return mRepository.bindMobileObtainCode(mobile, isNew);
    }

    /**
     * Same String isNew convention as bindMobileObtainCode.
     */
    public LiveData<BaseResult<String>> bindMobile(String mobile, String obtainCode, String isNew) {
        return mRepository.bindMobile(mobile, obtainCode, isNew);
    }

    public LiveData<BaseResultList<List<ProblemBean>>> getCommonProblem(String title, String manageTypeCode) {
        return mRepository.getCommonProblem(title, manageTypeCode);
    }


    public LiveData<BaseResultList<List<ProblemBean>>> getAccountProblem(String title, String manageTypeCode, boolean isIndex) {
        // isIndex is a primitive, so a value is always passed on.
        return mRepository.getAccountProblem(title, manageTypeCode, isIndex);
    }


    public LiveData<BaseResult<String>> bindEmail(String email, String obtainCode, String isNew) {
        return mRepository.bindEmail(email, obtainCode, isNew);
    }

    public LiveData<BaseResult<String>> getEmailCode(String email, String isNew) {
        // Same String isNew convention as bindEmail.
        return mRepository.getEmailCode(email, isNew);
    }

    public LiveData<BaseResult<BindMsgBean>> getBindMsg(String type) {
        return mRepository.getBindMsg(type);
    }


    public LiveData<BaseResultList<List<IMDetailBean>>> getIMDetail(boolean isSale, String orderNo, String manageTypeCode) {
        return mRepository.getIMDetail(isSale, orderNo, manageTypeCode);
    }


    public LiveData<BaseResult<String>> feedback(FeedbackBody body) {
        return mRepository.feedback(body);
    }

    /**
     * 投诉处理确认（仲裁结果）
     *
     * @param incidentNo
     * @return
     */
    public LiveData<BaseResult<String>> complaintHandle(String incidentNo) {
        return mRepository.complaintHandle(incidentNo);
    }


    /**
     * 获取是否开启消息通知
     * @param manageTypeCode
     * @return
     */
    public LiveData<BaseResultList<List<SwitchBean>>> getSwitchStatu(String manageTypeCode) {
        // Only manageTypeCode is chosen here; the repository fixes the other service argument.
        return mRepository.getSwitchStatu(manageTypeCode);
    }

    /**
     * 改变状态
     * @param manageTypeCode
     * @param code
     * @param status
     * @return
     */
    public LiveData<BaseResult<String>> changeSwitch(String manageTypeCode, String code,boolean status) {
        return mRepository.changeSwitch(manageTypeCode, code, status);
    }




    /**
     * 获取安装版本
     * @param appVersion
     * @return
     */
    public LiveData<BaseResult<VersionBean>> getVersionCode(int appVersion) {
        return mRepository.getVersionCode(appVersion);
    }


    /**
     * 同意协议
     * @param manageTypeCode
     * @return
     */
    public LiveData<BaseResult<String>> agreeHanle(String manageTypeCode) {
        // Keeps the repository's agreeHanle spelling.
        return mRepository.agreeHanle(manageTypeCode);
    }



    /**
     * 获取分享数
     * @return
     */
    public LiveData<BaseResult<String>> sharNumber() {
        return mRepository.sharNumber();
    }


    public LiveData<BaseResultList<List<AgreementBean>>> getAgreement(String type, String manageTypeCode, String orderNo, Boolean isAgree) {
        // isAgree is boxed here too, so null can reach the service call.
        return mRepository.getAgreement(type, manageTypeCode, orderNo, isAgree);
    }


    public LiveData<BaseResultList<List<AgreementContentBean>>> getAgreementContent(String orderNo, String manageTypeCode, boolean isAgree) {
        return mRepository.getAgreementContent(orderNo, manageTypeCode, isAgree);
    }

    /**
     * 获取联系方式
     * @return
     */
    public LiveData<BaseResultList<List<OneColumnBean>>> getServiceMobile( ) {
        // The no-argument form returns BaseResultList, while the two-argument getServiceMobile
        // above returns BaseResult, so observers of the two handle different types.
        return mRepository.getServiceMobile();
    }


}

/*
 * Gives order screens a set of calls that each pass their arguments unchanged to a
 * PersonalCenterRepository and return that repository's LiveData as is. No method here keeps state
 * or changes a result. List endpoints are typed BaseResultList, single values BaseResult, and
 * receipt returns a bare ReceiptBean. Some methods call repository methods with other names:
 * getMessageTab calls getOneColumn, upFile calls upVoucher, compliant calls complaint and senFile
 * calls sendFile.
 */
package com.dalsadex.okwin.ui.personalcenter.order;

import androidx.lifecycle.LiveData;

import com.dalsadex.okwin.base.BaseViewModel;
import com.dalsadex.okwin.bean.AgreementBean;
import com.dalsadex.okwin.bean.AgreementContentBean;
import com.dalsadex.okwin.bean.ChargebackReasonBean;
import com.dalsadex.okwin.bean.DeliverMessageBean;
import com.dalsadex.okwin.bean.EvaluateBody;
import com.dalsadex.okwin.bean.IMDetailBean;
import com.dalsadex.okwin.bean.InspectionBody;
import com.dalsadex.okwin.bean.MessageBean;
import com.dalsadex.okwin.bean.OfferBean;
import com.dalsadex.okwin.bean.OneColumnBean;
import com.dalsadex.okwin.bean.OrderDetailBean;
import com.dalsadex.okwin.bean.OrderListBean;
import com.dalsadex.okwin.bean.PaymentBody;
import com.dalsadex.okwin.bean.PlaceOrderBody;
import com.dalsadex.okwin.bean.ProgressBean;
import com.dalsadex.okwin.bean.ReceiptBean;
import com.dalsadex.okwin.bean.SendFileBody;
import com.dalsadex.okwin.bean.UpFileBean;
import com.dalsadex.okwin.net.BaseResult;
import com.dalsadex.okwin.net.BaseResultList;
import com.dalsadex.okwin.ui.personalcenter.PersonalCenterRepository;

import java.io.File;
import java.util.List;

public class OrderManagerViewModel extends BaseViewModel<PersonalCenterRepository> {

    /**
     * Each call creates a new PersonalCenterRepository. The methods below go through mRepository,
     * a field inherited from BaseViewModel.
     */
    @Override
    protected PersonalCenterRepository getRepository() {
        return new PersonalCenterRepository();
    }

    /**
     * pageIndex, pageSize and the status array are passed through unchanged. This method makes no
     * copy of the array.
     */
    public LiveData<BaseResultList<List<OrderListBean>>> getOrderList(int pageIndex, int pageSize,Integer[] status) {
        return mRepository.getOrderList(pageIndex, pageSize, status);
    }

    public LiveData<BaseResult<OrderDetailBean>> getOrderDetail(String orderNumber) {
        return mRepository.getOrderDetail(orderNumber);
    }

    public LiveData<BaseResult<List<OneColumnBean>>> getMessageTab(String postId) {
        return mRepository.getOneColumn(postId);
    }

    /**
     * Arguments keep the same order in upVoucher: groupId, type, targetId, file, customerType.
     */
    public LiveData<BaseResult<UpFileBean>> upFile(String groupId, String type, String targetId, File file, String customerType) {
        return mRepository.upVoucher(groupId, type, targetId, file, customerType);
    }

    public LiveData<BaseResult<List<OfferBean>>> getOfferList(String offerId) {
        return mRepository.getOfferList(offerId);
    }

    public LiveData<BaseResult<String>> placeOrder(PlaceOrderBody placeOrderBody) {
        return mRepository.placeOrder(placeOrderBody);
    }

    public LiveData<BaseResult<String>> cancelOrder(String orderNumber) {
        return mRepository.cancelOrder(orderNumber);
    }

    public LiveData<BaseResult<List<DeliverMessageBean>>> getDeliverMessage(String orderNumber) {
        return mRepository.getDeliverMessage(orderNumber);
    }

    public LiveData<BaseResult<String>> subEvaluate(EvaluateBody body) {
        return mRepository.subEvaluate(body);
    }

    /**
     * startTime and showReadCount are passed through as the fourth and fifth arguments, after
     * type.
     */
    public LiveData<BaseResultList<List<MessageBean>>> getMessageList(int pageIndex, int pageSize, String type, String startTime
            , boolean showReadCount) {
        return mRepository.getMessageList(pageIndex, pageSize, type, startTime, showReadCount);
    }

    public LiveData<BaseResult<String>> payment(PaymentBody body) {
        return mRepository.payment(body);
    }

    /**
     * Unlike the other calls, the result has no BaseResult wrapper, so callers read ReceiptBean
     * fields directly.
     */
    public LiveData<ReceiptBean> receipt(String orderNumber) {
        return mRepository.receipt(orderNumber);
    }

    /**
     * All eleven strings are forwarded by position, in this order, to complaint, so a reorder here
     * must be matched there.
     */
    public LiveData<BaseResult<String>> compliant(String dataStatus, String author, String content, String createDate, String dataId, String flowNo, String flowStatus
            , String id, String isCollect, String name, String phone) {
        return mRepository.complaint(dataStatus, author, content, createDate, dataId, flowNo, flowStatus, id, isCollect
                , name, phone);
    }

    public LiveData<BaseResultList<List<ProgressBean>>> getProgressList(String id) {
        return mRepository.getProgressList(id);
    }

    public LiveData<BaseResult<ChargebackReasonBean>> getChargebackReason(String id) {
        return mRepository.getChargebackReason(id);
    }

    public LiveData<BaseResult<String>> cancelChargeback(String id) {
        return mRepository.cancelChargeback(id);
    }

    /**
     * agreement is a primitive boolean, so a value is always supplied.
     */
    public LiveData<BaseResult<String>> cancelYesOrNo(String id, boolean agreement) {
        return mRepository.cancelYesOrNo(id, agreement);
    }

    public LiveData<BaseResult<String>> delFile(String dataId) {
        return mRepository.delFile(dataId);
    }

    public LiveData<BaseResult<String>> moveFile(String sourceId, String targetId) {
        return mRepository.moveFile(sourceId, targetId);
    }

    public LiveData<BaseResult<String>> senFile(SendFileBody body) {
        return mRepository.sendFile(body);
    }

    /**
     * reason is forwarded as given. Nothing here checks it for null or empty text.
     */
    public LiveData<BaseResult<String>> requestChargeback(String orderNumber, String reason) {
        return mRepository.requestChargeback(orderNumber, reason);
    }

    /**
     * canReview is a boxed Boolean here, so null can reach the repository, while
     * getAgreementContent takes a primitive boolean.
     */
    public LiveData<BaseResultList<List<AgreementBean>>> getAgreement(String buyId, String orderNumber, String agreementStatus, Boolean canReview) {
        return mRepository.getAgreement(buyId, orderNumber, agreementStatus, canReview);
    }

    public LiveData<BaseResultList<List<AgreementContentBean>>> getAgreementContent(String id, String type, boolean canReview) {
        return mRepository.getAgreementContent(id, type, canReview);
    }

    public LiveData<BaseResult<String>> goInspection(InspectionBody body) {
        return mRepository.goInspection(body);
    }

    /**
     * isBuy, orderNumber and groupId are forwarded in this order.
     */
    public LiveData<BaseResultList<List<IMDetailBean>>> getIMDetail(boolean isBuy, String orderNumber, String groupId) {
        return mRepository.getIMDetail(isBuy, orderNumber, groupId);
    }

    /**
     * Forwards UserId first and orderNumber second.
     */
    public LiveData<BaseResult<String>> changePermission(String UserId, String orderNumber) {
        return mRepository.changePermission(UserId, orderNumber);
    }
}

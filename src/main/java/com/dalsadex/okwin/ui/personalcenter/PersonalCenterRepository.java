/*
 * Gathers the personal-center network calls into one repository: each public method builds a
 * Retrofit call on RetrofitApiService through RetrofitManager.getInstance, hands it to a
 * BaseRepository helper, and returns the LiveData that the helper's get() produces. The helper is
 * chosen by response shape. request is used for values wrapped in BaseResult, requestList for list
 * or paged results in BaseResultList, requestFianance for the bare FinanceBean summaries, and
 * requestResult for the bare ReceiptBean. The class holds no state between calls, so its methods
 * can run in any order. Its only shared code is toRequestBody, which the two upload methods use to
 * turn text fields into multipart parts.
 */
package com.dalsadex.okwin.ui.personalcenter;

import androidx.lifecycle.LiveData;

import com.dalsadex.okwin.base.BaseRepository;
import com.dalsadex.okwin.base.ProblemBean;
import com.dalsadex.okwin.bean.AgreementBean;
import com.dalsadex.okwin.bean.AgreementContentBean;
import com.dalsadex.okwin.bean.BindMsgBean;
import com.dalsadex.okwin.bean.ChargebackReasonBean;
import com.dalsadex.okwin.bean.ComplaintListBean;
import com.dalsadex.okwin.bean.DeliverMessageBean;
import com.dalsadex.okwin.bean.EvaluateBody;
import com.dalsadex.okwin.bean.FeedbackBody;
import com.dalsadex.okwin.bean.FinanceBean;
import com.dalsadex.okwin.bean.FinanceListeBean;
import com.dalsadex.okwin.bean.IMDetailBean;
import com.dalsadex.okwin.bean.InspectionBody;
import com.dalsadex.okwin.bean.IntegralBean;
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
import com.dalsadex.okwin.bean.SwitchBean;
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
 * Relies on the request, requestList, requestFianance and requestResult helpers inherited from
 * BaseRepository; it declares no fields, so each call depends only on its own arguments.
 */
public class PersonalCenterRepository extends BaseRepository {

    /**
     * 获取订单列表
     *
     * @param pageNum
     * @param pageSize
     * @return
     */
    public LiveData<BaseResultList<List<OrderListBean>>> getOrderList(int pageNum,
                                                                      int pageSize,
                                                                      Integer[] orderStatusList) {
        // Paged list, so it goes through requestList and the result arrives as BaseResultList;
        // orderStatusList is forwarded as given, with no check or copy made here.
        return requestList(RetrofitManager.getInstance(RetrofitApiService.class).getOrderList(pageNum, pageSize, orderStatusList)).get();
    }

    /**
     * 获取订单详情
     *
     * @param orderNo
     */
    public LiveData<BaseResult<OrderDetailBean>> getOrderDetail(String orderNo) {
        // orderNo is forwarded as is, and the detail comes back as one OrderDetailBean inside
        // BaseResult.
        return request(RetrofitManager.getInstance(RetrofitApiService.class).getOrderDetail(orderNo)).get();
    }

    /**
     * 获取首页某一个模块数据
     *
     * @param code
     * @return
     */
    public LiveData<BaseResult<List<OneColumnBean>>> getOneColumn(String code) {
        // Calls the service's getColumn, so the method and endpoint names differ; the list comes
        // inside one BaseResult rather than a paged BaseResultList.
        return request(RetrofitManager.getInstance(RetrofitApiService.class).getColumn(code)).get();
    }

    /**
     * 获取联系方式
     *
     * @param manageTypeCode
     * @param code
     * @return
     */
    public LiveData<BaseResult<List<OneColumnBean>>> getServiceMobile(String manageTypeCode, String code) {
        // This two-argument form returns BaseResult; the no-argument overload at the end of the
        // class calls a different getServiceMobile signature and returns BaseResultList instead.
        return request(RetrofitManager.getInstance(RetrofitApiService.class).getServiceMobile(manageTypeCode, code)).get();
    }

    /**
     * 上传文件
     *
     * @param file
     * @return
     */
    public LiveData<BaseResult<UpFileBean>> upFile(String fileName, String savePath, String contentType, File file) {
        // Text fields become separate multipart parts keyed by field name, each built as
        // text/plain by toRequestBody; a HashMap gives no fixed order for these parts in the body.
        Map<String, RequestBody> map = new HashMap<>();
        map.put("fileName", toRequestBody(fileName));
        map.put("savePath", toRequestBody(savePath));
        map.put("contentType", toRequestBody(contentType));
        // The file bytes are always sent as application/octet-stream, whatever the contentType
        // argument says; contentType travels only as a text field.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        // The part is named "file", and its filename comes from the file on disk, not from
        // fileName, so the two can differ: fileName "avatar.jpg" with a file /cache/tmp123.jpg
        // sends filename "tmp123.jpg".
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);

        return request(RetrofitManager.getInstance(RetrofitApiService.class).upFile(map, part)).get();
    }


    /**
     * 凭证文件上传
     * @param fileName
     * @param savePath
     * @param contentType
     * @param file
     * @param manageTypeCode
     * @return
     */
    public LiveData<BaseResult<UpFileBean>> upVoucher(String fileName, String savePath, String contentType, File file,String manageTypeCode) {
        // Builds the same parts as upFile plus a manageTypeCode text part, then posts to the same
        // upFile endpoint; that extra part is the only difference between the two methods.
        Map<String, RequestBody> map = new HashMap<>();
        map.put("fileName", toRequestBody(fileName));
        map.put("savePath", toRequestBody(savePath));
        map.put("contentType", toRequestBody(contentType));
        map.put("manageTypeCode", toRequestBody(manageTypeCode));
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);

        return request(RetrofitManager.getInstance(RetrofitApiService.class).upFile(map, part)).get();
    }


    /**
     * 获取调价列表
     *
     * @param orderNo
     * @return
     */
    public LiveData<BaseResult<List<OfferBean>>> getOfferList(String orderNo) {
        return request(RetrofitManager.getInstance(RetrofitApiService.class).getOfferList(orderNo)).get();
    }


    /**
     * 发布订单
     *
     * @param orderBody
     * @return
     */
    public LiveData<BaseResult<String>> placeOrder(PlaceOrderBody orderBody) {
        return request(RetrofitManager.getInstance(RetrofitApiService.class).placeOrder(orderBody)).get();
    }

    /**
     * 取消订单
     *
     * @param orderNo
     * @return
     */
    public LiveData<BaseResult<String>> cancelOrder(String orderNo) {
        return request(RetrofitManager.getInstance(RetrofitApiService.class).cancelOrder(orderNo)).get();
    }


    /**
     * 获取交付信息
     *
     * @param orderNo
     * @return
     */
    public LiveData<BaseResult<List<DeliverMessageBean>>> getDeliverMessage(String orderNo) {
        return request(RetrofitManager.getInstance(RetrofitApiService.class).getDeliverMessage(orderNo)).get();
    }

    /**
     * 订单评价
     *
     * @param evaluateBody
     * @return
     */
    public LiveData<BaseResult<String>> subEvaluate(EvaluateBody evaluateBody) {
        // Only evaluateBody.param is sent, not the body object itself, so any other fields on
        // EvaluateBody have no effect on this request.
        return request(RetrofitManager.getInstance(RetrofitApiService.class).subEvaluate(evaluateBody.param)).get();
    }


    /**
     * 获取消息记录
     *
     * @param pageNum
     * @param pageSize
     * @param businessCode
     * @param title
     * @param isRead
     * @return
     */
    public LiveData<BaseResultList<List<MessageBean>>> getMessageList(int pageNum, int pageSize, String businessCode, String title, boolean isRead) {
        // isRead is a primitive, so a value is always passed on; there is no null "unset" state at
        // this level.
        return requestList(RetrofitManager.getInstance(RetrofitApiService.class).getMessageList(pageNum, pageSize, businessCode, title, isRead)).get();
    }

    /**
     * 获取用户信息
     *
     * @return
     */
    public LiveData<BaseResult<UserInformationBean>> getUserInformation() {
        return request(RetrofitManager.getInstance(RetrofitApiService.class).getUserInformation()).get();
    }


    /**
     * 修改昵称/邮箱
     *
     * @param field
     * @param value
     * @return
     */
    public LiveData<BaseResult<String>> updateInformation(String field, String value) {
        // field names which profile attribute to change and value is its new content; both are
        // forwarded unchecked.
        return request(RetrofitManager.getInstance(RetrofitApiService.class).updateInformation(field, value)).get();
    }

    /**
     * 修改头像
     *
     * @param field
     * @param value
     * @return
     */
    public LiveData<BaseResult<String>> updateInformationHead(String field, String value) {
        // Same field/value shape as updateInformation but a separate endpoint, so the two are not
        // interchangeable.
        return request(RetrofitManager.getInstance(RetrofitApiService.class).updateInformationHead(field, value)).get();
    }

    /**
     * 获取积分列表
     *
     * @param pageNum
     * @param pageSize
     * @return
     */
    public LiveData<BaseResult<IntegralBean>> getIntegralList(int pageNum, int pageSize) {
        // Despite the paging arguments, the result is a single IntegralBean in BaseResult, so this
        // goes through request, not requestList.
        return request(RetrofitManager.getInstance(RetrofitApiService.class).getIntegralList(pageNum, pageSize)).get();
    }

    /**
     * 获取财务列表统计
     *
     * @param isReceive
     * @param startTime
     * @param endTime
     * @param keyWord
     * @param orderStatus
     * @param ascribedTypeList
     * @param orderNo
     * @return
     */
    public LiveData<FinanceBean> getFinanceDetail(boolean isReceive, String startTime, String endTime, String keyWord, String orderStatus, List<String> ascribedTypeList, String orderNo) {
        // requestFianance yields the FinanceBean itself with no BaseResult wrapper; the filters
        // match getFinanceList minus paging, so a summary and its pages can share one filter set.
        return requestFianance(RetrofitManager.getInstance(RetrofitApiService.class).getFinanceDetail(isReceive, startTime, endTime, keyWord, orderStatus, ascribedTypeList, orderNo)).get();
    }

    /**
     * 获取财务列表
     *
     * @param pageNum
     * @param pageSize
     * @param startTime
     * @param endTime
     * @param keyWord
     * @param orderStatus
     * @param ascribedTypeList
     * @param orderNo
     * @return
     */
    public LiveData<BaseResultList<List<FinanceListeBean>>> getFinanceList(boolean isReceive,
                                                                           int pageNum,
                                                                           int pageSize,
                                                                           String startTime, String endTime,
                                                                           String keyWord, String orderStatus,
                                                                           List<String> ascribedTypeList,
                                                                           String orderNo) {
        // Takes the same filters as getFinanceDetail plus pageNum and pageSize, which come right
        // after isReceive in this parameter order.
        return requestList(RetrofitManager.getInstance(RetrofitApiService.class).getFinanceList(isReceive, pageNum, pageSize, startTime, endTime, keyWord, orderStatus, ascribedTypeList, orderNo)).get();
    }


    /**
     * 发票统计
     *
     * @param isReceive
     * @param startTime
     * @param endTime
     * @param keyWord
     * @param orderStatus
     * @param ascribedTypeList
     * @param orderNo
     * @return
     */
    public LiveData<FinanceBean> getTicketDetail(boolean isReceive, String startTime, String endTime, String keyWord, String orderStatus, List<String> ascribedTypeList, String orderNo) {
        // The invoice summary reuses requestFianance and FinanceBean, so it has the finance
        // summary's shape while calling the getTicketDetail endpoint.
        return requestFianance(RetrofitManager.getInstance(RetrofitApiService.class).getTicketDetail(isReceive, startTime, endTime, keyWord, orderStatus, ascribedTypeList, orderNo)).get();
    }


    /**
     * 发票列表
     *
     * @param isReceive
     * @param pageNum
     * @param pageSize
     * @param startTime
     * @param endTime
     * @param keyWord
     * @param orderStatus
     * @param ascribedTypeList
     * @param orderNo
     * @return
     */
    public LiveData<BaseResultList<List<FinanceListeBean>>> getTicketList(boolean isReceive,
                                                                          int pageNum,
                                                                          int pageSize,
                                                                          String startTime, String endTime,
                                                                          String keyWord, String orderStatus,
                                                                          List<String> ascribedTypeList,
                                                                          String orderNo) {
        // Invoice rows come back as FinanceListeBean, the same row type as getFinanceList.
        return requestList(RetrofitManager.getInstance(RetrofitApiService.class).getTicketList(isReceive, pageNum, pageSize, startTime, endTime, keyWord, orderStatus, ascribedTypeList, orderNo)).get();
    }

    /**
     * 获取投诉列表
     *
     * @param pageNum
     * @param pageSize
     * @param complaintStatus
     * @return
     */
    public LiveData<BaseResultList<List<ComplaintListBean>>> getComplaintList(int pageNum,
                                                                              int pageSize,
                                                                              String complaintStatus) {
        // complaintStatus is a String passed as given; this class does no mapping of status
        // values.
        return requestList(RetrofitManager.getInstance(RetrofitApiService.class).getComplaintList(pageNum, pageSize, complaintStatus)).get();
    }


    /**
     * 支付
     *
     * @param paymentBody
     * @return
     */
    public LiveData<BaseResult<String>> payment(PaymentBody paymentBody) {
        return request(RetrofitManager.getInstance(RetrofitApiService.class).payment(paymentBody)).get();
    }


    /**
     * 获取支付结果
     *
     * @param outTradeNo
     * @return
     */
    public LiveData<ReceiptBean> receipt(String outTradeNo) {
        // requestResult is used only here; it yields a bare ReceiptBean with no BaseResult wrapper
        // around it.
        return requestResult(RetrofitManager.getInstance(RetrofitApiService.class).receipt(outTradeNo)).get();
    }


    /**
     * 提交工单
     *
     * @param businessId
     * @param incidentSource
     * @param fileType
     * @param userName
     * @param mobile
     * @param fileTypeCode
     * @param fileUrl
     * @param remessage
     * @param fanShu
     * @param channel
     * @param fanzhi
     * @return
     */
    public LiveData<BaseResult<String>> complaint(String businessId, String incidentSource, String fileType, String userName,
                                                  String mobile, String fileTypeCode, String fileUrl,
                                                  String remessage, String fanShu, String channel, String fanzhi) {
        // Eleven strings are passed by position in parameter order, so swapping two arguments at a
        // call site still compiles and sends the values under the wrong fields.
        return request(RetrofitManager.getInstance(RetrofitApiService.class).complaint(businessId, incidentSource, fileType, userName, mobile, fileTypeCode,
                fileUrl, remessage, fanShu, channel, fanzhi)).get();
    }

    /**
     * 获取进度
     *
     * @param outTradeNo
     * @return
     */
    public LiveData<BaseResultList<List<ProgressBean>>> getProgressList(String outTradeNo) {
        // Always asks for page 1 with page size 1000, so callers get at most one page of progress
        // entries per call; outTradeNo is the only input.
        return requestList(RetrofitManager.getInstance(RetrofitApiService.class).getProgressList(1, 1000, outTradeNo)).get();
    }

    /**
     * Wraps a plain string as a text/plain body for the multipart field map; only upFile and
     * upVoucher use it.
     */
    private RequestBody toRequestBody(String s) {
        return RequestBody.create(MediaType.parse("text/plain"), s);

    }

    /**
     * 请求退款原因
     *
     * @param orderNo
     * @return
     */
    public LiveData<BaseResult<ChargebackReasonBean>> getChargebackReason(String orderNo) {
        return request(RetrofitManager.getInstance(RetrofitApiService.class).getChargebackReason(orderNo)).get();
    }

    /**
     * 取消申请退款
     *
     * @param orderNo
     * @return
     */
    public LiveData<BaseResult<String>> cancelChargeback(String orderNo) {
        return request(RetrofitManager.getInstance(RetrofitApiService.class).cancelChargeback(orderNo)).get();
    }

    public LiveData<BaseResult<String>> cancelYesOrNo(String orderNo, boolean isConfirmed) {
        // Sends orderNo with the isConfirmed flag unchanged; this method makes no check of its
        // own.
        return request(RetrofitManager.getInstance(RetrofitApiService.class).cancelYesOrNo(orderNo, isConfirmed)).get();
    }


    /**
     * 文件删除
     *
     * @param filePath
     * @return
     */
    public LiveData<BaseResult<String>> delFile(String filePath) {
        return request(RetrofitManager.getInstance(RetrofitApiService.class).delFile(filePath)).get();
    }


    /**
     * 文件转移
     *
     * @param fromPath
     * @param toPath
     * @return
     */
    public LiveData<BaseResult<String>> moveFile(String fromPath, String toPath) {
        // Both paths are plain strings forwarded to the service's moveFile; this method does no
        // path checks.
        return request(RetrofitManager.getInstance(RetrofitApiService.class).moveFile(fromPath, toPath)).get();
    }

    /**
     * 文件发送
     * @param sendFileBody
     * @return
     */
    public LiveData<BaseResult<String>> sendFile(SendFileBody sendFileBody) {
        return request(RetrofitManager.getInstance(RetrofitApiService.class).sendFile(sendFileBody)).get();
    }


    /**
     * 申请退款
     * @param orderNo
     * @param reason
     * @return
     */
    public LiveData<BaseResult<String>> requestChargeback(String orderNo, String reason) {
        // reason is free text sent along with orderNo as given.
        return request(RetrofitManager.getInstance(RetrofitApiService.class).requestChargeback(orderNo, reason)).get();
    }

    /**
     * 修改密码
     *
     * @param oldPassword
     * @param newPassword
     * @return
     */
    public LiveData<BaseResult<String>> modifyPwd(String oldPassword, String newPassword) {
        return request(RetrofitManager.getInstance(RetrofitApiService.class).modifyPwd(oldPassword, newPassword)).get();
    }

    /**
     * 绑定手机或者换绑手机获取验证码
     *
     * @param mobile
     * @param isNew
     * @return
     */
    public LiveData<BaseResult<String>> bindMobileObtainCode(String mobile, String isNew) {
        // isNew is a String, not a boolean, and is forwarded as given; bindMobile, bindEmail and
        // getEmailCode take it the same way.
        return request(RetrofitManager.getInstance(RetrofitApiService.class).bindMobileObtainCode(mobile, isNew)).get();
    }

    /**
     * 绑定手机号
     *
     * @param mobile
     * @param obtainCode
     * @param isNew
     * @return
     */
    public LiveData<BaseResult<String>> bindMobile(String mobile, String obtainCode, String isNew) {
        return request(RetrofitManager.getInstance(RetrofitApiService.class).bindMobile(mobile, obtainCode, isNew)).get();
    }

    /**
     * 获取常用问题列表
     *
     * @param title
     * @param manageTypeCode
     * @return
     */
    public LiveData<BaseResultList<List<ProblemBean>>> getCommonProblem(String title, String manageTypeCode) {
        return requestList(RetrofitManager.getInstance(RetrofitApiService.class).getCommonProblem(title, manageTypeCode)).get();
    }

    /**
     * 获取帐户帮助列表
     *
     * @param title
     * @param manageTypeCode
     * @return
     */
    public LiveData<BaseResultList<List<ProblemBean>>> getAccountProblem(String title, String manageTypeCode, boolean isIndex) {
        // Calls the getAccountProblem endpoint with the same title and manageTypeCode as
        // getCommonProblem, plus the isIndex flag.
        return requestList(RetrofitManager.getInstance(RetrofitApiService.class).getAccountProblem(title, manageTypeCode, isIndex)).get();
    }


    /**
     * 绑定或换绑邮箱
     *
     * @param email
     * @param obtainCode
     * @param isNew
     * @return
     */
    public LiveData<BaseResult<String>> bindEmail(String email, String obtainCode, String isNew) {
        return request(RetrofitManager.getInstance(RetrofitApiService.class).bindEmail(email, obtainCode, isNew)).get();
    }


    /**
     * 获取邮箱验证码
     *
     * @param email
     * @param isNew
     * @return
     */
    public LiveData<BaseResult<String>> getEmailCode(String email, String isNew) {
        return request(RetrofitManager.getInstance(RetrofitApiService.class).getEmailCode(email, isNew)).get();
    }


    /**
     * 获取绑定信息(邮箱 || 手机号)
     *
     * @param type
     * @return
     */
    public LiveData<BaseResult<BindMsgBean>> getBindMsg(String type) {
        return request(RetrofitManager.getInstance(RetrofitApiService.class).getBindMsg(type)).get();
    }


    /**
     * 查询协议列表
     *
     * @param type
     * @param manageTypeCode
     * @param orderNo
     * @return
     */
    public LiveData<BaseResultList<List<AgreementBean>>> getAgreement(String type, String manageTypeCode, String orderNo, Boolean isAgree) {
        // isAgree is a boxed Boolean here, so null can pass through, unlike getAgreementContent,
        // whose isAgree is a primitive.
        return requestList(RetrofitManager.getInstance(RetrofitApiService.class).getAgreement(type, manageTypeCode, orderNo, isAgree)).get();
    }


    /**
     * 查询协议内容
     *
     * @param orderNo
     * @param manageTypeCode
     * @param isAgree
     * @return
     */
    public LiveData<BaseResultList<List<AgreementContentBean>>> getAgreementContent(String orderNo, String manageTypeCode, boolean isAgree) {
        return requestList(RetrofitManager.getInstance(RetrofitApiService.class).getAgreementContent(orderNo, manageTypeCode, isAgree)).get();
    }


    /**
     * 获取im
     *
     * @param isSale
     * @param orderNo
     * @param manageTypeCode
     * @return
     */
    public LiveData<BaseResultList<List<IMDetailBean>>> getIMDetail(boolean isSale, String orderNo, String manageTypeCode) {
        // Calls the service's getIM with the arguments in the same order they arrive.
        return requestList(RetrofitManager.getInstance(RetrofitApiService.class).getIM(isSale, orderNo, manageTypeCode)).get();
    }


    /**
     * 问题反馈
     *
     * @param body
     * @return
     */
    public LiveData<BaseResult<String>> feedback(FeedbackBody body) {
        return request(RetrofitManager.getInstance(RetrofitApiService.class).feedback(body)).get();
    }


    /**
     * 申请验货
     *
     * @param body
     * @return
     */
    public LiveData<BaseResult<String>> goInspection(InspectionBody body) {
        return request(RetrofitManager.getInstance(RetrofitApiService.class).inspection(body)).get();
    }


    /**
     * 投诉处理确认（仲裁结果）
     *
     * @param incidentNo
     * @return
     */
    public LiveData<BaseResult<String>> complaintHandle(String incidentNo) {
        return request(RetrofitManager.getInstance(RetrofitApiService.class).complaintHandle(incidentNo)).get();
    }

    /**
     * 获取是否开启消息通知
     * @param manageTypeCode
     * @return
     */
    public LiveData<BaseResultList<List<SwitchBean>>> getSwitchStatu(String manageTypeCode) {
        // The second service argument is fixed to "1", so callers choose only manageTypeCode.
        return requestList(RetrofitManager.getInstance(RetrofitApiService.class).getSwitchStatu(manageTypeCode,"1")).get();
    }

    /**
     * 改变状态
     * @param manageTypeCode
     * @param code
     * @param status
     * @return
     */
    public LiveData<BaseResult<String>> changeSwitch(String manageTypeCode, String code,boolean status) {
        return request(RetrofitManager.getInstance(RetrofitApiService.class).changeSwitch(manageTypeCode, code,status)).get();
    }


    /**
     * 改变权限状态
     * @param manageTypeCode
     * @param code
     * @return
     */
    public LiveData<BaseResult<String>> changePermission(String manageTypeCode, String code) {
        return request(RetrofitManager.getInstance(RetrofitApiService.class).changePermission(manageTypeCode, code)).get();
    }



    /**
     * 获取安装版本
     * @param appVersion
     * @return
     */
    public LiveData<BaseResult<VersionBean>> getVersionCode(int appVersion) {
        // Sends the installed version number as an int; the reply is a VersionBean in BaseResult.
        return request(RetrofitManager.getInstance(RetrofitApiService.class).getVersionCode(appVersion))
                .get();
    }


    /**
     * 同意协议
     * @param manageTypeCode
     * @return
     */
    public LiveData<BaseResult<String>> agreeHanle(String manageTypeCode) {
        // The wrapper is spelled agreeHanle, while the service method is agreeHandle; callers must
        // use the repository spelling.
        return request(RetrofitManager.getInstance(RetrofitApiService.class).agreeHandle(manageTypeCode))
                .get();
    }


    /**
     * 获取分享数
     * @return
     */
    public LiveData<BaseResult<String>> sharNumber() {
        return request(RetrofitManager.getInstance(RetrofitApiService.class).sharNumber())
                .get();
    }

    /**
     * 获取联系方式
     * @return
     */
    public LiveData<BaseResultList<List<OneColumnBean>>> getServiceMobile( ) {
        // The fixed arguments false, "HOME_DYNAMIC_CONF" and "3" select what comes back; this
        // overload uses requestList, so it returns BaseResultList, unlike the two-argument
        // getServiceMobile.
        return requestList(RetrofitManager.getInstance(RetrofitApiService.class).getServiceMobile(false,"HOME_DYNAMIC_CONF","3")).get();
    }
}

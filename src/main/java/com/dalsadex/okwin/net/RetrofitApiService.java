/*
 * Declares the app's HTTP endpoints as a Retrofit interface, from which Retrofit builds a client
 * whose calls all send POST requests and return RxJava Flowables. Parameters go out in one of four
 * ways: a @Body object serialized by the configured converter, @Field form fields under
 * @FormUrlEncoded, @Query URL parameters, or @Multipart parts for file upload. Most responses are
 * parsed into the BaseResult or BaseResultList wrappers, but login, register, receipt and the
 * finance and invoice statistics calls are parsed straight into their own beans. A returned
 * Flowable is cold, so no request is sent until something subscribes to it.
 */
package com.dalsadex.okwin.net;

import com.dalsadex.okwin.base.LoginLogoBean;
import com.dalsadex.okwin.base.ProblemBean;
import com.dalsadex.okwin.base.SuccessBean;
import com.dalsadex.okwin.bean.AddressBean;
import com.dalsadex.okwin.bean.AgreementBean;
import com.dalsadex.okwin.bean.AgreementContentBean;
import com.dalsadex.okwin.bean.BindMsgBean;
import com.dalsadex.okwin.bean.ChargebackReasonBean;
import com.dalsadex.okwin.bean.CodeBody;
import com.dalsadex.okwin.bean.ComplaintListBean;
import com.dalsadex.okwin.bean.CreateOrderBody;
import com.dalsadex.okwin.bean.CreateOrderResultBean;
import com.dalsadex.okwin.bean.CustomerBean;
import com.dalsadex.okwin.bean.DeliverMessageBean;
import com.dalsadex.okwin.bean.EvaluateBody;
import com.dalsadex.okwin.bean.FactoryBean;
import com.dalsadex.okwin.bean.FactoryDetialBean;
import com.dalsadex.okwin.bean.FeedbackBody;
import com.dalsadex.okwin.bean.FinanceBean;
import com.dalsadex.okwin.bean.FinanceListeBean;
import com.dalsadex.okwin.bean.HBBean;
import com.dalsadex.okwin.bean.IMDetailBean;
import com.dalsadex.okwin.bean.IMMessageBean;
import com.dalsadex.okwin.bean.InspectionBody;
import com.dalsadex.okwin.bean.IntegralBean;
import com.dalsadex.okwin.bean.LoginBean;
import com.dalsadex.okwin.bean.LoginBody;
import com.dalsadex.okwin.bean.MarkerBean;
import com.dalsadex.okwin.bean.MessageBean;
import com.dalsadex.okwin.bean.MessageNumberBean;
import com.dalsadex.okwin.bean.ModifyPwdBody;
import com.dalsadex.okwin.bean.OfferBean;
import com.dalsadex.okwin.bean.OneColumnBean;
import com.dalsadex.okwin.bean.OrderDetailBean;
import com.dalsadex.okwin.bean.OrderListBean;
import com.dalsadex.okwin.bean.OtherDetailBean;
import com.dalsadex.okwin.bean.PaymentBody;
import com.dalsadex.okwin.bean.PersonnelBean;
import com.dalsadex.okwin.bean.PersonnelEvaluateBean;
import com.dalsadex.okwin.bean.PlaceOrderBody;
import com.dalsadex.okwin.bean.ProgressBean;
import com.dalsadex.okwin.bean.ReceiptBean;
import com.dalsadex.okwin.bean.RegisterBody;
import com.dalsadex.okwin.bean.RentBean;
import com.dalsadex.okwin.bean.SendFileBody;
import com.dalsadex.okwin.bean.SignBean;
import com.dalsadex.okwin.bean.SignBody;
import com.dalsadex.okwin.bean.SwitchBean;
import com.dalsadex.okwin.bean.UpFileBean;
import com.dalsadex.okwin.bean.UserInformationBean;
import com.dalsadex.okwin.bean.VersionBean;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

public interface RetrofitApiService {

    //登陆
    @POST("/login/")
    Flowable<LoginBean> login(@Header("AuthCodeKey") String authCodeKey, @Body LoginBody body);

    //注册
    @POST("/register/")
    Flowable<LoginBean> register(@Body RegisterBody body);

    //获取验证码
    @POST("/register/verification")
    Flowable<BaseResult<String>> getCode(@Body CodeBody body);

    //重置密码
    @POST("/forgetPassword/")
    Flowable<BaseResult<String>> modifyPwd(@Body ModifyPwdBody body);

    //获取重置密码验证码
    @POST("/forgetPassword/verification")
    Flowable<BaseResult<String>> getResetCode(@Body CodeBody body);

    //获取登录页logo
    @POST("/api/user/datadic/page")
    Flowable<BaseResultList<List<LoginLogoBean>>> getLoginLogo(@Query("dataType") String dataType, @Query("dataKey") String dataKey, @Query("autoLike") boolean autoLike);


    //获取版本号
    @FormUrlEncoded
    @POST("/api/door/doorOutApi/getAppNewest")
    Flowable<BaseResult<VersionBean>> getVersionCode(@Field("appType") int appType);

    //租厂列表
    @FormUrlEncoded
    @POST("/api/door/rentFinance/page")
    Flowable<BaseResultList<List<RentBean>>> getRentList(@Field("pageNum") int pageNum, @Field("pageSize") int pageSize, @Field("type") String type, @Field("enable") boolean enable);

    //租厂详情
    @POST("/api/door/rentFinance/queryById")
    Flowable<BaseResult<RentBean>> getRentDetail(@Query("id") String id);

    //更改看租厂点击次数
    @POST("/api/door/rentFinance/updateViewingTimesByClick")
    Flowable<BaseResult<String>> updateSee();

    //华北列表
    @FormUrlEncoded
    @POST("/api/door/provider/page")
    Flowable<BaseResultList<List<HBBean>>> getHBList(@Field("enable") boolean enable);

    //获取常见问题
    @POST("/api/door/serviceGuide/page")
    Flowable<BaseResultList<List<ProblemBean>>> getCommonProblem(@Query("serviceGuideType") String serviceGuideType, @Query("serviceGuideDetailType") String serviceGuideDetailType);

    //获取账号问题
    @POST("/api/door/serviceGuide/page")
    Flowable<BaseResultList<List<ProblemBean>>> getAccountProblem(@Query("serviceGuideType") String serviceGuideType, @Query("serviceGuideDetailType") String serviceGuideDetailType, @Query("autoLike") boolean autoLike);

    //提交反馈
    @POST("/api/door/feedback/create")
    Flowable<BaseResult<String>> feedback(@Body FeedbackBody body);

    //获取公司列表
    @FormUrlEncoded
    @POST("/api/door/news/page")
    Flowable<BaseResultList<List<FactoryBean>>> getFactoryList(@Field("pageNum") int pageNum, @Field("pageSize") int pageSize, @Field("type") String type, @Field("status") boolean status);

    //获取公司详情
    @POST("/api/door/provider/queryById")
    Flowable<BaseResult<FactoryDetialBean>> getFactoryDetail(@Query("id") String id);

    //个人详情
    @POST("/api/door/partner/queryById")
    Flowable<BaseResult<PersonnelBean>> getPersonnelDetail(@Query("id") String id);

    //个人列表
    @FormUrlEncoded
    @POST("/api/door/partner/page")
    Flowable<BaseResultList<List<PersonnelBean>>> getPersonnel(@Field("pageNum") int pageNum, @Field("pageSize") int pageSize, @Field("enable") boolean enable);

    //企业详情
    @POST("/api/door/provider/queryByProviderId")
    Flowable<BaseResult<OtherDetailBean>> getOtherDetail(@Query("providerId") String providerId );

    //创建订单
    @POST("/api/order/order/create")
    Flowable<BaseResult<CreateOrderResultBean>> createOrder(@Body CreateOrderBody body);

    //查看订单列表
    @POST("/api/order/order/page")
    Flowable<BaseResultList<List<OrderListBean>>> getOrderList(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Query("orderStatus") Integer[] orderStatus);

    //订单详情
    @FormUrlEncoded
    @POST("/api/order/order/queryDetailById")
    Flowable<BaseResult<OrderDetailBean>> getOrderDetail(@Field("id") String id);

    //查看进度条列表
    @FormUrlEncoded
    @POST("/api/order/orderProgress/page")
    Flowable<BaseResultList<List<ProgressBean>>> getProgressList(@Field("pageNum") int pageNum, @Field("pageSize") int pageSize, @Field("orderId") String orderId);

    //消息数量
    @FormUrlEncoded
    @POST("/api/message/history/countMessageNumbers")
    Flowable<BaseResult<MessageNumberBean>> getMessageNum(@Field("userId") String userId);

    //全部标记已读
    @FormUrlEncoded
    @POST("/api/message/history/markAllAsRead")
    Flowable<BaseResult<String>> markAllAsRead(@Field("msgType") String msgType, @Field("userId") String userId);

    //即时通讯列表
    @FormUrlEncoded
    @POST("/api/message/history/page")
    Flowable<BaseResultList<List<IMMessageBean>>> getIMList(@Field("pageNum") int pageNum, @Field("pageSize") int pageSize, @Field("msgType") String msgType, @Field("recipientId") String recipientId);

    //查看接收商家列表
    @FormUrlEncoded
    @POST("/api/order/orderOffer/page")
    Flowable<BaseResult<List<OfferBean>>> getOfferList(@Field("orderId") String orderId);

    //签收确认按钮
    @FormUrlEncoded
    @POST("/api/order/order/allCollect")
    Flowable<ReceiptBean> receipt(@Field("orderId") String orderId);

    //支付
    @POST("/api/projectManage/manageMain/create")
    Flowable<BaseResult<String>> payment(@Body PaymentBody body);

    //交付信息
    @FormUrlEncoded
    @POST("/api/order/orderDeliver/page")
    Flowable<BaseResult<List<DeliverMessageBean>>> getDeliverMessage(@Field("orderId") String orderId);

    //获取消息列表
    @FormUrlEncoded
    @POST("/api/projectManage/manageMain/page")
    Flowable<BaseResultList<List<MessageBean>>> getMessageList(@Field("pageNum") int pageNum, @Field("pageSize") int pageSize, @Field("orderId") String orderId, @Field("type") String type, @Field("isMy") boolean isMy);

    //移动文件
    @FormUrlEncoded
    @POST("/api/projectManage/manageMain/move")
    Flowable<BaseResult<String>> moveFile(@Field("manageType") String manageType, @Field("detailId") String detailId);

    //删除文件
    @FormUrlEncoded
    @POST("/api/projectManage/manageMain/delete")
    Flowable<BaseResult<String>> delFile(@Field("detailId") String detailId);

    //修改文件 / 文件夹权限
    @FormUrlEncoded
    @POST("/api/projectManage/manageMain/viewScopeSetting")
    Flowable<BaseResult<String>> changePermission(@Field("viewScope") String viewScope, @Field("detailId") String detailId);

    //获取提醒开关状态
    @FormUrlEncoded
    @POST("/api/message/userOnOff/getPersonalSwitchValue")
    Flowable<BaseResultList<List<SwitchBean>>> getSwitchStatu(@Field("userId") String userId, @Field("type") String type);

    //修改开关状态
    @FormUrlEncoded
    @POST("/api/message/userOnOff/updatePersonalSwitchValue")
    Flowable<BaseResult<String>> changeSwitch(@Field("field") String field, @Field("userId") String userId, @Field("value") boolean value);

    //获取个人中心信息
    @POST("/api/member/member/queryMemberAccount")
    Flowable<BaseResult<UserInformationBean>> getUserInformation();

    //修改用户信息
    @FormUrlEncoded
    @POST("/api/user/user/updateBase")
    Flowable<BaseResult<String>> updateInformation(@Field("userId") String userId, @Field("nickName") String nickName);

    //修改用户头像
    @FormUrlEncoded
    @POST("/api/user/user/updateBase")
    Flowable<BaseResult<String>> updateInformationHead(@Field("userId") String userId, @Field("filePath") String filePath);

    //获取绑定信息
    @FormUrlEncoded
    @POST("/api/user/user/getAccountSecurity")
    Flowable<BaseResult<BindMsgBean>> getBindMsg(@Field("userId") String userId);

    //发送 手机号码 用于修改/绑定
    @FormUrlEncoded
    @POST("/api/user/user/sendUserVerCodeByPhone")
    Flowable<BaseResult<String>> bindMobileObtainCode(@Field("mobile") String mobile, @Field("userId") String userId);

    //绑定手机号码
    @FormUrlEncoded
    @POST("/api/user/user/bindMobile")
    Flowable<BaseResult<String>> bindMobile(@Field("code") String code, @Field("mobile") String mobile, @Field("userId") String userId);

    //发送邮箱
    @FormUrlEncoded
    @POST("/api/user/user/sendUserVerCodeByEmail")
    Flowable<BaseResult<String>> getEmailCode(@Field("userId") String userId, @Field("email") String email);

    //绑定邮箱
    @FormUrlEncoded
    @POST("/api/user/user/bindEmail")
    Flowable<BaseResult<String>> bindEmail(@Field("code") String code, @Field("userId") String userId, @Field("email") String email);

    //修改密码
    @FormUrlEncoded
    @POST("/api/user/user/ChangePassword")
    Flowable<BaseResult<String>> modifyPwd(@Field("oldPassword") String oldPassword, @Field("newPassword") String newPassword);

    //获取协议标题
    @FormUrlEncoded
    @POST("/api/user/datadic/queryListBydataType")
    Flowable<BaseResult<List<OneColumnBean>>> getColumn(@Field("dataType") String type);

    //获取协议标题
    @POST("/api/user/datadic/page")
    Flowable<BaseResultList<List<AgreementBean>>> getAgreement(@Query("extend") String type, @Query("dataType") String dataType, @Query("dataKey") String dataKey, @Query("autoLike") boolean autoLike);

    //获取协议内容
    @POST("/api/door/serviceGuide/page")
    Flowable<BaseResultList<List<AgreementContentBean>>> getAgreementContent(@Query("serviceGuideType") String serviceGuideType, @Query("serviceGuideDetailType") String serviceGuideDetailType, @Query("autoLike") boolean autoLike);

    //获取客服电话
    @FormUrlEncoded
    @POST("/api/user/datadic/page")
    Flowable<BaseResultList<List<OneColumnBean>>> getServiceMobile(@Field("autoLike") boolean autoLike, @Field("dataType") String dataType, @Field("dataKey") String dataKey);

    //获取客服电话
    @FormUrlEncoded
    @POST("/api/user/datadic/queryListBydataType")
    Flowable<BaseResult<List<OneColumnBean>>> getServiceMobile(@Field("dataType") String dataType, @Field("key") String key);

    //获取投诉列表
    @FormUrlEncoded
    @POST("/api/member/complain/page")
    Flowable<BaseResultList<List<ComplaintListBean>>> getComplaintList(@Field("pageNum") int pageNum, @Field("pageSize") int pageSize, @Field("status") String status);

    //提交投诉
    @FormUrlEncoded
    @POST("/api/member/complain/create")
    Flowable<BaseResult<String>> complaint(@Field("type") String type, @Field("sourceType") String sourceType, @Field("sourceId") String sourceId, @Field("sourceName") String sourceName, @Field("targetType") String targetType, @Field("targetId") String targetId, @Field("targetName") String targetName, @Field("orderId") String orderId, @Field("orderName") String orderName, @Field("orderCode") String orderCode, @Field("content") String content);

    //更新投诉状态
    @FormUrlEncoded
    @POST("/api/member/complain/updateStatus")
    Flowable<BaseResult<String>> agreeHandle(@Field("id") String id);

    //提交投诉处理
    @FormUrlEncoded
    @POST("/api/member/complain/handlingOpinions")
    Flowable<BaseResult<String>> complaintHandle(@Field("handlingOpinions") String handlingOpinions);

    //提交文件
    @POST("/api/projectManage/manageMain/create")
    Flowable<BaseResult<String>> sendFile(@Body SendFileBody body);

    //上传文件
    @Multipart
    @POST("/api/user/fileUpload/file/upload")
    Flowable<BaseResult<UpFileBean>> upFile(@PartMap Map<String, RequestBody> map, @Part MultipartBody.Part file);

    //财务统计
    @FormUrlEncoded
    @POST("/api/order/orderFinance/queryFinanceStatistics")
    Flowable<FinanceBean> getFinanceDetail(@Field("isPay") boolean isPay, @Field("name") String name, @Field("code") String code, @Field("startTime") String startTime, @Field("endTime") String endTime, @Field("orderStatus") List<String> orderStatus, @Field("deliveryTime") String deliveryTime);

    //财务明细
    @FormUrlEncoded
    @POST("/api/order/orderFinance/financeDetailPage")
    Flowable<BaseResultList<List<FinanceListeBean>>> getFinanceList(@Field("isPay") boolean isPay, @Field("pageNum") int pageNum, @Field("pageSize") int pageSize, @Field("name") String name, @Field("code") String code, @Field("startTime") String startTime, @Field("endTime") String endTime, @Field("orderStatus") List<String> orderStatus, @Field("deliveryTime") String deliveryTime);

    //开票统计
    @FormUrlEncoded
    @POST("/api/order/orderFinance/queryInvoiceStatistics")
    Flowable<FinanceBean> getTicketDetail(@Field("isPay") boolean isPay, @Field("name") String name, @Field("code") String code, @Field("startTime") String startTime, @Field("endTime") String endTime, @Field("orderStatus") List<String> orderStatus, @Field("deliveryTime") String deliveryTime);

    //开票明细
    @FormUrlEncoded
    @POST("/api/order/orderFinance/invoiceDetailPage")
    Flowable<BaseResultList<List<FinanceListeBean>>> getTicketList(@Field("isPay") boolean isPay, @Field("pageNum") int pageNum, @Field("pageSize") int pageSize, @Field("name") String name, @Field("code") String code, @Field("startTime") String startTime, @Field("endTime") String endTime, @Field("orderStatus") List<String> orderStatus, @Field("deliveryTime") String deliveryTime);

    //获取客户列表
    @FormUrlEncoded
    @POST("api/member/customer/pageByParnerIdOrProviderId")
    Flowable<BaseResultList<List<CustomerBean>>> getPersonList(@Field("membId") String membId, @Field("membType") String membType);

    //获取所有达成个人
    @FormUrlEncoded
    @POST("/api/member/provider/pageProviderByPartner")
    Flowable<BaseResultList<List<SuccessBean>>> getSuccessList(@Field("membId") String membId, @Field("membType") String membType);

    //获取用户签订内容
    @FormUrlEncoded
    @POST("/api/member/member/queryMemberInfo")
    Flowable<BaseResult<SignBean>> getSignContent(@Field("membType") String membType, @Field("membId") String membId);

    //用户签到
    @POST("/api/member/customer/customerUpdate")
    Flowable<BaseResult<String>> sign(@Body SignBody body);

    //用户评估
    @POST("/api/member/appraiseHistory/createList")
    Flowable<BaseResult<String>> subEvaluate(@Body List<EvaluateBody.Body> bodes);

    //获取用户评估列表
    @FormUrlEncoded
    @POST("api/member/appraiseHistory/pageMainAndDetail")
    Flowable<BaseResultList<List<PersonnelEvaluateBean>>> getPersonnelEvaluate(@Field("targetId") String targetId, @Field("targetType") String targetType);

    //获取工艺编号
    @FormUrlEncoded
    @POST("/api/member/provider/providerProcessList")
    Flowable<BaseResult<MarkerBean>> getMarkeList(@Field("processType") String processType, @Field("businessType") String businessType);

    //获取即时通信帐号
    @FormUrlEncoded
    @POST("/api/user/user/getIMRoleAndAccount")
    Flowable<BaseResultList<List<IMDetailBean>>> getIM(@Field("isCusService") boolean isCusService, @Field("memberType") String memberType, @Field("memberId") String memberId);

    //查看积分列表
    @FormUrlEncoded
    @POST("/api/member/pointsDetail/pageListCount")
    Flowable<BaseResult<IntegralBean>> getIntegralList(@Field("pageNum") int pageNum, @Field("pageSize") int pageSize);

    //获取城市
    @POST("/api/member/comArea/pageCountryTree")
    Flowable<BaseResult<List<AddressBean>>> getCity();

    //发布订单
    @POST("/api/order/order/release")
    Flowable<BaseResult<String>> placeOrder(@Body PlaceOrderBody body);

    //分享数加1
    @POST("/api/member/share/addshare")
    Flowable<BaseResult<String>> sharNumber();

    //查询退单原因
    @FormUrlEncoded
    @POST("/api/order/orderRetreat/queryRetreatDetail")
    Flowable<BaseResult<ChargebackReasonBean>> getChargebackReason(@Field("orderId") String orderId);

    //申请退款
    @FormUrlEncoded
    @POST("/api/order/orderRetreat/applyRefund")
    Flowable<BaseResult<String>> requestChargeback(@Field("reason") String reason, @Field("orderId") String orderId);

    //取消订单
    @FormUrlEncoded
    @POST("/api/order/orderRetreat/cancelOrder")
    Flowable<BaseResult<String>> cancelOrder(@Field("orderId") String orderId);

    //撤销退款
    @FormUrlEncoded
    @POST("/api/order/orderRetreat/cancelRefund")
    Flowable<BaseResult<String>> cancelChargeback(@Field("orderId") String orderId);

    //同意/不同意退款
    @FormUrlEncoded
    @POST("/api/order/orderRetreat/refundApprove")
    Flowable<BaseResult<String>> cancelYesOrNo(@Field("orderId") String orderId, @Field("status") boolean status);

    //验收
    @POST("/api/order/orderDeliver/accepting")
    Flowable<BaseResult<String>> inspection(@Body InspectionBody body);
}

/*
 * Builds the request bodies for login, registration, verification codes, password change, file
 * upload, signing and several lookups. Each body is sent through the Retrofit service from
 * RetrofitManager, and the returned call goes to a helper inherited from BaseRepository. Single
 * results go through request, login and registration through requestLogin, and list results
 * through requestList. Every method returns the LiveData from that helper's get(), so callers
 * observe it rather than receive data directly.
 */
package com.dalsadex.okwin.ui.login;

import androidx.lifecycle.LiveData;

import com.dalsadex.okwin.base.BaseRepository;
import com.dalsadex.okwin.base.LoginLogoBean;
import com.dalsadex.okwin.bean.AddressBean;
import com.dalsadex.okwin.bean.AgreementBean;
import com.dalsadex.okwin.bean.AgreementContentBean;
import com.dalsadex.okwin.bean.CodeBody;
import com.dalsadex.okwin.bean.LoginBean;
import com.dalsadex.okwin.bean.LoginBody;
import com.dalsadex.okwin.bean.ModifyPwdBody;
import com.dalsadex.okwin.bean.RegisterBody;
import com.dalsadex.okwin.bean.SignBean;
import com.dalsadex.okwin.bean.SignBody;
import com.dalsadex.okwin.bean.UpFileBean;
import com.dalsadex.okwin.bean.UserInformationBean;
import com.dalsadex.okwin.net.BaseResult;
import com.dalsadex.okwin.net.BaseResultList;
import com.dalsadex.okwin.net.RetrofitApiService;
import com.dalsadex.okwin.net.RetrofitManager;
import com.dalsadex.okwin.utils.AesUtils;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class LoginRepository extends BaseRepository {

    public LiveData<LoginBean> logIn(LoginBody body) {
        // The service's login takes an empty string as its first argument, alongside the body
        // built by LoginViewModel, which has already encrypted the password.
        return requestLogin(RetrofitManager.getInstance(RetrofitApiService.class).login("", body)).get();
    }

    public LiveData<BaseResult<String>> getCode(String loginName) {
        CodeBody body = new CodeBody();
        body.loginName = loginName;
        // The area code is fixed to "86" for every code request; getResetCode and register set the
        // same value.
        body.mobileAreaCode = "86";
        return request(RetrofitManager.getInstance(RetrofitApiService.class).getCode(body)).get();
    }

    public LiveData<BaseResult<String>> getResetCode(String loginName) {
        CodeBody body = new CodeBody();
        body.loginName = loginName;
        body.mobileAreaCode = "86";
        return request(RetrofitManager.getInstance(RetrofitApiService.class).getResetCode(body)).get();
    }

    public LiveData<LoginBean> register(String loginName, String pwd, String code) {
        RegisterBody body = new RegisterBody();
        body.loginName = loginName;
        body.mobileAreaCode = "86";
        // The password is trimmed, encoded with the platform default charset, encrypted, and the
        // encrypted text is trimmed again; a null pwd throws before any request is built.
        body.password = AesUtils.encrypt(pwd.trim().getBytes()).trim();
        body.verification = code;
        // sysId and typeId are fixed strings sent with every registration, not taken from the
        // caller.
        body.sysId = "1";
        body.typeId = "4";
        return requestLogin(RetrofitManager.getInstance(RetrofitApiService.class).register(body)).get();
    }


    public LiveData<BaseResult<String>> modifyPwd(ModifyPwdBody body) {
        return request(RetrofitManager.getInstance(RetrofitApiService.class).modifyPwd(body)).get();
    }


    public LiveData<BaseResult<UpFileBean>> upFile(String fileName, String savePath, String type, File file) {
        // Each text field becomes a separate text/plain part keyed by its form name, sent next to
        // the file part.
        Map<String, RequestBody> params = new HashMap<>();
        params.put("fileName", toRequestBody(fileName));
        params.put("savePath", toRequestBody(savePath));
        params.put("contentType", toRequestBody(type));
        RequestBody fileBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        // The file part is named "file" and carries the file's own name, not the fileName
        // argument, which travels only as a text part.
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), fileBody);
        return request(RetrofitManager.getInstance(RetrofitApiService.class).upFile(params, body)).get();
    }

    public LiveData<BaseResult<List<AddressBean>>> getCity() {
        return request(RetrofitManager.getInstance(RetrofitApiService.class).getCity()).get();
    }

    public LiveData<BaseResult<String>> sign(SignBody body) {
        return request(RetrofitManager.getInstance(RetrofitApiService.class).sign(body)).get();
    }

    public LiveData<BaseResultList<List<LoginLogoBean>>> getLoginLog(String sysId, String typeId) {
        // Unlike getAgreement, the third flag here is fixed to false rather than taken from the
        // caller.
        return requestList(RetrofitManager.getInstance(RetrofitApiService.class).getLoginLogo(sysId, typeId, false)).get();
    }

    public LiveData<BaseResultList<List<AgreementBean>>> getAgreement(String sysId, String typeId,
                                                                      String productId, Boolean exception) {
        return requestList(RetrofitManager.getInstance(RetrofitApiService.class).getAgreement(sysId, typeId,
                productId, exception)).get();
    }

    public LiveData<BaseResultList<List<AgreementContentBean>>> getAgreementContent(String productId, String versionId,
                                                                                    boolean markPage) {
        return requestList(RetrofitManager.getInstance(RetrofitApiService.class).getAgreementContent(productId,
                versionId, markPage)).get();
    }

    public LiveData<BaseResult<SignBean>> getSignContent(String sysId, String typeId) {
        return request(RetrofitManager.getInstance(RetrofitApiService.class).getSignContent(sysId, typeId)).get();
    }

    public LiveData<BaseResult<UserInformationBean>> getUserInformation() {
        return request(RetrofitManager.getInstance(RetrofitApiService.class).getUserInformation()).get();
    }

    private RequestBody toRequestBody(String value) {
        // Wraps a plain string as a text/plain body so upFile can send it as one named part of the
        // multipart request.
        RequestBody body = RequestBody.create(MediaType.parse("text/plain"), value);
        return body;
    }
}

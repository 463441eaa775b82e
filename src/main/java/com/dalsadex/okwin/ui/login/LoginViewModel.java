/*
 * Exposes login-screen operations as LiveData for the UI, delegating every call to a
 * LoginRepository held in the inherited mRepository. Only login does work of its own: it assembles
 * a LoginBody with an encrypted password and fixed system values. Every other method forwards its
 * arguments unchanged, so request building and the choice of helper stay in the repository.
 */
package com.dalsadex.okwin.ui.login;

import android.util.Log;

import androidx.lifecycle.LiveData;

import com.dalsadex.okwin.base.BaseViewModel;
import com.dalsadex.okwin.base.LoginLogoBean;
import com.dalsadex.okwin.bean.AddressBean;
import com.dalsadex.okwin.bean.AgreementBean;
import com.dalsadex.okwin.bean.AgreementContentBean;
import com.dalsadex.okwin.bean.LoginBean;
import com.dalsadex.okwin.bean.LoginBody;
import com.dalsadex.okwin.bean.ModifyPwdBody;
import com.dalsadex.okwin.bean.SignBean;
import com.dalsadex.okwin.bean.SignBody;
import com.dalsadex.okwin.bean.UpFileBean;
import com.dalsadex.okwin.bean.UserInformationBean;
import com.dalsadex.okwin.net.BaseResult;
import com.dalsadex.okwin.net.BaseResultList;
import com.dalsadex.okwin.utils.AesUtils;

import java.io.File;
import java.util.List;

public class LoginViewModel extends BaseViewModel<LoginRepository> {
    @Override
    protected LoginRepository getRepository() {
        return new LoginRepository();
    }

    public LiveData<LoginBean> login(String loginName, String password,String extra) {
        LoginBody loginBody = new LoginBody();
        loginBody.loginName = loginName;
        // Unlike register, the password is encrypted without trimming and the result is not
        // trimmed, so leading or trailing spaces are part of what is sent.
        loginBody.password = AesUtils.encrypt(password.getBytes());
        loginBody.sysId = "1";
        // authCode is a fixed string sent with every login.
        loginBody.authCode = "O0i9";
        // Logs the extra value at error level, then sends it unchanged as the registration id; a
        // null extra is logged as "null" and passed on as null.
        Log.e("TAG","极光id---->"+extra);
        loginBody.registrationId = extra;
        return mRepository.logIn(loginBody);
    }

    public LiveData<BaseResult<String>> getCode(String login) {
        return mRepository.getCode(login);
    }

    public LiveData<BaseResult<String>> getResetCode(String login) {
        return mRepository.getResetCode(login);

    }

    public LiveData<LoginBean> register(String loginName, String pwd, String verification) {
        // Passes the raw password on; trimming and encryption happen in LoginRepository.register.
        return mRepository.register(loginName, pwd, verification);
    }

    /**
     * 忘记密码修改密码请求
     */
    public LiveData<BaseResult<String>> modifyPwd(ModifyPwdBody body) {
        return mRepository.modifyPwd(body);
    }

    /**
     * 上传文件请求
     */
    public LiveData<BaseResult<UpFileBean>> upFile(String account, String filePath, String imageType, File file) {
        // The account argument becomes the upload's fileName field, and filePath becomes its
        // savePath.
        return mRepository.upFile(account, filePath, imageType, file);
    }

    /**
     * 更新签约信息
     */
    public LiveData<BaseResult<String>> sign(SignBody body) {
        return mRepository.sign(body);
    }

    /**
     * 获取城市
     */
    public LiveData<BaseResult<List<AddressBean>>> getCity() {
        return mRepository.getCity();
    }

    /**
     * 获取登录页LOGO
     */

    public LiveData<BaseResultList<List<LoginLogoBean>>> getLoginLog(String sysId, String typeId) {
        return mRepository.getLoginLog(sysId, typeId);
    }

    /**
     * 获取协议
     */
    public LiveData<BaseResultList<List<AgreementBean>>> getAgreement(String sysId, String typeId,
                                                                      String productId, Boolean exception) {
        return mRepository.getAgreement(sysId, typeId, productId, exception);
    }

    /**
     * 获取协议内容
     */
    public LiveData<BaseResultList<List<AgreementContentBean>>> getAgreementContent(String productId, String versionId,
                                                                                    boolean markPage) {
        return mRepository.getAgreementContent(productId, versionId, markPage);
    }

    /**
     * 获取签署信息
     */
    public LiveData<BaseResult<SignBean>> getSignContent(String sysId,String typeId){
        return mRepository.getSignContent(sysId,typeId);
    }

    /**
     *   获取个人信息
     */
    public LiveData<BaseResult<UserInformationBean>> getUserInformation(){
        return mRepository.getUserInformation();
    }
}

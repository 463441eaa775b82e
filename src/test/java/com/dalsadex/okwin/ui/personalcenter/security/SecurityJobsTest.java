/*
 * Drives the security centre with the phone driver. Each test logs in, reaches the centre through
 * the personal centre and settings, and acts by view id. It then checks toasts, the masked text on
 * screen and stored preferences. Each exec call settles the app afterwards, so an assertion sees
 * the screen only after requests are answered. Verification codes come from phone.backend rather
 * than being fixed in the test.
 */
package com.dalsadex.okwin.ui.personalcenter.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.dalsadex.okwin.AppTest;
import com.dalsadex.okwin.ui.home.HomeActivity;
import com.dalsadex.okwin.ui.login.LoginActivity;
import com.dalsadex.okwin.utils.PreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The security centre (personal centre → settings → 安全中心), bindings and password.
 */
@RunWith(RobolectricTestRunner.class)
public class SecurityJobsTest extends AppTest {

    /** Logs in with the try account and opens the security centre. */
    private void open() throws Exception {
        toHome();
        phone.exec("click home_head");
        phone.exec("click person_center_setup");
        phone.exec("click set_up_security_rl");
        assertTrue(phone.top() instanceof SecurityCenterActivity);
    }

    private String text(String id) {
        // Takes the first visible view with this id in the top window. find throws if none is
        // shown, and the cast fails if the view is not a TextView.
        return ((TextView) phone.find(id, 1)).getText().toString();
    }

    @Test
    public void securityCentreShowsTheBindings() throws Exception {
        open();
        // Masking keeps the first three and last four digits, so 13800000000 shows as 138****0000.
        assertEquals("138****0000", text("security_bing_mobile_text"));
        assertEquals("未绑定", text("security_bing_email_text"));
    }

    @Test
    public void bindAMobileWithItsCode() throws Exception {
        open();
        phone.exec("click security_bind_mobile");
        // A ten-digit number starting with 2 must be refused with the wrong-number toast.
        phone.exec("type bing_mobile_mobile 2390000000");
        phone.exec("click bind_mobile_get_code");
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());

        phone.exec("type bing_mobile_mobile 13900000001");
        phone.exec("click bind_mobile_get_code");
        // The code is asked of phone.backend for the same number the get-code click used.
        phone.exec("type bind_mobile_code_et " + phone.backend.lastCode("13900000001"));
        phone.exec("click bind_mobile_save");
        assertTrue(phone.top() instanceof SecurityCenterActivity);
        // Binding updates both the masked text back on the security centre and the mobile value in
        // preferences.
        assertEquals("139****0001", text("security_bing_mobile_text"));
        assertEquals("13900000001", PreferenceUtil.get("mobile", ""));
    }

    @Test
    public void bindAnEmailWithItsCode() throws Exception {
        open();
        phone.exec("click security_bind_mailbox");
        phone.exec("click bind_email_bt");
        assertEquals("请输入邮箱", ShadowToast.getTextOfLatestToast());
        phone.exec("type bind_email_et buyer@okwin.example");
        // On the email screen the get-code button carries the id bind_mobile_get_code.
        phone.exec("click bind_mobile_get_code");
        phone.exec("type bind_email_code 000000x");
        phone.exec("click bind_email_bt");
        assertEquals("验证码错误或已过期", ShadowToast.getTextOfLatestToast());

        phone.exec("type bind_email_code " + phone.backend.lastCode("buyer@okwin.example"));
        phone.exec("click bind_email_bt");
        // The email uses the same masking as the mobile, applied to the whole address: first three
        // and last four characters.
        assertEquals("buy****mple", text("security_bing_email_text"));
    }

    @Test
    public void changeThePasswordThenLogInWithTheNewOne() throws Exception {
        open();
        phone.exec("click security_bind_pwd");
        phone.exec("type modify_old_pwd wrong123");
        phone.exec("type modify_one_pwd newpass456");
        phone.exec("type modify_two_pwd newpass456");
        phone.exec("click modify_pwd_bt");
        assertEquals("原密码错误", ShadowToast.getTextOfLatestToast());

        // Only the old password is retyped, so both new-password fields keep newpass456 from the
        // failed try.
        phone.exec("type modify_old_pwd okwin123");
        phone.exec("click modify_pwd_bt");
        // A successful change ends on the login screen, and the old password is then refused.
        assertTrue(phone.top() instanceof LoginActivity);
        logIn("13800000000", "okwin123");
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        // Only the password field is retyped, so the account number from the failed login is
        // reused.
        phone.exec("type login_user_pwd newpass456");
        phone.exec("click login_bt");
        assertTrue(phone.top() instanceof HomeActivity);
    }
}

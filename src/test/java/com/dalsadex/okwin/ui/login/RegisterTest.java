/*
 * Robolectric tests of the two-step registration and of the password reset that reuses the same
 * screens. toStepOne boots to Login and opens step 1 through a given link; askCode enters the
 * mobile; submit fills step 2 with a code and two passwords. register chains these to the sign-up
 * status screen, and SignTest reuses it. Each test walks through the refusal toasts before the
 * attempt that passes.
 */
package com.dalsadex.okwin.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.dalsadex.okwin.AppTest;
import com.dalsadex.okwin.host.Phone;
import com.dalsadex.okwin.ui.home.HomeActivity;
import com.dalsadex.okwin.utils.PreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Register and reset a forgotten password, from the login screen.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest extends AppTest {

    /** From the app's start to Login, then the link that opens step 1. */
    static void toStepOne(Phone phone, String link) throws Exception {
        // Setting isFirst makes the boot land on Login rather than on the guide that WayInTest
        // sees on a first run.
        PreferenceUtil.put("isFirst", "isFirst");
        phone.boot();
        phone.settle(2500);
        // Registration and password reset share this step-one screen; the link clicked on Login
        // chooses which of the two it serves.
        phone.exec("click " + link);
        assertTrue(phone.top() instanceof RegisterOneStepActivity);
    }

    /** Step 1: asks for the code, which opens step 2. */
    static void askCode(Phone phone, String mobile) throws Exception {
        phone.exec("type register_mobile " + mobile);
        // Step 2 opens only when the agreement is ticked and the number is accepted; otherwise a
        // toast is shown and the screen stays.
        phone.exec("click register_get_code");
    }

    /** Step 2: the code from the server's log and the password twice. */
    static void submit(Phone phone, String code, String one, String two) throws Exception {
        phone.exec("type register_code_et " + code);
        phone.exec("type register_pwd_one_et " + one);
        phone.exec("type register_pwd_two_et " + two);
        phone.exec("click register_bt");
    }

    /** Registers, from the start to the sign-up status screen. */
    static void register(Phone phone, String mobile) throws Exception {
        toStepOne(phone, "login_register_bt");
        phone.exec("click register_agreement_cb");
        askCode(phone, mobile);
        // Takes the latest code the backend holds for this mobile, so it must run after askCode.
        submit(phone, phone.backend.lastCode(mobile), "pw123", "pw123");
        assertTrue(phone.top() instanceof RegisterSuccessActivity);
    }

    private String text(String id) {
        return ((TextView) phone.find(id, 1)).getText().toString();
    }

    @Test
    public void registerLogsInAndShowsTheSignUpStatus() throws Exception {
        toStepOne(phone, "login_register_bt");
        // The code button stays disabled until a mobile is typed.
        assertFalse(phone.find("register_get_code", 1).isEnabled());
        phone.exec("type register_mobile 13900000001");
        assertTrue(phone.find("register_get_code", 1).isEnabled());
        phone.exec("click register_get_code");
        assertEquals("请先阅读并同意用户协议", ShadowToast.getTextOfLatestToast());

        phone.exec("click register_agreement_cb");
        // A number that is already registered is refused at step 1.
        askCode(phone, "13800000000");
        assertEquals("该手机号已注册", ShadowToast.getTextOfLatestToast());

        askCode(phone, "13900000001");
        assertTrue(phone.top() instanceof RegisterTwoStepActivity);
        // The resend button shows a countdown, so its text ends in s.
        assertTrue(text("register_second").endsWith("s"));
        assertFalse(phone.find("register_bt", 1).isEnabled());
        String code = phone.backend.lastCode("13900000001");
        submit(phone, code, "pw123", "pw124");
        assertEquals("两次密码输入不一致", ShadowToast.getTextOfLatestToast());
        // Picks a code that surely differs from the real one: 000000, unless that is the real
        // code, in which case 111111.
        submit(phone, "000000".equals(code) ? "111111" : "000000", "pw123", "pw123");
        assertEquals("验证码错误或已过期", ShadowToast.getTextOfLatestToast());

        // Resending issues a new code, so lastCode is read again after the click.
        phone.exec("click register_second");
        submit(phone, phone.backend.lastCode("13900000001"), "pw123", "pw123");
        assertTrue(phone.top() instanceof RegisterSuccessActivity);
        // A successful registration also logs in, so a token and a userId are stored.
        assertFalse(PreferenceUtil.get("token", "").toString().isEmpty());
        assertFalse(PreferenceUtil.get("userId", "").toString().isEmpty()); // the login's reply is kept
        assertEquals("未签约", text("register_title"));
        phone.exec("click register_go_sign");
        assertTrue(phone.top() instanceof SignActivity);
    }

    @Test
    public void resetPasswordThenOnlyTheNewOneLogsIn() throws Exception {
        toStepOne(phone, "login_forget_pwd");
        phone.exec("click register_agreement_cb");
        // Reset refuses an unregistered number, the opposite of registration, which refuses a
        // registered one.
        askCode(phone, "13900000009");
        assertEquals("该手机号未注册", ShadowToast.getTextOfLatestToast());
        askCode(phone, "13800000000");
        assertTrue(phone.top() instanceof RegisterTwoStepActivity);
        submit(phone, phone.backend.lastCode("13800000000"), "newpw1", "newpw2");
        assertEquals("两次密码输入不一致", ShadowToast.getTextOfLatestToast());
        submit(phone, phone.backend.lastCode("13800000000"), "newpw1", "newpw1");
        assertTrue(phone.top() instanceof LoginActivity);

        phone.exec("type login_user_name 13800000000");
        // After the reset the old password is refused.
        phone.exec("type login_user_pwd okwin123");
        phone.exec("click login_agreement_cb");
        phone.exec("click login_bt");
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        phone.exec("type login_user_pwd newpw1");
        phone.exec("click login_bt");
        assertTrue(phone.top() instanceof HomeActivity);
    }
}

package com.dalsadex.okwin;

import static org.junit.Assert.assertTrue;

import com.dalsadex.okwin.host.Phone;
import com.dalsadex.okwin.ui.home.HomeActivity;
import com.dalsadex.okwin.utils.PreferenceUtil;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** What the app's tests share: the phone, closed after each test, and the way in with an account. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected final Phone phone = new Phone();

    @After
    public void closePhone() {
        phone.close();
    }

    /** From the app's start, its guide already seen, to the login screen. */
    protected void toLogin() throws Exception {
        PreferenceUtil.put("isFirst", "isFirst");
        phone.boot();
        phone.settle(2500);
    }

    /** Logs in on the login screen, the agreement ticked. */
    protected void logIn(String account, String password) throws Exception {
        phone.exec("type login_user_name " + account);
        phone.exec("type login_user_pwd " + password);
        phone.exec("click login_agreement_cb");
        phone.exec("click login_bt");
    }

    /** From the app's start to Home with the try account. */
    protected void toHome() throws Exception {
        toLogin();
        logIn("13800000000", "okwin123");
        assertTrue(phone.top() instanceof HomeActivity);
    }
}

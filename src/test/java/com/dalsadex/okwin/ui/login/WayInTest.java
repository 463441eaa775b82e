/*
 * Robolectric tests of the way into the app: the first boot's guide, a login that stores a token
 * so the next start opens Home, the login button's enablement and refusal toasts, and the
 * agreement and privacy pages.
 */
package com.dalsadex.okwin.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.TextView;

import com.dalsadex.okwin.AppTest;
import com.dalsadex.okwin.net.Constant;
import com.dalsadex.okwin.ui.home.HomeActivity;
import com.dalsadex.okwin.ui.personalcenter.other.WebViewActivity;
import com.dalsadex.okwin.utils.PreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Splash, guide, login and the agreement pages, from the app's start.
 */
@RunWith(RobolectricTestRunner.class)
public class WayInTest extends AppTest {

    @Test
    public void firstRunShowsTheGuideThenLogin() throws Exception {
        // No isFirst preference is set here, so the boot shows the guide.
        phone.boot();
        phone.settle(2500);
        assertTrue(phone.top() instanceof GuideActvity);
        phone.exec("click guide_start");
        assertTrue(phone.top() instanceof LoginActivity);
    }

    @Test
    public void loginOpensHomeAndTheNextStartSkipsLogin() throws Exception {
        toHome();
        assertFalse(PreferenceUtil.get("token", "").toString().isEmpty());

        // restart starts the app again with the stored token, and it opens on Home.
        phone.restart();
        phone.settle(2500);
        assertTrue(phone.top() instanceof HomeActivity);
    }

    @Test
    public void loginRefusals() throws Exception {
        toLogin();
        assertTrue(phone.top() instanceof LoginActivity);
        phone.exec("type login_user_name 13800000000");
        // The login button needs both a name and a password before it is enabled.
        assertFalse(phone.find("login_bt", 1).isEnabled());

        phone.exec("type login_user_pwd okwin123");
        assertTrue(phone.find("login_bt", 1).isEnabled());
        phone.exec("click login_bt");
        assertEquals("请先阅读并同意用户协议", ShadowToast.getTextOfLatestToast());
        // While the agreement is unticked, no token is stored.
        assertTrue(PreferenceUtil.get("token", "").toString().isEmpty());

        phone.exec("click login_agreement_cb");
        phone.exec("type login_user_pwd wrong");
        phone.exec("click login_bt");
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        assertTrue(phone.top() instanceof LoginActivity);
    }

    @Test
    public void agreementAndPrivacyPagesOpen() throws Exception {
        toLogin();
        assertTrue(phone.top() instanceof LoginActivity);
        phone.exec("click login_agreement_cotnent");
        assertTrue(phone.top() instanceof WebViewActivity);
        assertEquals("《OKWIN用户服务协议》", ((TextView) phone.find("web_view_title", 1)).getText().toString());
        WebView web = (WebView) phone.find("web_view", 1);
        // The agreement is loaded as HTML data, whereas the privacy page below loads a route under
        // BASE_URL.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("欢迎使用 OKWIN"));

        phone.exec("click web_view_back");
        phone.exec("click login_agreement_content_two");
        assertEquals(Constant.BASE_URL + "app/#/protocol", shadowOf((WebView) phone.find("web_view", 1)).getLastLoadedUrl());
    }
}

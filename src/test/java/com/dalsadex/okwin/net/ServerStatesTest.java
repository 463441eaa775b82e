/*
 * Robolectric tests, each starting logged in at Home, of how the app reacts to a stored token the
 * server does not accept, to a reply with state 98, and to a server that has been stopped. The
 * tests drive the app through Phone and check the top screen, stored preferences, dialogs and the
 * latest toast.
 */
package com.dalsadex.okwin.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.dalsadex.okwin.AppTest;
import com.dalsadex.okwin.ui.login.LoginActivity;
import com.dalsadex.okwin.utils.PreferenceUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The server's app-wide states (97 expired login, 98 network down) and a server that can't
 * be reached.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerStatesTest extends AppTest {

    @Before
    public void logInToHome() throws Exception {
        toHome();
    }

    @Test
    public void anUnknownTokenGoesBackToLogin() throws Exception {
        // Replaces the stored token with an unknown value and restarts, so the app checks the
        // token on start; it must end at Login with the token cleared.
        PreferenceUtil.put("token", "no-longer-known");
        phone.restart();
        phone.settle(2500);
        assertTrue(phone.top() instanceof LoginActivity);
        assertEquals("", PreferenceUtil.get("token", "").toString());
    }

    @Test
    public void stateNinetyEightShowsTheNetworkDownDialog() throws Exception {
        BaseResult<String> reply = new BaseResult<>();
        reply.state = 98;
        reply.msg = "网络不可用";
        // Passes the reply straight to the subscriber without any request; the dialog must appear,
        // and its button must dismiss it.
        new BaseHttpSubscriber<String>().onNext(reply);
        phone.settle(200);
        assertNotNull(phone.dialog());
        phone.exec("click dialog_http_bt");
        assertEquals(null, phone.dialog());
    }

    @Test
    public void anUnreachableServerEndsInAMessage() throws Exception {
        // The token is removed so the restart lands on Login; the login then fails with the
        // network-failure toast and stays on Login.
        phone.backend.stop();
        PreferenceUtil.remove("token");
        phone.restart();
        phone.settle(2500);
        logIn("13800000000", "okwin123");
        assertTrue(phone.top() instanceof LoginActivity);
        assertEquals("网络连接失败，请检查网络", ShadowToast.getTextOfLatestToast());
    }
}

/*
 * Drives the settings screen with the phone driver. Each test reaches it from the personal centre
 * after logging in and acts by view id. It then checks what is shown, the preferences, the cache
 * folder, the clipboard and the intents the app hands to the system. Each exec settles afterwards,
 * so requests and started activities are handled before an assertion runs.
 */
package com.dalsadex.okwin.ui.personalcenter.setup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.dalsadex.okwin.AppTest;
import com.dalsadex.okwin.net.Constant;
import com.dalsadex.okwin.ui.login.LoginActivity;
import com.dalsadex.okwin.ui.personalcenter.other.WebViewActivity;
import com.dalsadex.okwin.utils.PreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

/**
 * Settings (personal centre → 设置): about, switches, cache, update, log out, share.
 */
@RunWith(RobolectricTestRunner.class)
public class SetUpJobsTest extends AppTest {

    /** Logs in with the try account and opens the settings from the personal centre. */
    private void open() throws Exception {
        toHome();
        phone.exec("click home_head");
        phone.exec("click person_center_setup");
        assertTrue(phone.top() instanceof SetUpActivity);
    }

    private String text(String id) {
        return ((TextView) phone.find(id, 1)).getText().toString();
    }

    @Test
    public void aboutShowsTheContactsAndTheAgreement() throws Exception {
        open();
        phone.exec("click set_up_about_me_rl");
        // endsWith lets any label text come before the value.
        assertTrue(text("about_email").endsWith("service@okwin.example"));
        assertTrue(text("about_mobile").endsWith("400-800-1234"));
        assertTrue(text("about_factory").endsWith("OKWIN 制造服务平台"));
        phone.exec("click login_agreement_cotnent");
        assertTrue(phone.top() instanceof WebViewActivity);
        assertEquals("《OKWIN用户服务协议》", text("web_view_title"));
    }

    @Test
    public void aFlippedSwitchIsKept() throws Exception {
        open();
        phone.exec("click set_up_switch");
        assertEquals("邮件通知", text("switch_email_text"));
        assertFalse(((CompoundButton) phone.find("switch_email", 1)).isChecked());
        // The email switch is flipped, then the screen is left and reopened as a new activity, so
        // the checked state must come from stored settings.
        phone.exec("click switch_email");
        phone.exec("back");
        phone.exec("click set_up_switch");
        assertTrue(((CompoundButton) phone.find("switch_email", 1)).isChecked());
        assertTrue(((CompoundButton) phone.find("switch_msg", 1)).isChecked());
    }

    @Test
    public void clearingTheCacheEmptiesIt() throws Exception {
        PreferenceUtil.put("isFirst", "isFirst");
        File cached = new File(org.robolectric.RuntimeEnvironment.getApplication().getCacheDir(), "img.cache");
        // 4096 zero bytes go in the cache folder; at 1024 bytes to a KB the size line reads 4.00KB
        // (4096 / 1024 = 4, shown with two decimals).
        Files.write(cached.toPath(), new byte[4096]);
        open();
        assertEquals("4.00KB", text("set_up_cache_text"));
        phone.exec("click set_up_cache_rl");
        // After clearing, the line shows 0k and the file itself is deleted.
        assertEquals("0k", text("set_up_cache_text"));
        assertFalse(cached.exists());
    }

    @Test
    public void aNewerVersionIsDownloadedAndInstalled() throws Exception {
        open();
        phone.exec("click set_up_update_rl");
        // screen() prints id, class and quoted text separated by two spaces. It lists the update
        // dialog first and then the activity rows, so the version row still matches.
        assertTrue(phone.screen().contains("set_up_version  AppCompatTextView  \"1.0.1\"")); // beneath the dialog
        phone.exec("click dialog_swithc_sub");
        // wait 3 settles 3000 ms and returns without exec's extra settle, giving the download time
        // to finish.
        phone.exec("wait 3");
        // asked keeps, in order, the started intents not aimed at an activity of the app, so the
        // last one is the install request for an APK.
        Intent install = phone.asked.get(phone.asked.size() - 1);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void logOutReturnsToLogin() throws Exception {
        open();
        phone.exec("click set_up_out_login");
        assertTrue(phone.top() instanceof LoginActivity);
        // With an empty default, a removed token and one stored as empty both pass.
        assertEquals("", PreferenceUtil.get("token", ""));
    }

    @Test
    public void sharingEarnsPointsAndTheLinkCanBeCopied() throws Exception {
        open();
        phone.exec("click set_up_share_rl");
        phone.exec("click dialog_wechat");
        phone.exec("click set_up_share_rl");
        phone.exec("click dialog_linkes");
        ClipboardManager clipboard = (ClipboardManager) phone.top().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(Constant.BASE_URL + "app/#/app/login?id=5f1c0a2e9b7d4c3e8a6b1d2f3e4a5b6c&app=1", clipboard.getText().toString());
        phone.exec("back");
        phone.exec("click person_center_integral");
        // An extra second on top of exec's own settle lets the points list fill before it is read.
        phone.settle(1000);
        assertEquals("140", text("integral_all"));
        // find takes the first match, so the first row of the points list must be the share reward
        // of +10.
        assertEquals("分享奖励", text("adapter_integral_reason"));
        assertEquals("+10", text("adapter_integral_number"));
    }
}

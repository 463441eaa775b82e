/*
 * Walks through the personal centre and each screen its rows open, checking the shown values
 * against the backend's profile and what the backend holds after each action. Every test starts
 * with open(), which logs in and reaches the personal centre from Home's head; later steps click
 * views by id or text through the phone. Several tests first enter input that should be refused,
 * check the toast, then enter input that passes. Files for the picker are made as temp files so
 * the app reads them from real paths.
 */
package com.dalsadex.okwin.ui.personalcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.dalsadex.okwin.AppTest;
import com.dalsadex.okwin.ui.personalcenter.other.InformationActivity;
import com.dalsadex.okwin.ui.personalcenter.other.ProblemDetaiActivity;
import com.dalsadex.okwin.ui.personalcenter.other.TbsReadActivity;
import com.dalsadex.okwin.utils.FileUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;

/**
 * The personal centre and the screens its rows open, from log in → Home → head.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalCenterJobsTest extends AppTest {

    /** Logs in with the try account and opens the personal centre from Home's head. */
    private PersonalCenterActivity open() throws Exception {
        toHome();
        phone.exec("click home_head");
        // The cast works only if clicking the head leaves PersonalCenterActivity on top.
        return (PersonalCenterActivity) phone.top();
    }

    private String text(String id) {
        return ((TextView) phone.find(id, 1)).getText().toString();
    }

    @Test
    public void overviewShowsTheProfileFromTheServer() throws Exception {
        open();
        assertEquals("试用客户", text("personal_center_name"));
        assertEquals("普通会员", text("personal_center_grade"));
        assertEquals("去签约", text("person_center_sign_statu"));
        phone.exec("click person_center_security");
        // The security row opens a dialog whose first text is this warning.
        assertEquals("请勿向他人透露验证码和登录密码。", text("dialog_one"));
    }

    @Test
    public void serviceOffersThePhoneAndTheOnlineChat() throws Exception {
        open();
        phone.exec("click person_center_service");
        assertEquals("400-800-1234", text("dialog_service_one"));
        phone.exec("click dialog_service_one");
        // The call button should hand the latest started intent to the dialler as ACTION_CALL with
        // a tel: URI of the shown number.
        Intent call = phone.asked.get(phone.asked.size() - 1);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:400-800-1234", call.getDataString());

        phone.exec("click person_center_service");
        phone.exec("click dialog_service_two");
        // The second option opens a dialog holding the online-chat list.
        assertNotNull(phone.find("dialog_uini_rv", 1));
    }

    @Test
    public void pickedImageBecomesTheAvatar() throws Exception {
        open();
        phone.exec("click person_center_information");
        assertTrue(phone.top() instanceof InformationActivity);
        assertEquals("13800000000", text("information_name"));
        assertEquals("2024-01-01", text("information_register_time"));
        phone.exec("click information_head_rl");
        // The avatar dialog's second option leads to the image picker.
        phone.exec("click dialog_service_two");
        Path image = Files.createTempFile("head", ".png");
        // Copies an image from the app's assets so the picker gets a real PNG file.
        Files.copy(Path.of("src/main/assets/user_android_144.png"), image, StandardCopyOption.REPLACE_EXISTING);
        phone.exec("pick " + image);
        // Going back should leave the personal centre on top with the uploaded avatar's path in
        // its user bean.
        phone.exec("back");
        String avatar = ((PersonalCenterActivity) phone.top()).bean.getUser().getFilePath();
        // The path must sit under the backend's upload folder and keep the .png ending; the
        // assertion's message is the path itself, so a failure shows it.
        assertTrue(avatar, avatar.startsWith(phone.backend.baseUrl() + "upload/") && avatar.endsWith(".png"));
    }

    @Test
    public void nicknameOfFourOrMoreCharactersIsSaved() throws Exception {
        open();
        phone.exec("click person_center_information");
        phone.exec("click information_nickname_rl");
        // Three characters fall short of the four-character minimum, so saving must be refused
        // with a toast.
        phone.exec("type modify_nickname_et abc");
        phone.exec("click modify_nickname_bt");
        assertEquals("昵称长度不能小于4个字符", ShadowToast.getTextOfLatestToast());

        // Four characters pass, so the screen returns to the information page with the new name.
        phone.exec("type modify_nickname_et 新的昵称");
        phone.exec("click modify_nickname_bt");
        assertTrue(phone.top() instanceof InformationActivity);
        assertEquals("新的昵称", text("information_nickname"));
        phone.exec("back");
        // The personal centre shows the new name after going back, not only the information page.
        assertEquals("新的昵称", text("personal_center_name"));
    }

    @Test
    public void pointsShowTheBalanceAndEachChange() throws Exception {
        open();
        phone.exec("click person_center_integral");
        // Waits for the points list to load before its rows are read.
        phone.settle(1000);
        assertEquals("130", text("integral_all"));
        assertEquals("积分兑换", text("adapter_integral_reason"));
        // The first change in the list is a redemption of 20 points.
        assertEquals("-20", text("adapter_integral_number"));
    }

    @Test
    public void helpCentreListsQuestionsAndOpensAnAnswer() throws Exception {
        open();
        phone.exec("click person_center_help");
        phone.exec("click 账户问题");
        // Picking the account category should show this question in the list.
        assertNotNull(phone.find("忘记密码怎么办？", 1));
        phone.exec("click 常见问题");
        phone.exec("click 如何发布需求？");
        assertTrue(phone.top() instanceof ProblemDetaiActivity);
        // The answer page loads the guide page from the backend's base URL rather than showing
        // local text.
        assertEquals(phone.backend.baseUrl() + "guide/guide_common_1", shadowOf((WebView) phone.find("web_view", 1)).getLastLoadedUrl());
    }

    @Test
    public void downloadedFilesOpenAndDelete() throws Exception {
        open();
        // Both files go in the app's download folder, which the downloads screen lists.
        File report = new File(FileUtil.getPath(), "report.pdf");
        File data = new File(FileUtil.getPath(), "data.bin");
        Files.writeString(report.toPath(), "%PDF-1.4");
        Files.writeString(data.toPath(), "bytes");
        // Dating the report a minute back sets the two files apart, so the first row's delete
        // below takes data.bin and leaves the report.
        assertTrue(report.setLastModified(System.currentTimeMillis() - 60_000));
        phone.exec("click person_center_down");
        phone.exec("click report.pdf");
        // A PDF opens in the reader; a file the reader can't take gives a toast instead.
        assertTrue(phone.top() instanceof TbsReadActivity);
        phone.exec("back");
        phone.exec("click data.bin");
        assertEquals("暂不支持预览该文件", ShadowToast.getTextOfLatestToast());
        phone.exec("click btnDelete 1");
        assertFalse(data.exists());
        assertTrue(report.exists());
    }

    @Test
    public void feedbackWithAnAttachmentIsKept() throws Exception {
        open();
        phone.exec("click person_center_feedback");
        // Three characters are under the ten-character minimum, so nothing is sent.
        phone.exec("type feedback_content 太短了");
        phone.exec("click feedback_sub");
        assertEquals("反馈内容不能少于10个字", ShadowToast.getTextOfLatestToast());

        Path file = Files.createTempFile("log", ".txt");
        Files.writeString(file, "log");
        phone.exec("click adapter_add_file");
        phone.exec("pick " + file);
        phone.exec("type feedback_content 订单列表加载太慢，希望能优化一下");
        phone.exec("type feedback_mobile 13900000009");
        phone.exec("click feedback_sub");
        assertTrue(phone.top() instanceof PersonalCenterActivity);
        // The backend's first feedback row must hold the typed mobile and the attachment's file
        // name.
        JsonObject kept = phone.backend.rows("feedbacks").get(0);
        assertEquals("13900000009", kept.get("contactsMobile").getAsString());
        assertEquals(file.getFileName().toString(), kept.getAsJsonArray("details").get(0).getAsJsonObject().get("fileName").getAsString());
    }

    @Test
    public void feedbackSendsOnlyTheAttachmentsLeft() throws Exception {
        open();
        phone.exec("click person_center_feedback");
        Path first = Files.createTempFile("first", ".txt");
        Path second = Files.createTempFile("second", ".txt");
        Files.writeString(first, "log 1");
        Files.writeString(second, "log 2");
        phone.exec("click adapter_add_file");
        phone.exec("pick " + first);
        phone.exec("click adapter_add_file");
        phone.exec("pick " + second);
        // Clicking the first file's name opens a dialog whose delete removes it from the
        // attachments.
        phone.exec("click " + first.getFileName());
        phone.exec("click dialog_del_file");
        phone.exec("type feedback_content 订单列表加载太慢，希望能优化一下");
        phone.exec("click feedback_sub");
        JsonArray details = phone.backend.rows("feedbacks").get(0).getAsJsonArray("details");
        // Only the second file was still attached, so the sent feedback holds one detail, for it.
        assertEquals(1, details.size());
        assertEquals(second.getFileName().toString(), details.get(0).getAsJsonObject().get("fileName").getAsString());
    }
}

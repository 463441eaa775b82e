/*
 * Robolectric tests of what a newly registered customer does from the sign-up status screen. They
 * cover the status shown after a backend review, choosing personal or business sign-up, and
 * filling both forms. Each test registers a different mobile through RegisterTest.register, so
 * accounts do not clash. photo() writes a small PNG into the JUnit temporary folder and feeds it
 * to an image slot, and pickAddress() confirms the region picker after choosing 西湖区. Submitted
 * forms are then reopened to check that the server kept them.
 */
package com.dalsadex.okwin.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.dalsadex.okwin.AppTest;
import com.dalsadex.okwin.ui.home.HomeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Base64;

/**
 * Sign-up status, sign-up type, personal sign-up and business check-in: a newly registered
 * customer goes on from the status screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SignTest extends AppTest {

    /**
     * Base64 text of the PNG image that photo() decodes and writes to disk for each image slot.
     */
    private static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==";

    /**
     * JUnit creates this folder before each test and deletes it afterwards, so photo.png starts
     * fresh each time.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private void toSign(String mobile) throws Exception {
        RegisterTest.register(phone, mobile);
        phone.exec("click register_go_sign");
        assertTrue(phone.top() instanceof SignActivity);
    }

    private String text(String id) {
        return ((TextView) phone.find(id, 1)).getText().toString();
    }

    /** Tap an image slot, choose camera or album in the head dialog, answer with a picture. */
    private void photo(String slot, String how) throws Exception {
        // Each call rewrites the same file name; each pick is done before the next call overwrites
        // the file.
        File file = new File(tmp.getRoot(), "photo.png");
        Files.write(file.toPath(), Base64.getDecoder().decode(PNG));
        phone.exec("click " + slot);
        // how is a button of the head dialog, dialog_service_one or dialog_service_two, which
        // chooses camera or album.
        phone.exec("click " + how);
        phone.exec("pick " + file);
    }

    private void pickAddress(String field) throws Exception {
        phone.exec("click " + field);
        phone.exec("click dialog_country_yes");
        phone.exec("click 西湖区");
        // button1 is the dialog's positive button, which confirms 西湖区 under the province and city
        // the picker opened with.
        phone.exec("click button1");
    }

    /**
     * Opens the status screen from Home through the head and the personal centre, so that each
     * backend review is seen on a newly opened screen.
     */
    private void statusFromPersonalCenter() throws Exception {
        phone.exec("click home_head");
        phone.exec("click person_center_sign_layout");
        assertTrue(phone.top() instanceof RegisterSuccessActivity);
    }

    @Test
    public void statusScreenFollowsTheReview() throws Exception {
        RegisterTest.register(phone, "13900000011");
        // review sets the account's sign-up state: "2" shows as signed, and "3" as failed with the
        // given reason, as the assertions below show.
        phone.backend.review("13900000011", "2", null);
        phone.exec("click register_go_home");
        assertTrue(phone.top() instanceof HomeActivity);
        statusFromPersonalCenter();
        assertEquals("已签约", text("register_title"));
        phone.exec("click 去下单");
        assertTrue(phone.top() instanceof HomeActivity);

        phone.backend.review("13900000011", "3", "证件照片不清晰");
        statusFromPersonalCenter();
        assertEquals("签约失败", text("register_title"));
        assertEquals("证件照片不清晰", text("register_two_content"));
        phone.exec("click 重新签约");
        assertTrue(phone.top() instanceof SignActivity);
    }

    @Test
    public void chooseTheSignUpType() throws Exception {
        toSign("13900000012");
        // The back arrow on the type screen asks for confirmation: cancel keeps the screen, and
        // yes returns to the status screen.
        phone.exec("click title_return");
        phone.exec("click dialog_sign_cancel");
        assertNull(phone.dialog());
        assertTrue(phone.top() instanceof SignActivity);
        phone.exec("click sign_person");
        assertTrue(phone.top() instanceof PersonalSignActivity);
        phone.exec("click title_return");
        phone.exec("click sign_factory");
        assertTrue(phone.top() instanceof BusinessCheckInOneStepActivity);
        phone.exec("click title_return");
        phone.exec("click title_return");
        phone.exec("click dialog_sign_yes");
        assertTrue(phone.top() instanceof RegisterSuccessActivity);
    }

    @Test
    public void personalSignUpIsKeptByTheServer() throws Exception {
        toSign("13900000013");
        phone.exec("click sign_person");
        phone.exec("click sign_submit");
        assertEquals("请输入名称", ShadowToast.getTextOfLatestToast());
        phone.exec("type personal_name_et 张三");
        // A seven-digit mobile is refused; validation runs in the order name, mobile, address.
        phone.exec("type personal_mobile 1390000");
        phone.exec("click sign_submit");
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        phone.exec("type personal_mobile 13900000013");
        phone.exec("click sign_submit");
        assertEquals("请选择地址", ShadowToast.getTextOfLatestToast());
        pickAddress("personal_address");
        // The picker writes the region without separators, while the reloaded form shows it joined
        // with slashes.
        assertEquals("中国浙江省杭州市西湖区", text("personal_address"));
        phone.exec("type personal_address_detail_et 文三路1号");
        photo("personal_head_img", "dialog_service_one");
        photo("personal_card_one", "dialog_service_two");
        photo("personal_card_two", "dialog_service_two");
        photo("personal_license_rl", "dialog_service_one");
        phone.exec("click sign_submit");
        // A complete submit returns to Home.
        assertTrue(phone.top() instanceof HomeActivity);

        // Reopening the form shows the stored values, which shows they came back from the server.
        phone.exec("start com.dalsadex.okwin.ui.login.PersonalSignActivity");
        assertEquals("张三", text("personal_name_et"));
        assertEquals("中国/浙江省/杭州市/西湖区", text("personal_address"));
        assertEquals("文三路1号", text("personal_address_detail_et"));
    }

    @Test
    public void businessCheckInInTwoSteps() throws Exception {
        toSign("13900000014");
        phone.exec("click sign_factory");
        phone.exec("type business_name_et 好厂");
        phone.exec("click business_next_step");
        // Step one is refused without a production address, even when a name is given.
        assertEquals("请选择生产地址", ShadowToast.getTextOfLatestToast());
        pickAddress("business_address");
        phone.exec("type business_address_detail_et 某路2号");
        phone.exec("type business_describe_et 做零件");
        photo("business_logo_img", "dialog_service_two");
        phone.exec("click business_next_step");
        assertTrue(phone.top() instanceof BusinessCheckInTwoStepActivity);

        phone.exec("type business_legal_person 李四");
        phone.exec("click sign_submit");
        assertEquals("请输入联系人名称", ShadowToast.getTextOfLatestToast());
        phone.exec("type business_contacts 王五");
        phone.exec("type business_contacts_mobile 13900000014");
        photo("business_license_rl", "dialog_service_one");
        photo("business_card_one", "dialog_service_two");
        photo("business_card_two", "dialog_service_two");
        phone.exec("click sign_submit");
        assertTrue(phone.top() instanceof HomeActivity);

        phone.exec("start com.dalsadex.okwin.ui.login.BusinessCheckInOneStepActivity");
        assertEquals("好厂", text("business_name_et"));
        // Going on to step two again shows that its stored fields were kept as well.
        phone.exec("click business_next_step");
        assertEquals("李四", text("business_legal_person"));
        assertEquals("王五", text("business_contacts"));
    }
}

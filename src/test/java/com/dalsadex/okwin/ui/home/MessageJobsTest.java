/*
 * Robolectric tests of the message centre and the chat entry points, each driving the app from its
 * start through the shared phone helper. login() reaches Home and lets it settle before the badge
 * is read. shown() turns find's IllegalArgumentException into false, so tests can assert that a
 * view is absent. The tests check unread counts before and after reading, paging past the last
 * page and a new account's single welcome message. They also check which IM session and account
 * NimUIKit reports as open when a chat starts from customer service, a rental or an order.
 */
package com.dalsadex.okwin.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.dalsadex.okwin.AppTest;
import com.dalsadex.okwin.ui.home.activity.MessageActivity;
import com.dalsadex.okwin.ui.home.activity.MessageDetailActivity;
import com.dalsadex.okwin.ui.login.LoginViewModel;
import com.dalsadex.okwin.ui.personalcenter.PersonalCenterActivity;
import com.dalsadex.okwin.utils.PreferenceUtil;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.msg.LocalMsgService;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * The message centre, reading system and business messages, and chat, from the app's start.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageJobsTest extends AppTest {

    private void login() throws Exception {
        toHome();
        phone.settle(500);
    }

    private String text(String id) {
        return ((TextView) phone.find(id, 1)).getText().toString();
    }

    /**
     * find signals a missing view with IllegalArgumentException; catching it lets tests assert
     * that a count or a list is not displayed.
     */
    private boolean shown(String id) {
        try {
            return phone.find(id, 1) != null;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    @Test
    public void bellOpensTheCentreWithUnreadCountsAndTheLatestOfEachType() throws Exception {
        login();
        // The badge total of 4 is the sum of the type counts asserted below: 2 system and 2
        // business.
        assertEquals("4", text("home_red"));
        phone.exec("click home_message");
        assertTrue(phone.top() instanceof MessageActivity);
        assertEquals("消息(4)", text("title_text"));
        assertEquals("2", text("message_system_number"));
        assertEquals("2", text("message_business_number"));
        // Each type's row shows only its latest message and that message's time.
        assertEquals("平台将于本周六 02:00-04:00 升级维护。", text("message_system_content"));
        assertEquals("2024-05-06 18:30:00", text("message_system_time"));
        assertEquals("工厂已对您的订单报价，请及时查看。", text("message_business_content"));
    }

    @Test
    public void openingATypeListsItNewestFirstAndMarksItRead() throws Exception {
        login();
        phone.exec("click home_message");
        phone.exec("click message_system_rl");
        phone.settle(1000); // the first page comes after the pull-down animation
        assertTrue(phone.top() instanceof MessageDetailActivity);
        assertEquals("系统消息", text("title_text"));
        assertEquals("平台服务升级通知", text("adapter_message_detail_title"));
        // Index 3 is the third row, and its title together with the first row's fixes the
        // newest-first order.
        assertEquals("欢迎使用 OKWIN", ((TextView) phone.find("adapter_message_detail_title", 3)).getText().toString());

        // Pulling up past the last page.
        phone.settle(1000);
        ((SmartRefreshLayout) phone.find("message_detail_refresh", 1)).autoLoadMore();
        phone.settle(1000);
        // autoLoadMore asks for the next page; with none left the app shows this toast instead of
        // adding rows.
        assertEquals("没有更多数据了", ShadowToast.getTextOfLatestToast());

        phone.exec("back");
        phone.settle(300);
        // Back on the centre, the title drops from 4 to 2 and the system count disappears, so
        // opening a type marks all its messages read.
        assertEquals("消息(2)", text("title_text"));
        assertFalse(shown("message_system_number"));
        assertEquals("2", text("message_business_number"));
    }

    @Test
    public void aNewUserHasOnlyTheWelcomeAndAnEmptyBusinessList() throws Exception {
        // isFirst is set before boot, as RegisterTest.toStepOne does, so the app reaches Login
        // without the guide.
        PreferenceUtil.put("isFirst", "isFirst");
        phone.boot();
        phone.settle(2500);
        // Signed up through the view model the register screens use (RegisterTest drives those screens).
        LoginViewModel account = new LoginViewModel();
        account.getCode("13900000001");
        phone.settle(300);
        // The code is read from the backend's record for the number after getCode has run; the
        // settles let each view-model call finish first.
        account.register("13900000001", "okwin456", phone.backend.lastCode("13900000001"));
        phone.settle(300);
        phone.exec("type login_user_name 13900000001");
        phone.exec("type login_user_pwd okwin456");
        phone.exec("click login_agreement_cb");
        phone.exec("click login_bt");
        phone.settle(500);
        // A new account has only the welcome message, so the badge reads 1.
        assertEquals("1", text("home_red"));

        phone.exec("click home_message");
        assertEquals("1", text("message_system_number"));
        assertEquals("欢迎加入 OKWIN，发布需求即可找到合适的工厂。", text("message_system_content"));
        // With no business messages the count is hidden rather than shown as 0, and the list
        // screen shows its empty text without the recycler.
        assertFalse(shown("message_business_number"));
        phone.exec("click message_business_rl");
        phone.settle(1000);
        assertTrue(shown("暂无消息"));
        assertFalse(shown("message_detail_rv"));
    }

    @Test
    public void onlineServiceOpensAChatWithTheChosenPlatformAgent() throws Exception {
        login();
        phone.exec("click home_head");
        assertTrue(phone.top() instanceof PersonalCenterActivity);
        phone.exec("click person_center_service");
        phone.exec("click 在线客服");
        assertEquals("在线客服小欧", text("adapter_uini_text"));
        phone.exec("click 在线客服小文");
        // The session is P2P followed by the chosen agent's account, and the picker dialog has
        // been dismissed.
        assertEquals("P2P:okwin_service_2", NimUIKit.getOpenSession());
        assertTrue(phone.dialog() == null);
    }

    /** The app started again after a log in: a rental's chat, 消息 not visited, opens as the stored IM account. */
    @Test
    public void chatFromARentalAfterTheAppStartsAgain() throws Exception {
        toLogin();
        // An account no earlier test has logged the IM in with.
        phone.backend.row("users", "loginName", "13800000000").addProperty("yunxinAccId", "okwin_j20_start");
        logIn("13800000000", "okwin123");
        // restart starts the app again with the stored login, so it opens on Home without logging
        // in.
        phone.restart();
        phone.settle(2500);
        phone.exec("click 租厂融资");
        phone.exec("click 福田区标准厂房整层出租 2000㎡");
        phone.settle(500);
        phone.exec("click home_mobile_bt");
        assertEquals("P2P:okwin_factory_1", NimUIKit.getOpenSession());
        // The chat runs under the IM account stored at log in, even though the message centre was
        // never opened in this run.
        assertEquals("okwin_j20_start", NimUIKit.getAccount());
    }

    /** From an order's detail: the greeting with the order's name and code goes into the factory's chat. */
    @Test
    public void contactTheFactoryOfAnOrder() throws Exception {
        login();
        // start opens the activity directly with the given orderId extra, without navigating
        // there.
        phone.exec("start com.dalsadex.okwin.ui.personalcenter.order.activity.AllOrderDetailActivity orderId=order_s4");
        phone.exec("click contact_factory");
        assertEquals("P2P:okwin_factory_2", NimUIKit.getOpenSession());
        List<IMMessage> sent = LocalMsgService.getInstance().getMessages("okwin_factory_2");
        // The last local message kept for the factory's account is the greeting just sent.
        String greeting = sent.get(sent.size() - 1).getContent();
        assertTrue(greeting, greeting.contains("电子外壳量产") && greeting.contains("OK20250023"));

        // Pointing the order at a provider with no IM account makes contact_factory show a toast
        // instead of opening a chat.
        phone.backend.row("orders", "id", "order_s5").addProperty("providerId", "provider_without_im");
        phone.exec("start com.dalsadex.okwin.ui.personalcenter.order.activity.AllOrderDetailActivity orderId=order_s5");
        phone.exec("click contact_factory");
        assertEquals("暂无厂家联系方式", ShadowToast.getTextOfLatestToast());
    }
}

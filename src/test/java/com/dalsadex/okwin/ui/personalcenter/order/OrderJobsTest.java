/*
 * Covers the order list and the actions on single orders: paging and tabs, the detail and its
 * track, attachments, placing an order from quotes, cancelling, paying, confirming receipt and
 * production progress. Each test opens 订单管理 through OrderScreens, then clicks by row text and
 * button id and reads view texts, row counts and the backend's order rows. Several tests change
 * backend state mid-test, such as a user's status or stopping the server, to reach another branch
 * of the same screen.
 */
package com.dalsadex.okwin.ui.personalcenter.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import com.dalsadex.okwin.ui.personalcenter.order.activity.*;
import com.dalsadex.okwin.ui.personalcenter.other.TbsReadActivity;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** The try account's orders, from Home's head → personal centre → 订单管理. */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest extends OrderScreens {

    @Test
    public void tabsListTheirStatusesAndPage() throws Exception {
        // Hiding order s24 leaves 21 orders for the account: a first page of 20 and one more on
        // the next load.
        openOrders("s24");
        assertEquals(20, rows("all_order_fragment_rv"));
        SmartRefreshLayout list = (SmartRefreshLayout) phone.find("all_order_fragment_refresh", 1);
        list.autoLoadMore(); // pulled up at the end
        phone.settle(1500);
        assertEquals(21, rows("all_order_fragment_rv"));
        // A load after the last page brings no rows and a toast.
        list.autoLoadMore();
        phone.settle(1500);
        assertEquals("没有更多数据", ShadowToast.getTextOfLatestToast());

        phone.exec("click 进行中");
        assertEquals(8, rows("conduct_order_fragment_rv"));
        phone.exec("click 已结单");
        assertEquals(9, rows("statement_order_fragment_rv"));
        phone.exec("click 已退单");
        assertEquals(1, rows("chargeback_order_fragment_rv"));
        phone.exec("click 已超时");
        // The timed-out tab has no orders, so it shows the empty text.
        assertTrue(phone.screen().contains("暂无数据"));
    }

    @Test
    public void detailAndItsTrackByPullingDown() throws Exception {
        openOrders();
        openDetail("电子外壳量产");
        assertEquals("OK20250023", text("order_detail_code"));
        // Pulling the detail down opens the order's track.
        phone.exec("swipe order_detail_scroll down");
        assertTrue(phone.top() instanceof OrderTrackActivity);
        assertTrue(rows("track_order_statu_rv") > 0);
    }

    @Test
    public void attachmentsOpenOrAreRefused() throws Exception {
        openOrders();
        openDetail("电子外壳量产");
        // Rows of the detail's file list are found by file name; a PDF opens in the reader, a DWG
        // drawing gives a toast.
        clickInRow("file_rv", "图纸.pdf", "order_detail_img");
        assertTrue(phone.top() instanceof TbsReadActivity);
        phone.exec("back");
        clickInRow("file_rv", "模型.dwg", "order_detail_img");
        assertEquals("暂不支持预览该文件", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void quotesThenPlaceTheOrder() throws Exception {
        openOrders();
        clickInRow("注塑件报价", "place_order_bt");
        assertTrue(phone.top() instanceof PlaceOrderActivity);
        phone.exec("click place_order_offer_detail_rl");
        assertTrue(phone.top() instanceof OfferDetailActivity);
        // The offer list holds two offers plus one row for the order's time, three in all.
        assertEquals(2 + 1, rows("offer_detail_rv")); // the offers and the order's time
        phone.exec("back");

        phone.exec("click place_order_bt");
        // Placing without ticking the agreement box is refused with a toast.
        assertEquals("请同意三方协议", ShadowToast.getTextOfLatestToast());
        phone.exec("click place_order_cb");
        phone.exec("click place_order_bt");
        // With the box ticked but the account not signed, a sign dialog shows and the order keeps
        // status 2.
        assertTrue(phone.find("dialog_sign_yes", 1).isShown()); // sign first
        assertEquals(2, order("s2").get("orderStatus").getAsInt());
        phone.exec("back");

        // Setting the user's status to "2" in the backend is what lets the next placement go
        // through without the sign dialog.
        phone.backend.row("users", "loginName", "13800000000").addProperty("status", "2");
        phone.exec("click place_order_bt");
        assertTrue(phone.top() instanceof OrderManagerActivity);
        // Placing moves the order to status 3 and records the first offer as the chosen one.
        assertEquals(3, order("s2").get("orderStatus").getAsInt());
        assertEquals("offer_s2_1", order("s2").get("offerId").getAsString());
    }

    @Test
    public void cancelAnOrderAwaitingAcceptance() throws Exception {
        openOrders();
        clickInRow("五金冲压件", "cancel_order_bt");
        phone.exec("click dialog_yes");
        // Confirming the cancel sets the order's status to 21.
        assertEquals(21, order("s3").get("orderStatus").getAsInt());
    }

    @Test
    public void cancelFromTheInProgressTabReloadsIt() throws Exception {
        openOrders();
        phone.exec("click 进行中");
        assertEquals(8, rows("conduct_order_fragment_rv"));
        clickInRow("conduct_order_fragment_rv", "五金冲压件", "cancel_order_bt");
        phone.exec("click dialog_yes");
        phone.settle(1000); // reloads after the pull-down animation
        // The cancelled order leaves the in-progress tab, so its 8 rows drop to 7.
        assertEquals(7, rows("conduct_order_fragment_rv"));
    }

    @Test
    public void payWithAVoucher() throws Exception {
        openOrders();
        openDetail("电子外壳量产");
        phone.exec("click detail_pay");
        assertTrue(phone.top() instanceof PaymentActivity);
        phone.exec("click payment_bt");
        // An empty amount is refused with a toast before the voucher matters.
        assertEquals("请输入金额", ShadowToast.getTextOfLatestToast());
        File voucher = File.createTempFile("voucher", ".png");
        // Three bytes are enough for the picker and the upload to take the file as a voucher.
        Files.write(voucher.toPath(), new byte[]{1, 2, 3});
        phone.exec("click payment_file_add");
        phone.exec("click dialog_up_voucher_photo");
        phone.exec("pick " + voucher);
        phone.exec("type payment_money 3000");
        phone.exec("click payment_bt");
        assertTrue(phone.top() instanceof ReceiveMessageActivity);
        // The payment is stored as a record of type "10", its amount formatted with two decimals,
        // with the one voucher as its detail.
        JsonObject rec = phone.backend.row("records", "amount", "3000.00");
        assertEquals("10", rec.get("type").getAsString());
        assertEquals(1, rec.getAsJsonArray("detailVOList").size());
    }

    @Test
    public void receiptOfAnUnpaidThenOfAPaidOrder() throws Exception {
        openOrders();
        clickInRow("硅胶按键", "adapter_pay_bt");
        phone.exec("click dialog_receipt_sub");
        // For the unpaid order the dialog shows 7000.00 and the order stays at status 6.
        assertEquals("7000.00", text("dialog_receipt_money"));
        assertEquals(6, order("s6a").get("orderStatus").getAsInt());
        phone.exec("back");

        clickInRow("不锈钢支架", "adapter_pay_bt");
        phone.exec("click dialog_receipt_sub");
        // For the paid order, confirming receipt moves it to status 7.
        assertEquals(7, order("s6b").get("orderStatus").getAsInt());
    }

    @Test
    public void receiptFromTheDetailTakesItsButtonAway() throws Exception {
        openOrders();
        openDetail("不锈钢支架");
        phone.exec("click detail_deliver");
        phone.exec("click dialog_receipt_sub");
        assertEquals(7, order("s6b").get("orderStatus").getAsInt());
        // After receipt the detail screen no longer offers the receive button.
        assertFalse(phone.screen().contains("确认收货"));
    }

    @Test
    public void receiptWithTheServerOutOfReachSaysSo() throws Exception {
        openOrders();
        openDetail("不锈钢支架");
        phone.exec("click detail_deliver");
        // Stopping the backend after the dialog opens makes the confirm fail with the network
        // toast.
        phone.backend.stop();
        phone.exec("click dialog_receipt_sub");
        assertEquals("网络连接失败，请检查网络", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void productionProgress() throws Exception {
        openOrders();
        clickInRow("电子外壳量产", "adapter_testing_progress_rl");
        assertTrue(phone.top() instanceof OrderProgressActivity);
        // The first order's progress has two rows.
        assertEquals(2, rows("order_progress_rv"));
        phone.exec("back");
        clickInRow("硅胶按键", "adapter_testing_progress_rl"); // an order in delivery too
        assertTrue(phone.top() instanceof OrderProgressActivity);
    }
}

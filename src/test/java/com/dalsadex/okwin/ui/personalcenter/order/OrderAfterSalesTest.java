/*
 * Tests the after-sales actions on orders: inspecting a delivery, chargebacks both ways,
 * evaluation, complaints against the factory and re-publishing a cancelled order. Each test opens
 * 订单管理 through the shared OrderScreens helpers, clicks a button in the row whose text names the
 * order, and checks the screen that opens and the backend row the action changed. Order status
 * numbers are read back from the backend by order key.
 */
package com.dalsadex.okwin.ui.personalcenter.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import com.dalsadex.okwin.ui.home.HomeActivity;
import com.dalsadex.okwin.ui.personalcenter.order.activity.*;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Deliveries, chargebacks, evaluation, complaints and re-publishing, from 订单管理. */
@RunWith(RobolectricTestRunner.class)
public class OrderAfterSalesTest extends OrderScreens {

    /**
     * Reads the status of the backend order whose id is "order_" followed by the key, so "s5"
     * reads order_s5.
     */
    private int status(String key) {
        return order(key).get("orderStatus").getAsInt();
    }

    @Test
    public void inspectAndPassADelivery() throws Exception {
        openOrders();
        clickInRow("PCB组装", "adapter_deliver_progress");
        assertTrue(phone.top() instanceof DeliverMessageActivity);
        // The order has one delivery to inspect.
        assertEquals(1, rows("deliver_rv"));
        phone.exec("click adapter_deliver_message_bt");
        assertTrue(phone.top() instanceof InspectionActivity);
        phone.exec("type inspect_describe 外观尺寸合格");
        phone.exec("click dialog_yes");
        assertTrue(phone.top() instanceof DeliverMessageActivity);
        JsonObject delivery = phone.backend.row("deliveries", "orderId", "order_s5");
        // Passing the inspection stores status "1" and the typed description as the delivery's
        // remark.
        assertEquals("1", delivery.get("status").getAsString());
        assertEquals("外观尺寸合格", delivery.get("remark").getAsString());
        assertEquals(6, status("s5")); // all delivered and accepted
    }

    @Test
    public void requestAChargeback() throws Exception {
        openOrders();
        openDetail("电子外壳量产");
        phone.exec("click detail_chargeback");
        assertTrue(phone.top() instanceof RequstChargebackActivity);
        phone.exec("click request_chargeback_bt");
        // An empty reason is refused with a toast before anything is sent.
        assertEquals("请输入原因", ShadowToast.getTextOfLatestToast());
        phone.exec("type request_chargeback_et 交期太长");
        phone.exec("click request_chargeback_bt");
        // With a reason, the order's status becomes 23 and the reason is kept in a retreat row for
        // that order.
        assertEquals(23, status("s4"));
        assertEquals("交期太长", phone.backend.row("retreats", "orderId", "order_s4").get("retreatReason").getAsString());
    }

    @Test
    public void agreeToTheFactorysChargebackAndWithdrawMine() throws Exception {
        openOrders();
        clickInRow("工厂申请退单的订单", "adapter_order_wait_order_cancel");
        assertTrue(phone.top() instanceof ApplayChargebackActivity);
        assertEquals("原材料涨价无法生产", text("reason_content"));
        phone.exec("click reason_agree");
        // Agreeing to the factory's request sets that order's status to 22.
        assertEquals(22, status("s23b"));

        // The same button on an order whose chargeback came from the account itself withdraws the
        // request.
        clickInRow("我申请退单的订单", "adapter_order_wait_order_cancel");
        assertEquals(4, status("s23a")); // back to where it was
    }

    @Test
    public void evaluateThenViewTheEvaluation() throws Exception {
        openOrders();
        clickInRow("塑胶齿轮", "adapter_order_wait_deliver");
        assertTrue(phone.top() instanceof EvaluateActivity);
        for (int bar = 1; bar <= 3; bar++) {
            // Each tap lands at x 68 of a bar, 50 down, on bars 1 to 3 only, so the bars further
            // down stay unrated.
            phone.exec("tap evaluate_rating_person_service " + bar + " 68 50"); // the 4th of five stars
        }
        phone.exec("click evaluate_bt");
        // Unrated bars make submit fail with this toast.
        assertEquals("请选择负责人评价分数", ShadowToast.getTextOfLatestToast());
        // Two swipes bring bars 4 to 6 into view before they are tapped.
        phone.exec("swipe evaluate_factory_rv up");
        phone.exec("swipe evaluate_factory_rv up");
        for (int bar = 4; bar <= 6; bar++) {
            phone.exec("tap evaluate_rating_person_service " + bar + " 88 50"); // the 5th
        }
        phone.exec("click evaluate_bt");
        // Submitting sets the order's status to 8 and stores the provider's first score as "8".
        assertEquals(8, status("s7"));
        assertEquals("8", order("s7").getAsJsonObject("appraiseVOMap").getAsJsonObject("provider")
                .getAsJsonArray("details").get(0).getAsJsonObject().get("score").getAsString());

        // Once evaluated, the same row button opens the read-only evaluation page instead of the
        // form.
        clickInRow("塑胶齿轮", "adapter_order_wait_deliver");
        assertTrue(phone.top() instanceof LookEvaluateActivity);
        assertEquals("东莞精工模具厂", text("evaluate_factory_name"));
    }

    @Test
    public void complainAboutTheFactory() throws Exception {
        openOrders();
        openDetail("电子外壳量产");
        phone.exec("click order_detail_factory_complaint");
        assertTrue(phone.top() instanceof OrderComplaintActivity);
        phone.exec("click complaint_sub");
        // Submitting with no reason picked is refused with a toast.
        assertEquals("请选择投诉原因", ShadowToast.getTextOfLatestToast());
        phone.exec("click complaint_type");
        phone.exec("click 交期延误");
        phone.exec("type complaint_content 多次延期交付");
        phone.exec("click complaint_sub");
        JsonObject complaint = phone.backend.row("complaints", "orderId", "order_s4");
        // The complaint is stored for order_s4 with type "2", target type "3" and status "1".
        assertEquals("2", complaint.get("type").getAsString());
        assertEquals("3", complaint.get("targetType").getAsString());
        assertEquals("1", complaint.get("status").getAsString());
    }

    @Test
    public void republishACancelledOrder() throws Exception {
        openOrders();
        // Re-publishing leaves the order screens and returns to Home.
        clickInRow("已取消的订单", "adapter_order_send_reset");
        assertTrue(phone.top() instanceof HomeActivity);
    }
}

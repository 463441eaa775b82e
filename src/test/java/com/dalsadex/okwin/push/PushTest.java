/*
 * Robolectric tests, each starting from Home, of push handling: a message-received broadcast makes
 * an open order detail reload from the backend, and the notification-target activity opens the
 * order named in its content extra.
 */
package com.dalsadex.okwin.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.dalsadex.okwin.AppTest;
import com.dalsadex.okwin.ui.personalcenter.order.activity.AllOrderDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A push reloads the open order, and the notification's target opens that order.
 */
@RunWith(RobolectricTestRunner.class)
public class PushTest extends AppTest {

    @Before
    public void logInToHome() throws Exception {
        toHome();
    }

    /**
     * The text of the TextView that phone.find returns for the given id.
     */
    private String shown(String id) {
        return ((TextView) phone.find(id, 1)).getText().toString();
    }

    @Test
    public void aPushReloadsTheOpenOrder() throws Exception {
        phone.exec("start com.dalsadex.okwin.ui.personalcenter.order.activity.AllOrderDetailActivity orderId=order_s4");
        assertEquals("电子外壳量产", shown("order_detail_project_name"));
        // Changes only the backend's row; the screen shows the new name only after the push makes
        // it reload.
        phone.backend.row("orders", "id", "order_s4").addProperty("name", "电子外壳量产（改）");
        phone.exec("push action=cn.jpush.android.intent.MESSAGE_RECEIVED cn.jpush.android.MESSAGE=changed");
        assertEquals("电子外壳量产（改）", shown("order_detail_project_name"));
    }

    @Test
    public void theNotificationTargetOpensThatOrder() throws Exception {
        // The content extra holds orderId:order_s5, and the order detail that opens must show that
        // order's code.
        phone.exec("start com.dalsadex.okwin.ui.personalcenter.order.activity.AllDetailActivity content=orderId:order_s5");
        assertTrue(phone.top() instanceof AllOrderDetailActivity);
        assertEquals("OK20250024", shown("order_detail_code"));
    }
}

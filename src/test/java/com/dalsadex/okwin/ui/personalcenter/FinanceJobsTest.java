/*
 * Drives the finance, ticket and complaint screens of the personal centre through the shared phone
 * and checks what they show against the backend's data. The private helpers open an entry from
 * Home's head, read a view's text or a list's row count by id and index, and fill the filter
 * drawer. The finance and ticket tests run the same sequence with different expected sums. Each
 * filter call depends on the list having loaded first, so a settle comes before it.
 */
package com.dalsadex.okwin.ui.personalcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsadex.okwin.R;
import com.dalsadex.okwin.AppTest;
import com.dalsadex.okwin.ui.personalcenter.complaint.ComplaintDetailActivity;
import com.dalsadex.okwin.ui.personalcenter.complaint.ComplaintEndFragment;
import com.dalsadex.okwin.ui.personalcenter.complaint.ComplaintManagerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Finance, tickets and complaints, from Home's head → personal centre. */
@RunWith(RobolectricTestRunner.class)
public class FinanceJobsTest extends AppTest {

    private void open(String entry) throws Exception {
        toHome();
        phone.exec("click home_head");
        phone.exec("click " + entry);
    }

    /**
     * The index picks among views sharing an id: 1 reads the first tab's view and 2 the second
     * tab's, as the totals check further down does.
     */
    private String text(String id, int n) {
        return ((TextView) phone.find(id, n)).getText().toString();
    }

    /**
     * Counts the adapter's items rather than child views, so rows scrolled off screen still count.
     */
    private int rows(String id, int n) {
        return ((RecyclerView) phone.find(id, n)).getAdapter().getItemCount();
    }

    /** Picks the day in the date dialog on top. */
    private void pick(String day) throws Exception {
        phone.exec("date " + day);
        phone.exec("click OK");
    }

    /** Opens the drawer from the tab's filter button, fills code and order-date range, submits. */
    private void filter(String screenButton, String code, int day) throws Exception {
        // Each step waits on the one before: the drawer must be open before its code field and
        // date button can be reached.
        phone.exec("click " + screenButton);
        phone.exec("type finance_screen_order_code " + code);
        phone.exec("click finance_screen_offer_start_time");
        // Both ends of the order-date range get the same day, so the filter keeps only orders of
        // that one day.
        pick("2025-01-" + day);
        pick("2025-01-" + day);
        phone.exec("click finance_screen_sub");
        // Gives the list time to reload with the filtered data before anything is read.
        phone.settle(1500);
    }

    private String totals() {
        // The three amounts are joined with single spaces so one string compares them all; in both
        // expected strings the first equals the other two added, as in 137000 + 91000 = 228000.
        return text("finance_payment_money", 1) + " " + text("finance_money_one", 1) + " " + text("finance_money_two", 1);
    }

    /** The first tab's totals and rows, the second tab's totals, a narrowing filter, then one matching nothing. */
    private void totalsRowsAndFilter(String screen, String rv, String all, String one, String code, int day) throws Exception {
        // The first tab loads after opening, so its totals are only read after this wait.
        phone.settle(1500);
        assertEquals(all, totals());
        assertEquals(19, rows(rv, 1));
        assertEquals("¥0.00", text("finance_payment_money", 2));
        filter(screen, code, day);
        assertEquals(one, totals());
        assertEquals(1, rows(rv, 1));
        // A code that no order has should empty the list, zero the totals and show the no-data
        // text.
        filter(screen, "OK2099", day);
        assertEquals("¥0.00", text("finance_payment_money", 1));
        assertTrue(phone.screen().contains(phone.top().getString(R.string.emtpy_no_data)));
    }

    @Test
    public void financeTotalsRowsAndFilter() throws Exception {
        open("person_center_finance");
        totalsRowsAndFilter("finance_screen", "finance_payment_rv", "¥228000.00 ¥137000.00 ¥91000.00",
                "¥12000.00 ¥5000.00 ¥7000.00", "OK20250025", 26);
    }

    @Test
    public void ticketTotalsRowsAndFilter() throws Exception {
        open("person_center_ticket");
        totalsRowsAndFilter("ticket_screen", "ticket_payment_rv", "¥228000.00 ¥132000.00 ¥96000.00",
                "¥12000.00 ¥12000.00 ¥0.00", "OK20250026", 27);
    }

    /** Filtered by 待结算 and 已完结, the list holds only orders of those statuses. */
    @Test
    public void financeFilteredByStatus() throws Exception {
        open("person_center_finance");
        phone.settle(1500);
        phone.exec("click finance_screen");
        phone.exec("click 待结算");
        phone.exec("click 已完结");
        phone.exec("click finance_screen_sub");
        phone.settle(1500);
        // With both statuses picked, the totals come to 120000 with nothing in the third amount,
        // across 10 rows whose first row is OK20250028.
        assertEquals("¥120000.00 ¥120000.00 ¥0.00", totals());
        assertEquals(10, rows("finance_payment_rv", 1));
        assertEquals("OK20250028", text("adapter_finance_order_code", 1));
    }

    @Test
    public void complaintsByTabProgressAndAgree() throws Exception {
        open("person_center_complaint");
        assertTrue(phone.top() instanceof ComplaintManagerActivity);
        phone.settle(1500);
        // The first tab lists two complaints; the second tab's list is the second view with the
        // same id, hence index 2.
        assertEquals(2, rows("complaint_rv", 1));
        phone.exec("click 处理中");
        assertEquals(1, rows("complaint_rv", 2));
        phone.exec("click 交货延期且未说明原因");
        assertTrue(phone.top() instanceof ComplaintDetailActivity);
        assertTrue(phone.screen().contains("已督促工厂三日内交货并赔付运费"));
        // Handling the complaint returns to the manager and sets that complaint's status in the
        // backend to "2".
        phone.exec("click complaint_handle_bt");
        assertTrue(phone.top() instanceof ComplaintManagerActivity);
        assertEquals("2", phone.backend.row("complaints", "id", "cpl_pending").get("status").getAsString());
        phone.exec("click 已通过");
        // Several fragments hold a view with the id complaint_rv, so the fragment's type picks out
        // the list to count.
        for (Fragment f : ((FragmentActivity) phone.top()).getSupportFragmentManager().getFragments()) {
            if (f instanceof ComplaintEndFragment) assertEquals(2, ((RecyclerView) f.getView().findViewById(R.id.complaint_rv)).getAdapter().getItemCount());
        }
    }
}

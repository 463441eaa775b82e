/*
 * Holds what the order tests share: a way to boot the app and reach 订单管理, a click helper that
 * finds a row in a RecyclerView by its text, and readers for view texts, row counts and backend
 * orders. clickInRow scrolls the list one position at a time, searches each shown row's views by
 * id name or exact text, and clicks the nearest clickable view, raising an AssertionError when no
 * row matches or a dialog or disabled view would block a real tap. Subclasses call openOrders
 * first in each test, since every other helper reads the screens it opens.
 */
package com.dalsadex.okwin.ui.personalcenter.order;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalsadex.okwin.AppTest;
import com.dalsadex.okwin.ui.personalcenter.order.activity.AllOrderDetailActivity;
import com.dalsadex.okwin.utils.PreferenceUtil;
import com.google.gson.JsonObject;


/** What the order tests share: the phone, the way to 订单管理, and finding rows, texts and orders. */
abstract class OrderScreens extends AppTest {

    /** Logs in (try account) and opens 订单管理 through the personal centre; hidden orders go to someone else. */
    void openOrders(String... hidden) throws Exception {
        // The preference is stored before boot, so the app starts with isFirst already set.
        PreferenceUtil.put("isFirst", "isFirst");
        phone.boot();
        // Orders are reassigned after boot and before the order list is opened, so its first load
        // already leaves them out.
        for (String key : hidden) {
            order(key).addProperty("customerId", "someone-else");
        }
        phone.settle(2500);
        logIn("13800000000", "okwin123");
        phone.exec("click home_head");
        phone.exec("click personal_center_order");
        // The helpers read the list right after this, so it waits for the first page.
        phone.settle(1000); // the first page comes after the pull-down animation
        assertTrue(phone.top() instanceof OrderManagerActivity);
    }

    /** Scrolls the list to the row with the text and clicks what in it (by text or id; null: the row's text). */
    void clickInRow(String rowText, String what) throws Exception {
        clickInRow("all_order_fragment_rv", rowText, what);
    }

    void clickInRow(String list, String rowText, String what) throws Exception {
        RecyclerView rv = (RecyclerView) phone.find(list, 1);
        // A RecyclerView only holds views for rows near the screen, so each position is scrolled
        // to and the attached children are searched anew.
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            rv.scrollToPosition(i);
            phone.settle(60);
            for (int c = 0; c < rv.getChildCount(); c++) {
                View row = rv.getChildAt(c);
                if (find(row, rowText) != null) {
                    // With what null the row's own text is the target, as openDetail uses to open
                    // an order by name.
                    View target = find(row, what == null ? rowText : what);
                    // The match may be a plain text inside a clickable layout, so the search
                    // climbs to the first clickable parent, stopping at the row.
                    while (!target.isClickable() && target != row) {
                        target = (View) target.getParent();
                    }
                    // Refuses clicks a person couldn't make, with a dialog on top or the view
                    // disabled, instead of calling performClick regardless.
                    if (phone.dialog() != null || !target.isEnabled()) {
                        throw new AssertionError("a hand can't click " + what + " now");
                    }
                    target.performClick();
                    phone.settle(1200);
                    return;
                }
            }
        }
        throw new AssertionError("no row " + rowText);
    }

    /**
     * Depth-first search where the first match wins; a view that isn't shown returns null, so
     * nothing beneath a hidden view is found.
     */
    private static View find(View v, String what) {
        if (!v.isShown()) return null;
        // Matches against the id's resource entry name, such as adapter_deliver_progress, not the
        // numeric id.
        String id = v.getId() == View.NO_ID ? "" : v.getResources().getResourceEntryName(v.getId());
        if (what.equals(id) || (v instanceof TextView && what.equals(((TextView) v).getText().toString()))) return v;
        View f = null;
        for (int i = 0; v instanceof ViewGroup && f == null && i < ((ViewGroup) v).getChildCount(); i++) {
            f = find(((ViewGroup) v).getChildAt(i), what);
        }
        return f;
    }

    String text(String id) {
        return ((TextView) phone.find(id, 1)).getText().toString();
    }

    int rows(String rv) {
        return ((RecyclerView) phone.find(rv, 1)).getAdapter().getItemCount();
    }

    JsonObject order(String key) {
        // Keys are short names such as "s4", which the backend stores as id "order_s4".
        return phone.backend.row("orders", "id", "order_" + key);
    }

    void openDetail(String name) throws Exception {
        clickInRow(name, null);
        assertTrue(phone.top() instanceof AllOrderDetailActivity);
    }
}

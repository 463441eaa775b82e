/*
 * Tests an order's project files: browsing categories and pages, sending files into a category,
 * invoice info, downloading, voiding, moving and changing who may see a file. Every test reaches
 * the files screen through openFiles, which goes through 订单管理 and one order's detail. Actions run
 * as clicks on the phone, and results are checked against toasts, the screen's text and the
 * backend's records. The detail helper finds a file entry inside the records and adds its record's
 * type to it, so moves can be checked on the entry itself.
 */
package com.dalsadex.okwin.ui.personalcenter.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.viewpager.widget.ViewPager;

import com.dalsadex.okwin.R;
import com.dalsadex.okwin.ui.personalcenter.order.activity.*;
import com.dalsadex.okwin.utils.FileUtil;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** An order's project files, from 订单管理 → the order's detail → 项目管理. */
@RunWith(RobolectricTestRunner.class)
public class ProjectFilesTest extends OrderScreens {

    private void openFiles() throws Exception {
        openOrders();
        openDetail("电子外壳量产");
        phone.exec("click detail_message");
        assertTrue(phone.top() instanceof ReceiveMessageActivity);
    }

    private String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private String hint(int id) {
        // Reads an app string resource, so toast checks follow the app's own hint text.
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** Picks a file through the add button, the chooser dialog's row and the picker. */
    private void addFile(String... rows) throws Exception {
        File f = File.createTempFile("drawing", ".png");
        // Three bytes are enough for the picker and upload to take the file.
        Files.write(f.toPath(), new byte[]{1, 2, 3});
        phone.exec("click payment_file_add");
        // The rows are clicked in the given order, so a test can pass a category option before the
        // upload option.
        for (String row : rows) phone.exec("click " + row);
        phone.exec("pick " + f);
    }

    private JsonObject detail(String id) {
        for (JsonObject rec : phone.backend.rows("records")) {
            // File entries sit in each record's detailVOList, so every record is searched until
            // one holds the id.
            for (var e : rec.getAsJsonArray("detailVOList")) {
                if (id.equals(e.getAsJsonObject().get("id").getAsString())) {
                    JsonObject d = e.getAsJsonObject();
                    // The type belongs to the record, not the entry, so it is copied onto the
                    // returned entry; this lets a move be checked through the entry.
                    d.addProperty("type", rec.get("type").getAsString());
                    return d;
                }
            }
        }
        // Returns null when no record holds an entry with that id.
        return null;
    }

    @Test
    public void categoriesAndBothPages() throws Exception {
        openFiles();
        ViewPager pages = (ViewPager) phone.find("message_framlayout", 1);
        assertEquals("外壳图纸.png", ((android.widget.TextView) phone.find("adapter_message_file_name", 1)).getText().toString());
        phone.exec("click message_my_collect");
        // The collect button turns the pager to its second page, index 1.
        assertEquals(1, pages.getCurrentItem());
        assertTrue(phone.screen().contains("工厂回复.png"));
        phone.exec("click 报价信息");
        assertEquals("报价信息", text("message_position"));
        // Choosing the quote category leaves out the factory's reply file.
        assertFalse(phone.screen().contains("工厂回复.png"));
    }

    @Test
    public void sendAFileIntoACategory() throws Exception {
        openFiles();
        phone.exec("click message_send_ll");
        assertTrue(phone.top() instanceof MessageAddFileActivity);
        phone.exec("click payment_bt");
        // Sending with no file is refused with the app's file hint.
        assertEquals(hint(R.string.inspect_file_hint), toast());
        addFile("dialog_send_file_two", "dialog_up_voucher_file");
        phone.exec("type message_add_file_remarks 第二版");
        phone.exec("click payment_bt");
        phone.exec("click dialog_sign_yes");
        assertTrue(phone.top() instanceof ReceiveMessageActivity);
        JsonObject rec = phone.backend.row("records", "description", "第二版");
        assertEquals("1", rec.get("type").getAsString());
        // The second send option stores the record as type "1" with the file visible to scopes
        // "1,3".
        assertEquals("1,3", rec.getAsJsonArray("detailVOList").get(0).getAsJsonObject().get("viewScope").getAsString());
        assertTrue(phone.screen().contains("第二版"));
    }

    @Test
    public void aFileWhoseUploadFailsIsNotListed() throws Exception {
        openFiles();
        phone.exec("click message_send_ll");
        // Stopping the backend before picking makes the upload fail.
        phone.backend.stop();
        addFile("dialog_up_voucher_file");
        assertEquals("网络连接失败，请检查网络", toast());
        // A failed upload adds no entry to the list.
        assertFalse(phone.screen().contains("adapter_message_file_name"));
    }

    @Test
    public void invoiceInfoWithAnAmount() throws Exception {
        openFiles();
        phone.exec("click 发票信息");
        phone.exec("click message_send_ll");
        assertTrue(phone.top() instanceof OrderFinanceAndTicketActivity);
        addFile("dialog_up_voucher_file");
        phone.exec("click payment_bt");
        // The invoice form also wants an amount, refused with its hint until one is typed.
        assertEquals(hint(R.string.payment_money_hint), toast());
        phone.exec("type payment_money 500");
        phone.exec("click payment_bt");
        assertTrue(phone.top() instanceof ReceiveMessageActivity);
        // The invoice is stored as a record of type "9" with its amount formatted to two decimals.
        assertEquals("9", phone.backend.row("records", "amount", "500.00").get("type").getAsString());
    }

    @Test
    public void downloadAFile() throws Exception {
        openFiles();
        assertFalse(phone.screen().contains("message_down_file")); // no download before a file is picked
        phone.exec("click 外壳图纸.png");
        phone.exec("click message_down_file");
        phone.settle(2000);
        assertEquals("下载成功", toast());
        // The download must land in the app's download folder as a non-empty file.
        assertTrue(new File(FileUtil.getPath(), "factory_head.png").length() > 0);
    }

    @Test
    public void voidAFileThenAgain() throws Exception {
        openFiles();
        phone.exec("click 外壳图纸.png");
        phone.exec("click message_del_file");
        phone.exec("click dialog_del_file");
        // The first void needs the dialog's confirm and sets the entry's status to "1".
        assertEquals("1", detail("rd_s4_mine").get("status").getAsString());
        phone.exec("click 外壳图纸.png");
        phone.exec("click message_del_file");
        // Voiding an already voided file shows a toast instead of the dialog.
        assertEquals("文件已作废", toast());
    }

    @Test
    public void moveAFile() throws Exception {
        openFiles();
        phone.exec("click 外壳图纸.png");
        phone.exec("click message_move_file");
        phone.exec("click dialog_move_file_bt");
        // Moving with no category picked is refused with a toast.
        assertEquals("请选择移动到什么类型下", toast());
        phone.exec("click 设计文件");
        phone.exec("click dialog_move_file_bt");
        // The move stores type "4" on the file's record and removes it from the current category's
        // list.
        assertEquals("4", detail("rd_s4_mine").get("type").getAsString());
        assertFalse(phone.screen().contains("外壳图纸.png"));
    }

    @Test
    public void changeWhoCanSeeAFile() throws Exception {
        openFiles();
        phone.exec("click 外壳图纸.png");
        phone.exec("click message_permission_file");
        // The click toggles the third checkbox, and the scope saved afterwards is "1,2,4".
        phone.exec("click adapter_dialog_permission_cb 3"); // 生产工厂
        phone.exec("click dialog_permission_complete");
        assertEquals("1,2,4", detail("rd_s4_mine").get("viewScope").getAsString());
    }
}

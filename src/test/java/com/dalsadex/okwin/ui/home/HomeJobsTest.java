/*
 * Robolectric tests that start the app, log in to Home and drive its screens through the shared
 * phone helper. They cover the header and map, the two-step demand form and the order it creates,
 * and the outside-order-code variant. They also cover the professional, rental, news and factory
 * screens that Home opens. Each test begins with home(). The publishing tests share demandForm(),
 * which fills Home's form, and trackedOrder(), which reads back through the app's own Retrofit
 * service the order whose id the top screen received. Assertions compare shown texts and toasts
 * with fixed values the backend returns.
 */
package com.dalsadex.okwin.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.TextView;

import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.Marker;
import com.dalsadex.okwin.R;
import com.dalsadex.okwin.bean.OrderDetailBean;
import com.dalsadex.okwin.AppTest;
import com.dalsadex.okwin.net.Constant;
import com.dalsadex.okwin.net.RetrofitApiService;
import com.dalsadex.okwin.net.RetrofitManager;
import com.dalsadex.okwin.ui.home.activity.FactoryDetailActivity;
import com.dalsadex.okwin.ui.home.activity.FactoryWebViewActivity;
import com.dalsadex.okwin.ui.home.activity.NextStepActivity;
import com.dalsadex.okwin.ui.home.activity.PersonnelDetailActivity;
import com.dalsadex.okwin.ui.home.activity.RentDetailActivity;
import com.dalsadex.okwin.ui.personalcenter.order.activity.OrderTrackActivity;
import com.dalsadex.okwin.view.AutoHeightViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Home and what it opens, from the app's start (log in, Home).
 */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest extends AppTest {

    /**
     * Every test starts here, so a change to how Home is reached through the inherited toHome
     * moves all of them at once.
     */
    private void home() throws Exception {
        toHome();
    }

    /**
     * Reads the first view matching id as a TextView; the cast fails with ClassCastException if
     * that view is not a TextView.
     */
    private String text(String id) {
        return ((TextView) phone.find(id, 1)).getText().toString();
    }

    /**
     * Markers currently drawn on the map, read from the map view's map; their count follows the
     * providers Home plots for the chosen scope and demand type.
     */
    private List<Marker> markers() {
        return ((MapView) phone.find("home_map", 1)).getMap().getMapScreenMarkers();
    }

    /** Header and tabs from the server; the map's providers follow scope and demand type; a marker opens its factory. */
    @Test
    public void dashboardAndMap() throws Exception {
        home();
        assertEquals("普通会员", text("home_level"));
        assertEquals("模具开发", text("home_project_type"));
        assertNotNull(phone.find("来图加工", 1));
        // The count in brackets and the marker count are checked together, and both are 2 for the
        // default choices.
        assertEquals("全国(2)", text("home_address"));
        assertEquals(2, markers().size());
        // Tapping the address opens the region picker; finding a province name shows that the list
        // is filled.
        phone.exec("click home_address");
        assertNotNull(phone.find("浙江省", 1));

        // Switching the demand type to 量产 narrows the providers, so the header count drops from 2
        // to 1.
        phone.exec("click 量产");
        assertEquals("全国(1)", text("home_address"));
        // The company name matches twice: the first click uses the first match, the marker on the
        // map, and the second click uses the second match, the list row, which opens
        // FactoryDetailActivity.
        phone.exec("click 深圳精工模具有限公司");
        phone.exec("click 深圳精工模具有限公司 2");
        assertTrue(phone.top() instanceof FactoryDetailActivity);
        assertEquals("深圳精工模具有限公司", text("factory_detail_name"));
    }

    /** Fills Home's demand form and goes on to the next step. */
    private void demandForm() throws Exception {
        // Steps follow the screen order: home_order_uini opens the unit picker, and the delivery
        // date picker is confirmed with OK as it opens, which leaves today's date that
        // publishDemand later checks against deliveryTime.
        phone.exec("type home_order_name 外壳模具");
        phone.exec("click 打样");
        phone.exec("type home_order_number 100");
        phone.exec("click home_order_uini");
        phone.exec("click 件");
        phone.exec("type home_order_person 张三");
        phone.exec("type home_dialog_phone_et 13912345678");
        phone.exec("type home_order_describe ABS外壳");
        phone.exec("click home_bottom_time_rl");
        phone.exec("click OK");
        // NextStepActivity opens only if the form passes; scopeFiveAsksForTheOutsideOrderCode
        // repeats the steps with a code in place of quantity and unit.
        phone.exec("click home_next_bt");
    }

    /** The order the screen on top tracks, as the backend returns it. */
    private OrderDetailBean trackedOrder() {
        // The order id travels as the orderId intent extra of the screen on top, so this must run
        // after the submit has opened the tracking screen.
        String id = phone.top().getIntent().getStringExtra("orderId");
        // blockingFirst waits for the first emission of the Retrofit observable, so the test reads
        // the saved order synchronously; aaData is the order inside the reply.
        return RetrofitManager.getInstance(RetrofitApiService.class).getOrderDetail(id).blockingFirst().aaData;
    }

    /** The form, then region, detail and file are each required; the order is created and tracked. */
    @Test
    public void publishDemand() throws Exception {
        home();
        demandForm();
        assertTrue(phone.top() instanceof NextStepActivity);

        // Each submit with something missing shows one toast, and the checks run in a fixed order:
        // region first, then detail, then file.
        phone.exec("click home_next_submit_bt");
        assertEquals(string(R.string.select_address), ShadowToast.getTextOfLatestToast());
        phone.exec("click home_next_city_rl");
        // The country dialog is accepted, then the region picker is confirmed as it opens, which
        // gives the region asserted next.
        phone.exec("click dialog_country_yes");
        phone.exec("click OK");
        assertEquals("中国/浙江省/杭州市/上城区", text("home_next_address"));
        phone.exec("click home_next_submit_bt");
        assertEquals(string(R.string.select_address_detail), ShadowToast.getTextOfLatestToast());
        phone.exec("type home_next_address_detail_text 示例路1号");
        phone.exec("click home_next_submit_bt");
        assertEquals(string(R.string.select_file), ShadowToast.getTextOfLatestToast());

        // The temp file's content starts with the PDF header line; its name is random, so later
        // checks use drawing.getName() rather than a fixed string.
        File drawing = File.createTempFile("drawing", ".pdf");
        Files.write(drawing.toPath(), "%PDF-1.4\n".getBytes());
        phone.exec("click adapter_add_file");
        // pick answers the file chooser opened by adapter_add_file with this path, and the file's
        // name then appears in the list.
        phone.exec("pick " + drawing);
        assertNotNull(phone.find(drawing.getName(), 1));
        phone.exec("click home_next_submit_bt");
        assertTrue(phone.top() instanceof OrderTrackActivity);

        // The stored order carries both steps: name, quantity and scopes from Home's form, the
        // region joined directly to the detail text, today's date and the uploaded drawing.
        OrderDetailBean order = trackedOrder();
        assertEquals("外壳模具", order.name);
        assertEquals(1, order.getOrderStatus());
        assertEquals("100", order.quantity);
        // businessScope and demandScope are both "1" for the default choices of the form.
        assertEquals("1", order.businessScope);
        assertEquals("1", order.demandScope);
        assertEquals("中国/浙江省/杭州市/上城区示例路1号", order.deliveryAddress);
        // Only the first ten characters, in the form yyyy-MM-dd, are compared, so any time part of
        // deliveryTime is ignored.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), order.deliveryTime.substring(0, 10));
        assertEquals(drawing.getName(), order.fileList.get(0).fileName);
        // The upload is stored under the server's upload/ path, so filePath is a full URL that
        // starts with BASE_URL.
        assertTrue(order.fileList.get(0).filePath.startsWith(Constant.BASE_URL + "upload/"));
    }

    /** Of four files, the first and then B-spec-notes.txt removed; the order carries the other two. */
    @Test
    public void removedFilesLeaveTheDemand() throws Exception {
        home();
        demandForm();
        phone.exec("click home_next_city_rl");
        phone.exec("click dialog_country_yes");
        phone.exec("click OK");
        phone.exec("type home_next_address_detail_text 示例路1号");
        File dir = Files.createTempDirectory("files").toFile();
        // Four files are added one at a time, each through its own add-file tap and pick, and each
        // file's content is its own name.
        for (String name : new String[]{"A-drawing.pdf", "A-plan.docx", "B-spec-notes.txt", "B-bom.xlsx"}) {
            File file = new File(dir, name);
            Files.write(file.toPath(), name.getBytes());
            phone.exec("click adapter_add_file");
            phone.exec("pick " + file);
        }
        // Clicking a file's name opens a dialog whose dialog_del_file removes that file. Here the
        // first and third files go, and the remaining order, A-plan then B-bom, shows that removal
        // keeps the other files in their order.
        phone.exec("click A-drawing.pdf");
        phone.exec("click dialog_del_file");
        phone.exec("click B-spec-notes.txt");
        phone.exec("click dialog_del_file");
        phone.exec("click home_next_submit_bt");

        OrderDetailBean order = trackedOrder();
        assertEquals(2, order.fileList.size());
        assertEquals("A-plan.docx", order.fileList.get(0).fileName);
        assertEquals("B-bom.xlsx", order.fileList.get(1).fileName);
    }

    /** Business scope "5": an outside order code instead of quantity and unit. */
    @Test
    public void scopeFiveAsksForTheOutsideOrderCode() throws Exception {
        home();
        // Choosing 来图加工 shows the outside order code field in place of quantity and unit.
        phone.exec("click 来图加工");
        assertTrue(phone.find("home_order_code_et", 1).isShown());
        phone.exec("type home_order_name 支架");
        phone.exec("type home_order_code_et WB-001");
        phone.exec("type home_order_person 张三");
        phone.exec("type home_dialog_phone_et 13912345678");
        phone.exec("click home_bottom_time_rl");
        phone.exec("click OK");
        // No quantity, unit or description is typed, yet the form passes, so this scope does not
        // require them.
        phone.exec("click home_next_bt");
        assertTrue(phone.top() instanceof NextStepActivity);
        // The form's values reach NextStepActivity as intent extras; number is null because this
        // scope sends the code instead.
        assertEquals("WB-001", phone.top().getIntent().getStringExtra("outOrderCode"));
        assertEquals("5", phone.top().getIntent().getStringExtra("businessScope"));
        assertNull(phone.top().getIntent().getStringExtra("number"));
    }

    /** Every professional of the page can be opened; a profile, positions, pictures (full size on tap) and evaluations. */
    @Test
    public void professional() throws Exception {
        home();
        phone.exec("click 专业人才");
        // The swipe scrolls the list so that a later row is laid out before it is clicked.
        phone.exec("swipe home_personnel_rv up");
        phone.exec("click 赵磊");
        assertEquals("编号：P0003", text("home_personnel_detail_code"));
        // back returns to the list, so both profiles are opened from the same page.
        phone.exec("back");
        phone.exec("click 王建国");
        assertTrue(phone.top() instanceof PersonnelDetailActivity);
        assertEquals("编号：P0001", text("home_personnel_detail_code"));
        assertEquals("模具设计主管(深圳精工模具有限公司)", text("adapter_personnel_detail_position"));
        assertEquals("试用客户", text("adapter_personnel_evaluate_name"));
        assertEquals("专业100%", text("evaluate_percent"));
        // adapter_personnel_success is a picture, and tapping it opens a dialog that holds the
        // dialogBigPhoto view.
        phone.exec("click adapter_personnel_success");
        assertNotNull(phone.dialog().findViewById(R.id.dialogBigPhoto));
    }

    /** Rentals filtered by purpose; a listing's detail and its provider; each opening counts a view. */
    @Test
    public void rentals() throws Exception {
        home();
        phone.exec("click 租厂融资");
        // The purpose filter is a popup; choosing 设备融资 closes it, labels the button and leaves one
        // listing.
        phone.exec("click home_rent_purpose");
        phone.exec("click 设备融资");
        assertNull(phone.popup());
        assertEquals("设备融资", text("home_rent_purpose"));
        assertEquals(1, ((androidx.recyclerview.widget.RecyclerView) phone.find("home_rent_rv", 1)).getAdapter().getItemCount());
        phone.exec("click 数控冲床融资租赁，首付两成");
        assertTrue(phone.top() instanceof RentDetailActivity);
        assertEquals("8600", text("rent_detail_money"));
        // The view count already includes the current opening. It reads 18 on the first visit and
        // 19 after back and a second opening, so each detail opening adds one.
        assertEquals("18", text("rent_detail_see"));
        assertEquals("刘厂长", text("rent_detail_zy"));
        assertEquals("冲压、钣金与表面处理一站式加工，接受来图定制。", text("rent_detail_other_describe"));
        phone.exec("back");
        phone.exec("click 数控冲床融资租赁，首付两成");
        assertEquals("19", text("rent_detail_see"));
    }

    /** The news list, newest first; an item opens its page. */
    @Test
    public void news() throws Exception {
        home();
        phone.exec("click 产业动态");
        // The first row's title is the newest item, because the list is newest first.
        assertEquals("注塑行业迎来订单回暖", text("adapter_factory_name"));
        phone.exec("click 注塑行业迎来订单回暖");
        assertTrue(phone.top() instanceof FactoryWebViewActivity);
        // The detail page is a URL built from BASE_URL, the app's newsDetail hash route and the
        // item's id.
        assertEquals(Constant.BASE_URL + "app/#/app/newsDetail?id=news_1",
                shadowOf((WebView) phone.find("factory_web", 1)).getLastLoadedUrl());
    }

    /** A recommended factory's profile: level, views, capacity, equipment tabs, pictures, evaluations. */
    @Test
    public void factoryProfile() throws Exception {
        home();
        phone.exec("click 产业动态");
        // The recommended-factory list is reached through the news screen's 推荐工厂 tab.
        phone.exec("click 推荐工厂");
        phone.exec("click 深圳精工模具有限公司 2"); // the list's row; the first is its marker on the map
        assertTrue(phone.top() instanceof FactoryDetailActivity);
        assertEquals("金牌会员", text("factory_detail_level"));
        assertEquals("浏览129次", text("factory_detail_see"));
        assertEquals("50000件/月", text("adapter_capacity_number"));
        // Evaluations reuse the professional screen's row layout; index 2 reads the second
        // evaluation's name.
        assertEquals("东方电器", ((TextView) phone.find("adapter_personnel_evaluate_name", 2)).getText().toString());
        // Clicking an equipment tab's title moves the view pager to that page, and item 1 is the
        // second page.
        phone.exec("click CNC加工中心");
        assertEquals(1, ((AutoHeightViewPager) phone.find("factory_detail_vp", 1)).getCurrentItem());
        // The second equipment picture opens the same full-size photo dialog as the professional
        // screen.
        phone.exec("click adapter_equip_img 2");
        assertNotNull(phone.dialog().findViewById(R.id.dialogBigPhoto));
    }

    /** The assurance notice shows the four texts of HOME_DYNAMIC_CONF 9-12 and closes on tap. */
    @Test
    public void assuranceNotice() throws Exception {
        home();
        // home_sofa opens the notice; its texts are dialog_one to dialog_four, and the first and
        // last are checked.
        phone.exec("click home_sofa");
        assertEquals("请勿向他人透露验证码和登录密码。", text("dialog_one"));
        assertEquals("发现可疑情况请立即联系客服。", text("dialog_four"));
        // Tapping the dialog's layout closes it, so no dialog is left showing.
        phone.exec("click dialog_sofa_ll");
        assertNull(phone.dialog());
    }

    /**
     * Resolves a string resource through Robolectric's application, so toast checks follow the
     * app's resources instead of repeating the text.
     */
    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }
}

/*
 * Checks raising orders: a repair for the maintainer, an internal inspection, and the transfer of
 * an internal order to the maintainer. Helpers log in and choose the entry, refuse a permission
 * request, hand back gallery pictures and pick an appointment time. The tests fill the machine
 * lookup and the fault form, submit, and then read the newest order and its images from the
 * backend store. The refusal tests count orders first and check that no order is created when the
 * form is refused.
 */
package com.jalvetra.bank.ui.neworder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v7.widget.RecyclerView;
import android.widget.DatePicker;
import android.widget.TimePicker;

import com.google.gson.JsonObject;
import com.jalvetra.bank.AppTestCase;
import com.jalvetra.bank.Device;
import com.jalvetra.bank.R;
import com.jalvetra.bank.event.EventNewOrder;
import com.jalvetra.bank.ui.home.UnderwayOrderActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import backend.Store;

public class NewOrderActivityTest extends AppTestCase {

    /** Logs in and taps the home tab's 维修 (type 1) or its 内部报修 grid item (type 2). */
    private Device newOrder(int type) {
        login();
        // Type 1 taps the repair entry by id, and any other type taps the grid item by its text.
        return type == 1 ? device.tap(R.id.mRepairLayout) : device.tapText("内部报修");
    }

    /** The user refuses the permission the top screen asked for in the system's dialog. */
    private void refusePermission() {
        Activity activity = device.top();
        // The shadow activity records the last permission request, and the result is sent back as
        // a denial to that request.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        device.settle();
    }

    /** The gallery hands back n small pictures, compressed into the picker's cache folder. */
    private List<String> pickPhotos(int n) throws Exception {
        // The pictures are written to the cache's PictureSelector folder so they sit where the
        // picker's own compressed output would.
        File cache = new File(device.app().getCacheDir(), "PictureSelector");
        cache.mkdirs();
        List<String> paths = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            File file = File.createTempFile("fault", ".png", cache);
            try (FileOutputStream out = new FileOutputStream(file)) {
                // Each file's last byte is its loop index, so the pictures in one call have
                // different contents.
                out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', (byte) i});
            }
            paths.add(file.getPath());
        }
        // The fault form gets the same result the picker would deliver, under the picker's request
        // code.
        device.top(FaultInformationActivity.class).onActivityResult(PictureConfig.CHOOSE_REQUEST, Activity.RESULT_OK,
                PictureSelector.createResultIntent(paths));
        device.settle();
        return paths;
    }

    /** Picks the appointment time in the date and time picker, minutes from now. */
    private void pickAppointment(int minutesFromNow) {
        device.tap(R.id.appointment_time_layout);
        Calendar time = Calendar.getInstance();
        // A negative count gives a time in the past, which the rule tests use.
        time.add(Calendar.MINUTE, minutesFromNow);
        ((DatePicker) device.find(R.id.date_picker)).updateDate(time.get(Calendar.YEAR), time.get(Calendar.MONTH),
                time.get(Calendar.DAY_OF_MONTH));
        TimePicker timePicker = (TimePicker) device.find(R.id.time_picker);
        timePicker.setHour(time.get(Calendar.HOUR_OF_DAY));
        timePicker.setMinute(time.get(Calendar.MINUTE));
        device.tapText("确定");
    }

    private JsonObject lastOrder() {
        List<JsonObject> orders = backend.store.list("orders");
        // The newest order is the last one in the store's list.
        return orders.get(orders.size() - 1);
    }

    @Test
    public void reportsAFaultWithPhotosAndAnAppointment() throws Exception {
        newOrder(1);
        device.type(R.id.new_order_machines_num, "ATM-CH-0005").tap(R.id.new_order_next);
        device.top(FaultInformationActivity.class);
        // After the lookup the form shows the machine's branch.
        assertTrue(device.texts().contains("滨江支行长河网点"));
        device.tapText("保外维修").tapText("读卡器").tapText("显示屏");
        device.type(R.id.fault_information_des, "吞卡后黑屏");

        shadowOf(device.app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        device.tap(R.id.fault_information_add_picture).tapText("本地选择图片");
        // Choosing a local picture opens the gallery rather than the camera.
        assertFalse(PictureSelector.getLastRequest().isOpenCamera());
        pickPhotos(2);
        pickAppointment(120);
        // The appointment text is read from the entry right after its label, so it can be compared
        // with the stored time.
        String appointment = device.texts().get(device.texts().indexOf("预约时间") + 1);
        device.tap(R.id.contact_layout).tapText("李秀梅").tap(R.id.tool_bar_right_tv);
        device.top(FaultInformationActivity.class);
        assertTrue(device.texts().contains("李秀梅"));

        device.tap(R.id.fault_information_submit);
        device.top(UnderwayOrderActivity.class);
        assertEquals("创建订单成功", ShadowToast.getTextOfLatestToast());
        assertTrue(device.texts().contains("滨江支行长河网点的机具：CASH-6200(ATM-CH-0005)已成功报修，等待工程师接单~"));
        JsonObject order = lastOrder();
        // The order's atmId points at the device whose code was typed.
        assertEquals("ATM-CH-0005", Store.str(backend.store.byId("devices", Store.num(order, "atmId")), "code"));
        assertEquals("0", Store.str(order, "orderStatus"));
        assertEquals("2", Store.str(order, "atmErrorStatus"));
        // The two modules tapped are stored as one comma-joined string of codes.
        assertEquals("M01,M05", Store.str(order, "startUnTypeCode"));
        assertEquals("吞卡后黑屏", Store.str(order, "startUnDesc"));
        assertEquals(2, Store.num(order, "abutmentUserId"));
        // dateDate is epoch millis, and formatted it equals the appointment text shown on the
        // form.
        assertEquals(appointment, new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(order.get("dateDate").getAsLong()));
        List<JsonObject> images = backend.store.where("orderImages", i -> Store.num(i, "orderId") == Store.num(order, "id"));
        assertEquals(2, images.size());
        // The second image record's file exists in the backend store.
        assertNotNull(backend.store.file(Store.str(images.get(1), "imgFile")));
    }

    @Test
    public void theOrderCarriesTheImagesOfThePicturesLeftOnTheForm() throws Exception {
        newOrder(1);
        device.type(R.id.new_order_machines_num, "ATM-CH-0005").tap(R.id.new_order_next);
        device.tapText("保外维修").tapText("读卡器").type(R.id.fault_information_des, "吞卡");
        // The failure hits the first picture's upload only, so the second one uploads normally.
        networkFailsOnce();
        String first = pickPhotos(1).get(0);
        String second = pickPhotos(1).get(0);
        // both pictures still show from their files
        assertTrue(new File(first).exists() && new File(second).exists());

        device.tap(R.id.item_fault_delete_image); // the first one, whose upload failed
        device.tap(R.id.fault_information_submit);
        device.top(UnderwayOrderActivity.class);
        JsonObject order = lastOrder();
        // Only the picture still on the form gives the order an image record.
        assertEquals(1, backend.store.where("orderImages", i -> Store.num(i, "orderId") == Store.num(order, "id")).size());
    }

    @Test
    public void scannedMachineWithAnOpenOrderWarnsBeforeTheForm() {
        newOrder(1);
        shadowOf(device.app()).grantPermissions(Manifest.permission.CAMERA);
        device.tap(R.id.new_order_sweep_code).top(CustomCaptureActivity.class);
        // The code is typed into the capture screen instead of being scanned.
        device.type(R.id.capture_result_edt, "ATM-BJ-0001").tap(R.id.capture_confirm_btn);
        device.top(NewOrderActivity.class);
        // A machine that already has an open order shows that order's modules and description
        // before the form.
        assertTrue(device.texts().contains("故障模块：存款模块,出钞模块"));
        assertTrue(device.texts().contains("故障描述：出钞口卡钞"));
        device.tapText("继续报修").top(FaultInformationActivity.class);
    }

    @Test
    public void machineLookupRefusals() {
        newOrder(1);
        device.tap(R.id.new_order_next);
        assertEquals("请输入机具编号", ShadowToast.getTextOfLatestToast());

        device.type(R.id.new_order_machines_num, "ATM-XX-9999").tap(R.id.new_order_next);
        assertEquals("未找到该机具，请核对机具编号", ShadowToast.getTextOfLatestToast());

        // Denying the camera first makes tapping the scan button ask for it, and the helper then
        // refuses.
        shadowOf(device.app()).denyPermissions(Manifest.permission.CAMERA);
        device.tap(R.id.new_order_sweep_code);
        refusePermission();
        assertEquals("请允许[相机]权限后再试", ShadowToast.getTextOfLatestToast());
        device.top(NewOrderActivity.class);
    }

    @Test
    public void faultFormRules() throws Exception {
        login();
        // The order tab's add button is a second way into the same lookup.
        device.tap(R.id.main_tab_order).tap(R.id.fragment_add_new_order_btn);
        device.type(R.id.new_order_machines_num, "ATM-CH-0006").tap(R.id.new_order_next);
        device.top(FaultInformationActivity.class);
        // The order count is kept so the test can finish by checking that none of the refusals
        // created an order.
        int orders = backend.store.list("orders").size();

        device.tap(R.id.fault_information_submit);
        // The checks run in this order: repair type, then fault module, then a confirmation for a
        // missing description.
        assertEquals("请选择报修类型", ShadowToast.getTextOfLatestToast());
        device.tapText("保内维修").tap(R.id.fault_information_submit);
        assertEquals("请选择故障模块", ShadowToast.getTextOfLatestToast());
        device.tapText("网络通讯").tap(R.id.fault_information_submit);
        assertNotNull(device.findText("确认不填写故障描述吗？"));
        device.tapText("去填写");
        // Choosing to fill in the description closes the confirmation and keeps the form open.
        assertNull(device.findText("确认不填写故障描述吗？"));

        shadowOf(device.app()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        device.tap(R.id.fault_information_add_picture);
        refusePermission();
        assertEquals("请允许读写权限后再试", ShadowToast.getTextOfLatestToast());

        pickPhotos(1);
        pickPhotos(9);
        // Adding 9 pictures to the 1 already there would make 10, which is over the limit of 9, so
        // that whole batch is refused with a toast.
        assertEquals("最多显示9张图片", ShadowToast.getTextOfLatestToast());
        RecyclerView photos = (RecyclerView) device.find(R.id.fault_information_photo_recycler_view);
        // The list keeps the one earlier picture plus one more item.
        assertEquals(1 + 1, photos.getAdapter().getItemCount());

        pickAppointment(-60);
        assertEquals("选择的时间不能小于当前时间", ShadowToast.getTextOfLatestToast());
        pickAppointment(10);
        // A time only 10 minutes ahead is refused because an appointment must be more than 30
        // minutes away.
        assertEquals("预约时间需大于30分钟", ShadowToast.getTextOfLatestToast());
        // A refused time leaves the appointment field empty.
        assertEquals("", ((android.widget.TextView) device.find(R.id.appointment_time_tv)).getText().toString());

        assertEquals(orders, backend.store.list("orders").size());
    }

    @Test
    public void raisesAnInternalInspection() {
        newOrder(2);
        // The keyboard action on the code field does the same lookup as the next button.
        device.type(R.id.new_order_machines_num, "ATM-CH-0005").action(R.id.new_order_machines_num);
        device.top(FaultInformationActivity.class);
        assertTrue(device.texts().contains("ATM-CH-0005 - CASH-6200 - 滨江支行长河网点 - SN2021B005"));
        assertTrue(device.texts().contains("孙志强"));
        // The description is skipped through the confirmation dialog.
        device.tapText("出钞模块").tap(R.id.fault_information_submit).tapText("不填写");

        device.top(UnderwayOrderActivity.class);
        assertTrue(device.texts().contains("滨江支行长河网点的机具：CASH-6200(ATM-CH-0005)等待处理，点击开始检查~"));
        JsonObject order = lastOrder();
        assertEquals("4", Store.str(order, "orderType"));
        // An internal inspection is stored as orderType 4 with status 13, and its staff as a list
        // of user ids.
        assertEquals("13", Store.str(order, "orderStatus"));
        assertEquals("M02", Store.str(order, "startUnTypeCode"));
        assertEquals("[5]", order.get("insideUsrIds").toString());
    }

    @Test
    public void internalInspectionNeedsBranchStaff() {
        // Removing every user in org 3 leaves the branch with no staff, so the lookup stops with a
        // dialog.
        backend.store.list("users").removeIf(user -> Store.num(user, "orgId") == 3);
        newOrder(2);
        device.type(R.id.new_order_machines_num, "ATM-CH-0005").tap(R.id.new_order_next);
        assertNotNull(device.findText("没有网点人员无法报修!"));
        device.top(NewOrderActivity.class);
    }

    /** Taps an internal order on the order tab, its detail's transfer button (job 16), and fills the fault form. */
    private void transferForm(String row) {
        // Each internal order row opens its detail, and the transfer button there opens a
        // prefilled fault form.
        device.tapText(row).tap(R.id.internal_transfer_order_btn);
        device.tapText("保内维修").tapText("凭条打印机").type(R.id.fault_information_des, "打印机缺纸报警");
    }

    @Test
    @Config(qualifiers = "h2400dp")
    public void transfersAnInternalOrderToTheMaintainer() {
        login();
        device.tap(R.id.main_tab_order);
        transferForm("滨江支行西兴网点的机具：CASH-3100(ATM-XX-0003)已开始检查，点击反馈检查结果～");
        backend.store.byId("orders", 23).addProperty("orderStatus", "12"); // repaired meanwhile on another phone
        device.tap(R.id.fault_information_submit);
        // The transfer is refused for an order that has ended, and the form stays on top.
        assertEquals("订单已结束，无法转维护商", ShadowToast.getTextOfLatestToast());
        device.top(FaultInformationActivity.class);

        // Two backs return to the order tab for the next row.
        device.back().back();
        transferForm("滨江支行营业部的机具：GRG-H68N(ATM-BJ-0001)等待处理，点击开始检查~"); // raised by user 1
        device.tap(R.id.fault_information_submit);
        assertEquals("转维护商成功", ShadowToast.getTextOfLatestToast());
        // A successful transfer closes the form.
        assertFalse(device.top() instanceof FaultInformationActivity);
        // The transfer posts a sticky EventNewOrder, and removing it both proves it was posted and
        // clears it for the tests that follow.
        assertNotNull(EventBus.getDefault().removeStickyEvent(EventNewOrder.class));
        JsonObject inside = backend.store.byId("orders", 22);
        JsonObject order = lastOrder();
        assertEquals("15", Store.str(inside, "orderStatus"));
        // The internal order moves to status 15 and keeps the new order's id as turnOrderId.
        assertEquals(Store.num(order, "id"), Store.num(inside, "turnOrderId"));
        assertEquals("0", Store.str(order, "orderStatus"));
        assertEquals(1, Store.num(order, "atmId"));
        // The new order is open (status 0), is on machine 1, and carries the description typed in
        // the form.
        assertEquals("打印机缺纸报警", Store.str(order, "startUnDesc"));
    }
}

/*
 * Drives the order detail screen through real taps as seed user 1, then checks what it shows and
 * what it writes to the fake backend's store. The helpers underway and finished log in, open the
 * order tab, switch to the finished list if needed, tap a row by its full text and require
 * OrderDetailActivity on top. The display tests step back to the same list and tap further rows
 * without logging in again. The action tests read the stored order afterwards and expect status 7
 * after a cancel, 12 after self repair and 14 once a check starts.
 */
package com.jalvetra.bank.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jalvetra.bank.AppTestCase;
import com.jalvetra.bank.MainActivity;
import com.jalvetra.bank.R;
import com.jalvetra.bank.event.EventUnderwayOrderCount;
import com.jalvetra.bank.ui.home.UnderwayOrderActivity;
import com.jalvetra.bank.ui.photo.PhotoViewActivity;
import com.jalvetra.bank.view.CustomRatingBar;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** An order's detail and its actions, reached from the order tab's lists as seed user 1. */
@Config(qualifiers = "h2400dp")
public class OrderDetailActivityTest extends AppTestCase {

    // rows of the underway list (seed order: status)
    private static final String ORDER_1 = "滨江支行营业部的机具：GRG-H68N(ATM-BJ-0001)已成功报修，等待工程师接单~"; // 0
    private static final String ORDER_3 = "滨江支行西兴网点的机具：CASH-3100(ATM-XX-0003)已经有工程师接单啦!"; // 1
    private static final String ORDER_5 = "滨江支行西兴网点的机具：KB-Q10(ATM-XX-0004)工程师已到达，可以开始维修了。"; // 3
    /**
     * Orders 22 and 24 share status 13 but differ in user 1's role. The detail shows the creator's
     * cancel bar for one and the checker's start-check button for the other.
     */
    private static final String ORDER_22 = "滨江支行营业部的机具：GRG-H68N(ATM-BJ-0001)等待处理，点击开始检查~"; // 13, raised by user 1
    private static final String ORDER_24 = "滨江支行西兴网点的机具：KB-Q10(ATM-XX-0004)等待处理，点击开始检查~"; // 13, checked by user 1
    private static final String ORDER_23 = "滨江支行西兴网点的机具：CASH-3100(ATM-XX-0003)已开始检查，点击反馈检查结果～"; // 14, checked by user 1
    // rows of the finished list
    private static final String ORDER_8 = "滨江支行营业部的机具：GRG-H68N(ATM-BJ-0001)工程师已完成。"; // 5, evaluated (first of its kind)
    private static final String ORDER_11 = "滨江支行长河网点的机具：CASH-6200(ATM-CH-0005)工程师未完成。"; // 6
    private static final String ORDER_12 = "滨江支行长河网点的机具：GRG-H68N(ATM-CH-0006)已取消订单。"; // 7
    private static final String ORDER_21 = "滨江支行长河网点的机具：CASH-6200(ATM-CH-0005)已转维护商，点击看详情。"; // 15, internal

    /**
     * Leaves the detail on top. Tests that visit several rows call device.back() and then tapText
     * again, relying on this list still lying underneath.
     */
    private void underway(String row) {
        login();
        device.tap(R.id.main_tab_order);
        // tapText matches the whole row text, so each constant must equal its row exactly.
        device.tapText(row);
        device.top(OrderDetailActivity.class);
    }

    private void finished(String row) {
        login();
        device.tap(R.id.main_tab_order);
        // Switches to the finished list before the row tap; without this the finished rows are not
        // on screen to be found.
        device.tap(R.id.history_order_layout);
        device.tapText(row);
        device.top(OrderDetailActivity.class);
    }

    /**
     * Casts the found view, so the id must belong to a TextView.
     */
    private String text(int id) {
        return ((TextView) device.find(id)).getText().toString();
    }

    private boolean shown(int id) {
        // isShown is false when the view or any of its ancestors is not visible, so this checks
        // what the user actually sees, not only the view's own flag.
        return device.find(id).isShown();
    }

    /**
     * Reads the backend's stored order, so the status comes back as a string and is compared with
     * values such as "7", not with ints.
     */
    private String status(int orderId) {
        return backend.store.byId("orders", orderId).get("orderStatus").getAsString();
    }

    @Test
    public void detailShowsTheOrderItsFaultItsRepairAndThePhotos() {
        finished(ORDER_8);
        assertTrue(device.texts().contains("BX202610008"));
        assertTrue(device.texts().contains("ATM-BJ-0001-GRG-H68N-滨江支行营业部-SN2019A001"));
        assertEquals("已完成", text(R.id.order_detail_header_status));
        assertTrue(device.texts().contains("刘海波"));
        // The evaluation's points are drawn as a row of five star characters; this seed order has
        // full marks.
        assertEquals("★★★★★", text(R.id.order_evaluate_ratting_start_view));
        assertTrue(device.texts().contains("响应及时，处理专业"));

        device.tap(R.id.item_engineer_fault_information_layout);
        device.top(FaultInformationDetailActivity.class);
        assertTrue(device.texts().containsAll(java.util.List.of("保内维修", "显示屏", "吞卡，客户卡片无法退出", "故障图片")));
        // The fault has one picture, so the viewer's total reads 1.
        device.tap(R.id.item_fault_picture_img);
        device.top(PhotoViewActivity.class);
        assertEquals("1", text(R.id.photo_view_tv_total));
        // Two backs: the first closes the photo viewer, the second closes the fault screen,
        // leaving the order detail for the next tap.
        device.back();
        device.back();

        device.tap(R.id.item_engineer_repair_detail_layout);
        device.top(RepairDetailActivity.class);
        assertTrue(device.texts().containsAll(java.util.List.of("更换故障部件后测试交易正常", "维修图片", "接单", "已完成")));
        device.tap(R.id.item_fault_picture_img);
        PhotoViewActivity photos = device.top(PhotoViewActivity.class);
        // The repair has two pictures and the viewer opens on the first; its counter is one-based.
        assertEquals("1", text(R.id.photo_view_tv_current));
        assertEquals("2", text(R.id.photo_view_tv_total));
        ((android.support.v4.view.ViewPager) device.find(R.id.photo_view_pager)).setCurrentItem(1);
        // Pager index 1 is the second page. The counter follows the pager's page change, so it now
        // reads 2.
        assertEquals("2", text(R.id.photo_view_tv_current));
    }

    @Test
    public void underwayDetailOffersWhatTheStatusAllows() {
        underway(ORDER_1);
        // For status 0 the waiting label carries the status, because the header layout that other
        // statuses use is hidden.
        assertEquals("待接单", text(R.id.item_order_waiting_list));
        assertEquals("取消订单", text(R.id.order_detail_btn));
        assertTrue(shown(R.id.order_received_appointment_layout));
        assertFalse(shown(R.id.order_detail_header_layout));
        device.back();

        device.tapText(ORDER_3);
        assertEquals("已接单", text(R.id.order_detail_header_status));
        assertEquals("自行修复", text(R.id.order_detail_btn));
        assertTrue(shown(R.id.order_received_contact_layout));
        device.back();

        device.tapText(ORDER_5);
        assertEquals("已到达", text(R.id.order_detail_header_status));
        // At status 3 (arrived) neither the action button nor the appointment block is offered.
        assertFalse(shown(R.id.order_detail_btn));
        assertFalse(shown(R.id.order_received_appointment_layout));
        assertEquals("李秀梅", text(R.id.special_need_name));
        device.back();

        device.tapText(ORDER_22);
        // The creator of an internal order gets the bottom bar with cancel, and no start-check
        // button.
        assertTrue(shown(R.id.internal_bottom_layout));
        assertEquals("取消订单", text(R.id.internal_cancel_order_btn));
        assertFalse(shown(R.id.internal_start_check_btn));
        device.back();

        device.tapText(ORDER_24);
        // For the checker the bar is reversed: start-check is shown and the creator's bottom bar
        // is hidden.
        assertTrue(shown(R.id.internal_start_check_btn));
        assertFalse(shown(R.id.internal_bottom_layout));
        device.back();

        device.tapText(ORDER_23);
        assertEquals("正在检查", text(R.id.order_detail_header_status));
        assertEquals("网点人员", text(R.id.internal_order_detail_header_title));
        // Once checking has begun, the internal bar's button becomes self repair instead of
        // cancel.
        assertEquals("自行修复", text(R.id.internal_cancel_order_btn));
    }

    @Test
    public void finishedDetailShowsHowTheOrderEnded() {
        finished(ORDER_12);
        // Like a waiting order, a cancelled one shows its status in the waiting label and hides
        // the header.
        assertEquals("已取消", text(R.id.item_order_waiting_list));
        assertFalse(shown(R.id.order_detail_header_layout));
        device.back();

        device.tapText(ORDER_21);
        assertEquals("转维护商", text(R.id.order_detail_header_status));
        assertEquals("网点人员", text(R.id.internal_order_detail_header_title));
        assertTrue(device.texts().contains("李秀梅"));
        device.back();

        device.tapText(ORDER_11);
        assertEquals("未完成", text(R.id.order_detail_header_status));
        // Order 11 is finished but has no evaluation yet, so the button offers one and the
        // evaluation block stays hidden. Order 8, which has one, shows it instead.
        assertEquals("写评价", text(R.id.order_detail_btn));
        assertFalse(shown(R.id.order_evaluate_layout));
    }

    @Test
    public void cancellingAWaitingOrderClosesItAndRefreshesTheList() {
        login();
        // Entering through the home progress card rather than the order tab is why the cancel
        // returns to UnderwayOrderActivity, not MainActivity.
        device.tap(R.id.mOrderProgressLayout);
        device.tapText(ORDER_1);
        device.tap(R.id.order_detail_btn);

        // Submitting with an empty reason only shows the toast, and the dialog stays open for the
        // reason typed next.
        device.tapText("提交");
        assertEquals("请填写取消订单的原因", ShadowToast.getTextOfLatestToast());
        device.type(R.id.input_cancel_order_information, "机具已恢复正常");
        device.tapText("提交");

        assertEquals("取消订单成功", ShadowToast.getTextOfLatestToast());
        device.top(UnderwayOrderActivity.class);
        assertFalse(device.texts().contains(ORDER_1));
        // getStickyEvent returns the last sticky event of that class. The count checked is
        // therefore the one published after the cancel reloaded the list.
        assertEquals(9, EventBus.getDefault().getStickyEvent(EventUnderwayOrderCount.class).getCount());
        assertEquals("7", status(1));
    }

    @Test
    public void selfRepairClosesAnAcceptedOrder() {
        underway(ORDER_3);
        device.tap(R.id.order_detail_btn);
        // The self-repair dialog reuses the cancel dialog's input but asks for the handling
        // method, so its empty-input toast differs.
        device.tapText("提交");
        assertEquals("请填写处理方式", ShadowToast.getTextOfLatestToast());
        device.type(R.id.input_cancel_order_information, "重启后恢复");
        device.tapText("提交");

        device.top(MainActivity.class);
        assertFalse(device.texts().contains(ORDER_3));
        JsonObject order = backend.store.byId("orders", 3);
        // Self repair moves the order to status 12 and stores the typed text as fixDescribe.
        assertEquals("12", status(3));
        assertEquals("重启后恢复", order.get("fixDescribe").getAsString());
    }

    @Test
    public void internalOrderIsCancelledByItsCreatorAndSelfRepairedByItsChecker() {
        underway(ORDER_22);
        device.tap(R.id.internal_cancel_order_btn);
        // The creator's cancel asks for confirmation in a dialog instead of a reason.
        assertTrue(device.texts().contains("确认要取消订单吗？"));
        device.tapText("确认");
        assertEquals("取消订单成功", ShadowToast.getTextOfLatestToast());
        assertEquals("7", status(22));

        // After the confirmed cancel the list is on screen again, so the checked order's row can
        // be tapped directly.
        device.tapText(ORDER_23);
        device.tap(R.id.internal_cancel_order_btn);
        device.type(R.id.input_cancel_order_information, "更换读卡器后正常");
        device.tapText("提交");
        assertEquals("自行修复订单成功", ShadowToast.getTextOfLatestToast());
        device.top(MainActivity.class);
        assertEquals("12", status(23));
    }

    @Test
    public void checkerStartsCheckingAWaitingInternalOrder() {
        underway(ORDER_24);
        device.tap(R.id.internal_start_check_btn);

        assertEquals("已开始检查", ShadowToast.getTextOfLatestToast());
        device.top(MainActivity.class);
        // The same machine's row now carries the started-check wording, matching status 14 in the
        // store.
        assertTrue(device.texts().contains("滨江支行西兴网点的机具：KB-Q10(ATM-XX-0004)已开始检查，点击反馈检查结果～"));
        assertEquals("14", status(24));
    }

    @Test
    public void finishedOrderIsEvaluatedAndTheDetailShowsTheEvaluation() {
        finished(ORDER_11);
        device.tap(R.id.order_detail_btn);
        device.top(EvaluationActivity.class);

        device.tap(R.id.evaluate_submit);
        // The description is checked before the rating: with both missing, only the description
        // toast appears.
        assertEquals("请填写评价结果", ShadowToast.getTextOfLatestToast());
        device.type(R.id.evaluation_des, "处理及时");
        device.tap(R.id.evaluate_submit);
        assertEquals("请选择评分数量", ShadowToast.getTextOfLatestToast());
        ((CustomRatingBar) device.find(R.id.evaluate_custom_rating_bar)).getChildAt(3).performClick();
        // Child 3 of the rating bar is the fourth star, so the rating is 4. That is shown as four
        // filled stars and one empty, and it is stored as point "4".
        assertEquals("好评", text(R.id.evaluate_tv));
        device.tap(R.id.evaluate_submit);

        device.top(OrderDetailActivity.class);
        assertEquals("★★★★☆", text(R.id.order_evaluate_ratting_start_view));
        assertTrue(device.texts().contains("处理及时"));
        // Once evaluated, the evaluate button is hidden.
        assertFalse(shown(R.id.order_detail_btn));
        JsonObject evaluation = backend.store.byId("orders", 11).getAsJsonObject("evaluation");
        assertEquals("4", evaluation.get("point").getAsString());
        // The stored evaluator name is the logged-in user's, the same name the QF screens show for
        // user 1.
        assertEquals("王建国", evaluation.get("uName").getAsString());
    }

    @Test
    public void contactPhoneGoesToTheDialer() {
        // ACTION_CALL needs CALL_PHONE, so the permission is granted before the screen opens.
        shadowOf(device.app()).grantPermissions(Manifest.permission.CALL_PHONE);
        underway(ORDER_1);
        // Intents recorded while logging in and opening are dropped, so index 0 is the one sent by
        // the phone tap.
        device.external.clear();
        device.tap(R.id.order_detail_phone);

        Intent call = device.external.get(0);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13800000001", call.getDataString());
    }
}

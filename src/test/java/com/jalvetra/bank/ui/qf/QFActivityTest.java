/*
 * Exercises the clearing-bill screen as seed user 1: it reads batch numbers straight from the
 * laid-out RecyclerView children and checks the backend's bills collection after each action.
 * open() reaches QFActivity from the order tab's QF button. rows() turns visible rows into batch
 * numbers, row() maps a batch number back to its child view, and tapIn clicks a view inside that
 * row and lets the app settle. Some tests set up a case by editing seed bills before open(), or by
 * editing them and then forcing a refresh, because rows only change when a load runs. The tests
 * cover listing and search, amount masking, reloads that hang or fail, the amount-matching
 * statuses, audit, delete and adding a bill.
 */
package com.jalvetra.bank.ui.qf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jalvetra.bank.AppTestCase;
import com.jalvetra.bank.R;
import com.jalvetra.bank.ui.map.AddressMapActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Clearing bills as seed user 1 sees them: undone bills 1-4 of branch 1 (bill 7 is another branch's). */
@Config(qualifiers = "h1600dp")
public class QFActivityTest extends AppTestCase {

    /** Logs in and comes to the bills through the QF button of the order tab's list in progress. */
    private void open() {
        login();
        device.tap(R.id.main_tab_order);
        device.tap(R.id.qf_bottom_btn);
        device.top(QFActivity.class);
    }

    /** Batch numbers of the rows shown in a list, top first. */
    private List<String> rows(int listId, int codeId) {
        List<String> rows = new ArrayList<>();
        RecyclerView list = (RecyclerView) device.find(listId);
        // getChildCount counts views that are laid out, not adapter items, so rows off screen are
        // missed; the tall h1600dp screen keeps all of them laid out. A hidden list gives an empty
        // result.
        for (int i = 0; list.isShown() && i < list.getChildCount(); i++) {
            String text = ((TextView) list.getChildAt(i).findViewById(codeId)).getText().toString();
            // the aligning text view may break the number with a space once laid out
            rows.add(text.substring(text.indexOf("批次号：") + 4).replace(" ", ""));
        }
        return rows;
    }

    private List<String> undone() {
        return rows(R.id.qf_undone_recycler_view, R.id.item_qf_undone_machine_code_tv);
    }

    private View row(String batchNum) {
        RecyclerView list = (RecyclerView) device.find(R.id.qf_undone_recycler_view);
        // The position in undone() equals the child index because both walk the same children in
        // order. An unknown batch number gives index -1, and ViewGroup.getChildAt returns null for
        // that.
        return list.getChildAt(undone().indexOf(batchNum));
    }

    private void tapIn(String batchNum, int id) {
        // performClick returns true only when a click listener ran, so this also asserts that the
        // view is clickable. settle then lets the resulting requests and screen changes finish.
        assertTrue(row(batchNum).findViewById(id).performClick());
        device.settle();
    }

    private JsonObject bill(int id) {
        // Tests edit the returned object with addProperty, and later loads show the change. After
        // a delete it is null.
        return backend.store.byId("bills", id);
    }

    @Test
    public void listsBillsOfTheBranchSearchesByDeviceAndShowsTheDoneTab() {
        open();
        // Only the four undone bills of user 1's branch are listed; bill 7 belongs to another
        // branch.
        assertEquals(List.of("QF202606010001", "QF202606010002", "QF202605310001", "QF202605300001"), undone());
        assertTrue(device.texts().contains("滨江支行营业部的取款机  (GRG-H68N)"));
        tapIn("QF202606010001", R.id.item_qf_undone_address_tv);
        device.top(AddressMapActivity.class);
        device.back();

        // The search runs on the keyboard action. With an empty field it only shows the toast.
        device.action(R.id.tool_bar_search_line_inspection_edit);
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        device.type(R.id.tool_bar_search_line_inspection_edit, "0007");
        device.action(R.id.tool_bar_search_line_inspection_edit);
        assertEquals(List.of("QF202605310001", "QF202605300001"), undone());
        // Clearing the text reloads the full list without another search action.
        device.type(R.id.tool_bar_search_line_inspection_edit, "");
        assertEquals(4, undone().size());

        device.tapText("已完成");
        assertEquals(List.of("QF202605280001", "QF202605270001"), rows(R.id.qf_done_recycler_view, R.id.item_qf_done_machine_code_tv));
        assertTrue(device.texts().contains("清分少记100元，已复点确认"));
        assertTrue(device.texts().contains("账务人员：王建国，李秀梅 39900  元"));

        // a bill without officers, bound again into a row that showed officers
        bill(5).addProperty("billUsr1Id", 0);
        bill(5).addProperty("billUsr2Id", 0);
        ((SmartRefreshLayout) device.find(R.id.qf_done_refresh_layout)).autoRefresh();
        // autoRefresh only starts the reload. settle lets it answer and rebind the rows before the
        // check.
        device.settle();
        // The row that earlier listed two officers now shows the bare label, so binding clears the
        // old names instead of keeping them.
        assertTrue(device.texts().contains("账务人员："));
    }

    @Test
    public void aSignedBillOfOtherOfficersShowsOneMaskedAmount() {
        // bills 2 and 3 signed with equal amounts by two other officers; bill 3 has no clearing amount
        for (JsonObject bill : List.of(bill(2), bill(3))) {
            // Officer 3 takes the first slot, with the same amount as the second officer, and the
            // bill is marked signed. User 1 is then neither officer, and both amounts are equal.
            bill.addProperty("billUsr1Id", 3);
            bill.addProperty("billUsr1Money", bill.get("billUsr2Money").getAsString());
            bill.addProperty("signStatus", "1");
        }
        bill(3).addProperty("clearMoney", "");
        open();
        for (String batchNum : List.of("QF202606010002", "QF202605310001")) {
            // Because the amounts agree, the row shows a single masked amount and hides the second
            // amount field.
            assertEquals("账务金额：*****", ((TextView) row(batchNum).findViewById(R.id.item_qf_officer_money_tv)).getText().toString());
            assertFalse(row(batchNum).findViewById(R.id.item_qf_money_second_tv).isShown());
        }
    }

    @Test
    public void aPendingOrFailedReloadKeepsTheRowsUsable() {
        open();
        SmartRefreshLayout refresh = (SmartRefreshLayout) device.find(R.id.qf_undone_refresh_layout);
        // a tap before the reload's answer
        synchronized (backend.store) {
            refresh.autoRefresh();
            // Running the main looper's queue starts the refresh request while the block still
            // holds the store's lock. The row click below therefore happens while that reload is
            // still outstanding.
            shadowOf(Looper.getMainLooper()).idle();
            row("QF202606010001").findViewById(R.id.item_qf_undone_address_tv).performClick();
        }
        device.settle();
        device.top(AddressMapActivity.class);
        device.back();

        networkFailsOnce();
        // autoRefresh returns true when it starts a refresh. The failed request must still end the
        // refreshing state and keep the four rows.
        assertTrue(refresh.autoRefresh());
        device.settle();
        assertFalse(refresh.isRefreshing());
        assertEquals(4, undone().size());
    }

    private void enterMoney(String batchNum, String money) {
        // Opens the row's amount dialog, types the amount and confirms. An empty amount exercises
        // the dialog's own check.
        tapIn(batchNum, R.id.item_qf_undone_btn);
        device.type(R.id.input_edt, money);
        device.tap(R.id.view_custom_dialog_right_btn);
    }

    @Test
    public void billMoneyIsCheckedAgainstTheOtherOfficerAndTheClearing() {
        open();
        enterMoney("QF202606010001", "");
        assertEquals("请填写金额", ShadowToast.getTextOfLatestToast());
        // The left button dismisses the dialog after the empty-amount toast, so the next row can
        // open its own.
        device.tap(R.id.view_custom_dialog_left_btn);

        // status 0: saved, the other officer has not entered his yet
        enterMoney("QF202606010001", "50000");
        // User 1 fills the first officer's amount on bill 1, and the row then shows it with the
        // officer's name.
        assertEquals("50000", bill(1).get("billUsr1Money").getAsString());
        assertTrue(device.texts().contains("账务金额 (王建国): 50000 元"));

        // status 2: the other officer entered 80000
        enterMoney("QF202606010002", "70000");
        assertTrue(device.texts().contains("金额不一致！\n与账务金额不一致，请查验。"));
        // A mismatch with the other officer is stored as signStatus 2.
        assertEquals("2", bill(2).get("signStatus").getAsString());

        // status 3: both officers say 65000, the clearing 60000
        enterMoney("QF202605310001", "65000");
        assertTrue(device.texts().contains("金额不一致！\n与清分金额不一致，请查验。"));

        // status 1: all agree, the bill is done
        enterMoney("QF202606010002", "80000");
        assertTrue(device.texts().contains("已完成！\n与清分核对金额一致，已自动完成。"));
        assertFalse(undone().contains("QF202606010002"));
        assertEquals("1", bill(2).get("billStatus").getAsString());
    }

    @Test
    public void rowsOfferWhatTheUserMayDo() {
        open();
        // amounts: hidden until the user entered his own; shown to the bill's auditor
        assertTrue(device.texts().contains("账务金额：*****"));
        assertTrue(device.texts().contains("账务金额 (李秀梅): 30500 元"));
        // audit: only the auditor of a mismatched bill, with a remark
        assertFalse(row("QF202606010001").findViewById(R.id.item_qf_undone_check_completion_btn).isShown());
        tapIn("QF202605300001", R.id.item_qf_undone_check_completion_btn);
        device.tap(R.id.view_custom_dialog_right_btn);
        // The audit dialog requires a reason before it completes the bill.
        assertEquals("请填写核对理由", ShadowToast.getTextOfLatestToast());
        device.type(R.id.input_edt, "复点无误");
        device.tap(R.id.view_custom_dialog_right_btn);
        assertEquals("已完成", ShadowToast.getTextOfLatestToast());
        assertFalse(undone().contains("QF202605300001"));
        assertEquals("复点无误", bill(4).get("auditRemark").getAsString());

        // delete: only the creator, after confirming
        row("QF202606010002").performLongClick();
        device.settle();
        assertEquals("无权删除哦~", ShadowToast.getTextOfLatestToast());
        row("QF202606010001").performLongClick();
        device.settle();
        assertTrue(device.texts().contains("确定要删除吗？"));
        device.tapText("删除");
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // Bill 4 left earlier through the audit and bill 1 is now deleted, so two rows remain.
        assertEquals(List.of("QF202606010002", "QF202605310001"), undone());
        assertNull(bill(1));
    }

    @Test
    public void addsABillFromAClearingAndReloadsTheUndoneTab() {
        open();
        // Switching to the done tab first shows that returning from the add screen reloads the
        // undone tab.
        device.tapText("已完成");
        device.tap(R.id.tool_bar_qf_search_iv);
        device.top(QFAddActivity.class);

        device.tap(R.id.qf_add_query_btn);
        assertEquals("请输入钱封号或设备编号", ShadowToast.getTextOfLatestToast());
        device.type(R.id.qf_add_code_edt, "ATM-XX-0004");
        device.tap(R.id.qf_add_query_btn);
        // That code has no clearing waiting to be added.
        assertEquals("未找到该编号待添加的清分信息", ShadowToast.getTextOfLatestToast());

        device.type(R.id.qf_add_code_edt, "ATM-BJ-0007");
        // The keyboard action runs the same query as the query button.
        device.action(R.id.qf_add_code_edt);
        assertTrue(device.texts().contains("清分金额 (周敏): 45000 元"));
        assertTrue(device.texts().contains("账务人员：王建国，李秀梅"));
        device.tap(R.id.qf_add_submit_btn);

        device.top(QFActivity.class);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        // The new bill comes back at the top of the undone list.
        assertEquals("QF202606020001", undone().get(0));
    }
}

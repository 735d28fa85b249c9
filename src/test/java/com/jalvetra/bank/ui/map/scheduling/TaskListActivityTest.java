/*
 * Checks the task list reached from the map. Tasks are split into an undispatched and a dispatched
 * tab, a search narrows a tab, and a tapped task opens its order detail. openTasks is public and
 * static so other tests, such as the appointment history test, can reach the list the same way
 * after logging in.
 */
package com.jalvetra.bank.ui.map.scheduling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.jalvetra.bank.AppTestCase;
import com.jalvetra.bank.Device;
import com.jalvetra.bank.R;
import com.jalvetra.bank.ui.order.OrderDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class TaskListActivityTest extends AppTestCase {

    /** Opens the tasks from the map (the order tab's map button), once logged in. */
    public static void openTasks(Device device) {
        device.tap(R.id.fragment_map_btn);
        device.tap(R.id.map_scheduling_task_layout);
        // top waits on nothing; it only checks that the task list is the front activity.
        device.top(TaskListActivity.class);
    }

    /** The task list of a tab (0 未派工, 1 已派工). */
    private RecyclerView tab(int position) {
        ViewPager pager = (ViewPager) device.find(R.id.task_list_view_pager);
        // Each tab's list is found inside the view of the fragment the pager adapter gives for
        // that position.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(position).getView().findViewById(R.id.task_fragment_recycler_view);
    }

    @Test
    public void tasksAreSplitIntoUndispatchedAndDispatchedAndOpenTheirOrder() {
        openTasks(login());
        assertEquals(3, tab(0).getAdapter().getItemCount());
        // The fixtures hold 3 undispatched and 4 dispatched tasks.
        assertEquals(4, tab(1).getAdapter().getItemCount());
        List<String> texts = device.texts();
        assertTrue(texts.toString(), texts.containsAll(List.of("未派工", "已派工", "待接单", "指派未确认",
                "滨江支行营业部的机具：GRG-H68N( ATM-BJ-0001 ) 等待您派单。( 故障描述：出钞口卡钞 ) ", "已接单", "刘海波")));

        device.tapText("已派工");
        device.type(R.id.tool_bar_search_edt, "ATM-BJ-0007");
        device.action(R.id.tool_bar_search_edt);
        // Searching by machine code leaves one task in the dispatched tab.
        assertEquals(1, tab(1).getAdapter().getItemCount());

        device.tapText("已出发");
        OrderDetailActivity detail = device.top(OrderDetailActivity.class);
        assertEquals(4, detail.getIntent().getIntExtra("orderId", 0));
        // A task's detail opens with its order id and orderType 3.
        assertEquals(3, detail.getIntent().getIntExtra("orderType", 0));
        assertTrue(device.texts().contains("BX202610004"));
    }

    @Test
    public void aSearchWithoutMatchesOrARefusedCallSaysSo() {
        openTasks(login());
        device.type(R.id.tool_bar_search_edt, "ATM-XX-9999");
        device.action(R.id.tool_bar_search_edt);
        // A search with no match shows the empty-task text.
        assertTrue(device.texts().contains("暂无任务"));

        backend.store.tokens.clear();
        // Pressing the action again repeats the search, and with the tokens cleared the refused
        // call shows the expired-login toast.
        device.action(R.id.tool_bar_search_edt);
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
    }
}

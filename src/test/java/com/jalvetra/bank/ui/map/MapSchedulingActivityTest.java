/*
 * Exercises the map scheduling screen against a local backend whose store the tests edit before or
 * during a run. openMap logs in and returns the Baidu map, and marker finds one overlay by the id
 * and kind carried in its extra info. tapMarker clicks that marker and settles the device, so each
 * popup is open before its texts are read. The tests check the marker counts, the popups, the
 * machine search, the traffic toggle, a refused session, and paging through a machine's repair
 * history.
 */
package com.jalvetra.bank.ui.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.support.v7.widget.RecyclerView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.jalvetra.bank.AppTestCase;
import com.jalvetra.bank.R;
import com.jalvetra.bank.ui.map.scheduling.LookHistoryRepairRecordActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class MapSchedulingActivityTest extends AppTestCase {

    /** Logs in and opens the map with the order tab's map button. */
    private BaiduMap openMap() {
        login();
        device.tap(R.id.fragment_map_btn);
        // The map is taken from the view, so the tests read overlays and the map status straight
        // from the Baidu map.
        return ((MapView) device.find(R.id.map_scheduling)).getMap();
    }

    /** The engineer's or order's marker with this id. */
    private static Marker marker(BaiduMap map, boolean engineer, int id) {
        // Engineers and orders can share an id, as engineer 2 and order 2 do. The "engineerData"
        // key in the extra bundle is what tells them apart, so a match needs both the id and the
        // kind to agree.
        for (Overlay overlay : map.getOverlays()) {
            if (overlay.getExtraInfo().getInt("id") == id && overlay.getExtraInfo().containsKey("engineerData") == engineer) {
                return (Marker) overlay;
            }
        }
        // If no overlay matches, the test fails with a message naming the kind and the id it
        // looked for.
        throw new AssertionError("no marker for " + (engineer ? "engineer " : "order ") + id);
    }

    private void tapMarker(BaiduMap map, boolean engineer, int id) {
        map.clickMarker(marker(map, engineer, id));
        // Settling runs the pending work started by the click, such as the popup and the zoom,
        // before the caller asserts anything.
        device.settle();
    }

    @Test
    public void engineersAndOpenOrdersAreMarkedAndOpenTheirPopups() {
        // The call permission is granted first, so tapping the call button below ends in a dial
        // intent the test can read from device.external.
        shadowOf(device.app()).grantPermissions(Manifest.permission.CALL_PHONE);
        BaiduMap map = openMap();
        // 6 engineers and the branch's 7 open orders, the view fitted to them
        assertEquals(13, map.getOverlays().size());
        // A non-null bound shows the map status was fitted to an area rather than only centred on
        // a point.
        assertNotNull(map.getMapStatus().bound);
        Marker busy = marker(map, true, 2);
        assertEquals(30.1952, busy.getPosition().latitude, 1e-9);
        assertEquals(120.1987, busy.getPosition().longitude, 1e-9);
        assertNotNull(busy.getIcon().getBitmap());

        // engineer 2 shares its id with order 2: only the engineer's popup opens
        int windows = device.roots().size();
        tapMarker(map, true, 2);
        assertEquals(windows + 1, device.roots().size());
        List<String> texts = device.texts();
        assertTrue(texts.toString(), texts.containsAll(List.of("周振华", " ( 13900000002 ) ", "忙碌", "正在维修：ATM-BJ-0007", "所在单位：广电运通维保中心")));
        // Opening a popup also zooms the map to level 21.
        assertEquals(21f, map.getMapStatus().zoom, 0);
        device.tap(R.id.view_engineer_call_phone);
        // The newest external intent carries the engineer's phone as a tel: URI.
        assertEquals("tel:13900000002", device.external.get(device.external.size() - 1).getDataString());
        // Going back closes the popup, so the next tap is again measured against the same window
        // count.
        device.back();

        tapMarker(map, false, 6);
        assertEquals(windows + 1, device.roots().size());
        texts = device.texts();
        assertTrue(texts.toString(), texts.containsAll(List.of("GRG-H22N-滨江支行营业部", "维修中", "存款模块", "读卡器无法识别芯片卡",
                "郑思远", "冯立伟", "所在单位：恒银金融服务部")));
        device.back();

        // an order no engineer has taken hides the engineer list
        tapMarker(map, false, 1);
        assertTrue(device.texts().contains("待接单"));
        // The engineer list exists but is empty for an order with no engineer.
        assertEquals(0, ((RecyclerView) device.find(R.id.view_machine_recycler_view)).getChildCount());
    }

    @Test
    public void searchCentresOnTheMachineOrSaysWhatIsWrong() {
        BaiduMap map = openMap();
        // Pressing the keyboard action on an empty field only shows a toast.
        device.action(R.id.map_scheduling_search_edt);
        assertEquals("请输入机具编号", ShadowToast.getTextOfLatestToast());

        device.type(R.id.map_scheduling_search_edt, "ATM-XX-0008");
        device.action(R.id.map_scheduling_search_edt);
        // A hit centres the map on the machine's own coordinates at zoom 21.
        assertEquals(30.1969, map.getMapStatus().target.latitude, 1e-9);
        assertEquals(120.1933, map.getMapStatus().target.longitude, 1e-9);
        assertEquals(21f, map.getMapStatus().zoom, 0);
        // the 6 engineers and the machine found
        assertEquals(7, map.getOverlays().size());

        device.type(R.id.map_scheduling_search_edt, "ATM-XX-9999");
        device.action(R.id.map_scheduling_search_edt);
        // An unknown code leaves the map as it was and shows the not-found toast.
        assertEquals("哎~没有查到！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anEngineerWithoutStatusOrAMachineWithoutCoordinatesGetsNoMarker() {
        // Blanking engineer 1's status and this machine's xCode removes one marker each, which
        // gives 13 - 2 = 11.
        backend.store.byId("engineers", 1).addProperty("workStatus", "");
        backend.store.find("devices", d -> d.get("code").getAsString().equals("ATM-XX-0008")).addProperty("xCode", "");
        BaiduMap map = openMap();
        assertEquals(13 - 2, map.getOverlays().size());

        device.type(R.id.map_scheduling_search_edt, "ATM-XX-0008");
        device.action(R.id.map_scheduling_search_edt);
        // The search now finds the machine but gives it no marker, so only the 5 remaining
        // engineers are left, against 7 in the search test above.
        assertEquals(5, map.getOverlays().size());
    }

    @Test
    public void trafficTogglesAndTheLayerPanelOpens() {
        BaiduMap map = openMap();
        device.tap(R.id.map_scheduling_road_condition_layout);
        assertTrue(map.isTrafficEnabled());
        device.tap(R.id.map_scheduling_road_condition_layout);
        assertFalse(map.isTrafficEnabled());

        device.tap(R.id.map_scheduling_layer_layout);
        assertTrue(device.texts().contains("地图图层"));
        device.back();
        // Going back from the layer panel returns to the map activity.
        device.top(MapSchedulingActivity.class);
    }

    @Test
    public void aRefusedCallLeavesTheMapEmpty() {
        login();
        // Clearing the backend's tokens before the map opens makes its data calls fail, and the
        // map is left with no overlays.
        backend.store.tokens.clear();
        device.tap(R.id.fragment_map_btn);
        assertEquals(0, ((MapView) device.find(R.id.map_scheduling)).getMap().getOverlays().size());
    }

    @Test
    public void lookHistoryListsTheMachinesRepairsPageByPage() {
        BaiduMap map = openMap();
        tapMarker(map, false, 1);
        device.tap(R.id.view_machine_look_history_tv);

        device.top(LookHistoryRepairRecordActivity.class);
        RecyclerView list = (RecyclerView) device.find(R.id.history_repair_record_recycler_view);
        // ATM-BJ-0001's four finished repairs, newest first
        assertEquals(4, list.getAdapter().getItemCount());
        List<String> texts = device.texts();
        assertTrue(texts.toString(), texts.containsAll(List.of("维修历史", "故障描述：吞卡，客户卡片无法退出",
                "维修反馈：更换故障部件后测试交易正常", "刘海波", "所在单位：广电运通维保中心")));

        ((SmartRefreshLayout) device.find(R.id.look_history_refresh_layout)).autoLoadMore();
        // All four repairs fit on the first page, so loading more adds nothing.
        device.settle();
        assertEquals(4, list.getAdapter().getItemCount());

        // the engineers have no phone now: bound again, the rows show none
        backend.store.list("engineers").forEach(engineer -> engineer.addProperty("phone", ""));
        ((SmartRefreshLayout) device.find(R.id.look_history_refresh_layout)).autoRefresh();
        device.settle();
        // No row shows text containing "139" once the refresh has bound the rows again without
        // phone numbers.
        assertTrue(device.texts().stream().noneMatch(text -> text.contains("139")));
    }

    @Test
    public void aFailedLoadMoreEndsAndTheNextAsksForTheSamePage() {
        // ATM-BJ-0001 repaired 14 times: a page of 10, then 4
        for (int i = 0; i < 10; i++) {
            // Each insert is a deep copy of order 8, so the ten new orders are separate objects
            // and add to the four finished repairs from the test above.
            backend.store.insert("orders", backend.store.byId("orders", 8).deepCopy());
        }
        BaiduMap map = openMap();
        tapMarker(map, false, 1);
        device.tap(R.id.view_machine_look_history_tv);
        RecyclerView list = (RecyclerView) device.find(R.id.history_repair_record_recycler_view);
        SmartRefreshLayout refresh = (SmartRefreshLayout) device.find(R.id.look_history_refresh_layout);
        // The first page holds exactly 10 rows.
        assertEquals(10, list.getAdapter().getItemCount());

        networkFailsOnce();
        refresh.autoLoadMore();
        device.settle();
        // After a failed load the layout is no longer in its loading state.
        assertFalse(refresh.isLoading());
        refresh.autoLoadMore();
        device.settle();
        // The retry adds rows 11 to 14, with none repeated or skipped, so the failed attempt did
        // not move the page number forward.
        assertEquals(14, list.getAdapter().getItemCount());
    }

    @Test
    public void aMachineWithoutRepairsSaysSo() {
        // the cancelled order on ATM-CH-0006 (its only order) is open again
        backend.store.byId("orders", 12).addProperty("orderStatus", "0");
        BaiduMap map = openMap();
        // Reopening order 12 gives the machine a marker again.
        tapMarker(map, false, 12);
        device.tap(R.id.view_machine_look_history_tv);

        device.top(LookHistoryRepairRecordActivity.class);
        assertTrue(device.texts().contains("暂无历史维修记录"));
    }
}

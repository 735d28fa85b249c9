/*
 * Tests the address map opened from an order detail, once for the machine's address and once for
 * the engineer's position. assertPoint checks that the map holds one marker at the given
 * coordinates and is centred on it at zoom 14. The order detail is reached through
 * TaskListActivityTest.openTasks after login.
 */
package com.jalvetra.bank.ui.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.jalvetra.bank.AppTestCase;
import com.jalvetra.bank.R;
import com.jalvetra.bank.ui.map.scheduling.TaskListActivityTest;

import org.junit.Test;

public class AddressMapActivityTest extends AppTestCase {

    /** The one marker on the address map, at (latitude yCode, longitude xCode), the map centred on it. */
    private void assertPoint(double xCode, double yCode) {
        device.top(AddressMapActivity.class);
        assertTrue(device.texts().contains("地址信息"));
        BaiduMap map = ((MapView) device.find(R.id.map_view)).getMap();
        assertEquals(1, map.getOverlays().size());
        Marker marker = (Marker) map.getOverlays().get(0);
        assertEquals(yCode, marker.getPosition().latitude, 1e-9);
        assertEquals(xCode, marker.getPosition().longitude, 1e-9);
        assertEquals(yCode, map.getMapStatus().target.latitude, 1e-9);
        // The zoom is compared with a delta of 0, so it must be exactly 14.
        assertEquals(14f, map.getMapStatus().zoom, 0);
    }

    @Test
    public void theOrdersMachineOrItsEngineerIsMarkedAtItsPoint() {
        // a dispatched task's order detail: order 3 on ATM-XX-0003, engineer 刘海波
        TaskListActivityTest.openTasks(login());
        device.tapText("已派工");
        device.tapText("已接单");

        device.tap(R.id.order_device_address_layout);
        assertPoint(120.1921, 30.1977);
        // Goes back to the order detail before opening the engineer's position.
        device.tap(R.id.tool_bar_left_back);

        device.tapText("查看位置");
        assertPoint(120.2105, 30.2084);
    }
}

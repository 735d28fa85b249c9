package com.jalvetra.bank.ui.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.jalvetra.bank.AppTestCase;
import com.jalvetra.bank.R;

import org.junit.Test;

public class AddressMapActivityTest extends AppTestCase {

    /** Opens the map as OrderDetailActivity does: its extras hold xCode as "latitude" and yCode as "longitude". */
    private void showPoint(String xCode, String yCode, int mapKey) {
        device.start(new Intent(device.app(), AddressMapActivity.class)
                .putExtra("latitude", xCode).putExtra("longitude", yCode).putExtra("MAP_KEY", mapKey));
        assertTrue(device.texts().contains("地址信息"));
        BaiduMap map = ((MapView) device.find(R.id.map_view)).getMap();
        assertEquals(1, map.getOverlays().size());
        assertEquals(Double.parseDouble(yCode), map.getMapStatus().target.latitude, 1e-9);
        assertEquals(14f, map.getMapStatus().zoom, 0);
        Marker marker = (Marker) map.getOverlays().get(0);
        assertEquals(Double.parseDouble(yCode), marker.getPosition().latitude, 1e-9);
        assertEquals(Double.parseDouble(xCode), marker.getPosition().longitude, 1e-9);
    }

    @Test
    public void aMachineOrAnEngineerIsMarkedAtItsPoint() {
        login();
        // the order detail's address row (MAP_KEY 2): ATM-BJ-0001
        showPoint("120.2112", "30.2091", 2);
        device.tap(R.id.tool_bar_left_back);

        // an engineer's distance (MAP_KEY 1): 刘海波
        showPoint("120.2105", "30.2084", 1);
    }
}

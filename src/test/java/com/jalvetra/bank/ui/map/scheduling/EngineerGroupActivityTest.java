/*
 * Checks the engineer list reached from the map's personal button: engineers are grouped under
 * their maintainer with a status each, a name search narrows the list or shows an empty text, and
 * a refresh ends even when the network fails.
 */
package com.jalvetra.bank.ui.map.scheduling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.jalvetra.bank.AppTestCase;
import com.jalvetra.bank.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

import java.util.List;

public class EngineerGroupActivityTest extends AppTestCase {

    @Test
    public void engineersAreGroupedByMaintainerWithTheirStatusAndFoundByName() {
        login();
        device.tap(R.id.fragment_map_btn);
        device.tap(R.id.map_scheduling_personal_layout);

        device.top(EngineerGroupActivity.class);
        List<String> texts = device.texts();
        // The slice runs from the maintainer heading to two past 吴国栋, so it holds three engineers,
        // each directly followed by its status.
        assertEquals(List.of("广电运通维保中心", "刘海波", "空闲", "周振华", "忙碌", "吴国栋", "途中"),
                texts.subList(texts.indexOf("广电运通维保中心"), texts.indexOf("吴国栋") + 2));

        device.type(R.id.tool_bar_search_edt, "冯");
        device.action(R.id.tool_bar_search_edt);
        texts = device.texts();
        assertTrue(texts.toString(), texts.containsAll(List.of("恒银金融服务部", "冯立伟", "忙碌")));
        // A search keeps only the matching engineer's group.
        assertFalse(texts.contains("广电运通维保中心"));

        device.type(R.id.tool_bar_search_edt, "张三");
        device.action(R.id.tool_bar_search_edt);
        assertTrue(device.texts().contains("哎~没有数据！！"));

        // Clearing the field, with no keyboard action, brings the full list back.
        device.type(R.id.tool_bar_search_edt, "");
        assertTrue(device.texts().contains("刘海波"));
    }

    @Test
    public void aRefreshWithoutNetworkEnds() {
        login();
        // tap returns the device, so taps can be chained.
        device.tap(R.id.fragment_map_btn).tap(R.id.map_scheduling_personal_layout);
        SmartRefreshLayout refresh = (SmartRefreshLayout) device.find(R.id.engineer_group_refresh_layout);
        networkFailsOnce();
        refresh.autoRefresh();
        device.settle();
        assertFalse(refresh.isRefreshing());
    }
}

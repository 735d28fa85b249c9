/*
 * Tests the message tab after login against the seed messages. It covers the unread badge on the
 * main screen and opening a message into its detail screen. It checks that the read state survives
 * a refresh, that load more pages through the list, and that a pending or failed request leaves
 * the list usable. badge() looks up the counter view on each call, so every check reads the
 * current text.
 */
package com.jalvetra.bank.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.jalvetra.bank.AppTestCase;
import com.jalvetra.bank.R;
import com.jalvetra.bank.ui.message.MessageDetailActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

public class MessageFragmentTest extends AppTestCase {

    private TextView badge() {
        return (TextView) device.find(R.id.main_message_badge);
    }

    @Test
    public void readingAMessageShowsItAndLowersTheUnreadBadge() {
        login();
        assertEquals(View.VISIBLE, badge().getVisibility());
        // 第一页（最新的10条）中有4条未读
        assertEquals("4", badge().getText().toString());

        device.tap(R.id.main_tab_message);
        String content = "您的报修单BX202610003（ATM-XX-0003）已由工程师刘海波接单。";
        // Tapping the message text opens its detail screen. The next lines check the content and
        // the icon resource set as background.
        device.tapText(content);

        MessageDetailActivity detail = device.top(MessageDetailActivity.class);
        assertTrue(device.texts().contains(content));
        assertEquals(R.mipmap.ic_news_received,
                shadowOf(detail.findViewById(R.id.message_detail_icon).getBackground()).getCreatedFromResId());

        // Coming back lowers the badge from 4 to 3 without another request.
        device.back();
        assertEquals("3", badge().getText().toString());
        // 已读状态保存在服务端：重新刷新后仍是3条未读
        ((SmartRefreshLayout) device.find(R.id.message_refresh_layout)).autoRefresh();
        device.settle();
        assertEquals("3", badge().getText().toString());
    }

    @Test
    public void loadMoreAddsTheNextPageUntilTheLastOne() {
        login();
        device.tap(R.id.main_tab_message);
        SmartRefreshLayout refresh = (SmartRefreshLayout) device.find(R.id.message_refresh_layout);
        RecyclerView list = (RecyclerView) device.find(R.id.message_recycler_view);
        // The first page holds 10 messages. One load more brings 14, a second adds none, and after
        // that autoLoadMore returns false.
        assertEquals(10, list.getAdapter().getItemCount());

        assertTrue(refresh.autoLoadMore());
        device.settle();
        assertEquals(14, list.getAdapter().getItemCount());
        assertTrue(refresh.autoLoadMore());
        device.settle();
        assertEquals(14, list.getAdapter().getItemCount());
        assertFalse(refresh.autoLoadMore());

        // 下拉刷新回到第一页，并可再次加载更多
        refresh.autoRefresh();
        device.settle();
        assertEquals(10, list.getAdapter().getItemCount());
        assertTrue(refresh.autoLoadMore());
    }

    @Test
    public void aPendingOrFailedRequestLeavesTheListUsable() {
        login();
        device.tap(R.id.main_tab_message);
        SmartRefreshLayout refresh = (SmartRefreshLayout) device.find(R.id.message_refresh_layout);
        RecyclerView list = (RecyclerView) device.find(R.id.message_recycler_view);

        // 刷新的回复未到时点开第一条
        synchronized (backend.store) {
            refresh.autoRefresh();
            shadowOf(Looper.getMainLooper()).idle();
            // performClick on the first child view taps the row straight away instead of searching
            // for its text.
            list.getChildAt(0).performClick();
        }
        device.settle();
        // Finding MessageDetailActivity on top shows that the click opened the detail screen even
        // with the refresh under way.
        device.top(MessageDetailActivity.class);
        device.back();

        // 断网时加载更多随即结束，联网后接着加载第二页
        networkFailsOnce();
        assertTrue(refresh.autoLoadMore());
        device.settle();
        // The failed load must end its spinner. The next attempt then loads page two and reaches
        // 14, so no page is skipped.
        assertFalse(refresh.isLoading());
        assertTrue(refresh.autoLoadMore());
        device.settle();
        assertEquals(14, list.getAdapter().getItemCount());
    }
}

/*
 * Drives the new-order flow through Robolectric as far as the contact picker, then checks what the
 * picker posts on the default EventBus. The test object registers itself before each test and
 * unregisters after it, so onContact gathers every EventContact posted during the test. The single
 * test checks three things. The picker lists only staff of the logged-in user's branch. It refuses
 * to confirm when nothing is chosen. On confirm it posts exactly one event carrying the picked
 * user's id and name, then closes.
 */
package com.jalvetra.bank.ui.contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.jalvetra.bank.AppTestCase;
import com.jalvetra.bank.R;
import com.jalvetra.bank.event.EventContact;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The contact picker of job 5 (a new order's bank-side contact). */
public class ContactActivityTest extends AppTestCase {

    /**
     * Filled only by onContact. JUnit 4 builds a new instance for each test method, so every test
     * starts with an empty list.
     */
    private final List<EventContact> events = new ArrayList<>();

    @Subscribe
    public void onContact(EventContact event) {
        events.add(event);
    }

    @Before
    public void subscribe() {
        EventBus.getDefault().register(this);
    }

    @After
    public void unsubscribe() {
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void confirmingPostsThePickedColleague() {
        login();
        device.tap(R.id.mRepairLayout);
        device.type(R.id.new_order_machines_num, "ATM-CH-0005").tap(R.id.new_order_next);
        device.tap(R.id.contact_layout);
        device.top(ContactActivity.class);
        List<String> texts = device.texts();
        assertTrue(texts.contains("王建国"));
        assertTrue(texts.contains("李秀梅"));
        assertFalse("another branch's staff", texts.contains("赵立新"));

        // Confirming with no row picked shows a toast, keeps the picker on top and posts nothing.
        device.tap(R.id.tool_bar_right_tv);
        assertEquals("请选择行内对接人", ShadowToast.getTextOfLatestToast());
        device.top(ContactActivity.class);
        assertTrue(events.isEmpty());

        device.tapText("李秀梅");
        device.tap(R.id.tool_bar_right_tv);

        assertEquals(1, events.size());
        assertEquals(2, events.get(0).getContactData().getAbutmentUserId());
        assertEquals("李秀梅", events.get(0).getContactData().getAbutmentUserName());
        assertFalse(device.top() instanceof ContactActivity);
    }
}

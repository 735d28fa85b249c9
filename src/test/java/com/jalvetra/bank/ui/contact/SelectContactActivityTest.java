/*
 * Tests changing an existing order's bank-side contact, either to a colleague from the list or to
 * a temporary contact typed in or picked from the phone's contacts. Each test opens the order
 * detail from the order tab, taps its contact row and lands on SelectContactActivity.
 * EventSelectContact and EventTemporaryContact both go into one events list, so a test can check
 * that exactly one event was posted and which kind it was. The order's stored abutment fields are
 * then read back from the backend store to confirm the save.
 */
package com.jalvetra.bank.ui.contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jalvetra.bank.AppTestCase;
import com.jalvetra.bank.R;
import com.jalvetra.bank.event.EventSelectContact;
import com.jalvetra.bank.event.EventTemporaryContact;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import backend.Store;

/** Job 14: change an order's bank-side contact. */
@Config(qualifiers = "h2400dp")
public class SelectContactActivityTest extends AppTestCase {

    /**
     * Holds both event kinds in arrival order; each test casts an entry to the kind it expects.
     */
    private final List<Object> events = new ArrayList<>();

    @Subscribe
    public void onSelectContact(EventSelectContact event) {
        events.add(event);
    }

    @Subscribe
    public void onTemporaryContact(EventTemporaryContact event) {
        events.add(event);
    }

    @Before
    public void subscribe() {
        EventBus.getDefault().register(this);
    }

    /** Its fragments are kept in static fields: leave no screen open that still holds them. */
    @After
    public void close() {
        EventBus.getDefault().unregister(this);
        // Backs out of each SelectContactActivity still on top, however many are stacked, before
        // the next test begins.
        while (device.top() instanceof SelectContactActivity) {
            device.back();
        }
    }

    /** Opens the order's detail from the order tab's underway list and taps its contact. */
    private void openForOrder(int orderId) {
        login();
        device.tap(R.id.main_tab_order);
        // The order row is found by its status text, which names the machine. Order 1 is on
        // ATM-BJ-0001 and any other id picks ATM-BJ-0002, so only orders 1 and 2 can be opened
        // this way.
        device.tapText("滨江支行营业部的机具：" + (orderId == 1 ? "GRG-H68N(ATM-BJ-0001)" : "GRG-H22N(ATM-BJ-0002)")
                + "已成功报修，等待工程师接单~");
        device.tap(R.id.order_received_contact_layout);
        device.top(SelectContactActivity.class);
    }

    private JsonObject order(int id) {
        return backend.store.byId("orders", id);
    }

    @Test
    public void pickingAColleagueSavesTheOrdersContact() {
        openForOrder(1);

        device.tapText("李秀梅");
        device.tap(R.id.tool_bar_right_tv);

        // Picking a colleague stores that user's id, name and phone on the order.
        assertEquals(2, Store.num(order(1), "abutmentUserId"));
        assertEquals("李秀梅", Store.str(order(1), "abutmentUserName"));
        assertEquals("13800000002", Store.str(order(1), "abutmentUserPhone"));
        assertEquals(1, events.size());
        assertEquals("李秀梅", ((EventSelectContact) events.get(0)).getContactData().getAbutmentUserName());
        // The screen closes, and the order detail beneath it already shows the new contact's name.
        assertTrue(!(device.top() instanceof SelectContactActivity));
        assertEquals("李秀梅", ((TextView) device.find(R.id.order_received_contact_name)).getText().toString());
    }

    /** The phone's contacts: one person whose number is stored with a dash and a space. */
    public static class PhoneBook extends ContentProvider {
        @Override
        public boolean onCreate() {
            // Returning true tells the framework the provider loaded.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // addRow needs exactly as many values as the projection has columns. This provider
            // therefore answers only a two-column query with the name first, and it returns the
            // same row for any URI.
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{"周师傅", "139-1234 5678"});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Only query is served; the other operations return null or zero.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void temporaryContactPickedFromThePhoneBook() {
        // Registers PhoneBook under the contacts authority, so the app's query on the picked
        // content URI reaches it.
        Robolectric.buildContentProvider(PhoneBook.class).create("com.android.contacts");
        shadowOf(device.app()).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS);
        openForOrder(2);
        device.tap(R.id.select_contact_temporary_btn);

        device.tap(R.id.fragment_temporary_local_contact_layout);
        Intent pick = device.external.get(device.external.size() - 1);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Feeds a pick result back to the top activity as if a phone entry were chosen. PhoneBook
        // ignores the URI's row id.
        shadowOf(device.top()).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://com.android.contacts/data/phones/7")));
        device.settle();
        assertEquals("周师傅", ((EditText) device.find(R.id.input_contact_name_edt)).getText().toString());
        // The number stored as "139-1234 5678" reaches the field as 13912345678, with the dash and
        // the space stripped.
        assertEquals("13912345678", ((EditText) device.find(R.id.input_contact_phone_edt)).getText().toString());

        device.tap(R.id.tool_bar_right_tv);

        // A temporary contact is saved with abutmentUserId 0, and its name and phone come from the
        // two fields.
        assertEquals(0, Store.num(order(2), "abutmentUserId"));
        assertEquals("周师傅", Store.str(order(2), "abutmentUserName"));
        assertEquals("13912345678", Store.str(order(2), "abutmentUserPhone"));
        assertEquals(1, events.size());
        assertEquals("周师傅", ((EventTemporaryContact) events.get(0)).getContactData().getAbutmentUserName());
    }

    @Test
    public void emptyChoiceNameOrPhoneIsRefused() {
        openForOrder(1);
        // With nothing chosen on the colleague tab, confirming is refused. The temporary tab then
        // requires the name, then the phone, in that order.
        device.tap(R.id.tool_bar_right_tv);
        assertEquals("请选择联系人", ShadowToast.getTextOfLatestToast());

        device.tap(R.id.select_contact_temporary_btn);
        device.tap(R.id.tool_bar_right_tv);
        assertEquals("请填写临时配合人", ShadowToast.getTextOfLatestToast());

        device.type(R.id.input_contact_name_edt, "周师傅");
        device.tap(R.id.tool_bar_right_tv);
        assertEquals("请填写临时配合人电话", ShadowToast.getTextOfLatestToast());

        device.top(SelectContactActivity.class);
        // After each refusal the order keeps its seeded contact and no event is posted.
        assertEquals("王建国", Store.str(order(1), "abutmentUserName"));
        assertTrue(events.isEmpty());
    }
}

/*
 * Exercises the branch staff list and the address book, which open the same
 * NetworkPersonalNewActivity from different home-grid entries, together with the detail, add and
 * delete screens reached from it. Each test starts at openList and drives the UI through the
 * device helper. It then checks both the visible texts and the fake backend's users table via
 * user(name), so a pass shows that the screen and the stored data agree. The staff list shows each
 * branch heading followed by its people, which is why a name's position relative to the headings
 * is asserted.
 */
package com.jalvetra.bank.ui.contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.jalvetra.bank.AppTestCase;
import com.jalvetra.bank.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import backend.Store;

/** Jobs 31 (branch staff / address book), 32 (add a staff member) and 33 (delete one). */
public class NetworkPersonalNewActivityTest extends AppTestCase {

    /** Logs in and taps the home grid's 网点人员 (branch staff) or 通讯录 (address book). */
    private void openList(boolean isNetworkPersonal) {
        login();
        device.tapText(isNetworkPersonal ? "网点人员" : "通讯录");
        device.top(NetworkPersonalNewActivity.class);
    }

    private JsonObject user(String name) {
        // Returns the stored user whose name field equals the given name, or null when there is
        // none, which the add and delete tests assert on.
        return backend.store.find("users", u -> Store.str(u, "name").equals(name));
    }

    @Test
    public void staffRowOpensThePersonsDetail() {
        openList(true);
        assertTrue(device.texts().containsAll(Arrays.asList("滨江支行营业部", "王建国", "李秀梅",
                "滨江支行西兴网点", "赵立新", "陈晓燕", "滨江支行长河网点", "孙志强")));

        device.tapText("赵立新");

        device.top(ContactDetailActivity.class);
        // The detail screen shows each label followed by its value, so the text just after the 姓名
        // label is the person's name.
        assertEquals("赵立新", device.texts().get(device.texts().indexOf("姓名") + 1));
        assertTrue(device.texts().containsAll(Arrays.asList("男", "13800000003", "滨江支行西兴网点")));
    }

    @Test
    public void typedNameOrBranchFiltersTheGroups() {
        openList(true);

        device.type(R.id.tool_bar_network_personal_edt, "李");
        // Typing alone does not filter; the editor action applies the query. A query matching a
        // person keeps only that person under their branch heading, while a query matching a
        // branch name keeps the whole group.
        device.action(R.id.tool_bar_network_personal_edt);
        List<String> texts = device.texts();
        assertTrue(texts.containsAll(Arrays.asList("滨江支行营业部", "李秀梅")));
        assertFalse(texts.contains("王建国"));
        assertFalse(texts.contains("滨江支行西兴网点"));

        device.type(R.id.tool_bar_network_personal_edt, "西兴");
        device.action(R.id.tool_bar_network_personal_edt);
        texts = device.texts();
        assertTrue(texts.containsAll(Arrays.asList("滨江支行西兴网点", "赵立新", "陈晓燕")));
        assertFalse(texts.contains("李秀梅"));

        // A query that matches nothing shows the empty-list message.
        device.type(R.id.tool_bar_network_personal_edt, "无此人");
        device.action(R.id.tool_bar_network_personal_edt);
        assertTrue(device.texts().contains("暂无网点人员"));

        // Clearing the field restores the full list without any editor action.
        device.type(R.id.tool_bar_network_personal_edt, "");
        assertTrue(device.texts().containsAll(Arrays.asList("王建国", "赵立新", "孙志强")));
    }

    @Test
    public void addressBookRowCallsThePerson() {
        // CALL_PHONE is granted up front so that tapping a row can place the call. The ACTION_CALL
        // intent lands in device.external while the list stays on top.
        shadowOf(device.app()).grantPermissions(Manifest.permission.CALL_PHONE);
        openList(false);

        device.tapText("李秀梅");

        device.top(NetworkPersonalNewActivity.class);
        Intent call = device.external.get(device.external.size() - 1);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13800000002", call.getDataString());
    }

    private void openAddPerson() {
        openList(true);
        device.tap(R.id.tool_bar_right_icon);
        device.tapText("添加人员");
        device.top(AddContactActivity.class);
    }

    @Test
    public void addedStaffMemberShowsInTheOwnBranch() {
        openAddPerson();
        device.type(R.id.add_contact_name_edt, "吴天明");
        // The man button is stored as sex "0", as asserted below.
        device.tap(R.id.add_contact_man_btn);
        device.type(R.id.add_contact_phone_edt, "13800000006");
        device.type(R.id.add_contact_password_edt, "654321");

        device.tap(R.id.add_contact_submit_btn);

        assertEquals("提交人员成功", ShadowToast.getTextOfLatestToast());
        device.top(NetworkPersonalNewActivity.class);
        List<String> texts = device.texts();
        // The new person appears after the own branch heading and before the next branch heading.
        // The store confirms this with orgId 1.
        assertTrue(texts.indexOf("吴天明") > texts.indexOf("滨江支行营业部"));
        assertTrue(texts.indexOf("吴天明") < texts.indexOf("滨江支行西兴网点"));
        JsonObject added = user("吴天明");
        assertEquals(1, Store.num(added, "orgId"));
        assertEquals("0", Store.str(added, "sex"));
        assertEquals("654321", Store.str(added, "password"));
    }

    @Test
    public void addingRefusesEachEmptyFieldAndATakenAccount() {
        openAddPerson();
        // Submitting checks the fields one at a time in the order name, phone, password, sex, and
        // each toast names the first field still empty.
        device.tap(R.id.add_contact_submit_btn);
        assertEquals("请输入人员姓名", ShadowToast.getTextOfLatestToast());
        device.type(R.id.add_contact_name_edt, "吴天明");
        device.tap(R.id.add_contact_submit_btn);
        assertEquals("请输入电话或账号", ShadowToast.getTextOfLatestToast());
        // This phone is an existing user's account, so once every field is filled the backend
        // refuses it. The screen stays open and no user with the typed name is stored.
        device.type(R.id.add_contact_phone_edt, "13800000002");
        device.tap(R.id.add_contact_submit_btn);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        device.type(R.id.add_contact_password_edt, "654321");
        device.tap(R.id.add_contact_submit_btn);
        assertEquals("请选择人员性别", ShadowToast.getTextOfLatestToast());
        device.tap(R.id.add_contact_woman_btn);

        device.tap(R.id.add_contact_submit_btn);

        assertEquals("该账号已存在", ShadowToast.getTextOfLatestToast());
        device.top(AddContactActivity.class);
        assertNull(user("吴天明"));
    }

    @Test
    public void deletedStaffMemberLeavesTheList() {
        openList(true);
        device.tapText("李秀梅");
        device.tap(R.id.contact_detail_delete_btn);
        // Delete first asks for confirmation; tapping the dialog's 删除 button carries it out, and
        // both the list row and the stored user go.
        assertTrue(device.texts().contains("确认要删除吗？"));

        device.tapText("删除");

        assertEquals("删除成员成功", ShadowToast.getTextOfLatestToast());
        device.top(NetworkPersonalNewActivity.class);
        assertFalse(device.texts().contains("李秀梅"));
        assertNull(user("李秀梅"));
    }
}

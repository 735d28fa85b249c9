/*
 * Tests the editor for the home screen's shortcut grid. Adding an item and saving stores the grid
 * in the backend's userLnkOpts entry for user 1, then returns to MainActivity with the grid
 * redrawn. Leaving with unsaved edits asks first. A save refused because the login expired keeps
 * the editor open and leaves the stored ids unchanged.
 */
package com.jalvetra.bank.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.jalvetra.bank.AppTestCase;
import com.jalvetra.bank.MainActivity;
import com.jalvetra.bank.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class EditOtherServerActivityTest extends AppTestCase {

    @Test
    public void anAddedShortcutIsSavedAndRedrawsTheHomeGrid() {
        login().tap(R.id.mOtherServerLayout);
        device.top(EditOtherServerActivity.class);
        assertTrue(device.texts().containsAll(java.util.Arrays.asList("网点人员", "待清分", "月报")));

        device.tap(R.id.item_un_added_iv);
        // Saving here stores ids 1 to 6, one more than the five seeded, and leaves the drag flag
        // in preferences false.
        device.tap(R.id.tool_bar_right_icon);

        device.top(MainActivity.class);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(device.texts().contains("月报"));
        JsonArray saved = backend.store.find("userLnkOpts", s -> s.get("userId").getAsInt() == 1).getAsJsonArray("ids");
        assertEquals("[1,2,3,4,5,6]", saved.toString());
        assertFalse(preferences().getBoolean("is_other_server_drag"));
    }

    @Test
    public void leavingUnsavedEditsAsksFirstAndARefusedSaveSaysWhy() {
        login().tap(R.id.mEditIv);
        // Removing an item makes the edit unsaved, so back brings up the leave prompt, and 取消
        // keeps the editor.
        device.tap(R.id.item_added_delete_iv);

        device.back();
        assertTrue(device.texts().contains("内容未保存，确定离开吗？"));
        device.tapText("取消");
        device.top(EditOtherServerActivity.class);

        // Dropping every token makes the next request count as logged out, so the save fails with
        // the expired-login toast.
        backend.store.tokens.clear();
        device.tap(R.id.tool_bar_right_icon);
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
        device.top(EditOtherServerActivity.class);

        // Leaving through the prompt discards the removal, and the stored ids stay 1 to 5.
        device.back().tapText("离开");
        device.top(MainActivity.class);
        assertEquals("[1,2,3,4,5]", backend.store.find("userLnkOpts", s -> s.get("userId").getAsInt() == 1).getAsJsonArray("ids").toString());
    }
}

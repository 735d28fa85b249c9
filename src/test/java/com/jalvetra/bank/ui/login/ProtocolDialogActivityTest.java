/*
 * Tests the agreement dialog shown at first launch. Agreeing stores firstProtocol 1 and opens
 * login, and a later launch skips the dialog. Declining closes the app and stores nothing.
 * clickSpanAt finds the single ClickableSpan over a character of the dialog text and clicks it;
 * the last test uses it to open the service agreement and the privacy policy.
 */
package com.jalvetra.bank.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.jalvetra.bank.AppTestCase;
import com.jalvetra.bank.R;

import org.junit.Test;

import java.time.Duration;

public class ProtocolDialogActivityTest extends AppTestCase {

    @Test
    public void agreeingOpensLoginAndIsRemembered() {
        device.launch().waitFor(Duration.ofSeconds(1));
        device.top(ProtocolDialogActivity.class);

        device.tap(R.id.dialog_commit);

        device.top(LoginActivity.class);
        assertEquals(1, preferences().getInt("firstProtocol", 0));

        // A fresh Device launches the app again with the preferences kept, so this second launch
        // must go straight to login.
        device = new com.jalvetra.bank.Device();
        device.launch().waitFor(Duration.ofSeconds(2));
        device.top(LoginActivity.class);
    }

    @Test
    public void decliningClosesTheApp() {
        device.launch().waitFor(Duration.ofSeconds(1));

        device.tap(R.id.dialog_cancel);

        // Declining leaves no activity on top and firstProtocol at its default of 0.
        assertNull(device.top());
        assertEquals(0, preferences().getInt("firstProtocol", 0));
    }

    @Test
    public void titleLinksOpenTheMatchingText() {
        device.launch().waitFor(Duration.ofSeconds(1));
        TextView content = (TextView) device.find(R.id.dialog_content);

        clickSpanAt(content, 15);
        device.top(ServiceProtocolActivity.class);
        assertTrue(device.texts().contains("云维通服务协议"));

        device.back();
        clickSpanAt((TextView) device.find(R.id.dialog_content), 22);
        // No span covers character 26, so a click there opens nothing.
        assertEquals(0, ((android.text.Spanned) content.getText()).getSpans(26, 27, android.text.style.ClickableSpan.class).length);
        device.top(ServiceProtocolActivity.class);
        assertTrue(device.texts().contains("云维通隐私政策"));
    }

    private void clickSpanAt(TextView content, int index) {
        android.text.Spanned text = (android.text.Spanned) content.getText();
        android.text.style.ClickableSpan[] spans = text.getSpans(index, index + 1, android.text.style.ClickableSpan.class);
        // Exactly one span must cover the character; otherwise the test fails rather than picking
        // one at random.
        assertEquals(1, spans.length);
        spans[0].onClick(content);
        device.settle();
    }
}

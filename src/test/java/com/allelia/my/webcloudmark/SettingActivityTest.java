/*
 * Checks the settings screen under Robolectric. One test saves a server address reached through
 * the login screen's settings link, one refuses malformed addresses, and one runs the clear-cache
 * flow with its confirm dialog and size label. A saved address is kept under weburl in the
 * userInfo preferences, and a newly built SettingActivity reads it back into its field.
 */
package com.allelia.my.webcloudmark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.allelia.my.webcloudmark.utils.SharedPrefUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/** The server address and the cache size and clearing on the settings screen. */
public class SettingActivityTest extends AppTest {

    static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void serverAddressIsSavedFromLoginSettings() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.setting_tv).performClick();
        SettingActivity a = started(login, SettingActivity.class);
        assertEquals("http://", text(a, R.id.web_edt));
        ((EditText) a.findViewById(R.id.web_edt)).setText(" " + SERVER.url() + " ");
        a.findViewById(R.id.bt_save).performClick();
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
        assertEquals(SERVER.url(), SharedPrefUtil.getSharedPreference(a, "userInfo", "weburl", ""));
        // A fresh activity reads the stored address back into its field.
        SettingActivity again = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(SERVER.url(), text(again, R.id.web_edt));
        again.findViewById(R.id.tv_back).performClick();
        assertTrue(again.isFinishing());
    }

    @Test
    public void invalidAddressIsRefused() {
        SettingActivity a = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Three refused inputs: a scheme with no host, a host containing a space, and an IP
        // address ending in a dot.
        for (String url : new String[] {"http://", "http://exam ple.com", "192.168.1."}) {
            ((EditText) a.findViewById(R.id.web_edt)).setText(url);
            a.findViewById(R.id.bt_save).performClick();
            // The input is passed as the assertion message, so a failure names the address that
            // got through.
            assertEquals(url, "输入网址错误，请核对", ShadowToast.getTextOfLatestToast());
        }
        assertFalse(a.isFinishing());
        // Nothing was stored, so the "" default comes back.
        assertEquals("", SharedPrefUtil.getSharedPreference(a, "userInfo", "weburl", ""));
    }

    @Test
    public void clearCacheAsksThenClearsAndRefreshesSize() throws IOException {
        // A 4096-byte file in the app's cache directory makes the size label non-zero. It is
        // written before the activity is built, because the label is read straight after setup().
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "page.png");
        Files.write(cached.toPath(), new byte[4096]);
        SettingActivity a = Robolectric.buildActivity(SettingActivity.class).setup().get();
        String before = text(a, R.id.tv_count);
        assertNotEquals("(0KB)", before);
        a.findViewById(R.id.bt_clear).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("清除缓存", ((TextView) dialog.findViewById(R.id.dialog_title)).getText().toString());
        assertEquals("是否确认清除缓存操作！", ((TextView) dialog.findViewById(R.id.dialog_message)).getText().toString());
        // Cancelling closes the dialog and leaves both the file and the label unchanged.
        dialog.findViewById(R.id.dialog_negative).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(cached.exists());
        assertEquals(before, text(a, R.id.tv_count));
        a.findViewById(R.id.bt_clear).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.dialog_positive).performClick();
        assertFalse(confirm.isShowing());
        // The test waits for the success toast before checking the file and the label.
        waitFor(() -> "清除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(cached.exists());
        // After clearing, the label reads "(0KB)", the same text the first assertion ruled out.
        assertEquals("(0KB)", text(a, R.id.tv_count));
    }
}

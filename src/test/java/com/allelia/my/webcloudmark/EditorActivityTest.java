/*
 * Exercises the account lookup screen: typing an account and pressing next or keyboard Done sends
 * a lookup to the server. On a usable reply the screen opens LoginActivity with that reply and
 * finishes itself. The lookup callback is also called directly with hand-built replies, to check
 * the toast for each unusable case. Preferences are preset to check that auto-login skips straight
 * to LoginActivity, and a permission denial is simulated by returning a result for the request
 * Robolectric recorded.
 */
package com.allelia.my.webcloudmark;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.allelia.my.webcloudmark.model.ShouyeBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** Account lookup, auto-login and the INTERNET permission on the first screen. */
public class EditorActivityTest extends AppTest {

    EditorActivity open() {
        return Robolectric.buildActivity(EditorActivity.class).setup().get();
    }

    @Test
    public void accountLookupOpensLogin() {
        EditorActivity a = open();
        ((EditText) a.findViewById(R.id.userEdt)).setText(" cs01 ");
        a.findViewById(R.id.nextBtn).performClick();
        // The progress dialog is checked right after the click, before waitFor lets the reply
        // through.
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        waitFor(a::isFinishing);
        ShouyeBean bean = (ShouyeBean) started(a, LoginActivity.class).getIntent().getSerializableExtra("list");
        assertEquals("2024年秋季期末考试", bean.getData().get(0).getProjectname());
        assertEquals("cs01", a.prefs.getString("USER_NAME", null));
        assertTrue(a.prefs.getBoolean("AUTO_ISCHECK", false));
    }

    @Test
    public void doneKeyLooksUpWithoutSavingWhenUnticked() {
        EditorActivity a = open();
        ((CheckBox) a.findViewById(R.id.cb_select)).setChecked(false);
        EditText user = a.findViewById(R.id.userEdt);
        user.setText("cs01");
        user.onEditorAction(EditorInfo.IME_ACTION_DONE);
        waitFor(a::isFinishing);
        started(a, LoginActivity.class);
        assertNull(a.prefs.getString("USER_NAME", null));
    }

    /**
     * Builds a ShouyeBean with only msg and data set; every other field keeps its default.
     */
    static ShouyeBean reply(String msg, List<ShouyeBean.DataBean> data) {
        ShouyeBean bean = new ShouyeBean();
        bean.setMsg(msg);
        bean.setData(data);
        return bean;
    }

    @Test
    public void lookupRepliesWithoutUsableEntriesStay() {
        EditorActivity a = open();
        AccountLookupCallback callback = new AccountLookupCallback(a);
        List<ShouyeBean.DataBean> one = new ArrayList<>();
        one.add(new ShouyeBean.DataBean());
        // Three unusable replies: data that is null, a different message with one default entry,
        // and the first message with an empty list. Each has its own toast at the same index in
        // toasts, and the dialog must end up closed.
        ShouyeBean[] replies = {reply("操作成功", null), reply("账号不存在", one), reply("操作成功", new ArrayList<>())};
        String[] toasts = {"数据为空", "失败", "列表为空"};
        for (int i = 0; i < replies.length; i++) {
            // The Call is passed as null, so this only passes if onResponse never dereferences it
            // on these paths.
            callback.onResponse(null, replies[i]);
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        }
        // A failure also ends in a toast, and after all four cases the activity is still open.
        callback.onFailure(null, new IOException());
        assertEquals("网络连接错误", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
    }

    @Test
    public void autoLoginGoesStraightToLogin() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        // commit writes synchronously, so both values are stored before the activity is built and
        // reads them.
        prefs.edit().putBoolean("AUTO_ISCHECK", true).putString("USER_NAME", "cs01").commit();
        EditorActivity a = open();
        // With auto-login on, setup alone starts LoginActivity and finishes this screen; no click
        // or server reply is involved.
        assertTrue(a.isFinishing());
        LoginActivity login = started(a, LoginActivity.class);
        assertEquals("cs01", login.getIntent().getStringExtra("list1"));
        assertTrue(login.getIntent().getBooleanExtra("isAuto", false));
        CheckBox box = a.findViewById(R.id.cb_select);
        // Each toggle of the checkbox writes AUTO_ISCHECK at once, which shows in this same
        // preferences object.
        box.setChecked(false);
        assertFalse(prefs.getBoolean("AUTO_ISCHECK", true));
        box.setChecked(true);
        assertTrue(prefs.getBoolean("AUTO_ISCHECK", false));
    }

    @Test
    public void deniedInternetShowsDialogAndAsksAgain() {
        EditorActivity a = open();
        ShadowActivity.PermissionsRequest first = shadowOf(a).getLastRequestedPermission();
        assertEquals(110, first.requestCode);
        assertArrayEquals(new String[] {Manifest.permission.INTERNET}, first.requestedPermissions);
        // Robolectric records a permission request as a started activity, so the denial is
        // returned as that activity's result, with the names and grant results in the framework's
        // extras.
        Intent denied = new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, first.requestedPermissions)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[] {PackageManager.PERMISSION_DENIED});
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK, denied);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("请授予应用联网权限，否则应用将无法正常启动",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        ShadowActivity.PermissionsRequest again = shadowOf(a).getLastRequestedPermission();
        // A different request object shows that the denial led to a second request, rather than
        // the first one being read again.
        assertNotSame(first, again);
        assertEquals(110, again.requestCode);
    }
}

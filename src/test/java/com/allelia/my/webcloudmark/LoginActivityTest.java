/*
 * Drives LoginActivity against the local server. A button click or keyboard Done with a valid
 * account posts the login, and the reply leads either to role selection or to the password reset
 * screen started for a result. open fills the activity's EditTexts directly. Any path that reaches
 * the server needs saveServerAddress called first, because without a saved weburl the screen stops
 * at a toast. Other cases cover the toasts for empty fields and a failed connection, the password
 * visibility toggle, and an EventBus event the screen logs.
 */
package com.allelia.my.webcloudmark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.allelia.my.webcloudmark.entity.KeyValue;
import com.allelia.my.webcloudmark.utils.SharedPrefUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Logging in, its field checks and keyboard Done, the password toggle, events. */
public class LoginActivityTest extends AppTest {

    /**
     * Builds the screen with no intent and fills both fields; it does not save the server address,
     * so each test decides that for itself.
     */
    static LoginActivity open(String account, String password) {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        a.accountEdit.setText(account);
        a.passwordEdit.setText(password);
        return a;
    }

    static String pref(String key) {
        // Reads from the userInfo preferences with an empty default, so a key that was never
        // stored compares equal to "".
        return (String) SharedPrefUtil.getSharedPreference(RuntimeEnvironment.getApplication(), "userInfo", key, "");
    }

    @Test
    public void loginOpensRoleSelection() {
        saveServerAddress();
        LoginActivity a = open("1001", "123456");
        a.findViewById(R.id.login_btn).performClick();
        // peek leaves the intent in place, so getNextStartedActivity below still returns it.
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(SelectActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1001", next.getStringExtra("teacherid"));
        assertEquals("1001", pref("teacherid"));
        assertEquals("L1001", pref("lsd"));
        // The request body has to carry the password, yet no log line may contain it.
        assertTrue(SERVER.lastBodies.get("login").contains("\"password\":\"123456\""));
        assertTrue(ShadowLog.getLogs().stream().noneMatch(log -> log.msg.contains("123456")));
    }

    @Test
    public void mustChangePasswordOpensResetForResult() {
        saveServerAddress();
        // With account 1002 the reply leads to ResetActivity started for a result with request
        // code 110, rather than to SelectActivity.
        LoginActivity a = open("1002", "000000");
        a.findViewById(R.id.login_btn).performClick();
        waitFor(() -> shadowOf(a).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult next = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(ResetActivity.class.getName(), next.intent.getComponent().getClassName());
        assertEquals(110, next.requestCode);
    }

    @Test
    public void doneOnPasswordLogsInAsTheButtonDoes() {
        saveServerAddress();
        LoginActivity a = open("1001", "999999");
        a.passwordEdit.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // A wrong password ends in a toast and starts nothing; then the same field with the right
        // password and Done goes on as a click would.
        waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(a).getNextStartedActivity());
        a.passwordEdit.setText("123456");
        a.passwordEdit.onEditorAction(EditorInfo.IME_ACTION_DONE);
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(SelectActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void missingAddressOrFieldsStopBeforeSending() {
        // Checks run in the order address, account, password, and each stops at its own toast; a
        // password of only spaces counts as empty, and no request reaches the server.
        LoginActivity a = open("", "");
        a.findViewById(R.id.login_btn).performClick();
        assertEquals("请先设置服务网址", ShadowToast.getTextOfLatestToast());
        saveServerAddress();
        a.findViewById(R.id.login_btn).performClick();
        assertEquals("用户名不能为空", ShadowToast.getTextOfLatestToast());
        a.accountEdit.setText("1001");
        a.passwordEdit.setText("  ");
        a.findViewById(R.id.login_btn).performClick();
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(SERVER.lastBodies.isEmpty());
    }

    @Test
    public void failedLoginShowsFailureText() {
        // The login goes to an address where the connection fails, so it ends in the failure
        // toast.
        SharedPrefUtil.putSharedPreference(RuntimeEnvironment.getApplication(), "userInfo", "weburl", "http://127.0.0.1:1");
        LoginActivity a = open("1001", "123456");
        a.findViewById(R.id.login_btn).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("网络连接失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void eyeCheckBoxShowsAndHidesPassword() {
        LoginActivity a = open("1001", "123456");
        EditText psw = a.passwordEdit;
        assertTrue(psw.getTransformationMethod() instanceof PasswordTransformationMethod);
        a.findViewById(R.id.cb_yanjing).performClick();
        assertFalse(psw.getTransformationMethod() instanceof PasswordTransformationMethod);
        // When the password is shown, the cursor moves to the end of the 6-character password.
        assertEquals(6, psw.getSelectionStart());
        a.findViewById(R.id.cb_yanjing).performClick();
        assertTrue(psw.getTransformationMethod() instanceof PasswordTransformationMethod);
    }

    @Test
    public void keyValueEventReachesLogin() {
        // Building the screen is what subscribes it to EventBus, and the check right after post
        // relies on the event being handled during post itself.
        open("", "");
        KeyValue kv = new KeyValue();
        kv.key = "score";
        kv.value = "12";
        EventBus.getDefault().post(kv);
        ShadowLog.LogItem item = ShadowLog.getLogsForTag("CCCC").get(0);
        assertEquals(Log.ERROR, item.type);
        // The key and value are logged joined with nothing between them, so score and 12 give
        // score12.
        assertEquals("score12", item.msg);
    }
}

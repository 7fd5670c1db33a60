/*
 * Tests ResetActivity, the password reset screen, on the account, password and repeat fields,
 * together with the LimitEditText account field that takes only Chinese characters. A login by
 * account 1002 opens the screen for a result, and a RESULT_OK reply clears LoginActivity's fields.
 * The reset button and the repeat field's done action run their checks separately, and only a
 * full, matching form reaches the changepwd call.
 */
package com.allelia.my.webcloudmark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The password reset screen, its checks, and LimitEditText's Chinese-only account field. */
public class ResetActivityTest extends AppTest {

    /**
     * Builds the screen without a login and fills the three fields as given.
     */
    static ResetActivity open(String account, String password, String repeat) {
        ResetActivity a = Robolectric.buildActivity(ResetActivity.class).setup().get();
        a.accountEdit.setText(account);
        a.passwordEdit.setText(password);
        a.repeatPasswordEdit.setText(repeat);
        return a;
    }

    @Test
    public void passwordResetClosesAndLoginClearsFields() {
        saveServerAddress();
        LoginActivity login = LoginActivityTest.open("1002", "000000");
        login.findViewById(R.id.login_btn).performClick();
        // The reset screen is started for a result after the login answer, so the test waits for
        // that start.
        waitFor(() -> shadowOf(login).peekNextStartedActivityForResult() != null);
        ResetActivity reset = started(login, ResetActivity.class);
        reset.accountEdit.setText("李华");
        reset.passwordEdit.setText("654321");
        reset.repeatPasswordEdit.setText("654321");
        reset.findViewById(R.id.quit_btn).performClick();
        waitFor(reset::isFinishing);
        // A sent change closes the screen with RESULT_OK, and the changepwd body carries the
        // teacher id, the new user name and the new password.
        assertEquals(Activity.RESULT_OK, shadowOf(reset).getResultCode());
        JsonObject body = JsonParser.parseString(SERVER.lastBodies.get("changepwd")).getAsJsonObject();
        assertEquals("1002", body.get("teacherid").getAsString());
        assertEquals("李华", body.get("username").getAsString());
        assertEquals("654321", body.get("newpassword").getAsString());
        // Request code 110 with RESULT_OK makes LoginActivity clear both fields.
        login.onActivityResult(110, Activity.RESULT_OK, null);
        assertEquals("", login.accountEdit.getText().toString());
        assertEquals("", login.passwordEdit.getText().toString());
    }

    @Test
    public void emptyOrMismatchedFieldsAreRefused() {
        ResetActivity a = open("", " ", "");
        // With fields still empty, the button answers with the prompt to change name and password,
        // while the done action gives the empty-fields toast.
        a.findViewById(R.id.quit_btn).performClick();
        assertEquals("请修改用户名及密码", ShadowToast.getTextOfLatestToast());
        a.repeatPasswordEdit.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("用户名和密码不能为空", ShadowToast.getTextOfLatestToast());
        a.passwordEdit.setText("654321");
        a.repeatPasswordEdit.setText("654321");
        // A filled password without an account still gets the same two different answers.
        a.findViewById(R.id.quit_btn).performClick();
        assertEquals("请修改用户名及密码", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        a.repeatPasswordEdit.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("用户名和密码不能为空", ShadowToast.getTextOfLatestToast());
        a.accountEdit.setText("李华");
        a.passwordEdit.setText("654321");
        a.repeatPasswordEdit.setText("65432");
        a.findViewById(R.id.quit_btn).performClick();
        // When the two passwords differ, the button and the done action give the same toast.
        assertEquals("密码不一致", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        a.repeatPasswordEdit.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("密码不一致", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        // No refused form reaches the server, and the back button alone closes the screen.
        assertTrue(SERVER.lastBodies.isEmpty());
        a.findViewById(R.id.tv_back).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void accountFieldCommitsChineseOnly() {
        ResetActivity a = open("", "", "");
        InputConnection ic = a.accountEdit.onCreateInputConnection(new EditorInfo());
        for (String refused : new String[] {"li", "李a", "3"}) {
            ShadowToast.reset();
            // commitText returns false and shows the Chinese-only toast for any text that contains
            // a letter or a digit, even mixed with Chinese, and nothing is added.
            assertFalse(refused, ic.commitText(refused, 1));
            assertEquals("只能输入中文", ShadowToast.getTextOfLatestToast());
        }
        assertEquals("", a.accountEdit.getText().toString());
        assertTrue(ic.commitText("李华", 1));
        assertEquals("李华", a.accountEdit.getText().toString());
        ShadowToast.reset();
        ic.setComposingText("li", 1);
        // Composing text is checked when it is finished: "li" is dropped with the toast, and "华"
        // is added after the text already in the field.
        ic.finishComposingText();
        assertEquals("只能输入中文", ShadowToast.getTextOfLatestToast());
        ic.setComposingText("华", 1);
        ic.finishComposingText();
        assertEquals("李华华", a.accountEdit.getText().toString());
    }
}

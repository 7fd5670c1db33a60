/*
 * Covers MarkActivity's session around marking: the title panel, the menu actions that switch role
 * or quit, the dialog shown when the server forbids marking, and reactions to network changes.
 * networkChange sets the shadow ConnectivityManager's active network, sends the connectivity
 * broadcast and idles the main looper so the receiver runs before the dialog is read. Popups are
 * read through the latest PopupWindow the application shadow records.
 */
package com.allelia.my.webcloudmark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import com.allelia.my.webcloudmark.utils.SharedPrefUtil;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

/** The title panel, switching identity and quitting, marking forbidden, network changes. */
public class MarkSessionTest extends AppTest {

    static View popup(int id) {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id);
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Each key is followed by a confirm, so every key scores one subitem in turn.
     */
    static void score(MarkActivity a, int... keys) {
        for (int key : keys) {
            a.findViewById(key).performClick();
            a.findViewById(R.id.confirm).performClick();
        }
    }

    /**
     * A null info stands for no network at all.
     */
    static Dialog networkChange(NetworkInfo info) {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(info);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        ShadowLooper.idleMainLooper();
        return ShadowDialog.getLatestDialog();
    }

    static NetworkInfo connected(int type) {
        // A connected network of the given type, such as TYPE_WIFI or TYPE_MOBILE, that reports
        // itself as available.
        return ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED);
    }

    @Test
    public void titlePanelShowsPaperRoleCountsScoreAndSubitem() {
        MarkActivity a = openMarking("13");
        // Sending the first paper moves to the next one after the click returns, so the second
        // paper is only scored once currentTaskIndex reaches 1.
        score(a, R.id.num2, R.id.num5);
        waitFor(() -> a.currentTaskIndex == 1);
        score(a, R.id.num4);
        a.findViewById(R.id.bt_title).performClick();
        // The panel is reached through the root of any of its views.
        View panel = popup(R.id.tv_titlenum).getRootView();
        assertEquals("240102", text(panel, R.id.tv_titlenum));
        assertEquals("评卷员", text(panel, R.id.hero_tv));
        // After one paper sent out of the batch, number_tv shows 1 and wei_number_tv 2; sumnum is
        // the running total 4.0 of the current paper, and itemName its next subitem.
        assertEquals("1", text(panel, R.id.number_tv));
        assertEquals("2", text(panel, R.id.wei_number_tv));
        assertEquals("4.0", text(panel, R.id.sumnum));
        assertEquals("13(2)", text(panel, R.id.itemName));
    }

    @Test
    public void exchangeOpensRoleSelectionAndClosesMarking() {
        MarkActivity a = openMarking("13");
        a.findViewById(R.id.menu).performClick();
        popup(R.id.exchange_tv).performClick();
        // Switching role starts SelectActivity with the same teacher id and closes marking.
        assertEquals("1001", started(a, SelectActivity.class).getIntent().getStringExtra("teacherid"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void quitClosesMarkingAndThenRoleSelection() {
        // A paused SelectActivity stands below marking, as it would after choosing a role.
        ActivityController<SelectActivity> select = Robolectric.buildActivity(SelectActivity.class,
                new Intent().putExtra("teacherid", "1001")).setup().pause();
        MarkActivity a = openMarking("13");
        a.findViewById(R.id.menu).performClick();
        popup(R.id.exits_tv).performClick();
        assertTrue(a.isFinishing());
        // Quitting saves isMarkExits after the quitSystem call, so the test waits for it.
        waitFor(() -> (Boolean) SharedPrefUtil.getSharedPreference(a, "userInfo", "isMarkExits", false));
        JsonObject body = JsonParser.parseString(SERVER.lastBodies.get("quitSystem")).getAsJsonObject();
        assertEquals("101", body.get("paperid").getAsString());
        assertEquals("13", body.get("itemid").getAsString());
        assertEquals("1001", body.get("teacherid").getAsString());
        // On resume, SelectActivity finishes because of the saved flag.
        assertTrue(select.resume().get().isFinishing());
    }

    @Test
    public void forbiddenSubmitLeadsBackToRoleSelection() {
        // The server refuses every submit while markingClosed is set.
        SERVER.markingClosed = true;
        MarkActivity a = openMarking("13");
        score(a, R.id.num2, R.id.num5);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("当前禁止评卷", text(d.getWindow().getDecorView(), R.id.dialog_message));
        d.findViewById(R.id.dialog_positive).performClick();
        assertEquals("1001", started(a, SelectActivity.class).getIntent().getStringExtra("teacherid"));
        assertTrue(a.isFinishing());
        // The forbidden answer leaves submissions empty, and the dialog's only way on is back to
        // role selection.
        assertTrue(SERVER.submissions.isEmpty());
    }

    @Test
    public void noNetworkStopsMarkingUntilWifi() {
        MarkActivity a = openMarking("13");
        Dialog d = networkChange(null);
        assertEquals("当前没有网络连接，无法继续评卷", text(d.getWindow().getDecorView(), R.id.dialog_message));
        // The no-network dialog has no negative button.
        assertEquals(View.GONE, d.findViewById(R.id.dialog_negative).getVisibility());
        a.findViewById(R.id.confirm).performClick();
        // While offline, confirm is stopped with a network toast before the score is checked.
        assertEquals("没有网络连接", ShadowToast.getTextOfLatestToast());
        networkChange(connected(ConnectivityManager.TYPE_WIFI));
        a.findViewById(R.id.confirm).performClick();
        // Once Wi-Fi is back, confirm checks the score again and refuses it as empty; the dialog
        // stays open and its positive button still closes marking.
        assertEquals("提交分数不合理,不能为空", ShadowToast.getTextOfLatestToast());
        d.findViewById(R.id.dialog_positive).performClick();
        assertFalse(d.isShowing());
        assertTrue(a.isFinishing());
    }

    @Test
    public void mobileDataAsksToGoOnOrLeave() {
        MarkActivity a = openMarking("13");
        Dialog d = networkChange(connected(ConnectivityManager.TYPE_MOBILE));
        assertEquals("当前处于移动数据模式，是否继续评卷", text(d.getWindow().getDecorView(), R.id.dialog_message));
        // On mobile data the dialog asks whether to go on, with a positive button to stay and a
        // negative one to leave.
        assertEquals("确定", text(d.getWindow().getDecorView(), R.id.dialog_positive));
        assertEquals("退出", text(d.getWindow().getDecorView(), R.id.dialog_negative));
        d.findViewById(R.id.dialog_positive).performClick();
        assertFalse(d.isShowing());
        assertFalse(a.isFinishing());
        // Every further mobile change shows the question again.
        d = networkChange(connected(ConnectivityManager.TYPE_MOBILE));
        d.findViewById(R.id.dialog_negative).performClick();
        assertTrue(a.isFinishing());
    }
}

/*
 * Tests QuanJuanActivity, which loads every page image of one student's paper into quanpingView
 * behind a loading dialog. The marking menu opens it with the current paper's paperid and
 * imagepath; open builds it directly with the same extras. The other tests check a two-finger
 * gesture followed by a one-finger drag, pages whose address cannot be opened, and a server that
 * cannot be reached.
 */
package com.allelia.my.webcloudmark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import com.allelia.my.webcloudmark.api.RetrofitClient;
import com.allelia.my.webcloudmark.utils.SharedPrefUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The full paper from the marking menu. */
public class QuanJuanActivityTest extends AppTest {

    @Test
    public void fullPaperShowsEveryPageAndCloses() {
        MarkActivity a = openMarking("13");
        a.findViewById(R.id.menu).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.all_tv).performClick();
        // The intent is peeked before started takes it, so its extras can be read.
        Intent intent = shadowOf(a).peekNextStartedActivity();
        assertEquals("101", intent.getStringExtra("paperid"));
        assertEquals("paper1/", intent.getStringExtra("imagepath"));
        QuanJuanActivity q = started(a, QuanJuanActivity.class);
        Dialog loading = ShadowDialog.getLatestDialog();
        waitFor(() -> !loading.isShowing());
        waitFor(() -> !q.quanpingView.isLayoutRequested());
        int width = q.quanpingView.getMeasuredWidth();
        // Paper 101 has two 800 by 1100 pages scaled to the view's width; at 480 px each page is
        // 1100 * 480 / 800 = 660 px, and the view is 1320 px high.
        assertEquals(2 * (1100 * width / 800), q.quanpingView.getMeasuredHeight());
        q.findViewById(R.id.tv_back).performClick();
        assertTrue(q.isFinishing());
    }

    /** The full paper of paper 101's first student, as the marking menu opens it. */
    static QuanJuanActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuanJuanActivity.class)
                .putExtra("paperid", "101").putExtra("imagepath", "paper1/");
        return Robolectric.buildActivity(QuanJuanActivity.class, intent).setup().get();
    }

    static MotionEvent touch(int action, float... xy) {
        // Coordinates come in x, y pairs, one pair per pointer, and pointer ids run from 0.
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[xy.length / 2];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[xy.length / 2];
        for (int i = 0; i < properties.length; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        // Both event times are 0, since the view only reads positions, actions and pointer
        // indexes.
        return MotionEvent.obtain(0, 0, action, properties.length, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    /** Two fingers move together without zooming, one lifts, and the other drags on by 10 px. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void dragAfterTwoFingersGoesOnFromTheFingerLeft() {
        saveServerAddress();
        QuanJuanActivity q = open();
        Dialog loading = ShadowDialog.getLatestDialog();
        waitFor(() -> !loading.isShowing());
        View v = q.quanpingView;
        // Pointer index 1 shifted into the action marks the second finger as the one that goes
        // down or up.
        int second = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        v.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 100, 100));
        v.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | second, 100, 100, 300, 100));
        // Both fingers move 40 px together, so the distance between them stays 200 and nothing is
        // zoomed.
        v.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 140, 100, 340, 100));
        v.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_UP | second, 140, 100, 340, 100));
        // Only pointer 0, which stayed down at 140, is left, and it moves 10 px on to 150.
        v.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 150, 100));
        v.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 150, 100));
        // Real pixels need the NATIVE graphics mode.
        Bitmap drawn = Bitmap.createBitmap(v.getWidth(), 200, Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(drawn));
        // The content's left edge ends between x 8 and x 12: pixel 8 is see-through and pixel 12
        // opaque.
        assertEquals(0, Color.alpha(drawn.getPixel(8, 100)));
        assertEquals(255, Color.alpha(drawn.getPixel(12, 100)));
    }

    /** An address saved without "http://" gives page addresses that can't be opened. */
    @Test
    public void fullPaperLeavesOutPagesItCannotDownload() {
        // weburl is saved without its scheme, so the page addresses built from it cannot be
        // fetched.
        SharedPrefUtil.putSharedPreference(RuntimeEnvironment.getApplication(), "userInfo", "weburl",
                SERVER.url().substring("http://".length()));
        QuanJuanActivity q = open();
        Dialog loading = ShadowDialog.getLatestDialog();
        waitFor(() -> !loading.isShowing());
        waitFor(() -> !q.quanpingView.isLayoutRequested());
        // Pages that fail are left out, so the view measures 0 high, and the loading dialog still
        // closes.
        assertEquals(0, q.quanpingView.getMeasuredHeight());
    }

    @Test
    public void fullPaperNetworkFailureSaysSo() {
        saveServerAddress();
        // Port 1 on the local host takes no connections, and the client is rebuilt so the next
        // calls use that address.
        RetrofitClient.serverUrl = "http://127.0.0.1:1";
        RetrofitClient.getInstance().rebuild();
        open();
        waitFor(() -> "网络连接错误".equals(ShadowToast.getTextOfLatestToast()));
    }
}

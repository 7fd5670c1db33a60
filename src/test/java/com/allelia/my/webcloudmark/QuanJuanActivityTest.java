package com.allelia.my.webcloudmark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.allelia.my.webcloudmark.api.RetrofitClient;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 16: the full paper from the marking menu. */
public class QuanJuanActivityTest extends AppTest {

    @Test
    public void fullPaperShowsEveryPageAndCloses() {
        MarkActivity a = openMarking("13");
        a.findViewById(R.id.menu).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.all_tv).performClick();
        Intent intent = shadowOf(a).peekNextStartedActivity();
        assertEquals("101", intent.getStringExtra("paperid"));
        assertEquals("paper1/", intent.getStringExtra("imagepath"));
        QuanJuanActivity q = started(a, QuanJuanActivity.class);
        Dialog loading = ShadowDialog.getLatestDialog();
        waitFor(() -> !loading.isShowing());
        waitFor(() -> !q.quanpingView.isLayoutRequested());
        int width = q.quanpingView.getMeasuredWidth();
        assertEquals(2 * (1100 * width / 800), q.quanpingView.getMeasuredHeight());
        q.findViewById(R.id.tv_back).performClick();
        assertTrue(q.isFinishing());
    }

    @Test
    public void fullPaperNetworkFailureSaysSo() {
        saveServerAddress();
        RetrofitClient.serverUrl = "http://127.0.0.1:1";
        RetrofitClient.getInstance().rebuild();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuanJuanActivity.class)
                .putExtra("paperid", "101").putExtra("imagepath", "paper1/");
        Robolectric.buildActivity(QuanJuanActivity.class, intent).setup();
        waitFor(() -> "网络连接错误".equals(ShadowToast.getTextOfLatestToast()));
    }
}

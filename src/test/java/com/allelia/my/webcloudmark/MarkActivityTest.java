package com.allelia.my.webcloudmark;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.allelia.my.webcloudmark.utils.SharedPrefUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class MarkActivityTest extends AppTest {

    MarkActivity open(String itemid) {
        saveServerAddress();
        SharedPrefUtil.putSharedPreference(RuntimeEnvironment.getApplication(), "userInfo", "teacherid", "1001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MarkActivity.class)
                .putExtra("teacherid", "1001").putExtra("paperid", "101").putExtra("itemid", itemid)
                .putExtra("roleid", "3").putExtra("Itemflags", "1");
        MarkActivity a = Robolectric.buildActivity(MarkActivity.class, intent).setup().get();
        waitFor(() -> a.dataList != null && a.markView.getScores().size() > 0);
        return a;
    }

    @Test
    public void marksPaper() {
        MarkActivity a = open("13");
        System.out.println("TOAST " + ShadowToast.getTextOfLatestToast() + " scores " + a.markView.getScores());
        a.findViewById(R.id.num2).performClick();
        a.findViewById(R.id.confirm).performClick();
        a.findViewById(R.id.num5).performClick();
        a.findViewById(R.id.confirm).performClick();
        waitFor(() -> SERVER.submissions.size() == 1);
        waitFor(() -> a.currentTaskIndex == 1);
        System.out.println("SUB " + SERVER.submissions);
        assertEquals("1:2.0;2:5.0", SERVER.submissions.get(0).get("subitemmark").getAsString());
    }
}

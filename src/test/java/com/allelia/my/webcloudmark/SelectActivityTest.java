/*
 * Drives SelectActivity under Robolectric. open() saves the server address and starts the screen
 * for teacher 1001. One test checks the role rows and the extras a tapped row hands to
 * MarkActivity. The other checks that the back button finishes the screen, and that a true
 * isMarkExits preference makes a newly opened screen finish and clears the flag.
 */
package com.allelia.my.webcloudmark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.allelia.my.webcloudmark.utils.SharedPrefUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The role list. */
public class SelectActivityTest extends AppTest {

    static SelectActivity open() {
        // The address is saved before the activity is built, so it is already stored when setup()
        // runs onCreate.
        saveServerAddress();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectActivity.class)
                .putExtra("teacherid", "1001");
        // setup() takes the activity through create, start and resume, so both tests start from a
        // resumed screen.
        return Robolectric.buildActivity(SelectActivity.class, intent).setup().get();
    }

    static String rowText(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsRolesAndTapOpensMarking() {
        SelectActivity a = open();
        // Rows can only be counted once an adapter is attached, so the test waits for that before
        // going on.
        waitFor(() -> a.recyclerView.getAdapter() != null);
        // Running the main looper's pending work lets the RecyclerView lay out its children;
        // without it, the child count and the view holder lookup below could find nothing.
        shadowOf(Looper.getMainLooper()).idle();
        // Two roles are expected for teacher 1001, one row each.
        assertEquals(2, a.recyclerView.getChildCount());
        // Position 1 is the second role.
        View row = a.recyclerView.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("九年级数学", rowText(row, R.id.subject_tv));
        assertEquals("第14题", rowText(row, R.id.item_tv));
        assertEquals("评卷员", rowText(row, R.id.person_tv));
        row.performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(MarkActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1001", next.getStringExtra("teacherid"));
        assertEquals("14", next.getStringExtra("itemid"));
        assertEquals("101", next.getStringExtra("paperid"));
        assertEquals("3", next.getStringExtra("roleid"));
        // The key of the flags extra is spelled Itemflags, with a capital I.
        assertEquals("1", next.getStringExtra("Itemflags"));
        assertEquals("张明", next.getStringExtra("teachername"));
        assertEquals("第14题", next.getStringExtra("itemname"));
    }

    @Test
    public void backClosesAndMarkExitClosesOnResume() {
        SelectActivity a = open();
        assertFalse(a.isFinishing());
        a.findViewById(R.id.tv_back).performClick();
        assertTrue(a.isFinishing());
        // A true isMarkExits under userInfo should make the next opened screen finish at once.
        SharedPrefUtil.putSharedPreference(RuntimeEnvironment.getApplication(), "userInfo", "isMarkExits", true);
        assertTrue(open().isFinishing());
        // Because the lookup passes true as its default, a false result shows that the activity
        // stored false rather than leaving the key unset.
        assertEquals(false, SharedPrefUtil.getSharedPreference(RuntimeEnvironment.getApplication(), "userInfo",
                "isMarkExits", true));
    }
}

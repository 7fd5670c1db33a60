/*
 * Drives MarkActivity under Robolectric against the test SERVER and checks both the screen and
 * what SERVER.submissions receives. Scores are entered through the number buttons, the grid keys
 * and taps on the page image, then confirmed one subitem at a time until the last confirm or a
 * commit sends the paper. The static helpers are shared with MarkRulesTest, which imports them.
 * Submits and the move to the next paper finish after the click returns, so tests wait with
 * waitFor rather than asserting straight away.
 */
package com.allelia.my.webcloudmark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.allelia.my.webcloudmark.utils.SharedPrefUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Marking, score keys, all zero, marking options, review and abnormal papers. */
public class MarkActivityTest extends AppTest {

    /**
     * Clicks the views in the given order, so a call such as press(a, num2, confirm) types a score
     * and then confirms it.
     */
    static void press(MarkActivity a, int... ids) {
        for (int id : ids) {
            a.findViewById(id).performClick();
        }
    }

    static String text(MarkActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Returns the first GridView among numberLayout's children, or null when none is shown; keys
     * and key assume a grid exists.
     */
    static GridView grid(MarkActivity a) {
        for (int i = 0; i < a.numberLayout.getChildCount(); i++) {
            if (a.numberLayout.getChildAt(i) instanceof GridView) {
                return (GridView) a.numberLayout.getChildAt(i);
            }
        }
        return null;
    }

    /** The labels of the grid keys. */
    static List<String> keys(MarkActivity a) {
        List<String> labels = new ArrayList<>();
        // The grid is looked up again on every pass, so the labels are read from whichever adapter
        // numberLayout holds at that moment.
        for (int i = 0; i < grid(a).getAdapter().getCount(); i++) {
            labels.add((String) grid(a).getAdapter().getItem(i));
        }
        return labels;
    }

    /** Taps the grid key with that label. */
    static void key(MarkActivity a, String label) {
        GridView g = grid(a);
        // The label must be among the keys, since indexOf gives -1 otherwise and that position
        // would be handed to the adapter.
        int i = keys(a).indexOf(label);
        // The clicked view comes from the adapter itself and position and id are both i, so the
        // click listener sees the same position the label was read from.
        g.performItemClick(g.getAdapter().getView(i, null, g), i, i);
    }

    /** Opens the menu and returns its view with that id. */
    static View menu(MarkActivity a, int id) {
        // The menu button is pressed on each call, and the view is looked up in menuPopup's
        // content, so later lookups on the same popup need no second call.
        press(a, R.id.menu);
        return a.menuPopup.getContentView().findViewById(id);
    }

    static void tap(View v, float x, float y) {
        // Down and up come 10 ms apart at the same point, so the view takes them as a tap and not
        // a drag.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Taps the paper at x 400 and y of its 800 px wide page image. */
    static void tapPage(MarkActivity a, int y) {
        // The page image is 800 px wide and is scaled to the screen width, so page coordinates are
        // multiplied by ratio; on a 480 px screen ratio is 0.6 and y 700 lands at 420 px. On item
        // 13, y 300 selects the first subitem and y 700 the second.
        float ratio = a.getResources().getDisplayMetrics().widthPixels / 800f;
        tap(a.markView, 400 * ratio, y * ratio);
    }

    static String dialogText(int id) {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
    }

    /**
     * Submissions are kept in the order they arrive, so n is the index of the paper sent, counting
     * from 0.
     */
    static String sent(int n, String key) {
        return SERVER.submissions.get(n).get(key).getAsString();
    }

    @Test
    public void marksEveryPaperThenNoTasksDialog() {
        MarkActivity a = openMarking("13");
        assertEquals("240101", text(a, R.id.tv_titlenum));
        // The first page bitmap keeps the 800 px width that tapPage scales from.
        assertEquals(800, a.bitmaps.get(0).getWidth());
        // Waits until the second paper's image is in imageCache before any score is entered.
        waitFor(() -> MarkActivity.imageCache.get(SERVER.url() + "/allelia/paper2/p1.png") != null);
        for (int n = 1; n <= 6; n++) {
            // Confirming the first subitem moves entry on to the second, shown as "13(2)"; the
            // second confirm on the last subitem sends the paper.
            press(a, R.id.num2, R.id.confirm);
            assertEquals("13(2)", text(a, R.id.subitem_tv));
            press(a, R.id.num5, R.id.confirm);
            // Copied into an effectively final local so the waitFor lambda can capture the loop
            // count.
            int done = n;
            waitFor(() -> SERVER.submissions.size() == done);
            // After the sixth paper there is no next paper number to wait for; the no-tasks dialog
            // comes instead.
            if (n < 6) {
                waitFor(() -> text(a, R.id.tv_titlenum).equals("24010" + (done + 1)));
            }
        }
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals("没有评卷任务了！", dialogText(R.id.dialog_message));
        // The fourth paper sent carries task id 5004, just as the first carries 5001 in the review
        // test.
        assertEquals("5004", sent(3, "taskid"));
        // subitemmark joins "subitem:score" pairs with ";", detail holds one brace group per
        // subitem with its position on the page and its score, and marksum is 2.0 + 5.0 = 7.0.
        // isupdate is 0 for a first mark and 1 for a review.
        assertEquals("1:2.0;2:5.0", sent(0, "subitemmark"));
        assertEquals("{1,1,60,160,2.0}{1,2,60,510,5.0}", sent(0, "detail"));
        assertEquals("7.0", sent(0, "marksum"));
        assertEquals("0", sent(0, "isupdate"));
    }

    @Test
    public void scoreKeysBoxTapDeleteAndCommitKey() {
        MarkActivity a = openMarking("13");
        // Committing with nothing scored is refused with a toast that names the first subitem.
        press(a, R.id.commit);
        assertEquals("第1个小题还没有打分", ShadowToast.getTextOfLatestToast());
        tapPage(a, 700);
        // The tap at page y 700 selects the second subitem and switches the grid to its eight
        // keys.
        assertEquals(1, a.markView.selectedIndex);
        assertEquals("13(2)", text(a, R.id.subitem_tv));
        assertEquals(Arrays.asList("0", "1", "2", "#", "3", "4", "5", "6"), keys(a));
        key(a, "3");
        // Delete clears the typed 3 from the entry box before anything is stored.
        press(a, R.id.delete);
        assertEquals("", text(a, R.id.tv_score));
        key(a, "5");
        ShadowToast.reset();
        // The toast is reset so the assertion below sees only the toast raised by this confirm.
        press(a, R.id.confirm);
        assertEquals("第1个小题还没有打分", ShadowToast.getTextOfLatestToast());
        // Confirm stores 5 for the second subitem but goes back to the first, still unscored,
        // which holds -1.
        assertEquals(Arrays.asList("-1", "5"), a.markView.getScores());
        assertEquals(0, a.currentSubitemIndex);
        tapPage(a, 700);
        // Delete on a selected subitem whose score is stored sets that score back to -1.
        press(a, R.id.delete);
        assertEquals(Arrays.asList("-1", "-1"), a.markView.getScores());
        tapPage(a, 300);
        // The first subitem gets 4, but commit is refused because the second is unscored again,
        // and nothing is sent.
        press(a, R.id.num4, R.id.confirm, R.id.commit);
        assertEquals("第2个小题还没有打分", ShadowToast.getTextOfLatestToast());
        assertTrue(SERVER.submissions.isEmpty());
        // Scoring the last missing subitem submits the paper without a separate commit.
        press(a, R.id.num6, R.id.confirm);
        waitFor(() -> SERVER.submissions.size() == 1);
        assertEquals("1:4.0;2:6.0", sent(0, "subitemmark"));
    }

    @Test
    public void allZeroConfirmSubmitsZerosAndCancelRestores() {
        MarkActivity a = openMarking("13");
        // The score of 2 is confirmed for the first subitem before all zero is pressed, so
        // cancelling has a score to restore.
        press(a, R.id.num2, R.id.confirm, R.id.all_zero);
        assertEquals("是否确认全零操作！", dialogText(R.id.dialog_message));
        // The zeros are shown while the dialog is still open.
        assertEquals(Arrays.asList("0.0", "0.0"), a.markView.getScores());
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_negative).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Cancel restores the scores held before the dialog, including the -1 of the unscored
        // subitem.
        assertEquals(Arrays.asList("2.0", "-1"), a.markView.getScores());
        press(a, R.id.all_zero);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_positive).performClick();
        waitFor(() -> SERVER.submissions.size() == 1);
        // Confirming sends 0.0 for every subitem and moves on to the next paper.
        assertEquals("1:0.0;2:0.0", sent(0, "subitemmark"));
        assertEquals("0.0", sent(0, "marksum"));
        waitFor(() -> text(a, R.id.tv_titlenum).equals("240102"));
    }

    @Test
    public void allZeroCancelGoesOnAtFirstUnscoredSubitem() {
        MarkActivity a = openMarking("13");
        press(a, R.id.num2, R.id.confirm);
        // The first subitem is selected again before all zero, so after cancel the selection still
        // points at a subitem that already has a score.
        tapPage(a, 300);
        press(a, R.id.all_zero);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_negative).performClick();
        // After cancel, the next confirmed score goes to the first unscored subitem, the second,
        // and not back to the tapped first one; the paper is sent as 2 and 4.
        press(a, R.id.num4, R.id.confirm);
        waitFor(() -> SERVER.submissions.size() == 1);
        assertEquals("1:2.0;2:4.0", sent(0, "subitemmark"));
    }

    @Test
    public void allZeroDialogClosesOnlyByItsButtons() {
        MarkActivity a = openMarking("13");
        press(a, R.id.all_zero);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Neither the back key nor a touch outside dismisses the dialog.
        dialog.onBackPressed();
        dialog.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_OUTSIDE, 0, 0, 0));
        assertTrue(dialog.isShowing());
    }

    @Test
    public void menuSwitchesSaveAndApplyAtOnce() {
        MarkActivity a = openMarking("13");
        View zero = menu(a, R.id.useZero_sw);
        // Each switch saves its preference as soon as it is tapped, without a save step.
        tap(zero, 10, 10);
        assertEquals(true, SharedPrefUtil.getSharedPreference(a, "userInfo", "isUseZeroButton", false));
        // The main looper is idled so the switch has settled before it is drawn.
        shadowOf(Looper.getMainLooper()).idle();
        Canvas canvas = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        zero.draw(canvas);
        TypedValue primary = new TypedValue();
        a.getTheme().resolveAttribute(android.R.attr.colorPrimary, primary, true);
        // The first path drawn by the switch uses the theme's colorPrimary, which shows it drawn
        // in the on state.
        assertEquals(primary.data, shadowOf(canvas).getDrawnPathPaint(0).getColor());
        // With the zero option on, the first subitem's keys end with the all-zero key.
        assertEquals(Arrays.asList("0", "2", "4", "全零"), keys(a));
        tap(a.menuPopup.getContentView().findViewById(R.id.useBigBt_sw), 10, 10);
        assertEquals(true, SharedPrefUtil.getSharedPreference(a, "userInfo", "isBigButton", false));
        // Big buttons make both the grid and the score box 60 dp high, converted here to px
        // through the display density.
        int big = (int) (60 * a.getResources().getDisplayMetrics().density);
        assertEquals(big, grid(a).getLayoutParams().height);
        assertEquals(big, a.findViewById(R.id.tv_score).getLayoutParams().height);
        tap(a.menuPopup.getContentView().findViewById(R.id.useAutoCommit_sw), 10, 10);
        assertEquals(true, SharedPrefUtil.getSharedPreference(a, "userInfo", "isAutoCommit", false));
        key(a, "2");
        // With auto commit on, a key press alone advances a second later without a confirm; after
        // the second key the paper is sent the same way.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, a.currentSubitemIndex);
        key(a, "5");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor(() -> SERVER.submissions.size() == 1);
        assertEquals("1:2.0;2:5.0", sent(0, "subitemmark"));
    }

    @Test
    public void reviewRescoresEarlierPaper() {
        MarkActivity a = openMarking("13");
        menu(a, R.id.huiping_tv).performClick();
        // Before any paper is marked, review only shows the no-review-data toast and opens no
        // list.
        waitFor(() -> "没有回评数据".equals(ShadowToast.getTextOfLatestToast()));
        press(a, R.id.num2, R.id.confirm, R.id.num5, R.id.confirm);
        waitFor(() -> text(a, R.id.tv_titlenum).equals("240102"));
        menu(a, R.id.huiping_tv).performClick();
        // The list popup is created only once the review data arrives, so the test waits for the
        // field to be set.
        waitFor(() -> a.bufferPopup != null);
        assertTrue(a.bufferPopup.isShowing());
        ListView list = a.bufferPopup.getContentView().findViewById(R.id.review_lv);
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("240101", ((TextView) row.findViewById(R.id.tv_secret)).getText().toString());
        // Each review row shows the paper's encrypted id and the total it was given.
        assertEquals("7.0", ((TextView) row.findViewById(R.id.tv_score)).getText().toString());
        list.performItemClick(row, 0, 0);
        assertEquals("240101", text(a, R.id.tv_titlenum));
        // Choosing the row reloads that paper with the scores it was sent with.
        assertEquals(Arrays.asList("2.0", "5.0"), a.markView.getScores());
        // Entry starts again at the first subitem, so 4 replaces the 2.0 while the second keeps
        // its 5.0, and commit sends the paper because both subitems have scores.
        press(a, R.id.num4, R.id.confirm, R.id.commit);
        waitFor(() -> SERVER.submissions.size() == 2);
        assertEquals("5001", sent(1, "taskid"));
        // The review is sent under the paper's own task id 5001 with isupdate 1, and marking then
        // goes back to 240102.
        assertEquals("1", sent(1, "isupdate"));
        assertEquals("1:4.0;2:5.0", sent(1, "subitemmark"));
        waitFor(() -> text(a, R.id.tv_titlenum).equals("240102"));
    }

    @Test
    public void reviewReadsTwoDigitSubitemIds() {
        MarkActivity a = openMarking("15");
        press(a, R.id.num2, R.id.confirm, R.id.num5, R.id.confirm);
        waitFor(() -> SERVER.submissions.size() == 1);
        // Item 15's subitem ids are 11 and 12, so both id and score in each pair are two
        // characters long.
        assertEquals("11:2.0;12:5.0", sent(0, "subitemmark"));
        menu(a, R.id.huiping_tv).performClick();
        waitFor(() -> a.bufferPopup != null);
        ListView list = a.bufferPopup.getContentView().findViewById(R.id.review_lv);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        // Reading the review back must keep whole ids, so both scores and the total of 7.0
        // reappear.
        assertEquals(Arrays.asList("2.0", "5.0"), a.markView.getScores());
        assertEquals("7.0", text(a, R.id.total_tv));
    }

    @Test
    public void abnormalPaperSubmitsZerosAndMovesOn() {
        MarkActivity a = openMarking("13");
        menu(a, R.id.excetp_tv).performClick();
        Dialog reasons = ShadowDialog.getLatestDialog();
        // The reasons dialog offers four reasons, and the cancel button closes it without sending
        // anything.
        assertEquals(4, Arrays.asList(R.id.item1_noImage, R.id.item2_overspread, R.id.item3_erroranswer,
                R.id.item4_other).stream().filter(id -> reasons.findViewById(id) != null).count());
        reasons.findViewById(R.id.bt_cansel).performClick();
        assertFalse(reasons.isShowing());
        menu(a, R.id.excetp_tv).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.item2_overspread).performClick();
        waitFor(() -> SERVER.submissions.size() == 1);
        assertEquals("1", sent(0, "problemflag"));
        assertEquals("1:0.0;2:0.0", sent(0, "subitemmark"));
        // An abnormal paper sends problemflag 1 and a zero for every subitem; detail writes each
        // zero as 0 and adds one more brace group carrying the reason text.
        assertEquals("{1,1,60,160,0}{1,2,60,510,0}{4,50,20,异常卷[图像模糊]}", sent(0, "detail"));
        waitFor(() -> text(a, R.id.tv_titlenum).equals("240102"));
        assertEquals("异常卷提交成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void abnormalLastPapersOfBatchBringTheNextBatch() {
        MarkActivity a = openMarking("13");
        // Each pass waits for the next paper before opening the menu again, so every reason is
        // chosen for the current paper. As the test's name says, 240104 comes from the next batch
        // after three abnormal papers.
        for (String next : Arrays.asList("240102", "240103", "240104")) {
            menu(a, R.id.excetp_tv).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.item1_noImage).performClick();
            waitFor(() -> text(a, R.id.tv_titlenum).equals(next));
        }
        assertFalse(a.menuPopup.isShowing());
        // The third abnormal paper is sent with task id 5003.
        assertEquals("5003", sent(2, "taskid"));
    }
}

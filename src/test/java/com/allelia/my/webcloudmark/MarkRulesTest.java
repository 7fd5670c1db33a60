/*
 * Pins the checks MarkActivity applies to scores, reusing the MarkActivityTest helpers. Item 13
 * takes whole points and item 14 half points. One group of tests covers typing into the entry box,
 * one the checks on confirm, and one the keys built from a subitem's markchoice, maxmark and the
 * item's step. The last test calls the review popup's click listener directly to check how the
 * chosen paper is placed in dataList.
 */
package com.allelia.my.webcloudmark;

import static com.allelia.my.webcloudmark.MarkActivityTest.key;
import static com.allelia.my.webcloudmark.MarkActivityTest.keys;
import static com.allelia.my.webcloudmark.MarkActivityTest.press;
import static com.allelia.my.webcloudmark.MarkActivityTest.sent;
import static com.allelia.my.webcloudmark.MarkActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.allelia.my.webcloudmark.model.BufferBean;
import com.allelia.my.webcloudmark.model.MarkBean;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** The rules marking rests on: score entry, checks on confirm, key building and the review swap. */
public class MarkRulesTest extends AppTest {

    /**
     * A refused score leaves a toast, an empty entry box and the same current subitem.
     */
    static void assertRefused(MarkActivity a, String toast, int subitem) {
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        assertEquals("", text(a, R.id.tv_score));
        assertEquals(subitem, a.currentSubitemIndex);
    }

    @Test
    public void scoreEntryTakesOnePointAndNothingAfterHalf() {
        MarkActivity a = openMarking("14");
        // A leading point is shown as "0.", and a second point is refused with a format toast.
        key(a, ".");
        assertEquals("0.", text(a, R.id.tv_score));
        key(a, ".");
        assertEquals("输入格式错误", ShadowToast.getTextOfLatestToast());
        key(a, "5");
        key(a, "1");
        // After a half point no further digit is taken, so the box keeps "0.5".
        assertEquals("最小计数单位为0.5分,不能超出一位小数", ShadowToast.getTextOfLatestToast());
        assertEquals("0.5", text(a, R.id.tv_score));
        press(a, R.id.delete, R.id.num1, R.id.point, R.id.num5);
        ShadowToast.reset();
        press(a, R.id.point);
        assertEquals("输入格式错误", ShadowToast.getTextOfLatestToast());
        press(a, R.id.num2);
        assertEquals("最小计数单位为0.5分,不能超出一位小数", ShadowToast.getTextOfLatestToast());
        assertEquals("1.5", text(a, R.id.tv_score));
        // The typed score also appears live in subitem_mark_tv before any confirm.
        assertEquals("1.5", text(a, R.id.subitem_mark_tv));
    }

    @Test
    public void refusedLonePointStartsANewNumber() {
        MarkActivity a = openMarking("14");
        // The refused lone point is cleared, so the digits after it start a new number and give
        // "2.7".
        press(a, R.id.point, R.id.confirm, R.id.num2, R.id.point, R.id.num7);
        assertEquals("2.7", text(a, R.id.tv_score));
    }

    @Test
    public void confirmChecksChoiceStepRangeAndEmptyInput() {
        MarkActivity a = openMarking("13");
        // Confirm is checked in this order: empty, a lone point, a score not among the first
        // subitem's choices 0, 2 and 4, a score above the second subitem's range, and a score off
        // the item's step.
        press(a, R.id.confirm);
        assertRefused(a, "提交分数不合理,不能为空", 0);
        press(a, R.id.point, R.id.confirm);
        assertRefused(a, "提交分数不合理", 0);
        press(a, R.id.num3, R.id.confirm);
        assertRefused(a, "提交分数不合格", 0);
        // The 2 is accepted and moves entry to the second subitem, where 7 is out of range.
        press(a, R.id.num2, R.id.confirm, R.id.num7, R.id.confirm);
        assertRefused(a, "提交分数不合格，超出范围", 1);
        press(a, R.id.num1, R.id.point, R.id.num5, R.id.confirm);
        assertRefused(a, "提交分数不合格，只能打1的倍数", 1);

        MarkActivity b = openMarking("14");
        press(b, R.id.num1, R.id.point, R.id.num2, R.id.confirm);
        // Item 14 allows halves, so 1.2 is refused as off the 0.5 step.
        assertRefused(b, "提交分数不合格，只能打0.5的倍数", 0);
        key(b, "5");
        press(b, R.id.confirm);
        assertRefused(b, "提交分数不合格，超出范围", 0);
        // 2.5 is accepted for the first subitem, and ".5" typed as "." then "5" gives 0.5 for the
        // second, which sends the paper with a marksum of 3.0. Item 14's detail places the
        // subitems at 110 and 560 on the page.
        press(b, R.id.num2, R.id.point, R.id.num5, R.id.confirm);
        key(b, ".");
        key(b, "5");
        press(b, R.id.confirm);
        waitFor(() -> SERVER.submissions.size() == 1);
        assertEquals("1:2.5;2:0.5", sent(0, "subitemmark"));
        assertEquals("{1,1,60,110,2.5}{1,2,60,560,0.5}", sent(0, "detail"));
        assertEquals("3.0", sent(0, "marksum"));
    }

    @Test
    public void keysFollowChoiceMaxmarkStepAndZeroOption() {
        MarkActivity a = openMarking("13");
        MarkBean.DataBean data = a.markData;
        // The first subitem's keys are just its three choices.
        assertEquals(Arrays.asList("0", "2", "4"), keys(a));
        a.setupSubitemChoices(data, 1);
        assertEquals(Arrays.asList("0", "1", "2", "#", "3", "4", "5", "6"), keys(a));
        shadowOf(Looper.getMainLooper()).idle();
        // The second subitem's eight keys sit in a grid of four columns, read after the looper is
        // idled.
        assertEquals(4, MarkActivityTest.grid(a).getNumColumns());
        data.getSubitem().get(0).setMarkchoice("0:1:2:3:4:5");
        a.setupSubitemChoices(data, 0);
        // With the subitem's own maxmark the choice 5 gets no key.
        assertEquals(Arrays.asList("0", "1", "2", "3", "4"), keys(a));
        data.getSubitem().get(0).setMaxmark(12);
        a.setupSubitemChoices(data, 0);
        // Raising maxmark to 12 switches the keys to the ten digits 0 to 9.
        assertEquals(Arrays.asList("0", "1", "2", "3", "4", "5", "6", "7", "8", "9"), keys(a));
        data.getSubitem().get(0).setMarkchoice("0:2:4");
        a.useZeroOption = true;
        a.setupSubitemChoices(data, 0);
        // Building the keys twice still adds only one all-zero key.
        a.setupSubitemChoices(data, 0);
        assertEquals(Arrays.asList("0", "2", "4", "全零"), keys(a));
        data.getItem().setStep("0.5");
        data.getSubitem().get(1).setMaxmark(3);
        a.setupSubitemChoices(data, 1);
        // A 0.5 step with maxmark 3 gives the second subitem a point key, with the all-zero key
        // still last.
        assertEquals(Arrays.asList("0", "1", "2", "#", "3", "5", ".", "全零"), keys(a));
    }

    @Test
    public void reviewChoiceIsInsertedOrSwappedToCurrentPaper() {
        MarkActivity a = openMarking("13");
        // dataList holds the current batch, with the first paper at index 0.
        Object t1 = a.dataList.get(0);
        Object t2 = a.dataList.get(1);
        BufferBean.DataBean.BufferTaskBean b1 = new BufferBean.DataBean.BufferTaskBean();
        b1.setTaskid("5001");
        b1.setEncryptid("240101");
        b1.setTasktype("1");
        b1.setImagepath("paper1/");
        b1.setSubitemmark("1:4.0;2:6.0");
        a.showBufferPopup(Arrays.asList(b1));
        // At index 0, b1 is not yet in the list and is inserted before the current paper, so the
        // list grows from three to four.
        a.bufferPopup.itemClickListener.onItemClick(null, null, 0, 0);
        assertEquals(Arrays.asList(b1, t1, t2), a.dataList.subList(0, 3));
        assertEquals(4, a.dataList.size());
        assertEquals(Arrays.asList("4.0", "6.0"), a.markView.getScores());
        // The stored "1:4.0;2:6.0" is loaded as the scores, with a total of 10.0.
        assertEquals("10.0", text(a, R.id.total_tv));
        a.currentTaskIndex = 2;
        // b1 is now in the list at index 0, so choosing it from index 2 swaps the two entries:
        // [b1, t1, t2, ...] becomes [t2, t1, b1, ...] and the size stays 4.
        a.bufferPopup.itemClickListener.onItemClick(null, null, 0, 0);
        assertEquals(Arrays.asList(t2, t1, b1), a.dataList.subList(0, 3));
        assertEquals(4, a.dataList.size());
        assertSame(b1, a.dataList.get(a.currentTaskIndex));
        assertEquals("240101", text(a, R.id.tv_titlenum));
        // The flag records that the scores on screen came from the review data.
        assertTrue(a.scoresPreloaded);
    }
}

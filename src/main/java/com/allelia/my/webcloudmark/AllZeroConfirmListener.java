/*
 * Accepts the all-zero prompt: it closes the dialog, replaces the activity's scores with one 0 for
 * each subitem of markData, and submits a total of 0 for the current task.
 */
package com.allelia.my.webcloudmark;

import android.content.DialogInterface;

import java.util.ArrayList;

/**
 * 全零评分对话框确认事件：所有得分点记为0分
 */
class AllZeroConfirmListener implements DialogInterface.OnClickListener {
    final MarkActivity activity;

    AllZeroConfirmListener(MarkActivity markActivity) {
        this.activity = markActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.totalScore = 0;
        // A fresh list replaces the old one, so no -1 entries survive. Its size follows markData:
        // 4 subitems give [0.0, 0.0, 0.0, 0.0].
        activity.subitemScores = new ArrayList<>();
        // Every subitem gets 0 instead of -1, so all count as scored. The total is also 0 before
        // submitting.
        for (int i = 0; i < activity.markData.getSubitem().size(); i++) {
            activity.subitemScores.add(i, (float) 0);
        }
        activity.submitScores(activity.totalScore, activity.currentTaskIndex);
    }
}

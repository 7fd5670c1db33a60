/*
 * Restores the marking screen when the user declines the all-zero prompt. The current scores are
 * put back into the activity's inputs unchanged, and the selection moves to the first subitem that
 * still holds -1, so the user can go on scoring from there.
 */
package com.allelia.my.webcloudmark;

import android.content.DialogInterface;

import com.orhanobut.logger.Logger;

/**
 * 全零评分对话框取消事件
 */
class AllZeroCancelListener implements DialogInterface.OnClickListener {
    final MarkActivity activity;

    AllZeroCancelListener(MarkActivity markActivity) {
        this.activity = markActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
            Logger.d("全零取消分数" + activity.subitemScores.toString());
            activity.fillScoresFromList(activity.subitemScores);
            //取消选中后，将选中点的位置更新为第一个无分数的得分点
            int selected = 0;
            // Looks for the first subitem still at -1. If none is found, selected stays 0.
            for (int j = 0; j < activity.subitemScores.size(); j++) {
                // For scores [3, -1, -1] this picks 1. For [3, 2] no -1 is found and the first
                // subitem, index 0, is selected.
                if (activity.subitemScores.get(j) == -1) {
                    selected = j;
                    break;
                }
            }
            // True only for an empty score list, where selected would become -1.
            if (selected == activity.subitemScores.size()) {
                selected--;
            }
            // The view's highlight follows the chosen subitem before the dialog closes.
            activity.markView.selectedIndex = selected;
            activity.currentSubitemIndex = selected;
            dialog.dismiss();
    }
}

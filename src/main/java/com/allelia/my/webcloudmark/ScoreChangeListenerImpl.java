/*
 * Makes a tapped score box the current subitem, then shows its score and rebuilds its score
 * choices.
 */
package com.allelia.my.webcloudmark;

import com.allelia.my.webcloudmark.view.MyView;

/**
 * 得分矩形框被点击监听事件实现
 */
class ScoreChangeListenerImpl implements MyView.RectClickListener {
    final MarkActivity activity;

    ScoreChangeListenerImpl(MarkActivity markActivity) {
        this.activity = markActivity;
    }

    @Override
    public void onRectClick(int key) {
        // This is set first because setupSubitemChoices is passed the updated currentSubitemIndex.
        activity.currentSubitemIndex = key;
        activity.showSubitemScore(key);
        activity.setupSubitemChoices(activity.markData, activity.currentSubitemIndex);
    }
}

/*
 * Puts the review paper picked in the popup at the activity's current position in dataList, then
 * reloads that page. If the paper is already in the list at another index, the two entries swap
 * places and the picked paper's subitemmark is copied onto the entry now at the current index. If
 * it is absent, it is inserted at the current index and the current paper moves one place later.
 * Afterwards the score text is cleared and the popup is closed.
 */
package com.allelia.my.webcloudmark;

import android.view.View;
import android.widget.AdapterView;

import com.allelia.my.webcloudmark.model.BufferBean;
import com.allelia.my.webcloudmark.view.MyPop;
import com.orhanobut.logger.Logger;

import java.util.List;

/**
 * 回评栏“点击事件”监听器
 */
class BufferTaskSelectListener implements MyPop.ItemClickListener {
    final MarkActivity activity;
    final List bufferTasks;

    BufferTaskSelectListener(MarkActivity markActivity, List tasks) {
        this.activity = markActivity;
        this.bufferTasks = tasks;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Logger.d(activity.dataList.toString() + "mTask的数量" + activity.dataList.size() + ((BufferBean.DataBean.BufferTaskBean) bufferTasks.get(position)).toString());
        if (activity.containsBufferTask((BufferBean.DataBean.BufferTaskBean) bufferTasks.get(position), activity.dataList)) {  //回评卷存在在当前题TaskBean中
            if (activity.indexOfBufferTask((BufferBean.DataBean.BufferTaskBean) bufferTasks.get(position), activity.dataList) != activity.currentTaskIndex) {  //如果回评卷与当前卷不相同
                // begin is always the smaller index and over the larger. The four add/remove steps
                // below then swap them; e.g. [A,B,C,D] with begin 1 and over 3 becomes
                // [A,D,B,C,D], then [A,D,B,C,B,D], then [A,D,C,B,D], then [A,D,C,B].
                int begin, over;    //交换前的卷,交换后的卷
                if (activity.currentTaskIndex < activity.indexOfBufferTask((BufferBean.DataBean.BufferTaskBean) bufferTasks.get(position), activity.dataList)) {  //当前卷的序号小于回评卷序号
                    begin = activity.currentTaskIndex;
                    over = activity.indexOfBufferTask((BufferBean.DataBean.BufferTaskBean) bufferTasks.get(position), activity.dataList);
                } else {
                    begin = activity.indexOfBufferTask((BufferBean.DataBean.BufferTaskBean) bufferTasks.get(position), activity.dataList);
                    over = activity.currentTaskIndex;
                }
                //进行位置交换
                //第一步
                activity.dataList.add(begin, activity.dataList.get(over));
                //第二步
                activity.dataList.add(over + 1, activity.dataList.get(begin + 1));
                //第三步
                activity.dataList.remove(begin + 1);    //这里需要真实的删除位置,删除begin位置也就是这张卷
                //第四步
                activity.dataList.remove(over + 1);
                ((BufferBean.DataBean.BufferTaskBean) activity.dataList.get(activity.currentTaskIndex)).setSubitemmark(
                        ((BufferBean.DataBean.BufferTaskBean) bufferTasks.get(position)).getSubitemmark());
            }
        } else { //要更新的卷不存在当前的TaskBean中,直接插入当前题
            // Inserting here shifts every later paper, including the one that was current, up by
            // one index.
            activity.dataList.add(activity.currentTaskIndex, bufferTasks.get(position));
        }
        activity.dataList.get(activity.currentTaskIndex);
        //加载回评卷数据
        activity.loadAndShowPage(activity.imageBaseUrl, activity.markData.getSubitem(), activity.currentTaskIndex);

        activity.scoreText.setText("");
        activity.bufferPopup.dismiss();
    }
}

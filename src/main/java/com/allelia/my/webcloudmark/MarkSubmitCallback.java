/*
 * Handles the reply to submitting a paper's score. A message containing "禁止评卷" shows a dialog
 * whose confirm button, through ForbiddenConfirmListener, leaves the marking screen. Any other
 * reply clears the score state, updates the counters and advances currentTaskIndex to the next
 * paper in dataList. That next paper is then loaded, or a new batch is requested when the list is
 * used up. A null reply is ignored.
 */
package com.allelia.my.webcloudmark;

import android.widget.Toast;

import com.allelia.my.webcloudmark.api.ApiCallback;
import com.allelia.my.webcloudmark.model.MarkBean;
import com.allelia.my.webcloudmark.model.SubmitBean;
import com.allelia.my.webcloudmark.utils.ExceptionHandle;
import com.allelia.my.webcloudmark.view.CustomDialogOnlyYes;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

import retrofit2.Call;

/**
 * 提交评定结果API回调
 */
class MarkSubmitCallback extends ApiCallback<SubmitBean> {
    final MarkActivity activity;

    MarkSubmitCallback(MarkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<SubmitBean> call, Throwable t) {
        Toast.makeText(activity.context, ExceptionHandle.handle(t).message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(Call<SubmitBean> call, SubmitBean response) {
        if (response != null) {
            if (response.getMsg().contains("禁止评卷")) {
                CustomDialogOnlyYes.Builder builder = new CustomDialogOnlyYes.Builder(activity.context);
                builder.setMessage("当前禁止评卷");
                builder.setTitle("提示");
                builder.setPositiveButton("确定", new ForbiddenConfirmListener(this));
                builder.create().show();
            } else {
                //提交评卷成功后重置总分为0分
                activity.totalScore = 0;
                //重置评定总分控件文本
                activity.totalScoreText.setText("0");
                //重置评定文本
                activity.subitemMarkText.setText("");

                //重置得分点的选中状态
                activity.subitemScores = new ArrayList<>();
                // Each subitem gets -1, meaning no score chosen yet, so subitemScores ends with
                // exactly one entry per subitem.
                for (int i = 0; i < activity.subItems.size(); i++) {
                    activity.subitemScores.add(i, (float) (-1));
                }
                activity.totalScoreText.setText(activity.totalScore + "");
                // markView.scores must already hold at least subItems.size() entries, because set
                // replaces entries and does not grow the list.
                for (int i = 0; i < activity.subItems.size(); i++) {
                    activity.markView.scores.set(i, "-1");
                }
                //重置当前要评定的位置为第一个得分点
                activity.currentSubitemIndex = 0;

                //当前卷为任务卷时更新计数
                if (activity.dataList.get(activity.currentTaskIndex) instanceof MarkBean.DataBean.TaskBean) {
                    // Only task papers change the counts: markedCount goes up by one and
                    // unmarkedCount goes down by one.
                    activity.markedCount++;
                    activity.unmarkedCount--;
                }
                //提交成功后序号加1
                activity.currentTaskIndex++;

                //当前任务列表已全部评完
                if (activity.currentTaskIndex == activity.dataList.size()) {
                    Logger.d("重新获取任务");
                    activity.requestNewTask();
                } else {
                    activity.loadAndShowPage(activity.imageBaseUrl, activity.markData.getSubitem(), activity.currentTaskIndex);
                }
            }
        }
    }
}

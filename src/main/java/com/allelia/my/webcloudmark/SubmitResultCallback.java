/*
 * Handles the reply to submitting an abnormal paper. A reply is shown as a toast, removes the
 * current paper from dataList and displays the paper that takes its place. A null reply only
 * reports failure. The menu popup is dismissed either way.
 */
package com.allelia.my.webcloudmark;

import android.widget.Toast;

import com.allelia.my.webcloudmark.api.ApiCallback;
import com.allelia.my.webcloudmark.model.MarkBean;
import com.allelia.my.webcloudmark.model.SubmitBean;
import com.allelia.my.webcloudmark.utils.ExceptionHandle;
import com.orhanobut.logger.Logger;

import retrofit2.Call;

/**
 * 提交结果回调
 */
class SubmitResultCallback extends ApiCallback<SubmitBean> {
    final MarkActivity activity;

    SubmitResultCallback(MarkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<SubmitBean> call, Throwable t) {
        Toast.makeText(activity.context, ExceptionHandle.handle(t).message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(Call<SubmitBean> call, SubmitBean response) {
        if (response != null) {
            Logger.d(response.getMsg(), new Object[0]);
            Toast.makeText(activity.context, response.getMsg(), Toast.LENGTH_SHORT).show();

            //异常卷提交成功,删除卷列表当前任务
            activity.dataList.remove(activity.currentTaskIndex);
            //评卷序号位于最后一张卷子
            if (activity.currentTaskIndex == activity.dataList.size()) {
                // The index equals the size only when the removed paper was last; e.g. [A,B,C] at
                // index 2 becomes [A,B], so a new batch is requested and display restarts at index
                // 0.
                activity.requestNewTask();    //重新获取任务
                activity.currentTaskIndex = 0;
                // An emptied list shows nothing until NewTaskCallback brings the next papers.
                if (!activity.dataList.isEmpty() && activity.dataList.get(activity.currentTaskIndex) instanceof MarkBean.DataBean.TaskBean) {
                    activity.markedCount++;
                }
                activity.loadAndShowPage(activity.imageBaseUrl, activity.markData.getSubitem(), activity.currentTaskIndex);
            } else { //不为当前任务最后一张卷
                //当前卷为任务卷时更新计数
                if (activity.dataList.get(activity.currentTaskIndex) instanceof MarkBean.DataBean.TaskBean) {
                    // Here the next paper has slid into currentTaskIndex; e.g. [A,B,C] at index 1
                    // becomes [A,C], and C is counted only if it is a task paper.
                    activity.markedCount++;
                    activity.unmarkedCount--;
                }
                activity.loadAndShowPage(activity.imageBaseUrl, activity.markData.getSubitem(), activity.currentTaskIndex);
            }
            activity.menuPopup.dismiss();
        } else {
            Toast.makeText(activity.context, "提交异常卷失败", Toast.LENGTH_SHORT).show();
            activity.menuPopup.dismiss();
        }
    }
}

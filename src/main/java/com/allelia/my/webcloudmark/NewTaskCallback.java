/*
 * Handles the reply to a new-task request. It copies each received task into the activity's task
 * list, or empties the list and asks whether to leave when none arrive. A network failure only
 * shows a toast with the message from ExceptionHandle. After any non-null reply, the index is
 * reset to the first task and the page images are loaded and shown from it, so a fresh batch
 * starts at the top.
 */
package com.allelia.my.webcloudmark;

import android.widget.Toast;

import com.allelia.my.webcloudmark.api.ApiCallback;
import com.allelia.my.webcloudmark.model.MarkBean;
import com.allelia.my.webcloudmark.model.NewTaskBean;
import com.allelia.my.webcloudmark.utils.ExceptionHandle;
import com.allelia.my.webcloudmark.view.CustomDialogOnlyYes;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

class NewTaskCallback extends ApiCallback<NewTaskBean> {
    final MarkActivity activity;

    NewTaskCallback(MarkActivity markActivity) {
        this.activity = markActivity;
    }

    @Override
    public void onFailure(Call<NewTaskBean> call, Throwable t) {
        // A failure leaves dataList, hasTask and currentTaskIndex untouched, so the activity keeps
        // its previous state.
        Toast.makeText(this.activity.context, ExceptionHandle.handle(t).message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(Call<NewTaskBean> call, NewTaskBean response) {
        if (response != null) {
            Logger.d(response.toString());
            List<MarkBean.DataBean.TaskBean> taskList;
            // A missing data block or any flag other than "1" is treated as having no tasks. In
            // that case hasTask turns false and the dialog offers to finish the activity or simply
            // close the dialog.
            if (response.getData() == null || !response.getFlag().equals("1")) {
                this.activity.dataList.clear();
                this.activity.hasTask = false;
                CustomDialogOnlyYes.Builder customBuilder = new CustomDialogOnlyYes.Builder(this.activity.context);
                customBuilder.setMessage("没有评卷任务了！");
                customBuilder.setTitle("提示");
                customBuilder.setPositiveButton("确定", new NoTaskRetryFinishClickListener(this));
                customBuilder.setNegativeButton("取消", new NoTaskRetryDismissClickListener(this));
                customBuilder.create().show();
            } else {
                Logger.d(response.getData().toString());
                // Each server task is copied field by field into the MarkBean task type the
                // activity uses. String concatenation turns encryptid into text whatever its type
                // on the server side.
                taskList = new ArrayList();
                if (response.getData().getTask().size() > 0) {
                    for (int i = 0; i < response.getData().getTask().size(); i++) {
                        MarkBean.DataBean.TaskBean taskBean = new MarkBean.DataBean.TaskBean();
                        NewTaskBean.DataBean.TaskBean taskItem = response.getData().getTask().get(i);
                        taskBean.setTaskid(taskItem.getTaskid());
                        taskBean.setTasktype(taskItem.getTasktype());
                        taskBean.setImagepath(taskItem.getImagepath());
                        taskBean.setEncryptid(taskItem.getEncryptid()+"");
                        taskBean.setPaperid(taskItem.getPaperid());
                        taskList.add(taskBean);
                    }
                    // The new list replaces dataList instead of being merged into it, so tasks
                    // from an earlier batch are dropped.
                    this.activity.dataList = taskList;
                    Logger.d(this.activity.dataList.size() + "任务数量" + this.activity.dataList.toString());
                    // unmarkedCount is set to the number of tasks received.
                    this.activity.unmarkedCount = this.activity.dataList.size();
                } else {
                    // An empty task list with a valid flag gets the same treatment as missing
                    // data, but its dialog uses the non-retry listeners.
                    this.activity.dataList.clear();
                    this.activity.hasTask = false;
                    CustomDialogOnlyYes.Builder customBuilder = new CustomDialogOnlyYes.Builder(this.activity.context);
                    customBuilder.setMessage("没有评卷任务了！");
                    customBuilder.setTitle("提示");
                    customBuilder.setPositiveButton("确定", new NoTaskFinishClickListener(this));
                    customBuilder.setNegativeButton("取消", new NoTaskDismissClickListener(this));
                    customBuilder.create().show();
                }
            }
            // This also runs after a no-task reply. loadPageImages runs before loadAndShowPage,
            // and both take imageBaseUrl and the subitems of markData, which must be non-null by
            // this point.
            this.activity.currentTaskIndex = 0;
            this.activity.loadPageImages(this.activity.imageBaseUrl, this.activity.markData.getSubitem(), this.activity.currentTaskIndex);
            this.activity.loadAndShowPage(this.activity.imageBaseUrl, this.activity.markData.getSubitem(), this.activity.currentTaskIndex);

        }
    }
}

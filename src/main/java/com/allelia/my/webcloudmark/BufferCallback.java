/*
 * Handles the reply to the request for review-marking papers under the current question: a
 * non-empty list is passed to the activity's buffer popup, while an empty or null list, or any
 * failure, only shows a short toast.
 */
package com.allelia.my.webcloudmark;

import android.widget.Toast;

import com.allelia.my.webcloudmark.api.ApiCallback;
import com.allelia.my.webcloudmark.model.BufferBean;
import com.allelia.my.webcloudmark.utils.ExceptionHandle;

import java.util.List;

import retrofit2.Call;

/**
 * 获取当前题号下回评数据回调
 */
class BufferCallback extends ApiCallback<BufferBean> {
    final MarkActivity activity;

    BufferCallback(MarkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<BufferBean> call, Throwable t) {
        Toast.makeText(activity.context, ExceptionHandle.handle(t).message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(Call<BufferBean> call, BufferBean response) {
        List<BufferBean.DataBean.BufferTaskBean> bufferTasks = response.getData().getBufferTask();

        for (BufferBean.DataBean.BufferTaskBean b : bufferTasks) {
        }
        // Null and empty lists both land in the toast branch, so this callback never opens the
        // popup with nothing to pick.
        if (bufferTasks != null && bufferTasks.size() > 0) {
            activity.showBufferPopup(bufferTasks);
        } else {
            Toast.makeText(activity.context, "没有回评数据", Toast.LENGTH_SHORT).show();
        }
    }
}

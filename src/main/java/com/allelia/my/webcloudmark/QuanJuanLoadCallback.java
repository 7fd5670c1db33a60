/*
 * Receives the QuanJuanActivity response. On flag "1" it starts a worker thread that downloads the
 * images into bitmaps; any other flag, or a network failure, shows a toast instead.
 */
package com.allelia.my.webcloudmark;

import android.graphics.Bitmap;
import android.widget.Toast;

import com.allelia.my.webcloudmark.api.ApiCallback;
import com.allelia.my.webcloudmark.model.QuanJuanBean;

import java.util.List;

import retrofit2.Call;

class QuanJuanLoadCallback extends ApiCallback<QuanJuanBean> {
    final QuanJuanActivity activity;
    QuanJuanLoadCallback(QuanJuanActivity quanJuanActivity){
        activity = quanJuanActivity;
    }
    /**
     * Filled by QuanJuanImageLoader off the UI thread and read by QuanJuanImageShowRunnable after
     * the loader posts it.
     */
    List<Bitmap> bitmaps;

	@Override
    public void onResponse(Call<QuanJuanBean> call, QuanJuanBean bean) {
        if(bean.getFlag().equals("1")){

            // Downloads run on a new thread because Android does not allow network access on the
            // main thread.
            new Thread(new QuanJuanImageLoader(this,bean)).start();


        }else{
            Toast.makeText(activity.context,"操作失败",Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Call<QuanJuanBean> call, Throwable t) {
        Toast.makeText(activity.context,"网络连接错误",Toast.LENGTH_SHORT).show();
    }
}

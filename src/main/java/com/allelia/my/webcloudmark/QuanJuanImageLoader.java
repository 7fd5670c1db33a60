/*
 * Runs on a worker thread. It downloads each image path in the response's fullimage list against
 * the stored server address and collects each successful result into the callback's bitmaps list.
 * It then posts the display step to the UI thread.
 */
package com.allelia.my.webcloudmark;

import android.graphics.Bitmap;

import com.allelia.my.webcloudmark.model.QuanJuanBean;
import com.allelia.my.webcloudmark.utils.SharedPrefUtil;

import java.util.ArrayList;
import java.util.List;

class QuanJuanImageLoader implements Runnable {
    final QuanJuanLoadCallback owner;
    final QuanJuanBean bean;
    QuanJuanImageLoader(QuanJuanLoadCallback callback,QuanJuanBean bean){
        owner = callback;
        this.bean = bean;
    }

    @Override
    public void run() {
        // A new list is assigned on every run, so bitmaps from an earlier load are not mixed in.
        owner.bitmaps = new ArrayList<>();
        List<String> datas = bean.getData().getFullimage();
        for(int i=0;i<datas.size();i++){
            String locurl = (String) SharedPrefUtil.getSharedPreference(owner.activity,"userInfo","weburl","");
            if(locurl.toString().toLowerCase().endsWith("/school")){
                locurl = locurl.substring(0, locurl.length() - "school".length());
            }
            String tempurl = locurl+datas.get(i);
            Bitmap bitmap = owner.activity.downloadBitmap(tempurl);
            // A page that could not be downloaded is left out, as the view draws every bitmap.
            if (bitmap != null) {
                owner.bitmaps.add(bitmap);
            }
        }
        // Display is posted only after the loop ends, so the view receives the whole list at once.
        owner.activity.runOnUiThread(new QuanJuanImageShowRunnable(this));
    }
}

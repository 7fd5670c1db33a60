/*
 * Collects the distinct page image names used by the subitems, each name being prefix plus the
 * subitem's inpagename. It then loads each page's bitmap through the activity, caches it under its
 * name and appends it to activity.bitmaps in first-seen order.
 */
package com.allelia.my.webcloudmark;

import android.graphics.Bitmap;

import com.allelia.my.webcloudmark.model.MarkBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 进入数据页，下载图片
 */
class PageBitmapLoader implements Runnable {
    final MarkActivity activity;
    public int index;
    List<String> pageNames;
    final List subitems;
    final String prefix;
    PageBitmapLoader(MarkActivity markActivity, List subitems, String prefix) {
        this.activity = markActivity;
        this.subitems = subitems;
        this.prefix = prefix;
        index = 0;
        pageNames = new ArrayList<>();
    }

    @Override
    public void run() {
            index = 0;
            // Duplicates are skipped by a linear search, so subitems on pages p1, p2, p1 give two
            // names and two loads.
            while (index < subitems.size()) {
                if (pageNames != null) {
                    if (pageNames.size() > 0) {
                        int i = 0;
                        while (i < pageNames.size() && !pageNames.get(i).equals(prefix + ((MarkBean.DataBean.SubitemBean) subitems.get(index)).getInpagename())) {
                            i++;
                        }
                        if (i == pageNames.size()) {
                            pageNames.add(prefix + ((MarkBean.DataBean.SubitemBean) subitems.get(index)).getInpagename());
                        }
                    } else {
                        pageNames.add(prefix + ((MarkBean.DataBean.SubitemBean) subitems.get(index)).getInpagename());
                    }
                }
                index++;
            }

            // bitmaps receives one entry per name in pageNames, in the same order.
            for (int page = 0; page < pageNames.size(); page++) {
                Bitmap bitmap = activity.loadBitmap(pageNames.get(page));
                activity.cacheBitmap(pageNames.get(page), bitmap);
                activity.bitmaps.add(bitmap);
            }
    }
}

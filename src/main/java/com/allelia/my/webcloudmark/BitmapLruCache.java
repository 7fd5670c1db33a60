/*
 * LRU cache of bitmaps keyed by string whose entries are sized in bytes, so maxSize is a byte
 * budget rather than an entry count.
 */
package com.allelia.my.webcloudmark;

import android.graphics.Bitmap;

class BitmapLruCache extends android.support.v4.util.LruCache {
    final MarkActivity activity;

    BitmapLruCache(MarkActivity markActivity, int maxSize) {
        super(maxSize);
        this.activity = markActivity;
    }

    protected int getBitmapSize(String key, Bitmap bitmap) {
        return bitmap.getByteCount();
    }

    @Override
    protected int sizeOf(Object key, Object value) {
        return getBitmapSize((String) key, (Bitmap) value);
    }
}

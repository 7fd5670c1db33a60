package com.allelia.my.webcloudmark.recycleview;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

/**
 * @fileName RecycleViewHolder
 */
public class RecycleViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> views;


    public RecycleViewHolder(View view) {
        super(view);
        // Starts with capacity 10 and grows as more ids are looked up.
        views = new SparseArray<>(10);
    }

    // Looks the view up once and caches it by id
    public <T extends View> T getView(int id) {
        View view = views.get(id);
        // A missing id caches null, so it is searched again on the next call.
        if (view == null) {
            view = this.itemView.findViewById(id);
            views.put(id, view);
        }

        return (T) view;
    }

    public void setText(int resId, String value) {
        TextView tv = getView(resId);
        // A missing view is skipped; a null value clears the text, so a recycled view shows
        // nothing of its previous item.
        if (tv != null) {
            tv.setText(value);
        }
    }

}

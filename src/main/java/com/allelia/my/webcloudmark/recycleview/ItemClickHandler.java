/*
 * Click listener for one adapter row, holding the adapter and the row position fixed when the row
 * was bound.
 */
package com.allelia.my.webcloudmark.recycleview;

import android.view.View;

/**
 * @fileName ItemClickHandler
 */
class ItemClickHandler implements View.OnClickListener {
    final RecycleListAdapter adapter;
    final int position;

    ItemClickHandler(RecycleListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
         if (adapter.itemClickListener != null) {
             // The item is read at click time, from the index given at bind time.
             adapter.itemClickListener.onItemClick(adapter.items.get(position), position);
             }
    }

}

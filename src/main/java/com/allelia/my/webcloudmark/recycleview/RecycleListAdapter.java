/*
 * Base RecyclerView adapter over a List. onCreateViewHolder inflates the layout the subclass picks
 * in getItemLayout and wraps it in a RecycleViewHolder. onBindViewHolder sets an ItemClickHandler
 * on the row before handing the item at that position to the subclass's bindItem. The list, the
 * optional click listener and the optional Glide RequestManager are shared fields that subclasses
 * and ItemClickHandler read directly.
 */
package com.allelia.my.webcloudmark.recycleview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.RequestManager;

import java.util.List;

/**
 * @fileName RecycleListAdapter
 */
public abstract class RecycleListAdapter<T> extends RecyclerView.Adapter {
    protected  List<T> items;
    protected Context context;
    protected OnItemClickListener<T> itemClickListener;
    protected RequestManager requestManager;

    public RecycleListAdapter(Context context, List<T> items) {
        this(context, items, null);
    }

    public RecycleListAdapter(Context context, List<T> items, RequestManager requestManager) {
        this.items = items;
        this.context = context;
        this.requestManager = requestManager;
    }

    public RecycleViewHolder createItemViewHolder(final ViewGroup parent, final int viewType) {
        // attachToRoot is false because RecyclerView adds the view itself; passing parent still
        // applies its layout params.
        View view = LayoutInflater.from(context).inflate(getItemLayout(viewType),parent,false);
        return new RecycleViewHolder(view);
    }

    public void bindViewHolder(RecycleViewHolder holder, final int position) {

        // A fresh handler is made on each bind, so a recycled holder reports the position it now
        // shows.
        holder.itemView.setOnClickListener(new ItemClickHandler(this ,position));
        bindItem(holder, items.get(position), position);
    }


    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so bindItem is never reached with it.
        return items == null ? 0 :items.size();
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        itemClickListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent,viewType);
      }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds as long as onCreateViewHolder keeps returning a RecycleViewHolder.
        bindViewHolder((RecycleViewHolder) holder,position);
    }

     public interface  OnItemClickListener<T> {

         void onItemClick(T item, int position);

     }



    /**
     * 绑定item
     * @param holder
     * @param itemModel
     * @param position
     */
    public abstract void bindItem(RecycleViewHolder holder, T itemModel, int position);

    /**
     * 获取 item layout
     * @param viewType
     * @return
     */
    protected abstract int getItemLayout(int viewType);
}

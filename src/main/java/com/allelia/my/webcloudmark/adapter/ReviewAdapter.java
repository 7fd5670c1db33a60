/*
 * Lists buffered tasks in a ListView, one row per task, showing a fixed status text, the task's
 * encryptid and its marksum. getView inflates review_lv_item only when no recycled view arrives
 * and keeps a ReviewViewHolder in its tag. bindHolder overwrites all three texts on every call, so
 * a reused row never keeps the values of its previous task.
 */
package com.allelia.my.webcloudmark.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.allelia.my.webcloudmark.R;
import com.allelia.my.webcloudmark.model.BufferBean;

import java.util.List;

public class ReviewAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    /**
     * This is the caller's list by reference, and getCount and getTask read it live, so the list
     * must not change without notifying the adapter.
     */
    private List<BufferBean.DataBean.BufferTaskBean> items;

    public ReviewAdapter(Context context, List<BufferBean.DataBean.BufferTaskBean> dataSet) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.items = dataSet;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return getTask(position);
    }

    public BufferBean.DataBean.BufferTaskBean getTask(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.review_lv_item, parent, false);
            convertView.setTag(new ReviewViewHolder(convertView));
        }

        bindHolder(getTask(position), (ReviewViewHolder) convertView.getTag(), position);
        return convertView;
    }

    private void bindHolder(BufferBean.DataBean.BufferTaskBean task, ReviewViewHolder holder, int position) {
        // Every row gets the same constant status text, and nothing in the task affects it.
        holder.statusView.setText("正常");
        // String concatenation turns a null field into the text "null" instead of throwing.
        holder.secretView.setText(""+task.getEncryptid());
        holder.scoreView.setText(""+task.getMarksum());
    }

    protected class ReviewViewHolder {
        private TextView statusView;
        private TextView secretView;
        private TextView scoreView;

        public ReviewViewHolder(View itemView) {
            // The status text goes into the view with id tv_idnum.
            statusView = (TextView) itemView.findViewById(R.id.tv_idnum);
            secretView = (TextView) itemView.findViewById(R.id.tv_secret);
            scoreView = (TextView) itemView.findViewById(R.id.tv_score);
        }
    }
}

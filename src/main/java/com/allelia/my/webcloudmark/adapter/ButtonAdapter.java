/*
 * Shows a list of string labels as button rows in an AdapterView. When no recycled view is
 * supplied, getView inflates a big or normal row layout, chosen by the boolean "isBigButton"
 * stored under "userInfo" in shared preferences, and keeps a ButtonViewHolder in the view's tag.
 * bindHolder then sets the text and visibility on every call, whether the row is new or recycled.
 */
package com.allelia.my.webcloudmark.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.allelia.my.webcloudmark.R;
import com.allelia.my.webcloudmark.utils.SharedPrefUtil;

import java.util.List;

public class ButtonAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    /**
     * This is the caller's list itself, not a copy, so changes made to it appear after
     * notifyDataSetChanged.
     */
    private List<String> items;

    public ButtonAdapter(Context context, List<String> dataSet) {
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
        return getLabel(position);
    }

    public String getLabel(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The preference is read only when a new row is inflated, so after it changes,
            // recycled rows keep the layout they were built with.
            boolean isBigButton = (boolean) SharedPrefUtil.getSharedPreference(context, "userInfo", "isBigButton", false);
            if (isBigButton) {
                convertView = inflater.inflate(R.layout.item_button_big, parent, false);
            }else{
                convertView = inflater.inflate(R.layout.item_button, parent, false);
            }
            convertView.setTag(new ButtonViewHolder(convertView));
        }

        bindHolder(getLabel(position), (ButtonViewHolder) convertView.getTag(), position);
        return convertView;
    }

    /**
     * Labels must be non-null, because bt.equals throws on null.
     */
    private void bindHolder(String bt,ButtonViewHolder holder, int position) {
        // "#" marks an empty slot
        if (bt.equals("#")){
            holder.textView.setVisibility(View.GONE);
        }else{
            // Visibility is reset here because a recycled row may still be GONE from a "#" slot
            // bound to it earlier.
            holder.textView.setVisibility(View.VISIBLE);
        }
        holder.textView.setText(bt);
    }

    protected class ButtonViewHolder {
        private TextView textView;

        public ButtonViewHolder(View itemView) {
            textView = (TextView) itemView.findViewById(R.id.bt_score);
        }
    }
}

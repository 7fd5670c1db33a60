/*
 * Binds paper-role entries into a RecycleListAdapter list. Every item uses the hero layout and
 * fills three text views with the paper name, the item name and the last part of the position
 * name.
 */
package com.allelia.my.webcloudmark.adapter;

import android.content.Context;

import com.allelia.my.webcloudmark.R;
import com.allelia.my.webcloudmark.model.RoleBean;
import com.allelia.my.webcloudmark.recycleview.RecycleListAdapter;
import com.allelia.my.webcloudmark.recycleview.RecycleViewHolder;

import java.util.List;

public class RoleAdapter extends RecycleListAdapter<RoleBean.DataEntity.PaperroleEntity> {

    public RoleAdapter(Context context, List<RoleBean.DataEntity.PaperroleEntity> items) {
        super(context, items);
    }

    @Override
    protected int getItemLayout(int viewType) {
        return R.layout.hero;
    }

    @Override
    public void bindItem(RecycleViewHolder holder, RoleBean.DataEntity.PaperroleEntity item, int dataPosition) {
        holder.setText(R.id.subject_tv,item.getPapername());
        holder.setText(R.id.item_tv,item.getItemname());
        // show only the last segment of the ">"-separated position path
        String[] split = item.getPositionname().split(">");
        // For example, "A>B>C" shows "C", and a name with no ">" splits into one element, so the
        // whole name shows.
        holder.setText(R.id.person_tv,split[split.length-1]);
    }


}

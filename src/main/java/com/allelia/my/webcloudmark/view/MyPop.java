/*
 * Side popup that lists tasks through ReviewAdapter and passes row taps on to an outside listener.
 * The constructor inflates the pop layout and wires the list and back button. It then loads ten
 * generated tasks, sizes the window and shows it at once at the right edge, so creating the object
 * is what displays it. setTasks later swaps in another list with a fresh adapter.
 * setItemClickListener works even after the window is shown, because the row handler reads the
 * field at tap time.
 */
package com.allelia.my.webcloudmark.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.allelia.my.webcloudmark.R;
import com.allelia.my.webcloudmark.adapter.ReviewAdapter;
import com.allelia.my.webcloudmark.model.BufferBean;
import com.allelia.my.webcloudmark.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class MyPop extends PopupWindow {
    private Context context;
    private ListView listView;
    private Button backButton;
    /**
     * Starts empty and is filled by initData; setTasks replaces the reference rather than adding
     * to it.
     */
    private List<BufferBean.DataBean.BufferTaskBean> tasks=new ArrayList<>();
    private ReviewAdapter adapter;
    public ItemClickListener itemClickListener;
    private LayoutInflater inflater;
    public interface ItemClickListener{
        void onItemClick(AdapterView<?> parent, View view, int position, long id);
    }
    public MyPop(Context context) {
        super(context);
        this.context=context;
        inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.pop, null);
        listView = (ListView) view.findViewById(R.id.review_lv);
        backButton = (Button) view.findViewById(R.id.review_bt_back);

        // The null check makes taps before a listener is set do nothing.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                //当条目点击时，回调条目点击事件接口
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(parent, view, position, id);
                }
            }
        });
        initData();
        setContentView(view);
        // The cast applies to the screen width before the integer math, so a 1080-pixel screen
        // gives 1080*2/5 = 432 pixels.
        setWidth((int) ScreenUtil.getScreenWidth(context)*2/5);
        // Full screen height, so the list runs top to bottom along the right edge.
        setHeight((int) ScreenUtil.getScreenHeight(context));
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new BitmapDrawable());
        setAnimationStyle(R.style.pop_anim);
        // Shown from inside the constructor, so the first list on screen is the one initData
        // built, before any setTasks call.
        showAtLocation(view, Gravity.RIGHT,0,0);




    }

    public void setTasks(List<BufferBean.DataBean.BufferTaskBean> tasks) {
        this.tasks = tasks;
        // A new adapter is built on each call instead of updating the previous one.
        adapter=new ReviewAdapter(context,tasks);
        listView.setAdapter(adapter);
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    private void initData(){
        BufferBean.DataBean.BufferTaskBean bean;
        // Ten entries with task and encrypt ids "0" to "9" and a mark sum of "12" each.
        for (int i = 0; i <10 ; i++) {
            bean=new BufferBean.DataBean.BufferTaskBean();
            bean.setTaskid(""+i);
            bean.setMarksum("12");
            bean.setEncryptid(""+i);
            tasks.add(bean);
        }
        adapter=new ReviewAdapter(context,tasks);
        listView.setAdapter(adapter);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back button closes the popup.
                dismiss();
            }
        });
    }


}

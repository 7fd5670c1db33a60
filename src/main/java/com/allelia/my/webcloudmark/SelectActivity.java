/*
 * Screen that lists the paper roles for the teacher id passed in the intent. It registers itself
 * in ActivityStack, sets up a vertical divided list and requests the roles, whose reply
 * RoleLoadCallback handles. On resume it closes itself when the "isMarkExits" preference is set,
 * then clears the flag. A second back press within two seconds finishes it and every tracked
 * activity.
 */
package com.allelia.my.webcloudmark;

import android.os.Bundle;
import android.os.SystemClock;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import android.widget.Toast;

import com.allelia.my.webcloudmark.api.RetrofitClient;
import com.allelia.my.webcloudmark.model.RoleBean;
import com.allelia.my.webcloudmark.utils.SharedPrefUtil;
import com.allelia.my.webcloudmark.view.ListDividerDecoration;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SelectActivity extends AppCompatActivity {
    private TextView titleView;
    RecyclerView recyclerView;
    String teacherId;
    String itemId;
    String paperId;
    String roleId;
    String itemFlags;
    String itemName;
    String teacherName;
    // 返回键双击相关变量
    private long lastBackPressTime = 0;
    List<RoleBean.DataEntity.PaperroleEntity> paperRoles;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select);
        ActivityStack.getInstance().addActivity(this);
        initViews();
    }

    private void initViews() {
        this.titleView = (TextView) findViewById(R.id.tv_back);
        this.titleView.setOnClickListener(new SelectCloseListener(this));
        this.recyclerView = (RecyclerView) findViewById(R.id.rc_view);
        this.recyclerView.addItemDecoration(new ListDividerDecoration(this, ListDividerDecoration.VERTICAL));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        this.recyclerView.setLayoutManager(layoutManager);

        // The role request is sent only when an intent is present; without one, no request is
        // made.
        if (getIntent() != null) {
            this.teacherId = getIntent().getStringExtra("teacherid");
            loadPaperRoles();
        }
    }

    private void loadPaperRoles() {
        JSONObject dataObj = new JSONObject();
        try {
            dataObj.put("teacherid", this.teacherId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RetrofitClient.getInstance().getApi().getRoles(dataObj.toString()).enqueue(new RoleLoadCallback(this));
    }

    protected void onResume() {
        super.onResume();
        if (((Boolean) SharedPrefUtil.getSharedPreference(this, "userInfo", "isMarkExits", false)).booleanValue()) {
            // The flag is reset to false after finishing, so a later visit to this screen is not
            // closed again.
            finish();
            SharedPrefUtil.putSharedPreference(this, "userInfo", "isMarkExits", Boolean.valueOf(false));
        }
    }

    /* 两秒内再次按返回键则退出程序 */
    public void onBackPressed() {
        // The gap is measured in uptime milliseconds. For example, presses at 5000 and 6500 are
        // 1500 apart and exit, while presses at 5000 and 7200 only rearm the timer and show the
        // hint.
        long currentBackPressTime = SystemClock.uptimeMillis();
        if (currentBackPressTime - lastBackPressTime < 2000) {
            finish();
            ActivityStack.getInstance().finishAllSafely();
        } else {
            lastBackPressTime = currentBackPressTime;
            Toast.makeText(this, "再次点击退出", Toast.LENGTH_SHORT).show();
        }
    }
}

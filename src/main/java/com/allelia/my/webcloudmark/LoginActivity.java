/*
 * Login screen. The login button reads the server address saved under weburl, points
 * RetrofitClient at it and rebuilds the client. It then checks that the account and password are
 * not blank and calls doLogin, which saves the teacher id and enqueues a JSON login request
 * handled by LoginCallback. The activity stays registered with EventBus from onCreate to
 * onDestroy. The settings text opens SettingActivity. Two back presses within two seconds close
 * every activity in ActivityStack.
 */
package com.allelia.my.webcloudmark;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.allelia.my.webcloudmark.api.RetrofitClient;
import com.allelia.my.webcloudmark.entity.KeyValue;
import com.allelia.my.webcloudmark.utils.SharePreferenceUtil;
import com.allelia.my.webcloudmark.utils.SharedPrefUtil;
import com.allelia.my.webcloudmark.utils.StringUtil;
import com.orhanobut.logger.Logger;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout rootLayout,projectLayout;
    private Button loginButton;
    private TextView settingsText;
    private View divider;
    EditText accountEdit;
    EditText pagerEdit;
    EditText passwordEdit;
    private ImageView arrowImage;
    private String accountText;
    private String passwordText;
    /**
     * pendingLsh, pendingNodeUrl, pendingMsg and pendingProjectId are only declared here.
     * teacherId is set by doLogin.
     */
    String teacherId,pendingLsh,pendingNodeUrl,pendingMsg,pendingProjectId;
    private CheckBox showPasswordCheck;

    /**
     * Stays 0 until the first back press, so that press is measured against device uptime and only
     * shows the toast.
     */
    private long lastBackPressTime = 0;   //上次按返回键时刻

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_login);
        // Must be paired with the unregister in onDestroy. KeyValue events reach getEvent only
        // while the activity is registered.
        EventBus.getDefault().register(this);
        bindViews();
        this.loginButton.setOnClickListener(this);
        this.settingsText.setOnClickListener(this);
        this.arrowImage.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * ThreadMode.MAIN delivers each KeyValue on the main thread, whatever thread posted it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent(final KeyValue key) {
        Log.e("CCCC", key.key + key.value);
    }
    private void bindViews() {
        this.rootLayout = (LinearLayout)this.findViewById(R.id.activity_login);
        this.loginButton = (Button)this.findViewById(R.id.login_btn);
        this.settingsText = (TextView)this.findViewById(R.id.setting_tv);
        this.pagerEdit = (EditText)this.findViewById(R.id.pager_et);
        this.passwordEdit = (EditText)this.findViewById(R.id.psw_et);
        this.arrowImage = (ImageView)this.findViewById(R.id.arrow_iv);
        this.accountEdit = (EditText)this.findViewById(R.id.account_et);
        this.showPasswordCheck = (CheckBox)this.findViewById(R.id.cb_yanjing);
        this.projectLayout = (LinearLayout)this.findViewById(R.id.ll_xiangmu);
        this.divider = this.findViewById(R.id.view);
        this.projectLayout.setOnClickListener(this);
        this.divider.setOnClickListener(this);
        // Without focus the pager field cannot take focus from touch or keys unless it is made
        // focusable again.
        pagerEdit.setFocusable(false);
        this.passwordEdit.setOnEditorActionListener(new LoginSubmitEditorListener(this));
        this.showPasswordCheck.setOnCheckedChangeListener(new PasswordVisibilityListener(this));

        this.pagerEdit.setOnFocusChangeListener(new LoginFocusSelectListener(this));
        this.passwordEdit.setOnFocusChangeListener(new LoginFocusListener(this));
    }
    @Override
    protected void onRestart() {
        super.onRestart();
    }

    /**
     * Reads both fields trimmed, stores the account as the teacher id, builds the request body and
     * sends it asynchronously. The outcome is handled only in LoginCallback.
     */
    final void doLogin() {
        this.accountText = this.accountEdit.getText().toString().trim();
        this.passwordText = this.passwordEdit.getText().toString().trim();
        // The id is saved before the request is sent, so it is stored even if the login fails.
        // QuanJuanActivity reads it back through getTeacherId.
        new SharePreferenceUtil(this).saveTeacherId(this.accountText);
        final JSONObject jsonObject = new JSONObject();
        teacherId=this.accountText;
        try {
            jsonObject.put("teacherid", this.teacherId);
            jsonObject.put("password", this.passwordText);
            // The same fixed yzm value is sent with every login.
            jsonObject.put("yzm", "9527");
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
        Logger.d("teacherid " + this.teacherId);
        RetrofitClient.getInstance().getApi().login(jsonObject.toString()).enqueue(new LoginCallback(this));
    }


    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 110 is the only request code acted on here.
        switch (requestCode) {
            case 110: {
                // Any other result leaves both fields unchanged.
                if (resultCode == RESULT_OK) {
                    this.accountEdit.setText("");
                    this.passwordEdit.setText("");
                    break;
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.login_btn: {
                // If weburl was never saved, the default "" is returned and the login stops at the
                // toast below.
                String url = (String) SharedPrefUtil.getSharedPreference(LoginActivity.this, "userInfo", "weburl", "");
                if(url.equals("")){
                    Toast.makeText(LoginActivity.this,"请先设置服务网址",Toast.LENGTH_SHORT).show();
                }else{
                    // The address must be set before rebuild so that the rebuilt client uses it.
                    // This happens before the field checks, so it applies even when a field is
                    // blank.
                    RetrofitClient.serverUrl =url;
                    RetrofitClient.getInstance().rebuild();
                    // Fields are checked in order, so only the first problem is reported.
                    if (StringUtil.isEmpty(this.accountEdit.getText().toString().trim())) {
                        Toast.makeText(this, "用户名不能为空", Toast.LENGTH_SHORT).show();
                    } else if (StringUtil.isEmpty(this.passwordEdit.getText().toString().trim())) {
                        Toast.makeText(this, "密码不能为空", Toast.LENGTH_SHORT).show();
                    } else {
                        this.doLogin();
                    }
                }
                break;
            }
            // This is the last case, so the missing break has no effect. Clicks on the arrow, the
            // project row and the divider match no case and do nothing here.
            case R.id.setting_tv: {
                final Intent intent = new Intent(this, SettingActivity.class);
                this.startActivity(intent);
            }
        }
    }
    @Override
    public void onBackPressed() {//短时间内双击退出应用
        long currentTime = SystemClock.uptimeMillis();   //更新此次返回键按下事件的时刻
        // Example: a press at 10000 ms stores 10000. A press at 11500 gives 1500, below 2000, so
        // the app exits. A press at 12500 instead gives 2500, so the time is stored again and the
        // toast shows.
        if (currentTime - lastBackPressTime < 2000) {
            finish();
            // Finishes this activity and then every activity that BaseActivity registered in
            // ActivityStack.
            ActivityStack.getInstance().finishAllSafely();
        } else {
            lastBackPressTime = currentTime;  //记录此次返回键事件的时刻
            Toast.makeText(this,"再次点击退出",Toast.LENGTH_SHORT).show();
        }
    }
}

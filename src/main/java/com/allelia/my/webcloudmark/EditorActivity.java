/*
 * Entry screen for an account name. On creation it stores isAutoCommit as true in the userInfo
 * preferences, requests internet permission and attaches listener objects that are given this
 * activity to the next button and the edit field. If AUTO_ISCHECK was saved as true, it fills in
 * the saved USER_NAME, opens LoginActivity in automatic mode and finishes. submitAccount sends an
 * asynchronous home page request whose reply goes to AccountLookupCallback.
 */
package com.allelia.my.webcloudmark;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import com.allelia.my.webcloudmark.api.RetrofitClient;
import com.allelia.my.webcloudmark.utils.EditTextUtil;
import com.allelia.my.webcloudmark.utils.PermissionUtil;
import com.allelia.my.webcloudmark.utils.SharedPrefUtil;
import com.orhanobut.logger.Logger;

public class EditorActivity extends BaseActivity {
    private Button nextButton;
    EditText userEdit;
    CheckBox autoLoginCheck;
    SharedPreferences prefs;

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        // An interrupted request comes back with no results, and then nothing is decided.
        if (requestCode == 110 && grantResults.length > 0) {
            System.out.println("申请权限返回");
            // Only the first requested permission is checked.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                System.out.println("授权了，可以使用了");
            } else {
                System.out.println("用户拒绝了");
                new AlertDialog.Builder(this).setMessage("请授予应用联网权限，否则应用将无法正常启动")
                        .setPositiveButton("确定", new EditorDialogDismissListener(this)).show();
                // Permission is requested again straight after the dialog appears, so each denial
                // brings the prompt back.
                PermissionUtil.requestPermissions(PermissionUtil.INTERNET_PERMISSIONS, this);
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPrefUtil.putSharedPreference(this, "userInfo", "isAutoCommit", true);
        setContentView(R.layout.activity_editor);
        PermissionUtil.requestPermissions(PermissionUtil.INTERNET_PERMISSIONS, this);
        userEdit = (EditText) findViewById(R.id.userEdt);
        nextButton = (Button) findViewById(R.id.nextBtn);
        autoLoginCheck = (CheckBox) findViewById(R.id.cb_select);
        prefs = this.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        nextButton.setOnClickListener(new EditorSubmitClickListener(this));
        userEdit.setOnEditorActionListener(new EditorSubmitEditorListener(this));
        // AUTO_ISCHECK defaults to false, so on a first launch the screen stays open.
        if (prefs.getBoolean("AUTO_ISCHECK", false)) {
            autoLoginCheck.setChecked(true);
            // This must come before openLoginWithAccount, which reads the account from userEdit
            // rather than from its argument.
            userEdit.setText(prefs.getString("USER_NAME", ""));
            openLoginWithAccount(prefs.getString("USER_NAME", ""));
            // finish does not return from onCreate, so the lines below still run on the auto-login
            // path.
            this.finish();
        } else {
            Logger.d("在判断自动登陆多选框状态时，是未选中");
        }

        // The box is checked before the listener is attached, so this call does not trigger
        // AutoLoginCheckListener.
        autoLoginCheck.setChecked(true);
        autoLoginCheck.setOnCheckedChangeListener(new AutoLoginCheckListener(this));
    }

    private void openLoginWithAccount(final String account) {
        Logger.d("是自动登录过去的");
        final Intent intent = new Intent(EditorActivity.this, LoginActivity.class);
        // The trimmed field text goes under the "list1" key, and "isAuto" tells LoginActivity that
        // no button was pressed.
        intent.putExtra("list1", EditTextUtil.getTrimmedText(userEdit));
        intent.putExtra("isAuto", true);
        EditorActivity.this.startActivity(intent);
    }

    /**
     * Builds the lookup URL from the edit field and enqueues it asynchronously, so the reply
     * arrives later in AccountLookupCallback.
     */
    void submitAccount(final String account) {
        // The trimmed text is appended directly, so typing " abc " gives defaultUrl followed by
        // "abc".
        final String url = RetrofitClient.defaultUrl + EditTextUtil.getTrimmedText(userEdit);
        RetrofitClient.getInstance().getDefaultApi().getHomePage(url).enqueue(new AccountLookupCallback(this));
    }
}

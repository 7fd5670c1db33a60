/*
 * Screen for changing login credentials. It reads an account and a password typed twice, checks
 * them locally when the button is clicked, then sends a change request as JSON with the stored
 * teacher id and hands the reply to ResetCallback. Focus, editor-action and back listeners are
 * separate classes that receive this activity, and the fields left package-visible can be reached
 * from them.
 */
package com.allelia.my.webcloudmark;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.allelia.my.webcloudmark.api.RetrofitClient;
import com.allelia.my.webcloudmark.utils.SharePreferenceUtil;
import com.allelia.my.webcloudmark.view.LimitEditText;

import org.json.JSONException;
import org.json.JSONObject;

public class ResetActivity extends BaseActivity implements View.OnClickListener {
    private LinearLayout rootLayout;
    private TextView backView;
    private Button quitButton;
    EditText passwordEdit;
    private ImageView passwordIcon;
    EditText repeatPasswordEdit;
    private ImageView repeatPasswordIcon;
    LimitEditText accountEdit;
    private ImageView accountIcon;
    private Toolbar toolbar;

    /**
     * These are filled from the three inputs by onClick just before validation. submitReset reads
     * username and newPassword from here, so they must be filled before it is called.
     */
    String password;
    String newPassword;
    String username;
    private String projectId;
    private String nodeUrl;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset);
        initViews();
    }
    private void initViews() {
        this.rootLayout = (LinearLayout) findViewById(R.id.activity_reset);
        this.backView = (TextView) findViewById(R.id.tv_back);
        this.quitButton = (Button) findViewById(R.id.quit_btn);
        this.passwordEdit = (EditText) findViewById(R.id.psw_et);
        this.passwordIcon = (ImageView) findViewById(R.id.psw_iv);
        this.repeatPasswordEdit = (EditText) findViewById(R.id.rpsw_et);
        this.repeatPasswordIcon = (ImageView) findViewById(R.id.rpsw_iv);
        this.accountEdit = (LimitEditText) findViewById(R.id.account_et);
        this.accountIcon = (ImageView) findViewById(R.id.account_iv);
        this.toolbar = (Toolbar) findViewById(R.id.reset_tool);
        this.backView.setOnClickListener(new ResetCloseListener(this));
        this.quitButton.setOnClickListener(this);

        // This guard means a missing intent leaves projectId and nodeUrl null instead of failing.
        // The same happens when the "projectid" or "nodeurl" extra is absent.
        if (getIntent() != null) {
            this.projectId = getIntent().getStringExtra("projectid");
            this.nodeUrl = getIntent().getStringExtra("nodeurl");
        }
        this.passwordEdit.setOnFocusChangeListener(new ResetPasswordFocusListener(this));
        this.repeatPasswordEdit.setOnFocusChangeListener(new ResetConfirmFocusListener(this));
        this.repeatPasswordEdit.setOnEditorActionListener(new ResetSubmitEditorListener(this));
        this.accountEdit.setOnFocusChangeListener(new ResetUserFocusListener(this));
    }
    /**
     * Builds the request body from the teacher id kept by SharePreferenceUtil plus the typed
     * account and new password. It enqueues the request asynchronously, so the UI thread does not
     * wait. A JSONException only prints its trace, and the request is still sent with whatever
     * keys were added.
     */
    final void submitReset() {
        String teacherId = new SharePreferenceUtil(this).getTeacherId();
        JSONObject dataObj = new JSONObject();
        try {
            dataObj.put("teacherid", teacherId);
            dataObj.put("password", teacherId);
            dataObj.put("username", this.username);
            dataObj.put("newpassword", this.newPassword);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RetrofitClient.getInstance().getApi().changePassword(dataObj.toString()).enqueue(new ResetCallback(this));
    }
    /**
     * All three fields are read and trimmed on every click, so surrounding spaces never count; for
     * example " abc " and "abc" are the same password.
     */
    public void onClick(View v) {
        this.username = accountEdit.getText().toString().trim();
        this.password = passwordEdit.getText().toString().trim();
        this.newPassword = repeatPasswordEdit.getText().toString().trim();
        // Blocks when the account or the password is empty.
        if (username.equals("") || password.equals("")) {
            Toast.makeText(this, "请修改用户名及密码", Toast.LENGTH_LONG).show();
        } else if (!newPassword.equals(password)) {
            Toast.makeText(this, "密码不一致", Toast.LENGTH_LONG).show();
        } else {
            submitReset();
        }
    }
}

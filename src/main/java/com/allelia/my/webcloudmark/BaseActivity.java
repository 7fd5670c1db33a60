/*
 * Base activity that adds each new instance to ActivityStack, owns a loading dialog that
 * showLoading and hideLoading drive, and gives subclasses a Handler whose pending posts are
 * cleared when the activity is destroyed.
 */
package com.allelia.my.webcloudmark;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

import com.allelia.my.webcloudmark.utils.LoadingDialogUtil;

public class BaseActivity extends AppCompatActivity {
    public LoadingDialogUtil loadingDialog;
    protected Handler handler = new Handler();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here, so showLoading and hideLoading work only after a subclass has run
        // super.onCreate.
        loadingDialog = new LoadingDialogUtil();
        ActivityStack.getInstance().addActivity(this);

    }
    public void showLoading(){
        loadingDialog.show(this);
    }
    public void hideLoading(){
        loadingDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops every pending post and message so a delayed task never runs against a destroyed
        // activity.
        handler.removeCallbacksAndMessages(null);
    }
}

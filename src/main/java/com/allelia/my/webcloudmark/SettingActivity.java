/*
 * Settings screen for the server address and the local cache. The saved "weburl" can be edited and
 * is stored only if it matches Android's web URL pattern, while the cache entry shows the size of
 * stored data and clears it. Clearing first asks for confirmation in a dialog, and
 * startClearCacheThread runs a CacheClearThread. uiHandler is a CacheClearHandler bound to this
 * activity.
 */
package com.allelia.my.webcloudmark;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.allelia.my.webcloudmark.utils.CacheCleaner;
import com.allelia.my.webcloudmark.utils.CacheDirUtil;
import com.allelia.my.webcloudmark.utils.FileSizeUtil;
import com.allelia.my.webcloudmark.utils.SharedPrefUtil;
import com.allelia.my.webcloudmark.view.ClearEditText;
import com.allelia.my.webcloudmark.view.CustomDialog;

import java.io.File;

public class SettingActivity extends AppCompatActivity implements View.OnClickListener {
    private final int requestCodeFirst = 1001;
    private final int requestCodeSecond = 1002;
    private ClearEditText urlEdit;
    private Button saveButton;
    private LinearLayout clearCacheLayout;
    private TextView backView;
    TextView cacheSizeView;
    Handler uiHandler = new CacheClearHandler(this);

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        this.urlEdit = (ClearEditText) findViewById(R.id.web_edt);
        this.clearCacheLayout = (LinearLayout) findViewById(R.id.bt_clear);
        this.backView = (TextView) findViewById(R.id.tv_back);
        this.clearCacheLayout.setOnClickListener(this);
        // 返回事件
        this.backView.setOnClickListener(new SettingCloseListener(this));
        // 读取保存网址
        String savedUrl = (String) SharedPrefUtil.getSharedPreference(this, "userInfo", "weburl", "");
        if (savedUrl.equals("")) {
            savedUrl = "http://";
        }
        this.urlEdit.setText(savedUrl);
        this.urlEdit.setSelection(this.urlEdit.getText().toString().trim().length());
        this.saveButton = (Button) findViewById(R.id.bt_save);
        this.saveButton.setOnClickListener(this);
        this.cacheSizeView = (TextView) findViewById(R.id.tv_count);
        this.cacheSizeView.setText("(" + getCacheSize() + ")");
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_clear:
                CustomDialog.Builder customBuilder = new CustomDialog.Builder(this);
                customBuilder.setMessage("是否确认清除缓存操作！");
                customBuilder.setTitle("清除缓存");
                customBuilder.setPositiveButton("确定", new ClearCacheConfirmListener(this));
                customBuilder.setNegativeButton("取消", new SettingDialogDismissListener(this));
                customBuilder.create().show();
                return;
            case R.id.bt_save:
                // matches() requires the whole trimmed string to fit the pattern, not just part of
                // it. On success the value is saved and the screen closes; otherwise the screen
                // stays open with the error toast.
                if (isValidUrl(this.urlEdit.getText().toString().trim())) {
                    Toast.makeText(this, "设置成功", Toast.LENGTH_SHORT).show();
                    SharedPrefUtil.putSharedPreference(this, "userInfo", "weburl", this.urlEdit.getText().toString().trim());
                    finish();
                    return;
                }
                Toast.makeText(this, "输入网址错误，请核对", Toast.LENGTH_SHORT).show();
                return;
            default:
                return;
        }
    }

    private boolean isValidUrl(String urlString) {
        return Patterns.WEB_URL.matcher(urlString).matches();
    }

    /**
     * Adds up the internal files and cache directories, plus the external cache when the API level
     * is at least FROYO, plus imageCache's size. It then formats the total and returns "0KB" when
     * the total is zero or less.
     */
    final String getCacheSize() {
        File filesDir = getFilesDir();
        File cacheDir = getCacheDir();
        long filesSize = FileSizeUtil.getDirectorySize(filesDir);
        long totalSize = FileSizeUtil.getDirectorySize(cacheDir) + filesSize;
        if (isApiLevelAtLeast(Build.VERSION_CODES.FROYO)) {
            totalSize += FileSizeUtil.getDirectorySize(CacheDirUtil.getExternalCacheDir(this));
        }
        if (MarkActivity.imageCache != null) {
            totalSize += MarkActivity.imageCache.size();
        }
        return totalSize > 0 ? FileSizeUtil.formatFileSize(totalSize) : "0KB";
    }

    /**
     * Compares against the running SDK level; for example, level 21 with minLevel 8 returns true.
     */
    public static boolean isApiLevelAtLeast(int minLevel) {
        return Build.VERSION.SDK_INT >= minLevel;
    }

    /**
     * Empties the files and cache directories, clears the web cache through CacheCleaner, then
     * evicts every entry from the shared imageCache if it exists.
     */
    public void clearCache() {
        CacheCleaner.clearDirectory(getFilesDir().getPath(), true);
        CacheCleaner.clearDirectory(getCacheDir().getPath(), true);
        CacheCleaner.clearWebCache(this);
        if (MarkActivity.imageCache != null) {
            MarkActivity.imageCache.evictAll();
        }
    }

    public void startClearCacheThread() {
        new CacheClearThread(this).start();
    }
}

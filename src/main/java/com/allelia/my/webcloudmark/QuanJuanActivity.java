/*
 * Full-paper viewer. On creation it shows the loading dialog and takes the teacher id from
 * preferences and projectid, paperid and imagepath from the launching intent. It then enqueues a
 * getFullImage request whose reply goes to QuanJuanLoadCallback. The scroll view reports changes
 * to QuanpingScrollListener, and the back text goes to QuanJuanCloseListener. downloadBitmap
 * fetches one image over HTTP in a blocking call.
 */
package com.allelia.my.webcloudmark;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.TextView;

import com.allelia.my.webcloudmark.api.RetrofitClient;
import com.allelia.my.webcloudmark.utils.SharePreferenceUtil;
import com.allelia.my.webcloudmark.view.QuanpingView;
import com.allelia.my.webcloudmark.view.SmartScrollView;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

public class QuanJuanActivity extends BaseActivity {
    private TextView backText;
    private SmartScrollView scrollView;
    private String teacherId,projectId,paperId,imagePath;
    Context context;
    QuanpingView quanpingView;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quan_juan);
        this.context = this;
        // Called after super.onCreate, where BaseActivity creates the loading dialog.
        showLoading();
        this.bindViews();
        this.loadImages();
    }

    private void bindViews() {
        this.backText = (TextView)this.findViewById(R.id.tv_back);
        this.quanpingView = (QuanpingView)this.findViewById(R.id.lv);
        this.teacherId = new SharePreferenceUtil(this).getTeacherId();
        // If an extra is absent, its field stays null.
        if (this.getIntent() != null) {
            this.projectId = this.getIntent().getStringExtra("projectid");
            this.paperId = this.getIntent().getStringExtra("paperid");
            this.imagePath= this.getIntent().getStringExtra("imagepath");
        }
        this.scrollView = (SmartScrollView)this.findViewById(R.id.scrollView);
        this.scrollView.setScanScrollChangedListener(new QuanpingScrollListener(this));
        this.backText.setOnClickListener(new QuanJuanCloseListener(this));
    }

    private void loadImages() {
        final JSONObject jsonObject = new JSONObject();
        try {
            // With Android's org.json, putting a null value removes the key, so a missing extra is
            // left out of the request rather than sent as null.
            jsonObject.put("paperid", this.paperId);
            jsonObject.put("teacherid", this.teacherId);
            jsonObject.put("imagepath", this.imagePath);
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
        RetrofitClient.getInstance().getApi().getFullImage(jsonObject.toString()).enqueue(new QuanJuanLoadCallback(this));
    }

    /**
     * Blocking network read, so it must run off the main thread. It returns null for a malformed
     * URL, an I/O failure, or data that BitmapFactory cannot decode.
     */
    Bitmap downloadBitmap(final String path) {
        URL url;
        try {
            url = new URL(path);
        }
        catch (MalformedURLException e) {
            e.printStackTrace();
            return null;
        }
        Bitmap bitmap=null;
        try {
            final HttpURLConnection conn = (HttpURLConnection)url.openConnection();
            conn.setDoInput(true);
            conn.connect();
            final InputStream is = conn.getInputStream();
             // decodeStream returns null rather than throwing when the bytes are not an image.
             bitmap = BitmapFactory.decodeStream(is);
            is.close();
        }
        catch (IOException ex) {
            ex.printStackTrace();
        }
        return bitmap;
    }
}

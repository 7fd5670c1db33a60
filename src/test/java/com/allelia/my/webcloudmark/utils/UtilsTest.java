/*
 * Unit tests for the utils package under RobolectricTestRunner, with no activity involved. They
 * cover SharedPrefUtil reading values back with their types per preference file, and FileSizeUtil
 * summing a directory tree and formatting byte counts. They also cover the message ExceptionHandle
 * gives for each kind of failure, and which of three listeners NetworkChangeReceiver calls for the
 * active network. Each test builds its own inputs.
 */
package com.allelia.my.webcloudmark.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.allelia.my.webcloudmark.model.SubmitBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.converter.gson.GsonConverterFactory;

/** The rules of the utils package: preference types, sizes, failure texts, network callbacks. */
@RunWith(RobolectricTestRunner.class)
public class UtilsTest {
    /**
     * JUnit creates a fresh folder before each test and deletes it afterwards, so the directory
     * sizes start from an empty root.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void preferencesComeBackWithTheirTypes() {
        Context app = RuntimeEnvironment.getApplication();
        SharedPrefUtil.putSharedPreference(app, "userInfo", "isMarkExits", true);
        SharedPrefUtil.putSharedPreference(app, "userInfo", "teacherid", "1001");
        // Each value comes back with the type it was stored with: a Boolean for isMarkExits, a
        // String for teacherid.
        assertEquals(Boolean.TRUE, SharedPrefUtil.getSharedPreference(app, "userInfo", "isMarkExits", false));
        assertEquals("1001", SharedPrefUtil.getSharedPreference(app, "userInfo", "teacherid", ""));
        // Values are kept per preference file: "other" has no isMarkExits, so the default false is
        // returned.
        assertEquals(Boolean.FALSE, SharedPrefUtil.getSharedPreference(app, "other", "isMarkExits", false));
        // A key that was never written gives back the default passed in.
        assertEquals("http://", SharedPrefUtil.getSharedPreference(app, "userInfo", "weburl", "http://"));
    }

    @Test
    public void directorySizeSumsEveryFileBelow() throws IOException {
        File root = folder.getRoot();
        Files.write(new File(root, "a").toPath(), new byte[100]);
        File deeper = new File(root, "sub/deeper");
        deeper.mkdirs();
        Files.write(new File(root, "sub/b").toPath(), new byte[50]);
        Files.write(new File(deeper, "c").toPath(), new byte[25]);
        // 100 + 50 + 25 = 175 bytes across three levels of nesting.
        assertEquals(175, FileSizeUtil.getDirectorySize(root));
        // A null directory and one that does not exist both count as 0.
        assertEquals(0, FileSizeUtil.getDirectorySize(null));
        assertEquals(0, FileSizeUtil.getDirectorySize(new File(root, "missing")));
    }

    @Test
    public void fileSizeFormatsInUnits() {
        // Below 1024 the count stays in bytes with no decimal; from 1024 it is divided by 1024 per
        // unit with one decimal. For example, 12800 / 1024 = 12.5KB, and 5632 × 1024 bytes is
        // 5.5MB.
        assertEquals("1023B", FileSizeUtil.formatFileSize(1023));
        assertEquals("1.0KB", FileSizeUtil.formatFileSize(1024));
        assertEquals("12.5KB", FileSizeUtil.formatFileSize(12800));
        assertEquals("5.5MB", FileSizeUtil.formatFileSize(5632L * 1024));
        assertEquals("3.0GB", FileSizeUtil.formatFileSize(3L * 1024 * 1024 * 1024));
    }

    @Test
    public void failureTextsPerKind() throws IOException {
        // To get a genuine parse failure, an HTML body is run through Gson's converter as a
        // SubmitBean; whatever it throws is kept in notJson.
        Throwable notJson = null;
        try {
            GsonConverterFactory.create().responseBodyConverter(SubmitBean.class, new Annotation[0], null)
                    .convert(ResponseBody.create(MediaType.parse("text/html"), "<html>"));
        } catch (Exception e) {
            notJson = e;
        }
        // The failures line up with the expected texts below. ConnectException and
        // UnknownHostException share one text, a timeout has its own, an HTTP 500 puts the status
        // code in its text, and any other exception gives the fallback text.
        Throwable[] failures = {new ConnectException(), new UnknownHostException(), new SocketTimeoutException(),
                new HttpException(Response.error(500, ResponseBody.create(null, ""))), notJson, new IllegalStateException()};
        List<String> texts = new ArrayList<>();
        for (Throwable t : failures) {
            texts.add(ExceptionHandle.handle(t).message);
        }
        assertEquals(Arrays.asList("网络连接失败", "网络连接失败", "网络连接超时", "服务器错误（500）", "数据解析错误", "未知错误"), texts);
    }

    @Test
    public void networkStateReachesItsCallback() {
        Context app = RuntimeEnvironment.getApplication();
        List<String> reached = new ArrayList<>();
        NetworkChangeReceiver receiver = new NetworkChangeReceiver();
        receiver.setNoNetworkListener(() -> reached.add("none"));
        receiver.setConnectedListener(() -> reached.add("connected"));
        receiver.setMobileOnlyListener(() -> reached.add("mobile"));
        // Five cases: no network info at all, disconnected Wi-Fi, connected mobile, connected
        // Wi-Fi and connected Ethernet.
        NetworkInfo[] states = {null,
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED),
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED),
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED),
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_ETHERNET, 0, true, NetworkInfo.State.CONNECTED)};
        for (NetworkInfo state : states) {
            // The active network is replaced before each broadcast, so each onReceive sees the
            // state for its own case.
            shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(state);
            // onReceive is called directly, so each callback runs before the next state is set and
            // the order of reached matches the order of states.
            receiver.onReceive(app, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        }
        // No info and a disconnected network both call the no-network listener; mobile calls its
        // own listener; Wi-Fi and Ethernet both count as connected.
        assertEquals(Arrays.asList("none", "none", "mobile", "connected", "connected"), reached);
    }
}

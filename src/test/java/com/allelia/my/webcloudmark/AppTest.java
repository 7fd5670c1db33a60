/*
 * Shared base for the app's Robolectric tests: one MarkService is started per JVM in a static
 * initializer, and before every test it is reset and the Retrofit client is rebuilt against its
 * address. Subclasses open screens through helpers that save the server address in the userInfo
 * preferences and build activities with the intents the app itself would send. waitFor is needed
 * after any action that goes to the server, because replies are delivered through the main looper,
 * and in these tests the looper does not run on its own.
 */
package com.allelia.my.webcloudmark;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.allelia.my.webcloudmark.api.RetrofitClient;
import com.allelia.my.webcloudmark.utils.SharedPrefUtil;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.function.BooleanSupplier;

import markservice.MarkService;

/**
 * Runs the app against the MarkService stand-in on 127.0.0.1, pointed at as the app points at its
 * server: RetrofitClient.defaultUrl for the account lookup, the saved weburl for the rest.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Static so one server and port serve every test; the base URL held in the static
     * RetrofitClient field is set once from it.
     */
    static final MarkService SERVER;

    static {
        try {
            // A static initializer cannot throw checked exceptions, so a failed start is rethrown
            // unchecked and fails class loading.
            SERVER = MarkService.start(0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        RetrofitClient.defaultUrl = SERVER.url() + "/MarkService/home/";
    }

    @Before
    public void pointAtServer() throws IOException {
        SERVER.reset();
        RetrofitClient.serverUrl = SERVER.url();
        // Rebuilt after serverUrl is changed, so the singleton client targets this server rather
        // than whatever it was built with before.
        RetrofitClient.getInstance().rebuild();
    }

    static void saveServerAddress() {
        SharedPrefUtil.putSharedPreference(RuntimeEnvironment.getApplication(), "userInfo", "weburl", SERVER.url());
    }

    /** The marking screen of teacher 1001 on paper 101, as role selection opens it, with its tasks loaded. */
    static MarkActivity openMarking(String itemid) {
        saveServerAddress();
        SharedPrefUtil.putSharedPreference(RuntimeEnvironment.getApplication(), "userInfo", "teacherid", "1001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MarkActivity.class)
                .putExtra("teacherid", "1001").putExtra("paperid", "101").putExtra("itemid", itemid)
                .putExtra("roleid", "3").putExtra("Itemflags", "1");
        MarkActivity a = Robolectric.buildActivity(MarkActivity.class, intent).setup().get();
        // setup() sends the task request but returns before the reply arrives; the screen counts
        // as ready only once dataList is set and the mark view holds at least one score.
        waitFor(() -> a.dataList != null && a.markView.getScores().size() > 0);
        return a;
    }

    /** Runs the main looper until the condition holds, as the replies arrive on it. */
    static void waitFor(BooleanSupplier condition) {
        // Uses a 10 s wall-clock deadline, and the 5 ms sleep between looper drains gives work on
        // other threads time to post its results.
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** The activity that from started, created as Android would create it. */
    static <T extends Activity> T started(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // When nothing was started, the intent is null and the test fails here with a clear
        // message instead of a NullPointerException on getComponent.
        if (intent == null || !intent.getComponent().getClassName().equals(type.getName())) {
            fail("expected " + type.getSimpleName() + " to start, got " + intent);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}

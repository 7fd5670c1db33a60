/*
 * Boots the app under Robolectric with native graphics and serves its requests from a local
 * MarkService on a free port. It then follows the splash screen's launch intent to build whichever
 * activity that intent names. The started screen's visible text views are printed to standard
 * output by a recursive walk, and its decor view is drawn into a bitmap saved as a PNG. The server
 * address goes both into RetrofitClient and into the userInfo preferences before the splash is
 * built, so both are in place when the following screen is set up.
 */
package com.allelia.my.webcloudmark;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.allelia.my.webcloudmark.api.RetrofitClient;
import com.allelia.my.webcloudmark.utils.SharedPrefUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

import markservice.MarkService;

/**
 * Starts the app as Android does (its application, then the launcher screen) in Robolectric, against
 * the MarkService stand-in, and shows the screen that follows the splash: its texts and controls
 * printed, its picture in target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        // Port 0 lets the server take any free port, and url() is read afterwards so the Retrofit
        // base URL and the saved weburl both carry whichever port it got.
        MarkService server = MarkService.start(0);
        RetrofitClient.defaultUrl = server.url() + "/MarkService/home/";
        SharedPrefUtil.putSharedPreference(RuntimeEnvironment.getApplication(), "userInfo", "weburl", server.url());

        Activity splash = Robolectric.buildActivity(FirstSplashActivity.class).setup().get();
        // Moves the paused main looper's clock on by 1.5 s so the splash's delayed work runs;
        // without this, nothing would have been started and next would be null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        Intent next = shadowOf(splash).getNextStartedActivity();
        // The intent names its target only by class name, so the class is loaded by reflection and
        // narrowed to Activity to build it with that same intent and its extras.
        Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        Activity screen = Robolectric.buildActivity(type, next).setup().get();

        View root = screen.getWindow().getDecorView();
        System.out.println(type.getSimpleName() + (splash.isFinishing() ? " (the splash has closed)" : ""));
        print(root);
        // The bitmap takes the decor view's size as laid out after setup(); a zero width or height
        // would make createBitmap throw.
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        // The target directory must already exist, because FileOutputStream does not create it.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("picture: target/start.png");
        server.stop();
    }

    /**
     * Depth-first walk printing one line per visible TextView, which includes buttons, check boxes
     * and edit fields because they extend TextView.
     */
    private static void print(View view) {
        // A hidden or gone view cuts off its whole subtree, so children of an invisible group are
        // never printed even when they are visible themselves.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // A checkable view gets [x] or [ ] after its class name, and an EditText with a hint
            // shows it in parentheses after its text, so an empty field prints as ": (hint)".
            String state = view instanceof CompoundButton ? (((CompoundButton) view).isChecked() ? " [x]" : " [ ]") : "";
            String hint = view instanceof EditText && text.getHint() != null ? " (" + text.getHint() + ")" : "";
            System.out.println("  " + view.getClass().getSimpleName() + state + ": " + text.getText() + hint);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}

/*
 * Splash screen that shows its layout, then after 1.5 seconds opens EditorActivity and finishes
 * itself.
 */
package com.allelia.my.webcloudmark;

import android.content.Intent;
import android.os.Bundle;

public class FirstSplashActivity extends BaseActivity {

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_first_splash);
        // Posted on the BaseActivity handler, so if this activity is destroyed first, onDestroy
        // removes the task and the editor never opens.
        this.handler.postDelayed(new StartEditorTask(), 1500L);
    }

    class StartEditorTask implements Runnable {
        @Override
        public void run() {
            FirstSplashActivity.this.startActivity(new Intent(FirstSplashActivity.this, EditorActivity.class));
            FirstSplashActivity.this.finish();
        }
    }
}

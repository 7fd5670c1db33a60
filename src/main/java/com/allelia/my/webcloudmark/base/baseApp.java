/*
 * Sets up the Logger library when the application starts: logs are tagged with the package name,
 * show one method per stack trace and hide thread info.
 */
package com.allelia.my.webcloudmark.base;

import android.app.Application;
import android.content.Context;

import com.orhanobut.logger.LogLevel;
import com.orhanobut.logger.Logger;

public class baseApp extends Application {
    private static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        initLogger();
    }

    public void initLogger() {
        Logger.init(getPackageName()).methodCount(1)
                .hideThreadInfo()
                .logLevel(isDebugMode() ? LogLevel.FULL : LogLevel.NONE);
        appContext = this;
    }

    public boolean isDebugMode() {
        // This always returns true, so the log level is always FULL.
        return true;
    }
}

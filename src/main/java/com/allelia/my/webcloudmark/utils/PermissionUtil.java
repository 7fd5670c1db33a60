/*
 * Requests runtime permissions through the support library, leaving out those already granted. The
 * answer arrives in the activity's onRequestPermissionsResult with request code 110.
 */
package com.allelia.my.webcloudmark.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class PermissionUtil {
    /**
     * INTERNET is a normal permission, granted at install when it is declared in the manifest, so
     * this array usually leads to no request.
     */
    public static final String[] INTERNET_PERMISSIONS = {Manifest.permission.INTERNET};

    /**
     * Asks, with request code 110, for those permissions not granted yet; asks nothing when all are granted.
     */
    public static void requestPermissions(String[] permissions, Activity activity) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (!missing.isEmpty()) {
            // With [A, B] passed and only A granted, the system prompt asks for [B] alone.
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), 110);
        }
    }
}

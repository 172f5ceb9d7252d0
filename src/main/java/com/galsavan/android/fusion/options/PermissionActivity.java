/*
 * Startup activity for permissions. onCreate builds the UI through initView, and the subclass
 * later calls doCheckPermissions. That method gathers every permission the manifest requests whose
 * protection level is dangerous and which is not granted yet. If none are missing it finishes at
 * once; otherwise it asks for all of them in one request. The result callback finishes no matter
 * which permissions were granted, so checkPermissionsFinished runs once per check in either case.
 */
package com.galsavan.android.fusion.options;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks at startup for the manifest's dangerous permissions that are not granted yet, then hands on
 * through checkPermissionsFinished, whether the user granted them or not.
 */
public abstract class PermissionActivity extends Activity {
    private static final String TAG = PermissionActivity.class.getSimpleName();
    /**
     * Used to recognize the answer to this class's own request in onRequestPermissionsResult.
     */
    private static final int REQUEST_CODE_PERMISSIONS = 1001;

    protected abstract void initView();

    protected abstract void checkPermissionsFinished();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No permission check starts here. The subclass starts it by calling doCheckPermissions,
        // for example from initView or later.
        initView();
    }

    protected void doCheckPermissions() {
        List<String> pending = new ArrayList<>();
        // Below Android 6.0 permissions are granted at install, so pending stays empty and the
        // check finishes at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PackageManager pm = getPackageManager();
            try {
                PackageInfo info = pm.getPackageInfo(getPackageName(), PackageManager.GET_PERMISSIONS);
                // requestedPermissions is null when the manifest requests no permissions.
                if (info.requestedPermissions != null) {
                    for (String permission : info.requestedPermissions) {
                        if (isDangerous(pm, permission)
                                && checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                            pending.add(permission);
                        }
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                // Without package info, pending stays empty and the check simply finishes.
                Log.e(TAG, "# EE: package info not found", e);
            }
        }
        if (pending.isEmpty()) {
            checkPermissionsFinished();
        } else {
            Log.i(TAG, "# II: request permissions: " + pending);
            requestPermissions(pending.toArray(new String[0]), REQUEST_CODE_PERMISSIONS);
        }
    }

    private static boolean isDangerous(PackageManager pm, String permission) {
        try {
            PermissionInfo info = pm.getPermissionInfo(permission, 0);
            // PROTECTION_MASK_BASE drops the extra flag bits, so a dangerous level that carries
            // additional flags still compares equal to PROTECTION_DANGEROUS.
            return (info.protectionLevel & PermissionInfo.PROTECTION_MASK_BASE) == PermissionInfo.PROTECTION_DANGEROUS;
        } catch (PackageManager.NameNotFoundException e) {
            // A permission name the system does not know is treated as not dangerous and is never
            // requested.
            return false;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The grant results are not read, so a full denial also goes on to
        // checkPermissionsFinished.
        if (requestCode == REQUEST_CODE_PERMISSIONS) {
            checkPermissionsFinished();
        }
    }
}

/* Stand-in for the QuickSDK channel SDK (a sign-in and billing service that cannot be had here). */
package com.quicksdk;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Init, exit and the activity lifecycle calls, which it notes.
 */
public class Sdk {
    private static final String TAG = "QuickSdkStandIn";
    private static final Sdk INSTANCE = new Sdk();

    private final List<String> notedCalls = new ArrayList<>();

    public static Sdk getInstance() {
        return INSTANCE;
    }

    /**
     * Refuses an empty product code or key.
     */
    public void init(Activity activity, String productCode, String productKey) {
        if (TextUtils.isEmpty(productCode) || TextUtils.isEmpty(productKey)) {
            QuickSDK.getInstance().initNotifier.onFailed("-1", "product code or key is empty");
        } else {
            QuickSDK.getInstance().initNotifier.onSuccess();
        }
    }

    public void exit(Activity activity) {
        QuickSDK.getInstance().exitNotifier.onSuccess();
    }

    /**
     * The lifecycle calls noted so far, such as "onResume".
     */
    public List<String> getNotedCalls() {
        return notedCalls;
    }

    /**
     * Every lifecycle method here only logs and notes its name; the channel SDK does its own work
     * in these calls.
     */
    private void note(String call) {
        Log.i(TAG, call);
        notedCalls.add(call);
    }

    public void onCreate(Activity activity) {
        note("onCreate");
    }

    public void onStart(Activity activity) {
        note("onStart");
    }

    public void onRestart(Activity activity) {
        note("onRestart");
    }

    public void onResume(Activity activity) {
        note("onResume");
    }

    public void onPause(Activity activity) {
        note("onPause");
    }

    public void onStop(Activity activity) {
        note("onStop");
    }

    public void onDestroy(Activity activity) {
        note("onDestroy");
    }

    public void onNewIntent(Intent intent) {
        note("onNewIntent");
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        note("onActivityResult " + requestCode);
    }
}

/*
 * Relays an Activity's lifecycle and result callbacks to the QuickSDK layer. Each callback comes
 * as a pre/post pair: the pre hooks do nothing, and the post hooks that act log a line and then
 * forward to Sdk.getInstance(). Creation is the one step with setup: onPostCreate first hands
 * QuickSDK a PlatformSDK.ParameterProvider through init2, then runs Sdk's own onCreate. Contexts
 * that are passed on are cast to Activity. The object is tied to a native peer held in
 * mHybridData.
 */
package com.galsavan.android.universal.connector;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

import com.galsavan.android.common.annotation.KeepIt;
import com.galsavan.android.common.connector.IActivityBridgeConnector;
import com.galsavan.android.fusion.platform.quick.QuickSDK;
import com.galsavan.android.jni.HybridData;
import com.galsavan.android.universal.platform.PlatformSDK;
import com.quicksdk.Sdk;

import java.lang.reflect.Method;

@KeepIt
public class ActivityBridgeConnector implements IActivityBridgeConnector {


    private final static String TAG = ActivityBridgeConnector.class.getSimpleName();


    /**
     * Native peer handle, set once by either constructor and never replaced.
     */
    @KeepIt
    private final HybridData mHybridData;


    @KeepIt
    public ActivityBridgeConnector() {
        mHybridData = initHybrid();
    }


    @KeepIt
    public ActivityBridgeConnector(HybridData data) {
        mHybridData = data;
    }


    // Invokes a static method by reflection; returns null when the call fails
    private static Object invokeMethod(Class<?> clazz, String methodName, Class<?>[] parameterTypes, Object[] args) {
        Object result = null;
        try {
            // getDeclaredMethod finds only methods declared on clazz itself, not inherited ones;
            // setAccessible lets private ones be called.
            Method declaredMethod = clazz.getDeclaredMethod(methodName, parameterTypes);
            declaredMethod.setAccessible(true);
            // The null receiver means only static methods succeed; an instance method throws here
            // and leaves the result null.
            result = declaredMethod.invoke(null, args);
        } catch (Exception e) {
            Log.e(TAG, "# >>> [P] invokeMethod -> invoke method failed: " + methodName);
            e.printStackTrace();
        }
        return result;
    }


    @Override
    protected void finalize() throws Throwable {

        super.finalize();
    }


    @Override
    public void preAttachBaseContext(Context activity, Context baseContext) {

    }

    @Override
    public void postAttachBaseContext(Context activity, Context baseContext) {

    }



    @Override
    public void onPreNewIntent(Context activity, Intent intent) {

    }

    @Override
    public void onPostNewIntent(Context activity, Intent intent) {
        Log.i(TAG, "# >>> [P] QuickSDK call onNewIntent");
        // Only the post hook forwards the new intent; the pre hook is empty.
        Sdk.getInstance().onNewIntent(intent);
    }



    @Override
    public boolean onPreBackPressed(Context activity) {
        // The back-press and key hooks all return false in every case and do no other work.
        return false;
    }

    @Override
    public void onPostBackPressed(Context activity) {

    }



    @Override
    public void onPreCreate(Context activity, Bundle savedInstanceState) {

    }

    @Override
    public void onPostCreate(Context activity, Bundle savedInstanceState) {
        Log.i(TAG, "# >>> [P] QuickSDK call onCreate");
        // init2 receives the parameter provider before Sdk.onCreate runs, so QuickSDK has its
        // parameter source before Sdk's creation step.
        QuickSDK.getInstance().init2((Activity) activity, new PlatformSDK.ParameterProvider());
        Sdk.getInstance().onCreate((Activity) activity);
    }



    @Override
    public void onPreConfigurationChanged(Context activity, Configuration newConfig) {

    }

    @Override
    public void onPostConfigurationChanged(Context activity, Configuration newConfig) {

    }


    @Override
    public void onPreDestroy(Context activity) {

    }

    @Override
    public void onPostDestroy(Context activity) {
        Log.i(TAG, "# >>> [P] QuickSDK call onDestroy");
        Sdk.getInstance().onDestroy((Activity) activity);
    }



    @Override
    public boolean onPreKeyDown(Context activity, int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public boolean onPostKeyDown(Context activity, int keyCode, KeyEvent event) {
        return false;
    }



    @Override
    public void onPreRestart(Context activity) {

    }

    @Override
    public void onPostRestart(Context activity) {
        Log.i(TAG, "# >>> [P] QuickSDK call onRestart");
        Sdk.getInstance().onRestart((Activity) activity);
    }



    @Override
    public void onPreRestoreInstanceState(Context activity, Bundle savedInstanceState) {

    }

    @Override
    public void onPostRestoreInstanceState(Context activity, Bundle savedInstanceState) {

    }



    @Override
    public void onPreResume(Context activity) {

    }

    @Override
    public void onPostResume(Context activity) {
        Log.i(TAG, "# >>> [P] QuickSDK call onResume");
        Sdk.getInstance().onResume((Activity) activity);
    }



    @Override
    public void onPreSaveInstanceState(Context activity, Bundle outState) {

    }

    @Override
    public void onPostSaveInstanceState(Context activity, Bundle outState) {

    }



    @Override
    public void onPreStart(Context activity) {

    }

    @Override
    public void onPostStart(Context activity) {
        Log.i(TAG, "# >>> [P] QuickSDK call onStart");
        Sdk.getInstance().onStart((Activity) activity);
    }



    @Override
    public void onPreStop(Context activity) {

    }

    @Override
    public void onPostStop(Context activity) {
        Log.i(TAG, "# >>> [P] QuickSDK call onStop");
        Sdk.getInstance().onStop((Activity) activity);
    }



    @Override
    public void onPrePause(Context activity) {

    }

    @Override
    public void onPostPause(Context activity) {
        Log.i(TAG, "# >>> [P] QuickSDK call onPause");
        Sdk.getInstance().onPause((Activity) activity);
    }



    @Override
    public void onPreWindowFocusChanged(Context activity, boolean hasFocus) {

    }

    @Override
    public void onPostWindowFocusChanged(Context activity, boolean hasFocus) {

    }



    @Override
    public void onPreActivityResult(Context activity, int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onPostActivityResult(Context activity, int requestCode, int resultCode, Intent data) {
        // Forwards the request and result codes unchanged and, unlike the other forwarding post
        // hooks, writes no log line.
        Sdk.getInstance().onActivityResult((Activity) activity, requestCode, resultCode, data);
    }



    @Override
    public void onPreRequestPermissionsResult(Context activity, int requestCode, String[] permissions, int[] grantResults) {

    }

    @Override
    public void onPostRequestPermissionsResult(Context activity, int requestCode, String[] permissions, int[] grantResults) {
        // Only logs the request code; the permission results are not forwarded to Sdk.
        Log.i(TAG, "# >>> [P] QuickSDK call onRequestPermissionsResult requestCode:" + requestCode);
    }



    @KeepIt
    private static native HybridData initHybrid();




}

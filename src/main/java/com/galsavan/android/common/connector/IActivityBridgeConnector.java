/*
 * Lets another module run code around every lifecycle and input callback of the game activity, in
 * pairs. Each pre hook runs before the activity's own handling and each post hook after it, with
 * the same arguments the activity received. A maintainer adding an activity callback needs to add
 * both halves of its pair here and in every implementation.
 */
package com.galsavan.android.common.connector;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;

/**
 * Hooks that the game activity calls before (pre) and after (post) each of its lifecycle calls.
 */
public interface IActivityBridgeConnector {

    /**
     * activity is the activity being attached and baseContext the context handed to its
     * attachBaseContext.
     */
    void preAttachBaseContext(Context activity, Context baseContext);

    void postAttachBaseContext(Context activity, Context baseContext);

    void onPreNewIntent(Context activity, Intent intent);

    void onPostNewIntent(Context activity, Intent intent);

    /**
     * Unlike most pre hooks this one returns a value, which the activity gets back before its own
     * back handling.
     */
    boolean onPreBackPressed(Context activity);

    void onPostBackPressed(Context activity);

    void onPreCreate(Context activity, Bundle savedInstanceState);

    void onPostCreate(Context activity, Bundle savedInstanceState);

    void onPreConfigurationChanged(Context activity, Configuration newConfig);

    void onPostConfigurationChanged(Context activity, Configuration newConfig);

    void onPreDestroy(Context activity);

    void onPostDestroy(Context activity);

    /**
     * Both key hooks return a boolean, as the activity's onKeyDown does, so each half can report
     * whether it used the key.
     */
    boolean onPreKeyDown(Context activity, int keyCode, KeyEvent event);

    boolean onPostKeyDown(Context activity, int keyCode, KeyEvent event);

    void onPreRestart(Context activity);

    void onPostRestart(Context activity);

    void onPreRestoreInstanceState(Context activity, Bundle savedInstanceState);

    void onPostRestoreInstanceState(Context activity, Bundle savedInstanceState);

    void onPreResume(Context activity);

    void onPostResume(Context activity);

    void onPreSaveInstanceState(Context activity, Bundle outState);

    void onPostSaveInstanceState(Context activity, Bundle outState);

    void onPreStart(Context activity);

    void onPostStart(Context activity);

    void onPreStop(Context activity);

    void onPostStop(Context activity);

    void onPrePause(Context activity);

    void onPostPause(Context activity);

    void onPreWindowFocusChanged(Context activity, boolean hasFocus);

    void onPostWindowFocusChanged(Context activity, boolean hasFocus);

    /**
     * The request code, result code and Intent are passed on as the activity received them, so a
     * hook can match results to its own requests.
     */
    void onPreActivityResult(Context activity, int requestCode, int resultCode, Intent data);

    void onPostActivityResult(Context activity, int requestCode, int resultCode, Intent data);

    /**
     * permissions and grantResults are parallel arrays, as Android delivers them: grantResults[i]
     * is the result for permissions[i].
     */
    void onPreRequestPermissionsResult(Context activity, int requestCode, String[] permissions, int[] grantResults);

    void onPostRequestPermissionsResult(Context activity, int requestCode, String[] permissions, int[] grantResults);
}

/* Stand-in for the game's own activity (Unity's player activity), which is not part of this source. */
package com.quavolix.zy;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.galsavan.android.common.connector.IActivityBridgeConnector;
import com.galsavan.android.fusion.FusionSDK;
import com.galsavan.android.fusion.open.response.InitResponse;

/**
 * Calls the connector's hooks around its lifecycle calls, and inits FusionSDK with itself and a
 * listener that logs the channel's results.
 */
public class MainActivity extends Activity {
    private static final String TAG = MainActivity.class.getSimpleName();

    private final IActivityBridgeConnector connector = FusionSDK.getInstance().getActivityBridgeConnector();

    private final FusionSDK.Listener listener = new FusionSDK.Listener() {
        @Override
        public void onInitResponse(int code, InitResponse response) {
            Log.i(TAG, "onInitResponse " + code + " " + response);
        }

        @Override
        public void onLoginResult(int code, String msg, String extension) {
            Log.i(TAG, "onLoginResult " + code + " " + msg + " " + extension);
        }

        @Override
        public void onLogout(int code, String msg) {
            Log.i(TAG, "onLogout " + code + " " + msg);
        }

        @Override
        public void onPayResult(int code, String msg) {
            Log.i(TAG, "onPayResult " + code + " " + msg);
        }

        @Override
        public void onExitResult(boolean exit) {
            Log.i(TAG, "onExitResult " + exit);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        connector.onPreCreate(this, savedInstanceState);
        super.onCreate(savedInstanceState);
        connector.onPostCreate(this, savedInstanceState);
        FusionSDK.getInstance().init(this, listener);
    }

    @Override
    protected void onStart() {
        connector.onPreStart(this);
        super.onStart();
        connector.onPostStart(this);
    }

    @Override
    protected void onRestart() {
        connector.onPreRestart(this);
        super.onRestart();
        connector.onPostRestart(this);
    }

    @Override
    protected void onResume() {
        connector.onPreResume(this);
        super.onResume();
        connector.onPostResume(this);
    }

    @Override
    protected void onPause() {
        connector.onPrePause(this);
        super.onPause();
        connector.onPostPause(this);
    }

    @Override
    protected void onStop() {
        connector.onPreStop(this);
        super.onStop();
        connector.onPostStop(this);
    }

    @Override
    protected void onDestroy() {
        connector.onPreDestroy(this);
        super.onDestroy();
        connector.onPostDestroy(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        connector.onPreNewIntent(this, intent);
        super.onNewIntent(intent);
        connector.onPostNewIntent(this, intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        connector.onPreActivityResult(this, requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
        connector.onPostActivityResult(this, requestCode, resultCode, data);
    }
}

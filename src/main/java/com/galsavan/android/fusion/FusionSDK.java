/*
 * Ties the app, the game and the channel together through one singleton. Application callbacks run
 * setup once, from attachBaseContext or from onCreate depending on onCreateCompatible. Setup loads
 * the native library, passes it the settings asset and creates the platform SDK and the activity
 * bridge. The game's init then stores its activity and listener and starts the channel's
 * initialize. Channel results come back through the on* methods, which forward them to that
 * listener. setup has to run before init, and init before any result arrives, because the fields
 * involved are null until then. The order's extra parameters are shared state, set by
 * PurchaseHelper and read back when the channel pay is made.
 */
package com.galsavan.android.fusion;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.facebook.soloader.SoLoader;
import com.galsavan.android.common.connector.IActivityBridgeConnector;
import com.galsavan.android.fusion.open.iface.IPlatformSDK;
import com.galsavan.android.fusion.open.response.InitResponse;
import com.galsavan.android.fusion.open.utils.FusionTools;
import com.galsavan.android.universal.connector.ActivityBridgeConnector;
import com.galsavan.android.universal.platform.PlatformSDK;

import java.io.IOException;
import java.io.InputStream;

/**
 * The fusion layer's entry: sets up the native core and the channel, takes the game's calls and
 * hands the channel's results to the game's listener.
 */
public class FusionSDK {
    private static final String TAG = FusionSDK.class.getSimpleName();
    /**
     * Name of the asset whose text is passed to the native core at setup.
     */
    private static final String SETTINGS_ASSET = "fusion_settings";

    /**
     * The game's listener for the channel's results.
     */
    public interface Listener {
        void onInitResponse(int code, InitResponse response);

        void onLoginResult(int code, String msg, String extension);

        void onLogout(int code, String msg);

        void onPayResult(int code, String msg);

        void onExitResult(boolean exit);
    }

    private static final FusionSDK INSTANCE = new FusionSDK();

    /**
     * False by default, so setup runs from onAppAttachBaseContext unless the app sets this before
     * that callback.
     */
    private boolean onCreateCompatible = false;
    private IPlatformSDK platformSDK;
    private IActivityBridgeConnector activityBridgeConnector;
    private Activity context;
    private Listener listener;
    /**
     * Starts empty, not null. PurchaseHelper sets it on the main thread just before the channel
     * pay.
     */
    private String orderExtraParameters = "";

    public static FusionSDK getInstance() {
        return INSTANCE;
    }

    /**
     * True defers setup from onAppAttachBaseContext to onAppCreate.
     */
    public void setOnCreateCompatible(boolean compatible) {
        onCreateCompatible = compatible;
    }

    public void onAppAttachBaseContext(Application application, Context base) {
        // In the default mode setup runs here once, and onAppCreate skips it. With the flag set
        // the roles are swapped.
        if (!onCreateCompatible) {
            setup(base);
        }
    }

    public void onAppCreate(Application application) {
        if (onCreateCompatible) {
            setup(application);
        }
    }

    public void onAppConfigurationChanged(Application application, Configuration newConfig) {
        Log.i(TAG, "# II: onAppConfigurationChanged");
    }

    public void onLowMemory(Application application) {
        Log.i(TAG, "# II: onLowMemory");
    }

    public void onTrimMemory(Application application, int level) {
        Log.i(TAG, "# II: onTrimMemory " + level);
    }

    public void onTerminate(Application application) {
        Log.i(TAG, "# II: onTerminate");
    }

    /**
     * Loads the native core, hands it the settings asset and creates the channel's classes.
     */
    private void setup(Context context) {
        // The library has to be loaded before setSettings, because that method is native and
        // implemented in it.
        SoLoader.loadLibrary("fusion");
        // The stream is closed by try-with-resources. If the asset is missing or unreadable, only
        // an error is logged and setup still creates the platform SDK and bridge.
        try (InputStream in = context.getAssets().open(SETTINGS_ASSET)) {
            setSettings(FusionTools.readText(in));
        } catch (IOException e) {
            Log.e(TAG, "# EE: settings asset unreadable", e);
        }
        platformSDK = new PlatformSDK();
        activityBridgeConnector = new ActivityBridgeConnector();
    }

    /**
     * The game's entry: keeps its activity and listener and initializes the channel.
     */
    public void init(Activity activity, Listener listener) {
        this.context = activity;
        this.listener = listener;
        // platformSDK is assigned only in setup, so this call needs setup to have run first.
        platformSDK.initialize(activity);
    }

    public Activity getContext() {
        return context;
    }

    public IPlatformSDK getPlatformSDK() {
        return platformSDK;
    }

    public IActivityBridgeConnector getActivityBridgeConnector() {
        return activityBridgeConnector;
    }

    public void postDelayed(Runnable runnable, long delayMillis) {
        // A new Handler on the main looper is made on each call, so the runnable runs on the main
        // thread from any caller thread. A delay of 0 still queues it behind the current
        // main-thread work.
        new Handler(Looper.getMainLooper()).postDelayed(runnable, delayMillis);
    }

    public String getOrderExtraParameters() {
        return orderExtraParameters;
    }

    public void setOrderExtraParameters(String parameters) {
        orderExtraParameters = parameters;
    }

    public void cleanupOrderExtraParameters() {
        orderExtraParameters = "";
    }

    public void onInitResponse(int code, InitResponse response) {
        // listener is null until init, so these forwards need init to have run before the channel
        // reports anything.
        listener.onInitResponse(code, response);
    }

    public void onLoginResult(int code, String msg, String extension) {
        listener.onLoginResult(code, msg, extension);
    }

    public void onLogout(int code, String msg) {
        listener.onLogout(code, msg);
    }

    public void onPayResult(int code, String msg) {
        listener.onPayResult(code, msg);
    }

    public void onExitResult(boolean exit) {
        listener.onExitResult(exit);
    }

    /**
     * Native. Callable only after loadLibrary("fusion"). Tests call it directly to feed settings
     * text.
     */
    static native void setSettings(String text);
}

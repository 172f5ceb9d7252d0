/*
 * Application class that passes each process lifecycle callback to FusionSDK once the superclass
 * has handled it. For attach, configuration, create and terminate, ApplicationInterceptor is asked
 * first, and FusionSDK runs only when the interceptor returns false. The memory callbacks skip the
 * interceptor. Setup in attachBaseContext runs in a fixed order: multidex, then the native library
 * loader, then FusionSDK.
 */
package com.galsavan.android.fusion.platform.quick;

import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;

import com.facebook.soloader.SoLoader;
import com.galsavan.android.base.multidex.MultiDexInstaller;
import com.galsavan.android.common.ApplicationInterceptor;
import com.galsavan.android.common.annotation.KeepIt;
import com.galsavan.android.fusion.FusionSDK;
import com.quicksdk.QuickSdkApplication;

/**
 * 快速接入游戏Application类
 */
@KeepIt
public class BridgeApplication extends QuickSdkApplication {
    private static final String TAG = BridgeApplication.class.getSimpleName();

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        Log.i(TAG, "# >>> [P] attachBaseContext");

        // A true result means the interceptor took over, so multidex, SoLoader and FusionSDK setup
        // are all skipped for this launch.
        if (!ApplicationInterceptor.getInstance().handleAttachBaseContext(this, base)) {
            // 解决多Dex问题
            MultiDexInstaller.install(this);
            SoLoader.init(this, false);
            FusionSDK.getInstance().setOnCreateCompatible(true);
            FusionSDK.getInstance().onAppAttachBaseContext(this, base);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (!ApplicationInterceptor.getInstance().handleOnConfigurationChanged(this, newConfig)) {
            FusionSDK.getInstance().onAppConfigurationChanged(this, newConfig);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (!ApplicationInterceptor.getInstance().handleOnCreate(this)) {
            FusionSDK.getInstance().onAppCreate(this);
        }
    }

    /**
     * Unlike the callbacks above, this one and onTrimMemory always reach FusionSDK, whatever the
     * interceptor would say.
     */
    @Override
    public void onLowMemory() {
        super.onLowMemory();
        FusionSDK.getInstance().onLowMemory(this);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        if (!ApplicationInterceptor.getInstance().handleOnTerminate(this)) {
            FusionSDK.getInstance().onTerminate(this);
        }
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        FusionSDK.getInstance().onTrimMemory(this, level);
    }
}

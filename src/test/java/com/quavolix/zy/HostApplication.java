/*
 * Runs as the application class under Robolectric. The folder is set before calling super, so
 * BridgeApplication.attachBaseContext already sees nativeLibraryDir as the JVM's
 * java.library.path.
 */
package com.quavolix.zy;

import android.content.Context;

import com.galsavan.android.fusion.platform.quick.BridgeApplication;

/**
 * The host's part under Robolectric: sets the native library folder, as a device's installer
 * does, before the app's own attachBaseContext runs.
 */
public class HostApplication extends BridgeApplication {

    @Override
    protected void attachBaseContext(Context base) {
        base.getApplicationInfo().nativeLibraryDir = System.getProperty("java.library.path");
        super.attachBaseContext(base);
    }
}

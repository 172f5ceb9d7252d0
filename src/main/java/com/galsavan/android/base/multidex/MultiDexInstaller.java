/*
 * Logs that there is nothing to install: with API 21 as the minimum, the VM loads all dex files
 * itself.
 */
package com.galsavan.android.base.multidex;

import android.content.Context;
import android.util.Log;

public class MultiDexInstaller {
    private static final String TAG = MultiDexInstaller.class.getSimpleName();

    /**
     * From API 21, the manifest's minimum, the VM loads every dex of the APK itself.
     */
    public static void install(Context context) {
        Log.i(TAG, "# II: multidex is loaded by the VM, nothing to install");
    }
}

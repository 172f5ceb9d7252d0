/* Stand-in for the QuickSDK channel SDK (a sign-in and billing service that cannot be had here). */
package com.quicksdk;

import android.app.Application;

public class QuickSdkApplication extends Application {
}

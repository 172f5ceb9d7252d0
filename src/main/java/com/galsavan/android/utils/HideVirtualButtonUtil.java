/*
 * Puts an activity's window into full-screen sticky immersive mode.
 */
package com.galsavan.android.utils;

import android.app.Activity;
import android.view.View;

public class HideVirtualButtonUtil {

    /**
     * Hides the navigation bar in sticky immersive mode: a swipe shows it for a while only.
     */
    public static void hide(Activity activity) {
        // The LAYOUT_ flags lay the content out as if the bars were already hidden, so it does not
        // jump when a swipe briefly shows them.
        activity.getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }
}

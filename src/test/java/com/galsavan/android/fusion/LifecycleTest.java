/*
 * Drives the game activity through a whole lifecycle under Robolectric. It then checks that each
 * call reached Sdk through the activity bridge connector, once each and in the same order.
 */
package com.galsavan.android.fusion;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.quavolix.zy.MainActivity;
import com.quicksdk.Sdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class LifecycleTest {

    @Test
    public void gameLifecycleReachesChannel() {
        // Sdk is a single instance whose notes outlive a test, so they are cleared first.
        Sdk.getInstance().getNotedCalls().clear();
        ActivityController<MainActivity> game = Robolectric.buildActivity(MainActivity.class).setup();
        Intent request = new Intent(Intent.ACTION_PICK);
        game.get().startActivityForResult(request, 7);
        // Delivers the result for request code 7, which must be noted as "onActivityResult 7".
        shadowOf(game.get()).receiveResult(request, Activity.RESULT_OK, null);
        // restart() is why onStart and onResume appear a second time in the expected list.
        game.newIntent(new Intent()).pause().stop().restart().resume().pause().stop().destroy();

        assertEquals(Arrays.asList("onCreate", "onStart", "onResume", "onActivityResult 7", "onNewIntent",
                "onPause", "onStop", "onRestart", "onStart", "onResume", "onPause", "onStop", "onDestroy"),
                Sdk.getInstance().getNotedCalls());
    }
}

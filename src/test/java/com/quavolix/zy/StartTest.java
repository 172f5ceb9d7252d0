/*
 * Checks the launch path through Host. The launcher reaches the game activity whether the
 * phone-state permission is granted or refused, and granting leaves the permission held. The first
 * result the game's listener logs is a successful init. setMainActivityClassName sends the last
 * step of the launch to another activity class instead.
 */
package com.quavolix.zy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import com.galsavan.android.fusion.platform.quick.PermissionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Stands for another game activity named to setMainActivityClassName.
     */
    public static class OtherGameActivity extends Activity {
    }

    @Test
    public void launcherReachesGameThroughPermissionCheckAndInitsChannel() throws Exception {
        Activity game = Host.launch(true);

        assertEquals(MainActivity.class, game.getClass());
        assertEquals(PackageManager.PERMISSION_GRANTED,
                RuntimeEnvironment.getApplication().checkSelfPermission(Manifest.permission.READ_PHONE_STATE));
        // get(0) relies on the init result being the first thing the listener logged during the
        // launch.
        assertEquals("onInitResponse 1 InitResponse{zone=true}", Host.gameResults().get(0));
    }

    @Test
    public void refusedPermissionStillReachesGame() throws Exception {
        assertEquals(MainActivity.class, Host.launch(false).getClass());
        assertEquals(PackageManager.PERMISSION_DENIED,
                RuntimeEnvironment.getApplication().checkSelfPermission(Manifest.permission.READ_PHONE_STATE));
    }

    @Test
    public void setMainActivityClassNameOpensThatActivity() throws Exception {
        PermissionActivity.setMainActivityClassName(OtherGameActivity.class.getName());
        try {
            assertTrue(Host.launch(true) instanceof OtherGameActivity);
        } finally {
            // Reset in finally so that a failed assert does not leave later tests pointed at
            // OtherGameActivity.
            PermissionActivity.setMainActivityClassName("");
        }
    }
}

/*
 * Plays the device and the user for the tests. launch builds the splash activity and advances the
 * main looper past the splash delay. It then follows each started activity with Robolectric,
 * answers the permission request and returns the game activity. await and gameResults read what
 * the game's listener logged under the MainActivity tag, and newChannelProcess resets the
 * adapter's fields by reflection. Delayed work, such as the splash timer, runs only when idle or
 * await moves the main looper on.
 */
package com.quavolix.zy;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.os.Looper;
import android.util.Log;

import com.galsavan.android.fusion.platform.quick.QuickSDK;
import com.galsavan.android.fusion.platform.quick.SplashActivity;
import com.quicksdk.QuickSdkSplashActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * What a device and its user do: launch the launcher activity, follow each activity it starts,
 * and answer the permission request.
 */
public final class Host {

    private Host() {
    }

    /**
     * Runs the launcher to the activity that the permission check opens; grant answers the
     * permission request. The init result has then been reported.
     */
    public static Activity launch(boolean grant) throws ClassNotFoundException {
        // The device's framework defines its dangerous permissions; Robolectric's does not.
        PermissionInfo phoneState = new PermissionInfo();
        phoneState.name = Manifest.permission.READ_PHONE_STATE;
        phoneState.protectionLevel = PermissionInfo.PROTECTION_DANGEROUS;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addPermissionInfo(phoneState);
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advances past the splash delay so onSplashStop runs and starts the next activity, whose
        // intent follow then needs.
        idle(QuickSdkSplashActivity.SPLASH_MILLIS);
        Activity permission = follow(splash);
        ShadowActivity.PermissionsRequest request = shadowOf(permission).getLastRequestedPermission();
        // Null when the permission activity asked for nothing; the launch then goes straight on to
        // the next activity.
        if (request != null) {
            Log.i("Host", "user " + (grant ? "grants " : "refuses ") + Arrays.toString(request.requestedPermissions));
            int[] results = new int[request.requestedPermissions.length];
            Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
            // Granting in the shadow application makes later checkSelfPermission calls report
            // GRANTED. The results array alone only informs the activity.
            if (grant) {
                shadowOf(permission.getApplication()).grantPermissions(request.requestedPermissions);
            }
            // Calls the activity's callback directly, as the system does once the user has
            // answered.
            permission.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        }
        Activity game = follow(permission);
        // A short idle lets posted work, such as the init result, run before the game is returned.
        idle(50);
        return game;
    }

    /**
     * Creates and resumes the activity that from started last, as the system would.
     */
    @SuppressWarnings("unchecked")
    public static Activity follow(Activity from) throws ClassNotFoundException {
        // Precondition: from has started an activity through an explicit intent, since the target
        // class is loaded by the intent's component name. getNextStartedActivity also takes that
        // intent off the queue.
        Intent intent = shadowOf(from).getNextStartedActivity();
        Class<? extends Activity> target = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup runs create, start, postCreate, resume and visible, with the intent as the
        // activity's getIntent().
        return Robolectric.buildActivity(target, intent).setup().get();
    }

    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Runs the main looper until the game's listener logged a result that starts with prefix, or
     * five seconds passed (work off the main thread may post it).
     */
    public static String await(String prefix) throws InterruptedException {
        // 250 rounds with a 20 ms sleep give about five seconds in all. Each round first runs what
        // other threads posted to the main looper. The method gives null if nothing matched.
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // Scans every logged result, oldest first, so an earlier match wins over a later one;
            // pay clears the log for that reason.
            for (String result : gameResults()) {
                if (result.startsWith(prefix)) {
                    return result;
                }
            }
            Thread.sleep(20);
        }
        return null;
    }

    /**
     * Puts the channel adapter back as a new process has it; the sandbox keeps statics between
     * tests.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void newChannelProcess() throws ReflectiveOperationException {
        QuickSDK quick = QuickSDK.getInstance();
        Field state = QuickSDK.class.getDeclaredField("state");
        state.setAccessible(true);
        // The enum type comes from the field itself, so only a constant named STATE_DEFAULT must
        // exist.
        state.set(quick, Enum.valueOf((Class) state.getType(), "STATE_DEFAULT"));
        // Each of these fields must hold an AtomicBoolean, and all of them go back to false.
        for (String flag : new String[]{"listenerReady", "initCallbackDone", "loginBlocked"}) {
            Field field = QuickSDK.class.getDeclaredField(flag);
            field.setAccessible(true);
            ((AtomicBoolean) field.get(quick)).set(false);
        }
    }

    /**
     * What the game's listener logged, oldest first.
     */
    public static List<String> gameResults() {
        List<String> results = new ArrayList<>();
        // Only entries under the MainActivity tag count, which is the tag the game's listener logs
        // with.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MainActivity")) {
            results.add(item.msg);
        }
        return results;
    }
}

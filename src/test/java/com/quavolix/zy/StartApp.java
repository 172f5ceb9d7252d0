/*
 * A manual run rather than a check. It launches the app with the permission granted, then prints
 * the activity reached and the listener's logged results, with no assertions.
 */
package com.quavolix.zy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as a user does: the launcher, the permission check (granted), the game activity.
 * Prints what the app did. Run: mvn -q test -Dtest=StartApp -Drobolectric.logging=stdout
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        System.out.println("reached " + Host.launch(true).getClass().getName());
        System.out.println("game results " + Host.gameResults());
    }
}

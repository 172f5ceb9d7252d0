/* Stand-in for the QuickSDK channel SDK (a sign-in and billing service that cannot be had here). */
package com.quicksdk;

public class Extend {
    /**
     * The channel type of this stand-in channel.
     */
    private static final int CHANNEL_TYPE = 0;
    private static final Extend INSTANCE = new Extend();

    public static Extend getInstance() {
        return INSTANCE;
    }

    public int getChannelType() {
        return CHANNEL_TYPE;
    }
}

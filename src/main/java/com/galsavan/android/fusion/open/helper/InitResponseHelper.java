/*
 * Builds the InitResponse sent to the game, carrying whether the channel has server zones.
 */
package com.galsavan.android.fusion.open.helper;

import com.galsavan.android.fusion.open.response.InitResponse;

public class InitResponseHelper {

    public static InitResponse ZoneInitResponseFactory(boolean zone) {
        return new InitResponse(zone);
    }
}

/*
 * Immutable result of channel init holding one flag. toString gives, for example,
 * InitResponse{zone=true}, the exact text the init tests compare.
 */
package com.galsavan.android.fusion.open.response;

/**
 * What the game learns from the channel's init: whether the channel has server zones.
 */
public class InitResponse {
    private final boolean zone;

    public InitResponse(boolean zone) {
        this.zone = zone;
    }

    @Override
    public String toString() {
        return "InitResponse{zone=" + zone + "}";
    }
}

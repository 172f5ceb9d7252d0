/*
 * Everything the game asks of the channel for init, accounts, payment, role data and exit, all
 * given the activity.
 */
package com.galsavan.android.fusion.open.iface;

import android.content.Context;

import com.galsavan.android.common.HashMapParcelable;
import com.galsavan.android.fusion.open.parameters.ExtraParameters;
import com.galsavan.android.fusion.open.parameters.PaymentParameters;

/**
 * The channel's account and payment calls, as the game makes them.
 */
public interface IPlatformSDK {

    /**
     * hasAny and any share the same key, so a caller can check that a key is supported before
     * calling any with its named arguments.
     */
    boolean hasAny(Context activity, String key);

    void any(Context activity, String key, HashMapParcelable args);

    void initialize(Context activity);

    void switchAccount(Context activity);

    void logout(Context activity);

    void login(Context activity);

    void pay(Context activity, PaymentParameters paymentParameters);

    void submitExtraData(Context activity, ExtraParameters extraParameters);

    void exit(Context activity);
}

/*
 * Adapts the platform interface to QuickSDK. Login, logout and account switch go to QuickSDK's
 * login2 and logout2. The interface pay prepares an order through PurchaseHelper, while a second
 * pay overload takes the prepared order fields and hands them to QuickSDK.pay2. Configuration
 * values come from native storage through the static natives containsParameter and getParameter,
 * which the nested ParameterProvider wraps with typed defaults; ActivityBridgeConnector gives that
 * provider to QuickSDK on creation. hasAny and any do nothing.
 */
package com.galsavan.android.universal.platform;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.galsavan.android.common.HashMapParcelable;
import com.galsavan.android.common.Numeric;
import com.galsavan.android.common.annotation.KeepIt;
import com.galsavan.android.fusion.FusionSDK;
import com.galsavan.android.fusion.open.helper.PurchaseHelper;
import com.galsavan.android.fusion.open.iface.IParameterProvider;
import com.galsavan.android.fusion.open.iface.IPlatformSDK;
import com.galsavan.android.fusion.open.parameters.ExtraParameters;
import com.galsavan.android.fusion.open.parameters.PaymentParameters;
import com.galsavan.android.fusion.platform.quick.QuickSDK;
import com.galsavan.android.jni.HybridData;

public class PlatformSDK implements IPlatformSDK {

    private final static String TAG = PlatformSDK.class.getSimpleName();

    private PurchaseHelper purchaseHelper = new PurchaseHelper();

    /**
     * Installed on every pay call; the sign content it supplies is always the empty string.
     */
    private PurchaseHelper.IPurchaseHelperDelegate purchaseDelegate = new PurchaseHelper.IPurchaseHelperDelegate() {
        @Override
        public String getSignContent(PaymentParameters paymentParameters) {
            return "";
        }
    };


    @KeepIt
    private final HybridData mHybridData;


    @KeepIt
    public PlatformSDK() {
        Log.i(TAG, "# >>> [P] PlatformSDK java");
        mHybridData = initHybrid();
    }


    @KeepIt
    public PlatformSDK(HybridData data) {
        Log.i(TAG, "# >>> [P] PlatformSDK native");
        mHybridData = data;
    }


    /**
     * Reports false for every key, matching any, which ignores its arguments.
     */
    @Override
    public boolean hasAny(Context activity, String key) {
        return false;
    }


    @Override
    public void any(Context activity, String key, HashMapParcelable args) {

    }


    @Override
    public void initialize(Context activity) {
        Log.i(TAG, "# >>> [P] PlatformSDK initialize");
        // Only tells QuickSDK that listeners are ready; the Context is not used.
        QuickSDK.getInstance().onListenerReady();
    }


    @Override
    public void switchAccount(Context activity) {
        Log.i(TAG, "# >>> [P] PlatformSDK switch");
        // Switching account calls the same logout2 as logout, and a Context that is not an
        // Activity makes the call do nothing.
        if (activity instanceof Activity){
            QuickSDK.getInstance().logout2((Activity) activity);
        }
    }


    @Override
    public void logout(Context activity) {
        Log.i(TAG, "# >>> [P] PlatformSDK logout");
        if (activity instanceof Activity){
            QuickSDK.getInstance().logout2((Activity) activity);
        }
    }


    @Override
    public void login(Context activity) {
        Log.i(TAG, "# >>> [P] PlatformSDK login");
        if (activity instanceof Activity){
            QuickSDK.getInstance().login2((Activity) activity);
        }
    }


    @Override
    public void pay(Context activity, PaymentParameters paymentParameters) {
        Log.i(TAG, "# >>> [P] PlatformSDK pay");
        // Clears the order extras kept by FusionSDK before a new order is prepared, with the
        // currency fixed to RMB.
        FusionSDK.getInstance().cleanupOrderExtraParameters();
        this.purchaseHelper.setDelegate(purchaseDelegate);
        this.purchaseHelper.payPrepar(activity, "RMB", paymentParameters);
    }


    @KeepIt
    public void pay(Context activity, String orderId, String cpSdkVersion, String args, String appId, String productId, PaymentParameters paymentParameters) {
        Log.i(TAG, "# >>> [P] PlatformSDK channel pay");
        if (activity instanceof Activity){
            QuickSDK.getInstance().pay2((Activity) activity, orderId, cpSdkVersion, args, appId, productId, paymentParameters);
        }
    }


    @Override
    public void submitExtraData(Context activity, ExtraParameters extraParameters) {
        // Casts without the instanceof check that login uses, so callers must pass an Activity.
        QuickSDK.getInstance().onExtraData((Activity) activity, extraParameters);
    }


    @Override
    public void exit(Context activity) {
        Log.i(TAG, "# >>> [P] PlatformSDK exit");
        // Same precondition as submitExtraData: the Context must be an Activity.
        QuickSDK.getInstance().exit2((Activity) activity);
    }


    @Override
    protected void finalize() throws Throwable {
        Log.i(TAG, "# >>> [P] PlatformSDK finalize");
        super.finalize();
    }


    @KeepIt
    private static native HybridData initHybrid();


    @KeepIt
    private static native boolean containsParameter(int id, String key);


    @KeepIt
    private static native String getParameter(int id, String key);


    /**
     * Typed reads over the native parameter store, each keyed by an id and a key.
     */
    public static class ParameterProvider implements IParameterProvider {

        @Override
        public boolean containsParameter(int id, String key) {
        return  PlatformSDK.containsParameter(id, key);
        }


        @Override
        public Boolean getBoolean(int id, String key, boolean dft) {
            String value = null;

            if (containsParameter(id, key)) {
                value = getParameter(id, key);
            }

            // A missing key or a null value gives dft, and an empty string gives false. Otherwise
            // Boolean.parseBoolean applies, so "TRUE" gives true and "yes" gives false.
            return value == null ? dft : !(TextUtils.isEmpty(value)) && Boolean.parseBoolean(value);
        }


        @Override
        public int getInteger(int id, String key, int dft) {
            String value = null;

            if (containsParameter(id, key)) {
                value = getParameter(id, key);
            }

            int number = dft;

            if (value != null) {
                // Parsing is left to Numeric.convertToNumber, with dft as its fallback argument; a
                // missing key skips it and returns dft.
                number = Numeric.convertToNumber(value, dft);
            }

            return number;
        }


        @Override
        public String getParameter(int id, String key) {
            return PlatformSDK.getParameter(id, key);
        }


        @Override
        public String getString(int id, String key, String dft) {
            String value = dft;

            if (containsParameter(id, key)) {
                value = getParameter(id, key);
            }

            // A key that exists but reads as null still falls back to dft; an empty string is
            // returned as is.
            return value != null ? value : dft;
        }
    }
}

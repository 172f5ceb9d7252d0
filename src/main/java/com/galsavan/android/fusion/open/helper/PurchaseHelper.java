/*
 * Buys a product in two steps. payPrepar signs the payment parameters through the delegate on the
 * caller's thread. A background thread then POSTs a form to the order URL and checks the JSON
 * reply. Every failure becomes an OrderException carrying the name of a string resource. On
 * success the main thread stores the order's extra JSON in FusionSDK and calls the platform SDK's
 * seven-argument pay by reflection. On failure the main thread reports pay result 11 with the
 * localized message. The delegate has to be set before payPrepar, and the order URL comes from
 * settings part 1.
 */
package com.galsavan.android.fusion.open.helper;

import android.content.Context;
import android.util.Log;

import com.galsavan.android.fusion.FusionSDK;
import com.galsavan.android.fusion.open.iface.IPlatformSDK;
import com.galsavan.android.fusion.open.parameters.PaymentParameters;
import com.galsavan.android.fusion.open.utils.FusionTools;
import com.galsavan.android.universal.platform.PlatformSDK;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;

/**
 * Gets an order from the order service, then starts the channel's payment for it.
 */
public class PurchaseHelper {
    private static final String TAG = PurchaseHelper.class.getSimpleName();
    /**
     * Used for the connect timeout and again, separately, for the read timeout, so a slow server
     * can take up to about 20 seconds before failing.
     */
    private static final int TIMEOUT_MILLIS = 10000;

    /**
     * Supplies the sign field of the order request for a given payment.
     */
    public interface IPurchaseHelperDelegate {
        String getSignContent(PaymentParameters paymentParameters);
    }

    /**
     * A failed order request; names the string resource that tells the player why.
     */
    private static class OrderException extends Exception {
        /**
         * The message is a string resource name such as fusion_network_error_time_out, looked up
         * later with getIdentifier.
         */
        OrderException(String messageName) {
            super(messageName);
        }
    }

    private IPurchaseHelperDelegate delegate;

    public void setDelegate(IPurchaseHelperDelegate delegate) {
        this.delegate = delegate;
    }

    /**
     * The order request runs off the main thread. On the main thread the order's extra parameters
     * are kept in FusionSDK and the platform's channel pay is called by name with the order id and
     * those parameters as args; a failed request is reported as pay result 11.
     */
    public void payPrepar(final Context context, final String currency, final PaymentParameters parameters) {
        // Runs on the caller's thread before the worker starts. A null delegate throws here,
        // before any request is made.
        final String sign = delegate.getSignContent(parameters);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject data = requestOrder(currency, parameters, sign);
                    // The orderId is non-empty here, since requestOrder rejects a reply without
                    // one.
                    final String orderId = data.optString("orderId");
                    // Null when the reply has no "extra" object. That case is stored as "{}"
                    // below.
                    final JSONObject extra = data.optJSONObject("extra");
                    FusionSDK.getInstance().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Has to be set before channelPay, which reads the value back from
                            // FusionSDK rather than receiving it as an argument.
                            FusionSDK.getInstance().setOrderExtraParameters(extra == null ? "{}" : extra.toString());
                            channelPay(context, orderId, parameters);
                        }
                    }, 0);
                } catch (final OrderException e) {
                    Log.e(TAG, "# EE: order request failed: " + e.getMessage());
                    FusionSDK.getInstance().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Every name thrown by requestOrder has to exist as a string resource.
                            // An unknown name gives id 0, and getString(0) then throws on the main
                            // thread.
                            int id = context.getResources().getIdentifier(e.getMessage(), "string", context.getPackageName());
                            FusionSDK.getInstance().onPayResult(11, context.getString(id));
                        }
                    }, 0);
                }
            }
        }).start();
    }

    private void channelPay(Context context, String orderId, PaymentParameters parameters) {
        IPlatformSDK platformSDK = FusionSDK.getInstance().getPlatformSDK();
        try {
            // getMethod looks for a public pay(Context, String, String, String, String, String,
            // PaymentParameters) on the runtime class, not on IPlatformSDK. The arguments in order
            // are the order id, "", the stored extra JSON, "", the product id and the parameters.
            // A missing method, or an exception thrown inside pay (wrapped as
            // InvocationTargetException), ends in the catch below.
            platformSDK.getClass()
                    .getMethod("pay", Context.class, String.class, String.class, String.class, String.class,
                            String.class, PaymentParameters.class)
                    .invoke(platformSDK, context, orderId, "", FusionSDK.getInstance().getOrderExtraParameters(),
                            "", parameters.getProductId(), parameters);
        } catch (Exception e) {
            Log.e(TAG, "# EE: channel pay failed", e);
            // Here the message is the exception's own text, not a localized resource.
            FusionSDK.getInstance().onPayResult(11, e.toString());
        }
    }

    /**
     * The order's data: orderId and the extra parameters (extra) of the order.
     */
    private static JSONObject requestOrder(String currency, PaymentParameters parameters, String sign)
            throws OrderException {
        // Key orderUrl of settings part 1. An empty value makes new URL throw
        // MalformedURLException, an IOException, which surfaces as
        // fusion_network_error_code_unknown.
        String url = new PlatformSDK.ParameterProvider().getString(1, "orderUrl", "");
        // Form-encoded body. Strings pass through encode, so "Gold Pack" becomes "Gold+Pack".
        // Price goes in as the plain int in fen, for example price=600 for 6 yuan.
        String body = "productId=" + encode(parameters.getProductId())
                + "&productName=" + encode(parameters.getProductName())
                + "&price=" + parameters.getPrice()
                + "&currency=" + encode(currency)
                + "&serverId=" + encode(parameters.getServerId())
                + "&roleId=" + encode(parameters.getRoleId())
                + "&sign=" + encode(sign);
        String answer;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(TIMEOUT_MILLIS);
            connection.setReadTimeout(TIMEOUT_MILLIS);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            // Any status but 200, including other 2xx codes, counts as failure.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new OrderException("fusion_network_error_status_code");
            }
            try (InputStream in = connection.getInputStream()) {
                answer = FusionTools.readText(in);
            }
        } catch (UnknownHostException e) {
            throw new OrderException("fusion_network_error_resolve_host");
        } catch (SocketTimeoutException e) {
            throw new OrderException("fusion_network_error_time_out");
        } catch (IOException e) {
            throw new OrderException("fusion_network_error_code_unknown");
        }
        // A reply of only whitespace counts as empty.
        if (answer.trim().isEmpty()) {
            throw new OrderException("fusion_network_error_response_empty");
        }
        JSONObject root;
        try {
            root = new JSONObject(answer);
        } catch (JSONException e) {
            throw new OrderException("fusion_service_response_content_parse_error");
        }
        // A reply that parses has to look like
        // {"status":"success","data":{"orderId":"A1","extra":{...}}}. Any other status value, or
        // none at all, is a format error.
        if (!"success".equals(root.optString("status"))) {
            throw new OrderException("fusion_service_response_content_format_error");
        }
        JSONObject data = root.optJSONObject("data");
        // A missing data object and a missing or empty orderId are both treated as empty content.
        if (data == null || data.optString("orderId").isEmpty()) {
            throw new OrderException("fusion_service_response_content_empty");
        }
        return data;
    }

    private static String encode(String value) {
        try {
            // UTF-8 is always supported, so the UnsupportedEncodingException (an IOException)
            // caught here does not occur in practice. It is rethrown unchecked rather than
            // declared.
            return URLEncoder.encode(value, "UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}

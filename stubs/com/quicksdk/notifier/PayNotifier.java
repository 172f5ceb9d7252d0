/* Stand-in for the QuickSDK channel SDK (a sign-in and billing service that cannot be had here). */
package com.quicksdk.notifier;

public interface PayNotifier {
    void onSuccess(String cpOrderID, String orderID, String extrasParams);

    void onFailed(String cpOrderID, String msg, String extrasParams);

    void onCancel(String cpOrderID);
}

/* Stand-in for the QuickSDK channel SDK (a sign-in and billing service that cannot be had here). */
package com.quicksdk;

import android.app.Activity;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;

/**
 * Keeps the order it is asked to bill and answers unpaid, unless a test's own call set the next
 * answer.
 */
public class Payment {
    private static final Payment INSTANCE = new Payment();

    public enum Answer {
        UNPAID, PAID, CANCELLED
    }

    private Answer nextAnswer = Answer.UNPAID;
    private OrderInfo order;
    private GameRoleInfo role;

    public static Payment getInstance() {
        return INSTANCE;
    }

    /**
     * Hook for tests: how the next payment ends.
     */
    public void setNextAnswer(Answer answer) {
        nextAnswer = answer;
    }

    /**
     * Answers at once with the set answer and then resets it to UNPAID. The channel SDK itself
     * reports the outcome of a payment the user goes through.
     */
    public void pay(Activity activity, OrderInfo order, GameRoleInfo role) {
        this.order = order;
        this.role = role;
        Answer answer = nextAnswer;
        nextAnswer = Answer.UNPAID;
        if (answer == Answer.PAID) {
            QuickSDK.getInstance().payNotifier.onSuccess(order.getCpOrderID(), "Q" + order.getCpOrderID(), order.getExtrasParams());
        } else if (answer == Answer.CANCELLED) {
            QuickSDK.getInstance().payNotifier.onCancel(order.getCpOrderID());
        } else {
            QuickSDK.getInstance().payNotifier.onFailed(order.getCpOrderID(), "未支付", order.getExtrasParams());
        }
    }

    public OrderInfo getOrder() {
        return order;
    }

    public GameRoleInfo getRole() {
        return role;
    }
}

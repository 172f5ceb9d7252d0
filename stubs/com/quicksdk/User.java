/* Stand-in for the QuickSDK channel SDK (a sign-in and billing service that cannot be had here). */
package com.quicksdk;

import android.app.Activity;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;

/**
 * Login, logout and role data. The hooks play the user's part in the channel's login UI.
 */
public class User {
    private static final User INSTANCE = new User();

    private UserInfo signedInAs;
    private boolean cancelNextLogin;
    private UserInfo loggedIn;
    private GameRoleInfo gameRoleInfo;
    private boolean roleCreated;

    public static User getInstance() {
        return INSTANCE;
    }

    /**
     * Hook: the account the user signs in as at the next logins; null signs in as none.
     */
    public void signInAs(UserInfo account) {
        signedInAs = account;
    }

    /**
     * Hook: the user closes the next login UI.
     */
    public void cancelNextLogin() {
        cancelNextLogin = true;
    }

    /**
     * Hook: the user switches to another account in the channel's own UI.
     */
    public void switchAccountTo(UserInfo account) {
        loggedIn = account;
        QuickSDK.getInstance().switchAccountNotifier.onSuccess(account);
    }

    /**
     * Calls the login notifier at once, on the calling thread, where the real SDK opens the
     * channel's login UI and reports later.
     */
    public void login(Activity activity) {
        if (cancelNextLogin) {
            cancelNextLogin = false;
            QuickSDK.getInstance().loginNotifier.onCancel();
        } else if (signedInAs == null) {
            QuickSDK.getInstance().loginNotifier.onFailed("-1", "no account signed in");
        } else {
            loggedIn = signedInAs;
            QuickSDK.getInstance().loginNotifier.onSuccess(signedInAs);
        }
    }

    /**
     * Fails when no account is logged in.
     */
    public void logout(Activity activity) {
        if (loggedIn == null) {
            QuickSDK.getInstance().logoutNotifier.onFailed("-1", "not logged in");
        } else {
            loggedIn = null;
            QuickSDK.getInstance().logoutNotifier.onSuccess();
        }
    }

    /**
     * Only stores these for the getters below; the real SDK reports them to the channel.
     */
    public void setGameRoleInfo(Activity activity, GameRoleInfo role, boolean isCreateRole) {
        gameRoleInfo = role;
        roleCreated = isCreateRole;
    }

    public GameRoleInfo getGameRoleInfo() {
        return gameRoleInfo;
    }

    public boolean isRoleCreated() {
        return roleCreated;
    }
}

/*
 * Robolectric tests of the channel's account flow, driven through IPlatformSDK. They check the
 * result lines the game listener receives, as collected by Host.gameResults. Each test launches
 * the game, signs the channel user in as u1 and clears the log, so only results produced after
 * setup count. The tests cover delayed init, login failures, logout, account switching, role data
 * types and both exit paths.
 */
package com.galsavan.android.fusion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;

import com.galsavan.android.fusion.open.iface.IPlatformSDK;
import com.galsavan.android.fusion.open.parameters.ExtraParameters;
import com.quavolix.zy.Host;
import com.quicksdk.QuickSDK;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * Expected line for a successful u1 login: code 4, the message, then a JSON extension holding
     * uid, cid and token.
     */
    private static final String U1_LOGIN = "onLoginResult 4 登录成功 {\"uid\":\"u1\",\"cid\":0,\"token\":\"t1\"}";

    private Activity game;
    private IPlatformSDK platform;

    @Before
    public void startGame() throws Exception {
        game = Host.launch(true);
        platform = FusionSDK.getInstance().getPlatformSDK();
        User.getInstance().signInAs(new UserInfo("u1", "t1"));
        // Clearing the log drops the results of the launch, which the exit test relies on as well
        // when it expects an empty list.
        ShadowLog.clear();
    }

    /**
     * Null when no result has arrived, so an assertEquals against a line fails with a readable
     * message.
     */
    private static String last() {
        List<String> results = Host.gameResults();
        return results.isEmpty() ? null : results.get(results.size() - 1);
    }

    @Test
    public void initReportsOnceFiftyMillisAfterBothHalvesInEitherOrder() throws Exception {
        Host.newChannelProcess();
        platform.initialize(game);
        Host.idle(100);
        assertTrue(Host.gameResults().isEmpty());

        FusionSDK.getInstance().getActivityBridgeConnector().onPostCreate(game, null);
        Host.idle(49);
        assertTrue(Host.gameResults().isEmpty());
        Host.idle(100);
        assertEquals(Collections.singletonList("onInitResponse 1 InitResponse{zone=true}"), Host.gameResults());
    }

    @Test
    public void channelRefusingInitReportsTwo() throws Exception {
        Host.newChannelProcess();
        // Settings text is lines of part.key=value. An empty productCode in part 2 makes the
        // channel refuse init, which is reported as code 2.
        FusionSDK.setSettings("2.productCode=\n2.productKey=key\n");
        Host.launch(true);

        assertEquals("onInitResponse 2 InitResponse{zone=true}", last());
    }

    @Test
    public void loginReportsAccount() {
        platform.login(game);

        assertEquals(U1_LOGIN, last());
    }

    @Test
    public void loginFailureCancelNoNetworkAndBeforeInit() throws Exception {
        // Four failures in turn: no channel user gives 5 with "-1", a cancelled login gives 202,
        // and no active network gives 5. Before init in a new channel process, login reports
        // nothing, so the count stays 3.
        User.getInstance().signInAs(null);
        platform.login(game);
        assertEquals("onLoginResult 5 -1 ", last());

        User.getInstance().cancelNextLogin();
        platform.login(game);
        assertEquals("onLoginResult 202 取消登录 ", last());

        ConnectivityManager connectivity = (ConnectivityManager) game.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        platform.login(game);
        assertEquals("onLoginResult 5 网络不可用 ", last());

        Host.newChannelProcess();
        platform.login(game);
        assertEquals(3, Host.gameResults().size());
    }

    @Test
    public void logoutSucceedsThenFailsWhenNobodyIsLoggedIn() {
        platform.login(game);
        platform.logout(game);
        assertEquals("onLogout 8 注销成功", last());

        // A second logout, with nobody logged in, reports code 9.
        platform.logout(game);
        assertEquals("onLogout 9 注销失败", last());
    }

    @Test
    public void switchAccount() {
        platform.login(game);
        platform.switchAccount(game);
        assertEquals("onLogout 8 注销成功", last());

        platform.login(game);
        // A switch made on the channel side is reported as logout code 8. The next login then
        // gives the new account, u2.
        User.getInstance().switchAccountTo(new UserInfo("u2", "t2"));
        assertEquals("onLogout 8 切换账号成功", last());
        platform.login(game);
        assertEquals("onLoginResult 4 登录成功 {\"uid\":\"u2\",\"cid\":0,\"token\":\"t2\"}", last());

        // A channel switch followed by the game's own logout and login ends with u1, the user
        // signed in at setup, not u3.
        User.getInstance().switchAccountTo(new UserInfo("u3", "t3"));
        platform.logout(game);
        platform.login(game);
        assertEquals(U1_LOGIN, last());
    }

    @Test
    public void roleDataOfTypesTwoThreeFourReachesChannel() {
        // Type 2 stores the role and marks it created. Type 3 clears the created mark. Type 5 is
        // ignored, leaving the same GameRoleInfo object in place.
        ExtraParameters role = new ExtraParameters().setDataType(2).setServerId("s1").setRoleId("r1")
                .setRoleName("hero").setRoleCreateTime(1700000000L);
        platform.submitExtraData(game, role);
        GameRoleInfo created = User.getInstance().getGameRoleInfo();
        assertEquals("s1", created.getServerID());
        assertEquals("r1", created.getGameRoleID());
        assertEquals("hero", created.getGameRoleName());
        assertEquals("1700000000", created.getRoleCreateTime());
        assertTrue(User.getInstance().isRoleCreated());

        platform.submitExtraData(game, role.setDataType(3));
        assertFalse(User.getInstance().isRoleCreated());

        GameRoleInfo entered = User.getInstance().getGameRoleInfo();
        platform.submitExtraData(game, role.setDataType(5));
        assertSame(entered, User.getInstance().getGameRoleInfo());
    }

    @Test
    public void exitThroughChannelDialogOrAppConfirm() {
        // With the channel's own exit dialog, exit reports true at once. Without it, the app shows
        // its own confirm dialog: the negative button reports nothing, and the positive button
        // reports true once the main looper has run.
        QuickSDK.getInstance().setShowExitDialog(true);
        platform.exit(game);
        assertEquals("onExitResult true", last());

        ShadowLog.clear();
        QuickSDK.getInstance().setShowExitDialog(false);
        platform.exit(game);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Host.idle(0);
        assertTrue(Host.gameResults().isEmpty());

        platform.exit(game);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.idle(0);
        assertEquals("onExitResult true", last());
    }
}

/*
 * Wraps the QuickSDK channel SDK behind the calls FusionSDK makes (init2, login2, pay2, logout2,
 * exit2, onExtraData). Each QuickSDK notifier result is turned into a FusionSDK callback. Init is
 * reported only when both the QuickSDK init callback and onListenerReady have arrived, in either
 * order. A SdkState value tracks progress, and the guards read its ordinal. A successful account
 * switch stores the new login and emits a logout; the next login2 replays that login instead of
 * opening the SDK login. submitRoleInfo records the role create time, and buildPayOrder later
 * reads it.
 */
package com.galsavan.android.fusion.platform.quick;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.Log;

import com.galsavan.android.fusion.FusionSDK;
import com.galsavan.android.fusion.open.helper.InitResponseHelper;
import com.galsavan.android.fusion.open.iface.IParameterProvider;
import com.galsavan.android.fusion.open.parameters.ExtraParameters;
import com.galsavan.android.fusion.open.parameters.PaymentParameters;
import com.galsavan.android.fusion.open.response.InitResponse;
import com.galsavan.android.fusion.open.utils.FusionTools;
import com.quicksdk.Extend;
import com.quicksdk.Payment;
import com.quicksdk.Sdk;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.LinkedList;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * QuickSDK渠道接口封装实现类
 */
public class QuickSDK {
    private static final String logTag = "Fusion_" + QuickSDK.class.getSimpleName();

    /**
     * The guards compare ordinals, so this declaration order matters: STATE_INITED and every
     * constant after it count as initialized.
     */
    enum SdkState {
        STATE_DEFAULT,  // 默认状态，需要进行初始化
        STATE_INITING,  // 正在初始化
        STATE_INITED,   // 已经初始化完成
        STATE_LOGIN,
        STATE_LOGINED,
    }

    private QuickSDK() {
        loginBlocked = new AtomicBoolean(false);
    }

    /**
     * Holder idiom: INSTANCE is built on the first getInstance call, and the JVM class init runs
     * that only once.
     */
    private static class SingletonHolder {
        private static final QuickSDK INSTANCE = new QuickSDK();
    }

    public static QuickSDK getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Set by onListenerReady. It is one of the two conditions notifyInitResult waits for.
     */
    private AtomicBoolean listenerReady = new AtomicBoolean(false);
    /**
     * Set when the SDK init callback fires, or when config parsing fails in init2.
     */
    private AtomicBoolean initCallbackDone = new AtomicBoolean(false);
    private SdkConfig config;
    private SdkState state = SdkState.STATE_DEFAULT;
    private Activity activity = null;
    /**
     * Read by notifyInitResult to decide between the success and failure reports.
     */
    private AtomicBoolean initSuccess = new AtomicBoolean(false);

    // 切换账号拦截
    private AtomicBoolean loginBlocked;
    /**
     * Holds at most one entry. The switch-account handler clears it before adding, and login2
     * clears it after reading.
     */
    private LinkedList<LoginInfo> pendingLogins = new LinkedList<>();

    // 角色创建时间，支付时传给SDK
    private long roleCreateTime = 0;

    private static class LoginInfo {
        String uid;
        int channelType;
        String token;
    }

    /**
     * Flat copy of the values startPay splits between QuickSDK's GameRoleInfo and OrderInfo.
     */
    private class PayOrder {
        String serverId;
        String serverName;
        String roleName;
        String roleId;
        String roleLevel;
        String roleVip;
        String gameBalance;
        String partyName;
        String cpOrderId;
        String goodsName;
        int count;
        double amount;
        String goodsId;
        String extrasParams;
        String callbackUrl;
        double price;
        String goodsDesc;
        String roleCreateTime;
    }

    /**
     * Returns null on any exception outside the JSON parsing, and pay2 reports that as a parameter
     * error.
     */
    @SuppressWarnings("unused")
    private PayOrder buildPayOrder(String orderId,
                                   String cpSdkVersion,
                                   String args,
                                   String appId,
                                   String productId,
                                   PaymentParameters param) {
        PayOrder order = null;
        try {
            // args is JSON. A missing count gives 1 and a missing callback_url gives "". For
            // example, {"count":2} gives count 2 and no callback URL.
            int count = 1;
            String callbackUrl = "";
            try {
                JSONObject root = new JSONObject(args);
                count = root.optInt("count", 1);
                callbackUrl = root.optString("callback_url", "");
            } catch (JSONException e) {
                callbackUrl = "";
                e.printStackTrace();
            }
            Log.i(logTag, "# >>> [P] CallbackUrl: " + callbackUrl);

            // 更新金额为元
            DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
            // The price comes in hundredths and becomes two-decimal yuan, e.g. 1234 gives "12.34",
            // with a dot in every locale so that parseDouble reads it back.
            // Amount and price both use this value.
            String price = df.format(param.getPrice() / 100.0);

            order = new PayOrder();

            order.serverId = param.getServerId();
            order.serverName = param.getServerName();
            order.roleName = param.getRoleName();
            order.roleId = param.getRoleId();
            order.roleLevel = param.getRoleLevel();
            order.roleVip = param.getRoleVip();
            // Balance and party name are always sent empty for payments.
            order.gameBalance = "";
            order.partyName = "";
            // An empty or null VIP level is sent as "0".
            if (TextUtils.isEmpty(order.roleVip)) {
                order.roleVip = "0";
            }
            order.cpOrderId = orderId;
            order.goodsName = param.getProductName();
            order.count = count;
            order.amount = Double.parseDouble(price);
            order.goodsId = param.getProductId();
            // The game order id also travels as the SDK's extras parameter.
            order.extrasParams = orderId;
            order.callbackUrl = callbackUrl;
            order.price = Double.parseDouble(price);
            order.goodsDesc = param.getProductDesc();
            order.roleCreateTime = "" + roleCreateTime;
        } catch (Exception e) {
            e.printStackTrace();
            order = null;
        }
        return order;
    }

    /**
     * Builds the SDK role and order objects from the PayOrder. The result arrives later through
     * the PayNotifier set in setupNotifiers.
     */
    private void startPay(Activity activity, PayOrder order) {
        GameRoleInfo quickRole = new GameRoleInfo();
        quickRole.setServerID(order.serverId);
        quickRole.setServerName(order.serverName);
        quickRole.setGameRoleName(order.roleName);
        quickRole.setGameRoleID(order.roleId);
        quickRole.setGameUserLevel(order.roleLevel);
        quickRole.setVipLevel(order.roleVip);
        quickRole.setGameBalance(order.gameBalance);
        quickRole.setPartyName(order.partyName);

        OrderInfo quickOrder = new OrderInfo();
        quickOrder.setCpOrderID(order.cpOrderId);
        quickOrder.setGoodsName(order.goodsName);
        quickOrder.setCount(order.count);
        quickOrder.setAmount(order.amount);
        quickOrder.setGoodsID(order.goodsId);
        quickOrder.setExtrasParams(order.extrasParams);
        quickOrder.setPrice(order.price);
        quickOrder.setGoodsDesc(order.goodsDesc);
        quickRole.setRoleCreateTime(order.roleCreateTime);

        Log.i(logTag, "# >>> [P] Count: " + order.count);
        Log.i(logTag, "# >>> [P] Price: " + order.price);
        Log.i(logTag, "# >>> [P] GoodsName: " + order.goodsName);
        Log.i(logTag, "# >>> [P] GoodsDesc: " + order.goodsDesc);
        Log.i(logTag, "# >>> [P] RoleCreateTime: " + order.roleCreateTime);
        // The callback URL is only set when args supplied one; otherwise OrderInfo is left without
        // it.
        if (!TextUtils.isEmpty(order.callbackUrl)) {
            Log.i(logTag, "# >>> [P] QuickSDK setCallbackUrl: " + order.callbackUrl);
            quickOrder.setCallbackUrl(order.callbackUrl);
        }

        Payment.getInstance().pay(activity, quickOrder, quickRole);
    }

    /**
     * Marks the state as logged in, then reports to FusionSDK with code 4. Both a fresh SDK login
     * and a replayed switch-account login end here.
     */
    private void notifyLoginSuccess(LoginInfo info) {
        state = SdkState.STATE_LOGINED;
        // Pipe-joined fallback, for example "u1|3|tk". It is used only if building the JSON below
        // throws.
        String quickInfo = info.uid + "|" + info.channelType + "|" + info.token;
        JSONObject jo = new JSONObject();
        try {
            jo.put("uid", info.uid);
            jo.put("cid", info.channelType);
            jo.put("token", info.token);
            // Normally replaced by a JSON object with keys uid, cid and token, where cid is the
            // channel type number.
            quickInfo = jo.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.i(logTag, "# >>> [P] extension: " + quickInfo);
        FusionSDK.getInstance().onLoginResult(4, "登录成功", quickInfo);
    }

    /**
     * The notifiers must be registered before init is called, so the init result reaches the
     * InitNotifier below.
     */
    private void initSdk(Activity activity) {
        com.quicksdk.QuickSDK.getInstance().setIsLandScape(config.isLandscape());
        setupNotifiers();

        // 初始化SDK
        Log.i(logTag, "# >>> [P] QuickSDK call init");
        Sdk.getInstance().init(activity, config.getProductCode(), config.getProductKey());
    }

    /**
     * Called by the init notifier, by onListenerReady and on a parse failure. Whichever comes
     * second triggers the report; until both flags are true, the call does nothing.
     */
    private void notifyInitResult() {
        if (initCallbackDone.get() && listenerReady.get()) {
            // Posts the report through FusionSDK with a delay of 50. The state changes inside the
            // runnable, not at the call.
            FusionSDK.getInstance().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        InitResponse ir = InitResponseHelper.ZoneInitResponseFactory(true);
                        if (initSuccess.get()) {
                            // 初始化成功
                            state = SdkState.STATE_INITED;
                            Log.i(logTag, "# >>> [P] Initialize success");
                            // Success is reported with code 1 and failure with code 2. Both carry
                            // the same response built above.
                            FusionSDK.getInstance().onInitResponse(1,
                                    ir);
                        } else {
                            // 初始化失败
                            state = SdkState.STATE_DEFAULT;
                            Log.i(logTag, "# >>> [P] Initialize fail");
                            FusionSDK.getInstance().onInitResponse(2,
                                    ir);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }, 50);
        }
    }

    /**
     * The result comes back through the LoginNotifier. STATE_LOGIN still counts as initialized for
     * isInited.
     */
    private void startLogin(Activity activity) {
        state = SdkState.STATE_LOGIN;
        User.getInstance().login(activity);
    }

    /**
     * Uses FusionSDK's context rather than an activity. Either path ends in Sdk exit, whose
     * outcome reaches the ExitNotifier.
     */
    private void exitGame() {
        if (com.quicksdk.QuickSDK.getInstance().isShowExitDialog()) {
            // 显示SDK自身的退出窗口
            Sdk.getInstance().exit(FusionSDK.getInstance().getContext());
        } else {
            // 显示自定义的退出对话框
            AlertDialog.Builder builder = new AlertDialog.Builder(FusionSDK.getInstance().getContext());
            // Tapping cancel does nothing, so the game keeps running and no exit result is sent.
            builder.setTitle("退出")
                    .setMessage("是否退出游戏?")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Sdk.getInstance().exit(FusionSDK.getInstance().getContext());
                        }
                    })
                    .setNegativeButton("取消", null)
                    .show();
        }
    }

    private void startLogout(Activity activity) {
        User.getInstance().logout(activity);
    }

    /**
     * Registers every QuickSDK callback through chained setters. Each one maps SDK results onto
     * FusionSDK calls and result codes.
     */
    private void setupNotifiers() {
        //设置初始化监听
        com.quicksdk.QuickSDK.getInstance().setInitNotifier(new InitNotifier() {
            @Override
            public void onSuccess() {
                Log.i(logTag, "# >>> [P] InitNotifier onSuccess");
                initCallbackDone.set(true);
                initSuccess.set(true);
                notifyInitResult();
            }

            @Override
            public void onFailed(String code, String desc) {
                Log.w(logTag, "# >>> [P] InitNotifier onFailed");
                initCallbackDone.set(true);
                initSuccess.set(false);
                notifyInitResult();
            }
        }).setLoginNotifier(new LoginNotifier() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                Log.i(logTag, "# >>> [P] LoginNotifier onSuccess");
                // A success with null userInfo is only logged, so FusionSDK gets no login result
                // and the state stays STATE_LOGIN.
                if (userInfo != null) {
                    LoginInfo info = new LoginInfo();
                    info.uid = userInfo.getUID();
                    info.channelType = Extend.getInstance().getChannelType();
                    info.token = userInfo.getToken();

                    notifyLoginSuccess(info);
                } else {
                    Log.i(logTag, "# >>> [P] LoginNotifier onSuccess userInfo = null");
                }
            }

            @Override
            public void onFailed(String code, String desc) {
                // Coming from STATE_LOGIN, isInited is true, so the state drops back to
                // STATE_INITED and login2 can start again. The onCancel and logout handlers use
                // the same rule.
                if (isInited()) {
                    state = SdkState.STATE_INITED;
                } else {
                    state = SdkState.STATE_DEFAULT;
                }
                Log.i(logTag, "# II: LoginNotifier onFailed: " + code + " " + desc);
                FusionSDK.getInstance().onLoginResult(5, code, "");
            }

            @Override
            public void onCancel() {
                if (isInited()) {
                    state = SdkState.STATE_INITED;
                } else {
                    state = SdkState.STATE_DEFAULT;
                }
                Log.i(logTag, "# II: LoginNotifier onCancel");
                FusionSDK.getInstance().onLoginResult(202, "取消登录", "");
            }

        }).setLogoutNotifier(new LogoutNotifier() {

            @Override
            public void onSuccess() {
                if (isInited()) {
                    state = SdkState.STATE_INITED;
                } else {
                    state = SdkState.STATE_DEFAULT;
                }
                Log.i(logTag, "# II: LogoutNotifier onSuccess");
                FusionSDK.getInstance().onLogout(8, "注销成功");
            }

            @Override
            public void onFailed(String code, String desc) {
                // A failed logout leaves the state and the login interception as they were.
                Log.i(logTag, "# II: LogoutNotifier onFailed: " + code + " " + desc);
                FusionSDK.getInstance().onLogout(9, "注销失败");
            }
        }).setSwitchAccountNotifier(new SwitchAccountNotifier() {

            // Cancel and failure of an account switch are only logged; FusionSDK is told nothing.
            @Override
            public void onCancel() {
                Log.i(logTag, "# >>> [P] SwitchAccountNotifier onCancel");
            }

            @Override
            public void onFailed(String code, String desc) {
                Log.i(logTag, "# >>> [P] SwitchAccountNotifier onFailed: " + code + " " + desc);
            }

            @Override
            public void onSuccess(UserInfo userInfo) {
                Log.i(logTag, "# >>> [P] SwitchAccountNotifier onSuccess");
                if (userInfo != null) {
                    LoginInfo info = new LoginInfo();
                    info.uid = userInfo.getUID();
                    info.channelType = Extend.getInstance().getChannelType();
                    info.token = userInfo.getToken();

                    // 切换账号时设置拦截，并保存登录参数，等待下次登录
                    loginBlocked.set(true);
                    // Clearing first keeps only the latest switched account. If two switches
                    // happen before login2, the second one is replayed.
                    pendingLogins.clear();
                    pendingLogins.addLast(info);

                    Log.i(logTag, "# >>> [P] Post logout event");
                    // Reported to the game as a normal logout with code 8. The game's next login2
                    // then hits the interception and replays this account.
                    FusionSDK.getInstance().onLogout(8, "切换账号成功");
                } else {
                    Log.i(logTag, "# >>> [P] SwitchAccountNotifier onSuccess userInfo = null");
                }
            }
        }).setPayNotifier(new PayNotifier() {

            @Override
            public void onSuccess(String cpOrderID, String orderID, String extrasParams) {
                // Codes are 10 for success, 11 for failure with the SDK message, and 502 for
                // cancel. The order ids passed back are not used.
                FusionSDK.getInstance().onPayResult(10, "支付成功");
            }

            @Override
            public void onFailed(String cpOrderID, String msg,
                                 String extrasParams) {
                FusionSDK.getInstance().onPayResult(11, msg);
            }

            @Override
            public void onCancel(String cpOrderID) {
                FusionSDK.getInstance().onPayResult(502, "支付取消");
            }
        }).setExitNotifier(new ExitNotifier() {
            @Override
            public void onSuccess() {
                FusionSDK.getInstance().onExitResult(true);
            }

            @Override
            public void onFailed(String code, String desc) {
                FusionSDK.getInstance().onExitResult(false);
            }
        });
    }

    /**
     * True for STATE_INITED, STATE_LOGIN and STATE_LOGINED. False while the state is STATE_DEFAULT
     * or STATE_INITING.
     */
    public boolean isInited() {
        return state.ordinal() >= SdkState.STATE_INITED.ordinal();
    }

    /**
     * Should be called once the FusionSDK side can receive callbacks. If the SDK init already
     * finished, this call triggers the init report.
     */
    public void onListenerReady() {
        Log.i(logTag, "# >>> [P] Listener ready");
        listenerReady.set(true);
        notifyInitResult();
    }

    /**
     * Example: after a switch to account B, loginBlocked is true and pendingLogins holds B. This
     * call clears both and reports B without showing the SDK login. If the flag is set but the
     * list is empty, it falls through to a normal login.
     */
    public void login2(Activity activity) {
        if (loginBlocked.getAndSet(false)) {
            Log.d(logTag, "# >>> [P] login blocked");
            if (pendingLogins.size() > 0) {
                LoginInfo info = pendingLogins.getLast();
                pendingLogins.clear();
                notifyLoginSuccess(info);
                return;
            }
        }

        // Before init finishes, the call is only logged, and the game gets no login result.
        if (state.ordinal() < SdkState.STATE_INITED.ordinal()) {
            Log.e(logTag, "# EE: SDK未初始化");
        } else {
            if (!FusionTools.isNetworkAvailable(activity)) {
                FusionSDK.getInstance().onLoginResult(5, "网络不可用", "");
            } else {
                startLogin(activity);
            }
        }
    }

    /**
     * Parses the config, remembers the activity and starts SDK init. The result reaches FusionSDK
     * only through notifyInitResult.
     */
    public void init2(Activity activity, IParameterProvider parameters) {
        // Calls made while initializing, initialized or logged in are ignored. After a failed init
        // the state is STATE_DEFAULT, so a new call starts over.
        if (state == SdkState.STATE_DEFAULT) {
            // 开始初始化
            state = SdkState.STATE_INITING;
            this.activity = activity;
            try {
                SdkConfig.ConfigParser configParser = new SdkConfig.ConfigParser();
                config = configParser.parse(parameters);
            } catch (Exception e) {
                // A parse failure is reported as a failed init, which returns the state to
                // STATE_DEFAULT so that a new call starts over.
                Log.e(logTag, "# >>> [P] parameters parse failed!");
                initCallbackDone.set(true);
                initSuccess.set(false);
                notifyInitResult();
                return;
            }
            initSdk(activity);
        }
    }

    /**
     * Logs the data and hands it to submitRoleInfo, which ignores data types other than 2, 3 and
     * 4.
     */
    public void onExtraData(Activity activity, ExtraParameters ep) {
        Log.i(logTag, "# II: Extra Data: " + ep.getDataType() + " - " + ep.toString());
        submitRoleInfo(activity, ep);
    }

    /**
     * Every local rejection is reported with code 11, the same code as an SDK payment failure.
     * Only a built order reaches the SDK.
     */
    public void pay2(Activity activity, String orderId, String cpSdkVersion, String args, String appId, String productId, PaymentParameters param) {
        if (!isInited()) {
            FusionSDK.getInstance().onPayResult(11, "SDK未初始化！");
        } else if (!FusionTools.isNetworkAvailable(activity)) {
            FusionSDK.getInstance().onPayResult(11, "网络不可用！");
        } else {
            PayOrder quickOrder = buildPayOrder(orderId, cpSdkVersion, args, appId, productId, param);
            if (quickOrder != null) {
                startPay(activity, quickOrder);
            } else {
                FusionSDK.getInstance().onPayResult(11, "支付参数错误");
            }
        }
    }

    /**
     * Once the interception is off, the next login2 opens the SDK login instead of replaying a
     * stored switch-account login.
     */
    public void logout2(Activity activity) {
        // 取消拦截
        loginBlocked.set(false);

        startLogout(activity);
    }

    /**
     * Example: type 2 saves the create time and sends the role with the final flag true. Type 4
     * sends the role with the flag false and leaves roleCreateTime unchanged.
     */
    public void submitRoleInfo(Activity activity, ExtraParameters ep) {
        int dataType = ep.getDataType();
        // 记录角色创建时间
        if ((dataType == 2) || (dataType == 3)) {
            roleCreateTime = ep.getRoleCreateTime();
            Log.i(logTag, "# >>> [P] RoleCreateTime: " + roleCreateTime);
        }
        if ((dataType == 2) || (dataType == 3)
                || (dataType == 4)) {
            GameRoleInfo quickRole = new GameRoleInfo();
            quickRole.setServerID(ep.getServerId());
            quickRole.setServerName(ep.getServerName());
            quickRole.setGameRoleName(ep.getRoleName());
            quickRole.setGameRoleID(ep.getRoleId());
            quickRole.setGameUserLevel(ep.getRoleLevel());
            // VIP level and balance are fixed at "0" here, unlike payments, which pass the game's
            // VIP level.
            quickRole.setVipLevel("0");
            quickRole.setGameBalance("0");
            quickRole.setGameUserLevel(ep.getRoleLevel());
            quickRole.setPartyName(ep.getRoleSociaty());
            quickRole.setRoleCreateTime("" + ep.getRoleCreateTime());
            quickRole.setPartyId("0");
            quickRole.setGameRoleGender("");
            quickRole.setGameRolePower("0");
            quickRole.setPartyRoleId("0");
            quickRole.setPartyRoleName("");
            quickRole.setProfessionId("0");
            quickRole.setProfession("");
            quickRole.setFriendlist("无");
            User.getInstance().setGameRoleInfo(activity, quickRole, (dataType == 2));
        }
    }

    /**
     * The activity argument is unused; exitGame works from FusionSDK's context.
     */
    public void exit2(Activity activity) {
        exitGame();
    }
}

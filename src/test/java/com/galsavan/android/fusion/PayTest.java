/*
 * Tests the payment path end to end. The game is launched through Host, PlatformSDK.pay is called,
 * and the test waits for the result that the game's listener logs. Order requests go to the port
 * of group 1's orderUrl setting, served either by OrderService or by a small HttpServer giving a
 * fixed status and body. Payment then ends the bill as its next answer says. Each case checks the
 * code and message, and the order handed to the channel.
 */
package com.galsavan.android.fusion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;

import com.galsavan.android.fusion.open.iface.IPlatformSDK;
import com.galsavan.android.fusion.open.parameters.ExtraParameters;
import com.galsavan.android.fusion.open.parameters.PaymentParameters;
import com.galsavan.android.universal.platform.PlatformSDK;
import com.quavolix.zy.Host;
import com.quicksdk.Payment;
import com.quicksdk.entity.OrderInfo;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

import orderservice.OrderService;

@RunWith(RobolectricTestRunner.class)
public class PayTest {
    private Activity game;
    private IPlatformSDK platform;
    /**
     * Port taken from the configured order URL; every test server binds to it so the SDK's
     * requests reach it.
     */
    private int port;
    /**
     * The server a test started, if any. It is stopped after each test so the next one can bind
     * the port again.
     */
    private HttpServer server;

    @Before
    public void startGame() throws Exception {
        game = Host.launch(true);
        platform = FusionSDK.getInstance().getPlatformSDK();
        port = URI.create(new PlatformSDK.ParameterProvider().getString(1, "orderUrl", "")).getPort();
    }

    @After
    public void stopServer() {
        if (server != null) {
            server.stop(0);
        }
    }

    private String pay(int price) throws InterruptedException {
        // Clears the log first so await cannot return a result left from an earlier pay call.
        ShadowLog.clear();
        platform.pay(game, new PaymentParameters().setProductId("gem").setProductName("gems").setPrice(price)
                .setServerId("s1").setRoleId("r1").setRoleName("hero"));
        return Host.await("onPayResult");
    }

    private void answerOrdersWith(int status, String body) throws IOException {
        // Frees the port from any earlier server before binding a new one to it.
        stopServer();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/order", exchange -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // A length of -1 tells HttpServer there is no body, which the empty answer needs; 0
            // would mean a chunked body of unknown length.
            exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
    }

    @Test
    public void paidOrderReachesChannel() throws Exception {
        server = OrderService.start(port);
        // Data type 3 with a role creation time. That time must then appear on the role given to
        // the channel, as the text "1700000000".
        platform.submitExtraData(game, new ExtraParameters().setDataType(3).setRoleCreateTime(1700000000L));
        Payment.getInstance().setNextAnswer(Payment.Answer.PAID);

        assertEquals("onPayResult 10 支付成功", pay(650));
        OrderInfo order = Payment.getInstance().getOrder();
        assertTrue(order.getCpOrderID().startsWith("FO"));
        // The same order ID that starts with FO is also sent as the extras, so the success notice
        // carries it back.
        assertEquals(order.getCpOrderID(), order.getExtrasParams());
        // A price of 650 arrives as an amount of 6.5 and a count of 65, that is, divided by 100
        // and by 10.
        assertEquals(6.5, order.getAmount(), 0);
        assertEquals(65, order.getCount());
        // The callback is the notify path on the same host and port as the order URL.
        assertEquals("http://127.0.0.1:" + port + "/notify", order.getCallbackUrl());
        assertEquals("1700000000", Payment.getInstance().getRole().getRoleCreateTime());

        // Repeats the payment under a German locale, where a decimal comma would turn 6.5 into
        // 6,5; the amount must still be 6.5.
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            Payment.getInstance().setNextAnswer(Payment.Answer.PAID);
            assertEquals("onPayResult 10 支付成功", pay(650));
            assertEquals(6.5, Payment.getInstance().getOrder().getAmount(), 0);
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    public void channelAnswersUnpaidOrCancelled() throws Exception {
        server = OrderService.start(port);
        // With no answer set, Payment reports the bill as unpaid, and the game sees code 11.
        assertEquals("onPayResult 11 未支付", pay(600));
        String first = Payment.getInstance().getOrder().getCpOrderID();

        Payment.getInstance().setNextAnswer(Payment.Answer.CANCELLED);
        assertEquals("onPayResult 502 支付取消", pay(600));
        // Each pay call must create a new order ID.
        assertTrue(!first.equals(Payment.getInstance().getOrder().getCpOrderID()));
    }

    @Test
    public void failedOrderRequestsReportEleven() throws Exception {
        // No server listens on the port yet, so the order request itself fails.
        assertEquals("onPayResult 11 网络请求失败，请稍后重试", pay(600));

        server = OrderService.start(port);
        // A price of 0 makes order creation fail.
        assertEquals("onPayResult 11 订单创建失败", pay(0));

        // Each fixed answer below has its own message: a 500 status, an empty body, a body that is
        // not JSON, and JSON without order data.
        answerOrdersWith(500, "{}");
        assertEquals("onPayResult 11 服务器错误", pay(600));
        answerOrdersWith(200, "");
        assertEquals("onPayResult 11 服务器无响应", pay(600));
        answerOrdersWith(200, "<html>");
        assertEquals("onPayResult 11 订单数据解析失败", pay(600));
        answerOrdersWith(200, "{\"status\":\"success\"}");
        assertEquals("onPayResult 11 订单数据为空", pay(600));
    }

    @Test
    public void noNetworkOrNoInitReportEleven() throws Exception {
        server = OrderService.start(port);
        ConnectivityManager connectivity = (ConnectivityManager) game.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, pay fails before any request is made.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertEquals("onPayResult 11 网络不可用！", pay(600));

        // Putting the adapter back in its first state makes pay report that the SDK is not
        // initialised.
        Host.newChannelProcess();
        assertEquals("onPayResult 11 SDK未初始化！", pay(600));
    }
}

/* Stand-in for the fusion layer's order service (the maker's server): a small HTTP server on this machine. */
package orderservice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/**
 * POST /order with the form fields productId, price (fen), currency, sign, ... makes a new order id
 * and answers the order's extra parameters: count (10 per yuan) and callback_url. A price that is
 * not above zero is refused.
 */
public class OrderService {
    public static final int DEFAULT_PORT = 18080;

    private static final AtomicLong sequence = new AtomicLong();

    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/order", OrderService::order);
        server.start();
        return server;
    }

    private static void order(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            String[] parts = pair.split("=", 2);
            form.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8),
                    parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
        }
        int price;
        try {
            price = Integer.parseInt(form.getOrDefault("price", ""));
        } catch (NumberFormatException e) {
            price = 0;
        }
        String answer;
        if (price <= 0) {
            answer = "{\"status\":\"fail\",\"msg\":\"bad price\"}";
        } else {
            String orderId = "FO" + System.currentTimeMillis() + "-" + sequence.incrementAndGet();
            String callbackUrl = "http://127.0.0.1:" + exchange.getLocalAddress().getPort() + "/notify";
            answer = "{\"status\":\"success\",\"data\":{\"orderId\":\"" + orderId + "\",\"extra\":{\"count\":"
                    + price / 10 + ",\"callback_url\":\"" + callbackUrl + "\"}}}";
        }
        System.out.println("order service: " + form + " -> " + answer);
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        start(port);
        System.out.println("order service on http://127.0.0.1:" + port + "/order");
    }
}

// Stand-in for the exchange-rate server that the exchange screens call (op.juhe.cn, which can't be
// had here). It serves the two answers they read, in the shapes of CountryResp and TaxEntity:
//   /onebox/exchange/list                    the currencies of its table
//   /onebox/exchange/currency?from=A&to=B    the rate A->B and the rate B->A
// Each rate is worked out from its own small table of rates; a currency the table lacks is answered
// with the error code UNKNOWN_CURRENCY. The key parameter is taken and not checked.
// Start: java stubs/cn/juhe/onebox/ExchangeServer.java [port, default 8090]
package cn.juhe.onebox;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ExchangeServer {

    /** error_code of a rate request naming a currency that the table doesn't hold. */
    public static final int UNKNOWN_CURRENCY = 208001;

    /** Units of each currency that one US dollar buys. */
    private static final Map<String, Double> PER_DOLLAR = new LinkedHashMap<>();
    private static final Map<String, String> NAMES = new HashMap<>();

    static {
        currency("CNY", "人民币", 7.2);
        currency("USD", "美元", 1.0);
        currency("GBP", "英镑", 0.8);
        currency("EUR", "欧元", 0.92);
        currency("JPY", "日元", 150.0);
        currency("HKD", "港币", 7.8);
    }

    private static void currency(String code, String name, double perDollar) {
        PER_DOLLAR.put(code, perDollar);
        NAMES.put(code, name);
    }

    private ExchangeServer() {
    }

    /** How many units of {@code to} one unit of {@code from} buys. */
    public static double rate(String from, String to) {
        return PER_DOLLAR.get(to) / PER_DOLLAR.get(from);
    }

    /** Serves on this machine's loopback address; port 0 takes a free one. */
    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/onebox/exchange/list", exchange -> answer(exchange, list()));
        server.createContext("/onebox/exchange/currency", exchange -> {
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            answer(exchange, currency(query.get("from"), query.get("to")));
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        System.out.println("Exchange-rate stand-in on http://localhost:" + server.getAddress().getPort());
    }

    private static String list() {
        StringBuilder list = new StringBuilder();
        for (String code : PER_DOLLAR.keySet()) {
            list.append(list.length() == 0 ? "" : ",")
                    .append("{\"code\":\"").append(code).append("\",\"name\":\"").append(NAMES.get(code)).append("\"}");
        }
        return "{\"error_code\":0,\"reason\":\"成功\",\"result\":{\"list\":[" + list + "]}}";
    }

    private static String currency(String from, String to) {
        if (!PER_DOLLAR.containsKey(from) || !PER_DOLLAR.containsKey(to)) {
            return "{\"error_code\":" + UNKNOWN_CURRENCY + ",\"reason\":\"不支持的货币\",\"result\":null}";
        }
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        return "{\"error_code\":0,\"reason\":\"成功\",\"result\":[" + item(from, to, time) + "," + item(to, from, time) + "]}";
    }

    private static String item(String from, String to, String time) {
        double rate = rate(from, to);
        return "{\"currencyF\":\"" + from + "\",\"currencyFD\":1,\"currencyT\":\"" + to
                + "\",\"currencyfName\":\"" + NAMES.get(from) + "\",\"currencytName\":\"" + NAMES.get(to)
                + "\",\"exchange\":" + rate + ",\"result\":\"" + rate + "\",\"updateTime\":\"" + time + "\"}";
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    query.put(pair.substring(0, eq), pair.substring(eq + 1));
                }
            }
        }
        return query;
    }

    private static void answer(HttpExchange exchange, String json) throws IOException {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}

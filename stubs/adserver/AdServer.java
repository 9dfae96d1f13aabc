// Stand-in for the app maker's ad configuration server, which can't be had here: a small working
// replacement. It answers a POST of {"functionality":"ad_id","article_id":"<package>"} with
// {"items":[<that package's item>]} from its data, and anything else with a non-200 status and
// {"message":"..."}.
package adserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public final class AdServer {
    public static final int PORT = 8765;

    /** Serves, on localhost at the given port, the items of config: an object keyed by package name. */
    public static HttpServer start(int port, JSONObject config) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", exchange -> {
            int status = 400;
            String reply;
            try {
                JSONObject request = new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                String article = request.optString("article_id");
                if (!"POST".equals(exchange.getRequestMethod()) || !"ad_id".equals(request.optString("functionality"))) {
                    reply = message("unknown functionality");
                } else if (!config.has(article)) {
                    status = 404;
                    reply = message("unknown package " + article);
                } else {
                    status = 200;
                    reply = new JSONObject().put("items", new JSONArray().put(config.getJSONObject(article))).toString();
                }
            } catch (JSONException e) {
                reply = message("bad request: " + e.getMessage());
            }
            send(exchange, status, reply);
        });
        server.start();
        return server;
    }

    private static String message(String text) {
        return "{\"message\":" + JSONObject.quote(text) + "}";
    }

    private static void send(HttpExchange exchange, int status, String reply) throws IOException {
        byte[] body = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Reads the data file stubs/ad-config.json. */
    public static JSONObject config() throws IOException, JSONException {
        return new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/ad-config.json")), StandardCharsets.UTF_8));
    }

    public static void main(String[] args) throws IOException, JSONException {
        start(PORT, config());
        System.out.println("Ad server stand-in on http://localhost:" + PORT + "/");
    }
}

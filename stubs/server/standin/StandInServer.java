package standin;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's backend, which cannot be had: one HTTP server on 127.0.0.1 that the app
 * reaches as its HTTP proxy, so it receives every request in absolute form and serves every host
 * the app names. It keeps the users, tickets and everything else in memory and computes each reply
 * from the request and that state.
 * Calls of the app's Retrofit services (paths under the base of ApiConfig) are answered in the
 * envelope {"http_code":"200","message":...,"data":...}; the legacy "?a=module&m=method" calls in
 * {"code":0,"msg":...,"data":...}. A call that needs a user is refused with http_code 401 unless
 * it carries a ticket of a signed-in user in the header service_id.
 */
public class StandInServer {
    static final String BASE_PATH = "/tsz-interface/";
    private static final Gson GSON = new Gson();

    public interface Handler {
        Object handle(Call call);
    }

    private static class Route {
        final String[] segments;
        final boolean needsUser;
        final Handler handler;

        Route(String pattern, boolean needsUser, Handler handler) {
            this.segments = pattern.split("/");
            this.needsUser = needsUser;
            this.handler = handler;
        }

        /** The values of the {name} segments, or null when the path does not match. */
        Map<String, String> match(String path) {
            String[] parts = path.split("/");
            if (parts.length != segments.length) {
                return null;
            }
            Map<String, String> values = new HashMap<>();
            for (int i = 0; i < parts.length; i++) {
                if (segments[i].startsWith("{")) {
                    values.put(segments[i].substring(1, segments[i].length() - 1), parts[i]);
                } else if (!segments[i].equals(parts[i])) {
                    return null;
                }
            }
            return values;
        }
    }

    public final State state = State.seeded();
    private final List<Route> routes = new ArrayList<>();
    private final Map<String, Route> legacyRoutes = new HashMap<>();
    private HttpServer httpServer;

    public StandInServer() {
        Accounts.register(this);
    }

    /** A Retrofit service path such as "user/info" or "dayRedBagAll/getUserRedBag/{redType}". */
    void route(String pattern, boolean needsUser, Handler handler) {
        routes.add(new Route(pattern, needsUser, handler));
    }

    /** A legacy call "?a=module&m=method". */
    void legacy(String module, String method, boolean needsUser, Handler handler) {
        legacyRoutes.put(module + "/" + method, new Route(module + "/" + method, needsUser, handler));
    }

    public StandInServer start() throws IOException {
        httpServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        httpServer.createContext("/", this::serve);
        httpServer.start();
        return this;
    }

    public int port() {
        return httpServer.getAddress().getPort();
    }

    /** Makes this JVM reach every host through this server, as a configured proxy would. */
    public void useAsProxy() {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port()));
    }

    public void stop() {
        httpServer.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        byte[] reply;
        int status = 200;
        try {
            Call call = readCall(exchange);
            String module = call.query.get("a");
            String method = call.query.get("m");
            if (module != null && method != null) {
                reply = legacyReply(call, legacyRoutes.get(module + "/" + method));
            } else {
                reply = retrofitReply(call);
            }
            if (reply == null) {
                status = 404;
                reply = ("no such call: " + call.path).getBytes(StandardCharsets.UTF_8);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            reply = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, reply.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply);
        }
    }

    private Call readCall(HttpExchange exchange) throws IOException {
        URI uri = exchange.getRequestURI();
        Call call = new Call();
        call.method = exchange.getRequestMethod();
        call.host = uri.getHost() != null ? uri.getHost() : exchange.getRequestHeaders().getFirst("Host");
        call.path = uri.getPath();
        call.query = parseQuery(uri.getRawQuery());
        call.ticket = exchange.getRequestHeaders().getFirst("service_id");
        call.body = readAll(exchange.getRequestBody());
        return call;
    }

    private byte[] retrofitReply(Call call) {
        if (!call.path.startsWith(BASE_PATH)) {
            return null;
        }
        String path = call.path.substring(BASE_PATH.length());
        for (Route route : routes) {
            Map<String, String> pathValues = route.match(path);
            if (pathValues != null) {
                call.pathValues = pathValues;
                JsonObject envelope = new JsonObject();
                try {
                    call.user = state.userOfTicket(call.ticket);
                    if (route.needsUser && call.user == null) {
                        throw new ApiError("401", "登录已失效，请重新登录");
                    }
                    envelope.addProperty("http_code", "200");
                    envelope.addProperty("message", "ok");
                    envelope.add("data", GSON.toJsonTree(route.handler.handle(call)));
                } catch (ApiError e) {
                    envelope.addProperty("http_code", e.code);
                    envelope.addProperty("message", e.getMessage());
                    envelope.add("data", null);
                }
                return GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    private byte[] legacyReply(Call call, Route route) {
        if (route == null) {
            return null;
        }
        JsonObject envelope = new JsonObject();
        try {
            call.user = state.userOfTicket(call.ticket);
            if (route.needsUser && call.user == null) {
                throw new ApiError("401", "请先登录");
            }
            envelope.addProperty("code", 0);
            envelope.addProperty("msg", "ok");
            envelope.add("data", GSON.toJsonTree(route.handler.handle(call)));
        } catch (ApiError e) {
            envelope.addProperty("code", Integer.parseInt(e.code));
            envelope.addProperty("msg", e.getMessage());
            envelope.add("data", null);
        }
        return GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8);
    }

    private static Map<String, String> parseQuery(String rawQuery) throws IOException {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int equals = pair.indexOf('=');
                String key = equals < 0 ? pair : pair.substring(0, equals);
                String value = equals < 0 ? "" : pair.substring(equals + 1);
                query.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            }
        }
        return query;
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    /** One request as the handlers see it. */
    public static class Call {
        public String method;
        public String host;
        public String path;
        public Map<String, String> query;
        public Map<String, String> pathValues;
        public String ticket;
        public String body;
        /** The signed-in user of the ticket, or null. */
        public State.User user;

        /** A field of the JSON body, or null. */
        public String field(String name) {
            JsonElement body = this.body.isEmpty() ? null : new JsonParser().parse(this.body);
            JsonElement value = body != null && body.isJsonObject() ? body.getAsJsonObject().get(name) : null;
            return value == null || value.isJsonNull() ? null : value.getAsString();
        }
    }

    /** A refusal: the envelope carries the code and the message. */
    public static class ApiError extends RuntimeException {
        final String code;

        public ApiError(String code, String message) {
            super(message);
            this.code = code;
        }
    }
}

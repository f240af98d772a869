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
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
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
 * it carries a ticket of a signed-in user in the header service_id (the legacy calls may also
 * carry it as the query parameter userToken). A few older calls under the same base path (the
 * tsz-interface screens of the legacy app) answer in the legacy envelope. Hosts that are not the
 * app's server (the CDN, Qiniu's upload hosts) are answered by raw handlers.
 */
public class StandInServer {
    static final String BASE_PATH = "/tsz-interface/";
    private static final Gson GSON = new Gson();

    public interface Handler {
        Object handle(Call call);
    }

    /** Answers a request to a host other than the app's server, bytes and all. */
    public interface RawHandler {
        /** The reply, or null when the request is not this handler's. */
        RawReply handle(Call call);
    }

    /** A reply of a raw handler. */
    public static class RawReply {
        final int status;
        final String contentType;
        final byte[] body;
        final Map<String, String> headers = new LinkedHashMap<>();

        public RawReply(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        public RawReply header(String name, String value) {
            headers.put(name, value);
            return this;
        }
    }

    private static class Route {
        final String method;
        final String[] segments;
        final boolean needsUser;
        final boolean legacyEnvelope;
        final Handler handler;

        Route(String method, String pattern, boolean needsUser, boolean legacyEnvelope, Handler handler) {
            this.method = method;
            this.segments = pattern.split("/");
            this.needsUser = needsUser;
            this.legacyEnvelope = legacyEnvelope;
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
    private final List<RawHandler> rawHandlers = new ArrayList<>();
    private HttpServer httpServer;

    public StandInServer() {
        Accounts.register(this);
        Common.register(this);
        Upload.register(this);
        Home.register(this);
        Wallet.register(this);
        Vip.register(this);
        Goods.register(this);
        AppComment.register(this);
        Apprentice.register(this);
        Me.register(this);
        Messages.register(this);
        Legacy.register(this);
    }

    /** A Retrofit service path such as "user/info" or "dayRedBagAll/getUserRedBag/{redType}", any method. */
    void route(String pattern, boolean needsUser, Handler handler) {
        routes.add(new Route(null, pattern, needsUser, false, handler));
    }

    /** A Retrofit service path for one HTTP method only; it wins over a route for any method. */
    void route(String method, String pattern, boolean needsUser, Handler handler) {
        routes.add(new Route(method, pattern, needsUser, false, handler));
    }

    /** An older call under the base path (no "?a=&m="), answered in the legacy envelope. */
    void legacyPath(String pattern, boolean needsUser, Handler handler) {
        routes.add(new Route(null, pattern, needsUser, true, handler));
    }

    /** A legacy call "?a=module&m=method". */
    void legacy(String module, String method, boolean needsUser, Handler handler) {
        legacyRoutes.put(module + "/" + method, new Route(null, module + "/" + method, needsUser, true, handler));
    }

    /** A handler for requests that are not calls of the app's servers (CDN files, Qiniu uploads). */
    void raw(RawHandler handler) {
        rawHandlers.add(handler);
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
        // Only plain http goes through this server: https.proxyHost is not set and the server
        // speaks no TLS, so an https URL bypasses it, unlike a real configured proxy, which would
        // carry both.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port()));
    }

    public void stop() {
        httpServer.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        byte[] reply;
        int status = 200;
        String contentType = "application/json; charset=utf-8";
        Map<String, String> headers = Collections.emptyMap();
        try {
            Call call = readCall(exchange);
            synchronized (state) {
                RawReply raw = null;
                for (int i = 0; raw == null && i < rawHandlers.size(); i++) {
                    raw = rawHandlers.get(i).handle(call);
                }
                String module = call.query.get("a");
                String method = call.query.get("m");
                if (raw != null) {
                    status = raw.status;
                    contentType = raw.contentType;
                    headers = raw.headers;
                    reply = raw.body;
                } else if (module != null && method != null) {
                    reply = legacyReply(call, legacyRoutes.get(module + "/" + method));
                } else {
                    reply = retrofitReply(call);
                }
            }
            if (reply == null) {
                status = 404;
                contentType = "text/plain; charset=utf-8";
                reply = ("no such call: " + call.path).getBytes(StandardCharsets.UTF_8);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            contentType = "text/plain; charset=utf-8";
            reply = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", contentType);
        for (Map.Entry<String, String> header : headers.entrySet()) {
            exchange.getResponseHeaders().set(header.getKey(), header.getValue());
        }
        exchange.sendResponseHeaders(status, reply.length == 0 ? -1 : reply.length);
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
        if (call.ticket == null || call.ticket.isEmpty()) {
            call.ticket = call.query.get("userToken");
        }
        for (Map.Entry<String, List<String>> header : exchange.getRequestHeaders().entrySet()) {
            if (!header.getValue().isEmpty()) {
                call.headers.put(header.getKey().toLowerCase(), header.getValue().get(0));
            }
        }
        call.bodyBytes = readAll(exchange.getRequestBody());
        call.body = new String(call.bodyBytes, StandardCharsets.UTF_8);
        return call;
    }

    private byte[] retrofitReply(Call call) {
        if (!call.path.startsWith(BASE_PATH)) {
            return null;
        }
        String path = call.path.substring(BASE_PATH.length());
        Route found = null;
        for (Route route : routes) {
            Map<String, String> pathValues = route.match(path);
            if (pathValues != null && (route.method == null || route.method.equalsIgnoreCase(call.method))
                    && (found == null || found.method == null && route.method != null)) {
                found = route;
                call.pathValues = pathValues;
            }
        }
        if (found == null) {
            return null;
        }
        if (found.legacyEnvelope) {
            return legacyReply(call, found);
        }
        JsonObject envelope = new JsonObject();
        try {
            call.user = state.userOfTicket(call.ticket);
            if (found.needsUser && call.user == null) {
                throw new ApiError("401", "登录已失效，请重新登录");
            }
            JsonElement data = GSON.toJsonTree(found.handler.handle(call));
            envelope.addProperty("http_code", "200");
            envelope.addProperty("message", call.message != null ? call.message : "ok");
            envelope.add("data", data);
        } catch (ApiError e) {
            envelope.addProperty("http_code", e.code);
            envelope.addProperty("message", e.getMessage());
            envelope.add("data", null);
        }
        return GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8);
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
            JsonElement data = GSON.toJsonTree(route.handler.handle(call));
            envelope.addProperty("code", 0);
            envelope.addProperty("msg", call.message != null ? call.message : "ok");
            envelope.add("data", data);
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

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** Page page (from 1) of size rows; a page shorter than size is the last. */
    static <T> List<T> page(List<T> all, int page, int size) {
        if (page < 1) {
            page = 1;
        }
        if (size < 1) {
            size = 20;
        }
        int from = (int) Math.min((long) (page - 1) * size, all.size());
        return new ArrayList<>(all.subList(from, Math.min(from + size, all.size())));
    }

    /** A JSON object as a map of alternating keys and values; null values are left out. */
    static Map<String, Object> object(Object... keysAndValues) {
        Map<String, Object> object = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            object.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return object;
    }

    /** One request as the handlers see it. */
    public static class Call {
        public String method;
        public String host;
        public String path;
        public Map<String, String> query;
        public Map<String, String> pathValues;
        public String ticket;
        /** The request headers, names in lower case. */
        public final Map<String, String> headers = new HashMap<>();
        public byte[] bodyBytes;
        public String body;
        /** The signed-in user of the ticket, or null. */
        public State.User user;
        /** The message of a successful reply ("ok" when the handler sets none). */
        public String message;

        /** The JSON body as an object; empty when there is none or it is not an object. */
        public JsonObject json() {
            JsonElement body;
            try {
                body = this.body.trim().isEmpty() ? null : new JsonParser().parse(this.body);
            } catch (RuntimeException e) {
                body = null;
            }
            return body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        }

        /** A field of the JSON body, or null. */
        public String field(String name) {
            JsonElement value = json().get(name);
            return value == null || value.isJsonNull() ? null
                    : value.isJsonPrimitive() ? value.getAsString() : value.toString();
        }

        /** A whole-number field of the JSON body (a number or a numeric string), or the fallback. */
        public int intField(String name, int fallback) {
            return toInt(field(name), fallback);
        }

        /** A whole-number query parameter, or the fallback. */
        public int intQuery(String name, int fallback) {
            return toInt(query.get(name), fallback);
        }

        /** A query parameter, else a field of the JSON body, else null. */
        public String param(String name) {
            String value = query.get(name);
            return value != null ? value : field(name);
        }

        private static int toInt(String value, int fallback) {
            try {
                return value == null || value.trim().isEmpty() ? fallback : (int) Double.parseDouble(value.trim());
            } catch (NumberFormatException e) {
                return fallback;
            }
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

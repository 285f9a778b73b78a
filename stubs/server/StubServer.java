// Stand-in for the app's server: a small HTTP server on 127.0.0.1 answering the app's paths.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

/**
 * Every request is a POST of a JSON object of params to a path; every answer is the envelope
 * {"code":0,"msg":"","data":payload}, or a non-zero code with a message (unknown path 404, bad
 * params 400, a route's own {@link RouteError}, a failing route 500).
 *
 * The data is read from stubs/server/data.json (System property "server.data" names another
 * file) at each start and kept in memory; changes are not written back.
 *
 * Start: {@code java server.StubServer [port]} (port 18080 when none), or in a test
 * {@code StubServer.start(0)} (a free port, see getPort()) and then {@code stop()}.
 */
public class StubServer {

    public static final int DEFAULT_PORT = 18080;
    public static final String DEFAULT_DATA = "stubs/server/data.json";

    private final Map<String, Route> routes = new HashMap<>();
    private final JsonObject data;
    private HttpServer httpServer;

    private StubServer(JsonObject data) {
        this.data = data;
        Routes.registerAll(this);
    }

    public static StubServer start(int port) {
        try {
            StubServer server = new StubServer(readData());
            server.httpServer = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            server.httpServer.createContext("/", server::handle);
            server.httpServer.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("stub server did not start: " + e, e);
        }
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        StubServer server = start(port);
        System.out.println("StubServer listening on http://127.0.0.1:" + server.getPort());
    }

    public int getPort() {
        return httpServer.getAddress().getPort();
    }

    public void stop() {
        httpServer.stop(0);
    }

    /** Adds (or replaces) the route of a path. */
    public void route(String path, Route route) {
        routes.put(path, route);
    }

    private static JsonObject readData() throws IOException {
        String file = System.getProperty("server.data", DEFAULT_DATA);
        try (Reader reader = Files.newBufferedReader(Paths.get(file), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        JsonObject envelope = new JsonObject();
        String path = exchange.getRequestURI().getPath();
        Route route = routes.get(path);
        if (route == null) {
            envelope.addProperty("code", 404);
            envelope.addProperty("msg", "unknown path: " + path);
            envelope.add("data", JsonNull.INSTANCE);
        } else {
            JsonObject params = null;
            try {
                params = readParams(exchange.getRequestBody());
            } catch (RuntimeException e) {
                envelope.addProperty("code", 400);
                envelope.addProperty("msg", "bad params: " + e.getMessage());
                envelope.add("data", JsonNull.INSTANCE);
            }
            if (params != null) {
                try {
                    Object payload;
                    synchronized (this) {
                        payload = route.answer(params, data);
                    }
                    envelope.addProperty("code", 0);
                    envelope.addProperty("msg", "");
                    envelope.add("data", toJson(payload));
                } catch (RouteError e) {
                    envelope.addProperty("code", e.code);
                    envelope.addProperty("msg", e.getMessage());
                    envelope.add("data", JsonNull.INSTANCE);
                } catch (RuntimeException e) {
                    envelope.addProperty("code", 500);
                    envelope.addProperty("msg", String.valueOf(e));
                    envelope.add("data", JsonNull.INSTANCE);
                }
            }
        }
        byte[] bytes = envelope.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static JsonObject readParams(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        in.transferTo(bytes);
        String body = new String(bytes.toByteArray(), StandardCharsets.UTF_8).trim();
        if (body.isEmpty()) {
            return new JsonObject();
        }
        return JsonParser.parseString(body).getAsJsonObject();
    }

    private static JsonElement toJson(Object payload) {
        if (payload == null) {
            return JsonNull.INSTANCE;
        }
        if (payload instanceof JsonElement) {
            return (JsonElement) payload;
        }
        return new com.google.gson.Gson().toJsonTree(payload);
    }

    // Helpers for routes.

    /** The stored list of that name (an empty one when there is none yet; it is then kept). */
    public static JsonArray list(JsonObject data, String name) {
        if (!data.has(name) || !data.get(name).isJsonArray()) {
            data.add(name, new JsonArray());
        }
        return data.getAsJsonArray(name);
    }

    /** An int param (numbers and number strings both count), or def when it is absent. */
    public static int intParam(JsonObject params, String name, int def) {
        JsonElement value = params.get(name);
        if (value == null || value.isJsonNull()) {
            return def;
        }
        try {
            return value.getAsInt();
        } catch (RuntimeException e) {
            throw new RouteError(400, "param " + name + " is not a number");
        }
    }

    /**
     * One page of items: {"list":[...], "current_page":page, "total_page":n} (pages count from 1;
     * a page past the end has an empty list; no items give total_page 0).
     */
    public static JsonObject page(JsonArray items, int page, int size) {
        if (page < 1) {
            page = 1;
        }
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < items.size() && i < page * size; i++) {
            list.add(items.get(i).deepCopy());
        }
        JsonObject answer = new JsonObject();
        answer.add("list", list);
        answer.addProperty("current_page", page);
        answer.addProperty("total_page", (items.size() + size - 1) / size);
        return answer;
    }
}

/*
 * Stand-in for the app's own HTTP server, which can't be had. A small working replacement on the
 * JDK's HttpServer (loopback only) with Gson: one path per Site constant plus /PhoneIndex.ashx, every
 * request a form POST whose operation is chosen by the path and its "type" together, every answer the
 * envelope {"Allcalist": ..., "Results": true|false, "Reason": "..."}; catalogue photos under /img/ are
 * plain one-colour pictures. It works on its own state
 * (accounts, lists, cart, orders) and on the seed catalogue in stubs/server/data/.
 *
 * Run alone: java -cp <test classpath> server.StandInServer [port]   (port 0 = a free one)
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

public class StandInServer {

    /** One operation: reads the form parameters, answers the payload or throws a Failure. */
    public interface Operation {
        Object run(Map<String, String> params) throws Failure;
    }

    /** A refused operation: answered as Results:false with this reason. */
    public static class Failure extends Exception {
        public Failure(String reason) {
            super(reason);
        }
    }

    private static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final HttpServer http;
    private final Path dataDir;
    private final Map<String, Operation> operations = new ConcurrentHashMap<>();
    private final Map<Class<?>, Object> modules = new LinkedHashMap<>();

    public StandInServer(int port) throws IOException {
        dataDir = Paths.get(System.getProperty("taocheng.server.data", "stubs/server/data"));
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newFixedThreadPool(4));
        Modules.install(this);
    }

    private static StandInServer forApp;

    /**
     * The server the app in this JVM talks to: started once on a free port, and the app pointed at it
     * (system property taocheng.server). Call it before the app first reads Site.
     */
    public static synchronized StandInServer forApp() {
        if (forApp == null) {
            try {
                forApp = new StandInServer(0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            forApp.start();
            System.setProperty("taocheng.server", forApp.url());
        }
        return forApp;
    }

    public void start() {
        http.start();
        log("stand-in server on " + url());
    }

    public void stop() {
        http.stop(0);
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** Registers an operation for a path ("Login" for Site.Login, "PhoneIndex") and a type value. */
    public void on(String endpoint, String type, Operation operation) {
        operations.put("/" + endpoint + ".ashx#" + type, operation);
    }

    public <T> void addModule(T module) {
        modules.put(module.getClass(), module);
    }

    /** Another area's module, for state shared between areas (accounts, orders, cart). */
    public <T> T module(Class<T> type) {
        return type.cast(modules.get(type));
    }

    /** A seed file of stubs/server/data/, parsed. */
    public JsonElement data(String fileName) {
        try (Reader reader = Files.newBufferedReader(dataDir.resolve(fileName), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader);
        } catch (IOException e) {
            throw new IllegalStateException("seed data " + fileName + ": " + e.getMessage(), e);
        }
    }

    public static void log(String line) {
        System.out.println("[server] " + line);
    }

    private void handle(HttpExchange exchange) throws IOException {
        if (exchange.getRequestURI().getPath().startsWith("/img/")) {
            photo(exchange);
            return;
        }
        Map<String, String> params = parseForm(readAll(exchange.getRequestBody()));
        params.putAll(parseForm(exchange.getRequestURI().getRawQuery()));
        String path = exchange.getRequestURI().getPath();
        Operation operation = operations.get(path + "#" + params.get("type"));
        Map<String, Object> envelope = new LinkedHashMap<>();
        int status = 200;
        if (operation == null) {
            envelope.put("Allcalist", null);
            envelope.put("Results", false);
            envelope.put("Reason", "未知的请求");
        } else {
            try {
                Object payload = operation.run(params);
                envelope.put("Allcalist", GSON.toJsonTree(payload));
                envelope.put("Results", true);
                envelope.put("Reason", "成功");
            } catch (Failure f) {
                envelope.put("Allcalist", null);
                envelope.put("Results", false);
                envelope.put("Reason", f.getMessage());
            } catch (RuntimeException e) {
                e.printStackTrace();
                status = 500;
                envelope.put("Allcalist", null);
                envelope.put("Results", false);
                envelope.put("Reason", "服务器错误");
            }
        }
        String json = GSON.toJson(envelope);
        log(path + " " + params + " -> " + (json.length() > 300 ? json.substring(0, 300) + "..." : json));
        byte[] reply = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, reply.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply);
        }
    }

    /** A catalogue photo (/img/<name>.png): a plain picture of one colour, the same for the same name. */
    private static void photo(HttpExchange exchange) throws IOException {
        BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        int colour = Color.HSBtoRGB((exchange.getRequestURI().getPath().hashCode() & 0xff) / 255f, 0.45f, 0.85f);
        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++) {
                image.setRGB(x, y, colour);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        exchange.getResponseHeaders().add("Content-Type", "image/png");
        exchange.sendResponseHeaders(200, png.size());
        try (OutputStream out = exchange.getResponseBody()) {
            png.writeTo(out);
        }
    }

    private static String readAll(InputStream in) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            input.transferTo(buffer);
            return buffer.toString(StandardCharsets.UTF_8);
        }
    }

    private static Map<String, String> parseForm(String form) {
        Map<String, String> params = new HashMap<>();
        if (form == null || form.isEmpty()) {
            return params;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return params;
    }

    public static void main(String[] args) throws IOException {
        StandInServer server = new StandInServer(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        server.start();
    }
}

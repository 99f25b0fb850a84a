package com.valnodor.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.valnodor.stubserver.actions.Areas;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

/**
 * Stand-in for the insurer's server, on loopback (127.0.0.1, port 18765 by default).
 * <p>
 * Every POST, on any path, is one call of the app's protocol: the body is
 * {@code {"name":..., "action":..., "input":{...}}} encrypted like {@code AESUtils.encryptString}
 * (a plain JSON body and multipart uploads are accepted too). The action's handler, registered by
 * an {@link Area}, computes the reply from the request and the {@link State}; the reply JSON is
 * encrypted when the request carried "X-ENCDATA: true" or an encrypted body, plain otherwise (the
 * app's own multipart uploads read plain JSON). Errors are 400/401 (404 for an unknown action,
 * 500 for a failing handler) with a body carrying "msg". Every reply sets a laravel_session
 * cookie. The text {@code ${server}} in a reply becomes this server's base URL, so seed data can
 * point at the images and pages that GET requests serve (/static/NAME.png, or an uploaded profile
 * picture at the path its upload returned; any other path: a
 * page from the state's "pages" or a plain one; a path ending in .pdf: that page as a PDF).
 * <p>
 * Tests: {@code StubServer.start()} (idempotent), {@code StubServer.state()}, {@code StubServer.otp()},
 * {@code StubServer.sessions()}, {@code StubServer.requests()}, {@code StubServer.reset()},
 * {@code StubServer.stop()}. Standalone: {@code java com.valnodor.stubserver.StubServer [port] [dataDir]}.
 */
public final class StubServer {

    public static final int DEFAULT_PORT = 18765;
    private static StubServer current;

    private final HttpServer http;
    private final ExecutorService executor;
    final State state;
    final Sessions sessions = new Sessions();
    final Otp otp = new Otp();
    private final Actions actions = new Actions();
    private final List<String> requests = new ArrayList<>();

    private StubServer(int port, Path dataDir) throws IOException {
        state = new State(dataDir);
        for (Area area : Areas.all()) area.register(actions);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::exchange);
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.start();
        log("listening on " + baseUrl() + " (data: " + dataDir + ", " + actions.names().size() + " actions)");
    }

    // ---- static access for the start command and the tests ----

    /** Starts the server on the default port (or system property stubserver.port) unless running. */
    public static StubServer start() {
        return start(Integer.getInteger("stubserver.port", DEFAULT_PORT));
    }

    /** Starts the server on a port (0: any free one) unless one is running; returns the running one. */
    public static synchronized StubServer start(int port) {
        return start(port, dataDir());
    }

    public static synchronized StubServer start(int port, Path dataDir) {
        if (current == null) {
            try {
                current = new StubServer(port, dataDir);
            } catch (IOException e) {
                throw new UncheckedIOException("stub server cannot listen on port " + port, e);
            }
        }
        return current;
    }

    public static synchronized void stop() {
        if (current != null) {
            current.http.stop(0);
            current.executor.shutdownNow();
            log("stopped");
            current = null;
        }
    }

    public static synchronized boolean isRunning() {
        return current != null;
    }

    /** The running server; fails when none runs. */
    public static synchronized StubServer get() {
        if (current == null) throw new IllegalStateException("stub server is not running");
        return current;
    }

    public static State state() {
        return get().state;
    }

    public static Otp otp() {
        return get().otp;
    }

    public static Sessions sessions() {
        return get().sessions;
    }

    /** "name/action" of each call received so far, oldest first. */
    public static List<String> requests() {
        StubServer s = get();
        synchronized (s.requests) {
            return new ArrayList<>(s.requests);
        }
    }

    /** Back to the seed data: state reloaded, sessions, OTPs and the request log cleared. */
    public static void reset() {
        StubServer s = get();
        s.state.reload();
        s.sessions.clear();
        s.otp.clear();
        synchronized (s.requests) {
            s.requests.clear();
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** http://127.0.0.1:PORT */
    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    /** The URL the app's server_url setting points at: http://127.0.0.1:PORT/api */
    public String apiUrl() {
        return baseUrl() + "/api";
    }

    public Actions actions() {
        return actions;
    }

    /** stubserver.data, else stubs/server/data found from the working directory upwards. */
    static Path dataDir() {
        String configured = System.getProperty("stubserver.data");
        if (configured != null) return Path.of(configured).toAbsolutePath();
        for (Path dir = Path.of("").toAbsolutePath(); dir != null; dir = dir.getParent()) {
            Path candidate = dir.resolve("stubs/server/data");
            if (Files.isDirectory(candidate)) return candidate;
        }
        return Path.of("stubs/server/data").toAbsolutePath();
    }

    // ---- HTTP ----

    private void exchange(HttpExchange ex) throws IOException {
        try {
            if ("POST".equalsIgnoreCase(ex.getRequestMethod())) post(ex);
            else get(ex);
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void post(HttpExchange ex) throws IOException {
        byte[] body = ex.getRequestBody().readAllBytes();
        String contentType = ex.getRequestHeaders().getFirst("Content-Type");
        boolean encrypt = "true".equalsIgnoreCase(ex.getRequestHeaders().getFirst("X-ENCDATA"));
        Call call;
        Reply reply;
        try {
            if (Multipart.isMultipart(contentType)) {
                call = multipartCall(ex, Multipart.parse(contentType, body));
            } else {
                String text = new String(body, StandardCharsets.UTF_8).trim();
                JsonObject request;
                try {
                    request = Json.parse(text).getAsJsonObject();
                } catch (RuntimeException notJson) {
                    request = decryptRequest(text);
                    encrypt = true;
                }
                call = jsonCall(ex, request);
            }
        } catch (RuntimeException e) {
            log("POST " + ex.getRequestURI() + ": unreadable request (" + e.getMessage() + ")");
            reply = Reply.json(400, ApiError.bad("Invalid request.").body());
            respond(ex, reply, encrypt);
            return;
        }
        synchronized (requests) {
            requests.add(call.name() + "/" + call.action());
        }
        Action action = actions.get(call.action());
        if (action == null) {
            reply = Reply.json(404, new ApiError(404, "Unknown action: " + call.action()).body());
        } else {
            try {
                synchronized (state) {
                    reply = Reply.of(action.handle(call));
                }
            } catch (ApiError e) {
                reply = Reply.json(e.status(), e.body());
            } catch (RuntimeException e) {
                e.printStackTrace();
                reply = Reply.json(500, new ApiError(500, "Something went wrong. Please try again later.").body());
            }
        }
        log(call.name() + "/" + call.action() + " -> " + reply.status);
        respond(ex, reply, encrypt);
    }

    private JsonObject decryptRequest(String text) {
        String plain = Crypto.decrypt(text.startsWith("\"") ? Json.parse(text).getAsString() : text);
        return Json.parse(plain).getAsJsonObject();
    }

    private Call jsonCall(HttpExchange ex, JsonObject request) {
        JsonElement input = request.get("input");
        JsonObject inputObject = new JsonObject();
        if (input != null && input.isJsonObject()) {
            inputObject = input.getAsJsonObject();
        } else if (input != null && input.isJsonPrimitive()) {
            // Some screens send "input" as an encrypted string of the JSON object.
            inputObject = Json.parse(Crypto.decryptOrSelf(input.getAsString())).getAsJsonObject();
        } else if (input == null) {
            // A few screens send their fields flat, beside name and action (as a multipart form does).
            for (String key : request.keySet()) {
                if (!key.equals("name") && !key.equals("action")) inputObject.add(key, request.get(key));
            }
        }
        return new Call(this, Json.str(request, "name"), Json.str(request, "action"), inputObject,
                ex.getRequestHeaders(), null);
    }

    private Call multipartCall(HttpExchange ex, Multipart form) {
        JsonObject input = new JsonObject();
        form.fields.forEach((k, v) -> {
            if (!k.equals("name") && !k.equals("action")) input.addProperty(k, v);
        });
        return new Call(this, form.fields.get("name"), form.fields.get("action"), input,
                ex.getRequestHeaders(), form.files);
    }

    private void respond(HttpExchange ex, Reply reply, boolean encrypt) throws IOException {
        String session = sessionCookie(ex);
        ex.getResponseHeaders().add("Set-Cookie", "laravel_session=" + session + "; path=/; httponly");
        if (reply.bytes != null) {
            send(ex, reply.status, reply.contentType, reply.bytes);
            return;
        }
        String json = Json.GSON.toJson(reply.json).replace("${server}", baseUrl());
        String body = encrypt ? Crypto.encrypt(json) : json;
        send(ex, reply.status, encrypt ? "text/plain; charset=utf-8" : reply.contentType,
                body.getBytes(StandardCharsets.UTF_8));
    }

    private static String sessionCookie(HttpExchange ex) {
        String cookie = ex.getRequestHeaders().getFirst("Cookie");
        if (cookie != null) {
            for (String part : cookie.split(";")) {
                String p = part.trim();
                if (p.startsWith("laravel_session=")) return p.substring("laravel_session=".length());
            }
        }
        return UUID.randomUUID().toString().replace("-", "");
    }

    /** GET: generated images under /static/, pages (or PDF documents) from the state's "pages" elsewhere. */
    private void get(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String name = path.substring(path.lastIndexOf('/') + 1);
        if (path.startsWith("/static/")) {
            JsonObject upload;
            synchronized (state) {
                upload = state.find("profile_uploads", "path", "${server}" + path);
            }
            if (upload != null) send(ex, 200, "image/jpeg", Base64.getDecoder().decode(Json.str(upload, "data")));
            else send(ex, 200, "image/png", image(name));
            return;
        }
        JsonObject page;
        synchronized (state) {
            page = state.find("pages", "path", path);
        }
        String title = page != null ? Json.str(page, "title") : name;
        String text = page != null ? Json.str(page, "body") : "";
        if (path.endsWith(".pdf")) {
            send(ex, 200, "application/pdf", Reply.pdfBytes(title + "\n" + text));
            return;
        }
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title
                + "</title></head><body><h1>" + title + "</h1><p>" + text + "</p></body></html>";
        send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private static byte[] image(String name) throws IOException {
        BufferedImage img = new BufferedImage(64, 32, BufferedImage.TYPE_INT_RGB);
        Color color = Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.5f, 0.9f);
        for (int x = 0; x < img.getWidth(); x++)
            for (int y = 0; y < img.getHeight(); y++) img.setRGB(x, y, color.getRGB());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String contentType, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", contentType);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) ex.getResponseBody().write(body);
    }

    private static void log(String line) {
        System.out.println("[stub-server] " + line);
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        Path data = args.length > 1 ? Path.of(args[1]).toAbsolutePath() : dataDir();
        start(port, data);
        Runtime.getRuntime().addShutdownHook(new Thread(StubServer::stop));
    }
}

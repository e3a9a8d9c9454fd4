// Stand-in for the servers the picture-book app talks to: its API host (the gtdev5 SDK calls and the
// app's own cloud.huiben.* calls, covers, book zips, story audio, avatars, the update APK), the help-page
// host and the storage bucket that replaces Ali OSS. Plain JDK HTTP server, meant to be used as the
// JVM's HTTP proxy (http.proxyHost=127.0.0.1, http.proxyPort=port()), so requests arrive in absolute
// form ("POST http://api.picturebook.example/app/update HTTP/1.1") and are routed on host + path.
// Seed data: the folder named by -Dbackend.data (default stubs/backend/data); everything clients
// post is kept in the stateDir given to start().
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.google.gson.JsonObject;

public final class Backend {
    static final String API_HOST = "api.picturebook.example";
    static final String API = "http://" + API_HOST;
    private static final String HELP_HOST = "api.helpdesk.example";
    private static final int MAX_UPLOAD = 10 << 20;
    private static final Pattern COVER = Pattern.compile("/cover/([A-Za-z0-9_-]+)\\.png");
    private static final Pattern ZIP = Pattern.compile("/book/zip/([A-Za-z0-9_-]+)");
    private static final Pattern STORY = Pattern.compile("/story/(\\d+)\\.(wav|png)");
    private static final Pattern AVATAR = Pattern.compile("/avatar/(\\d+)\\.png");
    private static final Pattern RANGE = Pattern.compile("bytes=(\\d+)-(\\d*)");

    private final HttpServer server;
    private final ExecutorService pool = Executors.newFixedThreadPool(4);
    private final Api api;
    private final File ossDir;
    private final AtomicInteger active = new AtomicInteger();
    private volatile long lastAnswered;

    private Backend(int port, File dataDir, File stateDir) throws IOException {
        api = new Api(dataDir, stateDir);
        ossDir = new File(stateDir, "oss");
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(pool);
        server.start();
    }

    /** Starts on 127.0.0.1:port (0 = a free port) with state kept in stateDir (created if missing). */
    public static Backend start(int port, File stateDir) {
        File dataDir = new File(System.getProperty("backend.data", "stubs/backend/data"));
        if (!new File(dataDir, "app.json").isFile()) {
            throw new IllegalStateException("backend seed data not found in " + dataDir.getAbsolutePath()
                    + " (set -Dbackend.data=<folder>)");
        }
        try {
            Files.createDirectories(stateDir.toPath());
            return new Backend(port, dataDir, stateDir);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    /** Usage: Backend [port [stateDir]]; port defaults to 0 (free), stateDir to a new temp folder. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        File state = args.length > 1 ? new File(args[1]) : Files.createTempDirectory("backend-state").toFile();
        Backend b = start(port, state);
        System.out.println("Backend listening on 127.0.0.1:" + b.port() + " (use it as HTTP proxy), state in " + state);
    }

    private record Reply(int status, String type, byte[] body) {
        static Reply of(String type, byte[] body) {
            return new Reply(200, type, body);
        }

        static Reply text(int status, String text) {
            return new Reply(status, "text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
        }
    }

    /** True when no request is being answered and none was answered in the last {@code millis}. */
    public boolean quietFor(long millis) {
        return active.get() == 0 && System.currentTimeMillis() - lastAnswered >= millis;
    }

    private void handle(HttpExchange ex) throws IOException {
        active.incrementAndGet();
        try {
            answer(ex);
        } finally {
            lastAnswered = System.currentTimeMillis();
            active.decrementAndGet();
        }
    }

    private void answer(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            reply = route(ex);
        } catch (RuntimeException | IOException e) {
            e.printStackTrace();
            reply = Reply.text(500, "server error: " + e);
        }
        try (ex) {
            ex.getResponseHeaders().set("Content-Type", reply.type());
            byte[] body = reply.body();
            int status = reply.status();
            // A byte range of a file is served on its own, as file servers do (downloaders resume with it).
            Matcher range = RANGE.matcher(String.valueOf(ex.getRequestHeaders().getFirst("Range")));
            if (status == 200 && range.matches() && Long.parseLong(range.group(1)) < body.length) {
                int from = Integer.parseInt(range.group(1));
                int to = range.group(2).isEmpty() ? body.length - 1 : (int) Math.min(Long.parseLong(range.group(2)), body.length - 1);
                ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + body.length);
                body = java.util.Arrays.copyOfRange(body, from, to + 1);
                status = 206;
            }
            boolean head = ex.getRequestMethod().equals("HEAD"), noBody = head || body.length == 0;
            if (head) ex.getResponseHeaders().set("Content-Length", String.valueOf(body.length));
            ex.sendResponseHeaders(status, noBody ? -1 : body.length);
            if (!noBody) {
                try (OutputStream out = ex.getResponseBody()) {
                    out.write(body);
                }
            }
        }
    }

    private Reply route(HttpExchange ex) throws IOException {
        URI uri = ex.getRequestURI();
        String host = uri.getHost();
        if (host == null) {
            host = String.valueOf(ex.getRequestHeaders().getFirst("Host")).replaceFirst(":\\d+$", "");
        }
        host = host.toLowerCase();
        String path = uri.getPath() == null ? "/" : uri.getPath();
        String method = ex.getRequestMethod();
        boolean get = method.equals("GET") || method.equals("HEAD");

        if (host.equals(API_HOST)) {
            if (path.startsWith("/app/") && method.equals("POST")) {
                JsonObject answer = api.call(path.substring(5), form(ex, uri));
                return answer == null ? Reply.text(404, "no such endpoint: " + path)
                        : Reply.of("application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
            }
            if (get) return media(path);
        } else if (host.equals(HELP_HOST) && get && path.startsWith("/h5/help/")) {
            String file = path.substring(path.lastIndexOf('/') + 1);
            return Reply.of("text/html; charset=utf-8", api.page(file));
        } else if (host.equals(api.ossHost())) {
            return oss(method, path.substring(1), ex);
        }
        return Reply.text(404, "not found: " + method + " http://" + host + path);
    }

    private Reply media(String path) {
        Matcher m;
        if ((m = COVER.matcher(path)).matches()) {
            JsonObject book = api.book(m.group(1));
            return book == null ? Reply.text(404, "no such book") : Reply.of("image/png", Media.cover(book));
        }
        if ((m = ZIP.matcher(path)).matches()) {
            JsonObject book = api.book(m.group(1));
            return book == null ? Reply.text(404, "no such book") : Reply.of("application/zip", Media.bookZip(book));
        }
        if ((m = STORY.matcher(path)).matches()) {
            int id = Integer.parseInt(m.group(1));
            return m.group(2).equals("wav") ? Reply.of("audio/wav", Media.tone(id))
                    : Reply.of("image/png", Media.png(300, 300, Media.color(id)));
        }
        if ((m = AVATAR.matcher(path)).matches()) {
            return Reply.of("image/png", Media.png(128, 128, Media.color(Integer.parseInt(m.group(1)))));
        }
        if (path.equals("/download/" + api.apkName())) {
            return Reply.of("application/vnd.android.package-archive", Media.apk(api.apkName()));
        }
        return Reply.text(404, "not found: " + path);
    }

    /** The storage bucket: PUT stores the body under the name, GET serves it back, DELETE removes it. */
    private Reply oss(String method, String name, HttpExchange ex) throws IOException {
        if (name.isEmpty() || name.contains("/") || name.equals(".") || name.equals("..")) {
            return Reply.text(400, "bad object name");
        }
        File file = new File(ossDir, URLEncoder.encode(name, StandardCharsets.UTF_8));
        switch (method) {
            case "PUT" -> {
                byte[] body;
                try (InputStream in = ex.getRequestBody()) {
                    body = in.readNBytes(MAX_UPLOAD + 1);
                }
                if (body.length > MAX_UPLOAD) return Reply.text(413, "object too large");
                Files.createDirectories(ossDir.toPath());
                Files.write(file.toPath(), body);
                return Reply.text(200, "stored " + name);
            }
            case "GET", "HEAD" -> {
                if (!file.isFile()) return Reply.text(404, "no such object");
                String type = URLConnection.guessContentTypeFromName(name);
                return Reply.of(type == null ? "application/octet-stream" : type, Files.readAllBytes(file.toPath()));
            }
            case "DELETE" -> {
                Files.deleteIfExists(file.toPath());
                return new Reply(204, "text/plain", new byte[0]);
            }
            default -> {
                return Reply.text(405, "method not allowed");
            }
        }
    }

    /** Query string and url-encoded body, body values winning. */
    private static Map<String, String> form(HttpExchange ex, URI uri) throws IOException {
        Map<String, String> params = new HashMap<>();
        parse(uri.getRawQuery(), params);
        try (InputStream in = ex.getRequestBody()) {
            parse(new String(in.readAllBytes(), StandardCharsets.UTF_8), params);
        }
        return params;
    }

    private static void parse(String encoded, Map<String, String> into) {
        if (encoded == null || encoded.isEmpty()) return;
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }
}

// Stand-in for the apps' game/score server, which cannot be had here.
// Serves /.../aset.php (store a score), /.../aget.php (list scores) and
// /img/NAME.jpg (pictures from stubs/img), for any Host header, on port 80.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.time.LocalDate;
import java.util.*;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;

public final class ScoreServer {
    /** Stored scores, each {name, score, country, date (yyyy-MM-dd), e-mail}. */
    private static final List<String[]> RECORDS = new CopyOnWriteArrayList<>();
    private static HttpServer server;

    private static Path stubsDir() {
        return Paths.get(System.getProperty("stubs.dir", "stubs"));
    }

    public static synchronized void ensureStarted() {
        if (server != null) return;
        try {
            HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 80), 0);
            s.createContext("/", ScoreServer::handle);
            s.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "stub-score-server");
                t.setDaemon(true);
                return t;
            }));
            reset();
            // Started from a daemon thread so HttpServer's own dispatcher thread is a daemon too.
            Thread starter = new Thread(s::start);
            starter.setDaemon(true);
            starter.start();
            starter.join();
            server = s;
        } catch (BindException e) {
            // Port already in use (e.g. another copy of this class started it): nothing to do.
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } catch (IOException e) {
            throw new RuntimeException("cannot start stub score server", e);
        }
    }

    public static synchronized void reset() {
        List<String[]> fresh = new ArrayList<>();
        try {
            for (String line : Files.readAllLines(stubsDir().resolve("scores.txt"), StandardCharsets.UTF_8)) {
                String[] f = line.trim().split(",", -1);
                if (f.length == 5) fresh.add(f);
            }
        } catch (IOException e) {
            throw new RuntimeException("cannot read scores.txt", e);
        }
        RECORDS.clear();
        RECORDS.addAll(fresh);
    }

    public static void main(String[] args) throws InterruptedException {
        ensureStarted();
        Thread.currentThread().join(); // keep running until killed
    }

    private static void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Map<String, String> q;
        String score;
        try {
            q = query(ex.getRequestURI().getRawQuery());
            score = path.endsWith("/aset.php") ? String.valueOf(Integer.parseInt(q.getOrDefault("score", ""))) : "";
        } catch (IllegalArgumentException e) { // bad %-escape or a score that is not an integer
            send(ex, 400, "text/plain; charset=UTF-8", utf8("bad request"));
            return;
        }
        Path img = stubsDir().resolve("img").resolve(path.substring(path.lastIndexOf('/') + 1));
        if (path.endsWith("/aset.php")) {
            RECORDS.add(new String[] {q.getOrDefault("name", ""), score, q.getOrDefault("country", ""),
                    LocalDate.now().toString(), q.getOrDefault("email", "")});
            send(ex, 200, "text/plain; charset=UTF-8", utf8("OK"));
        } else if (path.endsWith("/aget.php")) {
            String email = q.getOrDefault("email", "");
            List<String> rows = new ArrayList<>();
            for (String[] r : RECORDS) {
                rows.add(r[0] + "," + r[1] + "," + r[2] + "," + r[3] + "," + (r[4].equals(email) ? "1" : "0"));
            }
            send(ex, 200, "text/html; charset=UTF-8", utf8(String.join("<br>", rows)));
        } else if (path.matches("/img/[^/]+\\.jpg") && !path.contains("..") && Files.isRegularFile(img)) {
            send(ex, 200, "image/jpeg", Files.readAllBytes(img));
        } else {
            send(ex, 404, "text/plain", new byte[0]);
        }
    }

    private static byte[] utf8(String s) {
        return s.getBytes(StandardCharsets.UTF_8);
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> m = new HashMap<>();
        if (raw == null) return m;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            m.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
        return m;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}

// Stands in for the app's backend server, which cannot be had here. A small HTTP server on
// 127.0.0.1: port 8082 answers the API (every POST endpoint of http/RetrofitService that the jobs
// use, whatever path prefix the base URL puts before it) and the file service
// /file-service/uploadfile/<path>; port 8092 serves a minimal page for the H5 routes
// (/xsyjh5/index.html#<route>). Its data is stubs/backend-seed.json plus what the app posts.
//
// Start it with: java -cp <classes>:<gson jar> -Djdk.net.hosts.file=stubs/hosts backend.BackendServer
// Tests call BackendServer.start() (idempotent), BackendServer.reset() (fresh seed state) and
// BackendServer.stop(). The seed is found through -Dbackend.seed=<file>, else stubs/backend-seed.json
// in the working directory or a parent of it, else /backend-seed.json on the class path.
package backend;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackendServer {

    public static final int API_PORT = 8082;
    public static final int H5_PORT = 8092;
    private static final String FILES = "/file-service/uploadfile/";

    private static BackendServer running;

    private final Api api;
    private final HttpServer apiServer;
    private final HttpServer h5Server;
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "backend-stand-in");
        t.setDaemon(true);
        return t;
    });
    private final Gson gson = new Gson();

    private BackendServer() throws IOException {
        api = new Api(readSeed());
        InetAddress local = InetAddress.getByAddress("localhost", new byte[]{127, 0, 0, 1});
        apiServer = HttpServer.create(new InetSocketAddress(local, Integer.getInteger("backend.port", API_PORT)), 0);
        apiServer.createContext("/", this::serveApi);
        apiServer.setExecutor(pool);
        try {
            h5Server = HttpServer.create(new InetSocketAddress(local, Integer.getInteger("backend.h5port", H5_PORT)), 0);
        } catch (IOException e) {
            apiServer.stop(0);
            throw e;
        }
        h5Server.createContext("/", this::serveH5);
        h5Server.setExecutor(pool);
        apiServer.start();
        h5Server.start();
    }

    /** Starts the server, or returns the one already running. */
    public static synchronized BackendServer start() {
        if (running == null) {
            if (System.getProperty("java.awt.headless") == null) {
                System.setProperty("java.awt.headless", "true");
            }
            try {
                running = new BackendServer();
            } catch (IOException e) {
                throw new IllegalStateException("backend stand-in could not start", e);
            }
        }
        return running;
    }

    public static synchronized void stop() {
        if (running != null) {
            running.apiServer.stop(0);
            running.h5Server.stop(0);
            running.pool.shutdownNow();
            running = null;
        }
    }

    /** Reloads the seed file: every change, session and uploaded file is dropped. */
    public static synchronized void reset() {
        start().api.reload(readSeed());
    }

    public int port() {
        return apiServer.getAddress().getPort();
    }

    public static void main(String[] args) throws InterruptedException {
        BackendServer s = start();
        System.out.println("backend stand-in: API and files on http://127.0.0.1:" + s.port()
                + "/, H5 on http://127.0.0.1:" + s.h5Server.getAddress().getPort() + "/xsyjh5/index.html, seed " + seedFile());
        Thread.currentThread().join();
    }

    // ------------------------------------------------------------------ HTTP

    private void serveApi(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getPath();
            int files = path.indexOf(FILES);
            if (files >= 0 && !ex.getRequestMethod().equals("POST")) {
                String name = path.substring(files + FILES.length());
                byte[] data = api.file(name);
                if (data == null) {
                    send(ex, 404, "text/plain; charset=UTF-8", ("no file " + name).getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, api.fileType(name), data);
                }
                return;
            }
            String endpoint = endpoint(path);
            byte[] body = readAll(ex.getRequestBody());
            Multipart m = Multipart.read(ex.getRequestHeaders().getFirst("Content-Type"), body, ex.getRequestURI().getRawQuery());
            String json;
            try {
                json = gson.toJson(api.handle(endpoint, m));
            } catch (RuntimeException e) {
                e.printStackTrace();
                json = gson.toJson(Api.fail(1100, "服务器错误: " + e));
            }
            send(ex, 200, "application/json; charset=UTF-8", json.getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The endpoint is the path's last segment, or its last two ("user/login", "question/quickRepair"). */
    private String endpoint(String path) {
        String p = path.replaceAll("/+$", "");
        String last = p.substring(p.lastIndexOf('/') + 1);
        int cut = p.lastIndexOf('/');
        String two = cut > 0 ? p.substring(p.lastIndexOf('/', cut - 1) + 1) : last;
        return api.knows(two) ? two : last;
    }

    private void serveH5(HttpExchange ex) throws IOException {
        try (ex) {
            if (!ex.getRequestURI().getPath().startsWith("/xsyjh5")) {
                send(ex, 404, "text/plain; charset=UTF-8", "not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>H5</title></head><body>"
                    + "<h3 id=\"route\"></h3><p id=\"cookie\"></p><script>"
                    + "function show(){document.getElementById('route').textContent=location.hash.substring(1)||'/';"
                    + "document.getElementById('cookie').textContent=document.cookie;}"
                    + "window.onhashchange=show;show();</script></body></html>";
            send(ex, 200, "text/html; charset=UTF-8", page.getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = ex.getRequestMethod().equals("HEAD");
        ex.sendResponseHeaders(status, head ? -1 : data.length);
        if (!head) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(data);
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    // ------------------------------------------------------------------ seed

    private static File seedFile() {
        String prop = System.getProperty("backend.seed");
        if (prop != null) {
            return new File(prop);
        }
        for (File dir = new File(System.getProperty("user.dir")).getAbsoluteFile(); dir != null; dir = dir.getParentFile()) {
            File f = new File(dir, "stubs/backend-seed.json");
            if (f.isFile()) {
                return f;
            }
        }
        return null;
    }

    private static String readSeed() {
        try {
            File f = seedFile();
            if (f != null) {
                return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
            }
            try (InputStream in = BackendServer.class.getResourceAsStream("/backend-seed.json")) {
                if (in != null) {
                    return new String(readAll(in), StandardCharsets.UTF_8);
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot read the backend seed", e);
        }
        throw new IllegalStateException("backend seed not found: set -Dbackend.seed or run from the project root");
    }
}

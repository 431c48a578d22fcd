/*
 * Stand-in for the app's web API server: a plain JDK HTTP server with an in-memory store, seeded
 * from /apiserver/seed.json, answering the calls the app's code makes (v0 and v1 envelopes),
 * serving uploaded images under the static thumb paths, the seed exercises' videos and the club web
 * pages (WebPages). It also stands in for the IP address service that the sign-up asks (/ip: the
 * caller's address as plain text).
 */
package apiserver;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.GZIPOutputStream;

public class ApiServer {

    /** The port the app's resources (hostname_live, ...) point at. */
    public static final int DEFAULT_PORT = 8765;

    private final HttpServer server;
    private final ExecutorService executor;
    private final Store store = new Store();
    private final Router router = new Router();

    private ApiServer(int port) throws IOException {
        InputStream seed = ApiServer.class.getResourceAsStream("/apiserver/seed.json");
        if (seed != null) {
            try {
                store.load(seed);
            } finally {
                seed.close();
            }
        }
        UserApi.register(router);
        TrainingApi.register(router);
        BodyApi.register(router);
        ClubApi.register(router);
        SocialApi.register(router);
        ChallengeApi.register(router);

        // The server binds to the loopback address only, so unlike the real API host it answers
        // only callers on this machine.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newFixedThreadPool(4);
        server.setExecutor(executor);
        server.createContext("/", exchange -> {
            try {
                handle(exchange);
            } catch (RuntimeException e) {
                e.printStackTrace();
                send(exchange, 500, "application/json", envelope(0, 500, "Internal server error", null), false);
            } finally {
                exchange.close();
            }
        });
        server.start();
    }

    public static ApiServer start(int port) {
        try {
            return new ApiServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot start the API server on port " + port, e);
        }
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        ApiServer apiServer = start(port);
        System.out.println("API server listening on http://127.0.0.1:" + apiServer.getPort());
    }

    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getRawPath().replaceAll("/{2,}", "/");
        boolean gzip = String.valueOf(exchange.getRequestHeaders().getFirst("Accept-Encoding")).contains("gzip");

        // Static host: images by file name, whatever the size folder.
        if (path.startsWith("/thumb/") || path.startsWith("/images/")) {
            byte[] image;
            synchronized (store) {
                image = store.images.get(path.substring(path.lastIndexOf('/') + 1));
            }
            if (image == null || !"GET".equals(method)) {
                send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8), false);
            } else {
                send(exchange, 200, ClubApi.imageType(image), image, false);
            }
            return;
        }

        // The IP address service: the caller's address as plain text.
        if ("/ip".equals(path)) {
            send(exchange, 200, "text/plain", exchange.getRemoteAddress().getAddress().getHostAddress()
                    .getBytes(StandardCharsets.UTF_8), false);
            return;
        }

        // Club web pages the app's web views open.
        if (WebPages.serves(path)) {
            Call call = new Call(store, method, 0, "", exchange.getRequestURI().getRawQuery(), new byte[0], null);
            String[] page;
            synchronized (store) {
                page = WebPages.answer(path, call, authenticate(call, call.param("key") == null ? null : "Basic " + call.param("key")));
            }
            if (page[1] != null) {
                exchange.getResponseHeaders().set("Location", page[1]);
            }
            send(exchange, Integer.parseInt(page[0]), "text/html; charset=utf-8", page[2].getBytes(StandardCharsets.UTF_8), false);
            return;
        }

        // Static host: the video of a seed activity definition, by its file name.
        if (path.startsWith("/videos/")) {
            String name = path.substring("/videos/".length());
            boolean known = false;
            synchronized (store) {
                for (JsonObject definition : store.activityDefinitions.values()) {
                    known |= name.equals(Store.str(definition, "video"));
                }
            }
            if (!known || !"GET".equals(method)) {
                send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8), false);
            } else {
                // The body is only the text "video " followed by the file name, sent as video/mp4,
                // so it is not playable MP4 data the way a real video host's file would be.
                send(exchange, 200, "video/mp4", ("video " + name).getBytes(StandardCharsets.UTF_8), false);
            }
            return;
        }

        int version = 0;
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("^/api/v(\\d+)(/.*)?$").matcher(path);
        if (m.matches()) {
            version = Integer.parseInt(m.group(1));
            path = m.group(2) == null ? "" : m.group(2);
        }
        path = path.replaceAll("^/+|/+$", "");

        Call call = new Call(store, method, version, path, exchange.getRequestURI().getRawQuery(),
                readAll(exchange.getRequestBody()), exchange.getRequestHeaders().getFirst("Content-Type"));
        call.host = exchange.getRequestHeaders().getFirst("Host");
        int status = 200;
        String message = "OK";
        Reply reply = null;
        try {
            Router.Route route = router.find(method, call.parts);
            if (route == null) {
                throw new Call.ApiError(404, "Not found");
            }
            synchronized (store) {
                if (!route.open) {
                    call.account = authenticate(call, exchange.getRequestHeaders().getFirst("Authorization"));
                    if (call.account == null) {
                        throw new Call.ApiError(401, "Unauthorized");
                    }
                    store.lastSeen.put(call.me(), Store.now());
                }
                reply = route.handler.handle(call);
            }
        } catch (Call.ApiError e) {
            status = e.status;
            message = e.getMessage();
        }
        send(exchange, status, "application/json; charset=utf-8", envelope(version, status, message, reply), gzip);
    }

    /**
     * Basic auth (standard or URL-safe Base64; e-mail or username), else the Facebook token form
     * of the query.
     */
    private JsonObject authenticate(Call call, String header) {
        if (header != null && header.startsWith("Basic ")) {
            String encoded = header.substring(6).trim();
            String decoded;
            try {
                decoded = new String(encoded.contains("-") || encoded.contains("_")
                        ? Base64.getUrlDecoder().decode(encoded)
                        : Base64.getDecoder().decode(encoded), StandardCharsets.UTF_8);
            } catch (IllegalArgumentException e) {
                return null;
            }
            int colon = decoded.indexOf(':');
            return colon < 0 ? null : store.accountByLogin(decoded.substring(0, colon), decoded.substring(colon + 1));
        }
        String token = call.param("fb_access_token");
        if ("facebook".equals(call.param("auth_type")) && token != null) {
            long expires = call.longParam("expires", 0);
            if (expires != 0 && expires < System.currentTimeMillis()) {
                return null;
            }
            return store.accountByFacebookToken(token);
        }
        return null;
    }

    /**
     * v0: status fields at the top level; v1: in a nested "status" object with the paging fields.
     */
    private static byte[] envelope(int version, int status, String message, Reply reply) {
        JsonObject statusObject = new JsonObject();
        statusObject.addProperty("statuscode", status);
        statusObject.addProperty("statusmessage", message);
        statusObject.addProperty("timestamp", Store.now());
        statusObject.addProperty("result_count", reply == null ? 0 : reply.resultCount);
        JsonObject body;
        if (version == 0) {
            body = statusObject;
        } else {
            statusObject.addProperty("next_page", reply == null ? "" : reply.nextPage);
            statusObject.addProperty("results_remaining", reply == null ? 0 : reply.resultsRemaining);
            body = new JsonObject();
            body.add("status", statusObject);
        }
        if (reply != null && reply.result != null) {
            body.add("result", reply.result);
        }
        return body.toString().getBytes(StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body, boolean gzip) throws IOException {
        if (gzip) {
            ByteArrayOutputStream zipped = new ByteArrayOutputStream();
            GZIPOutputStream out = new GZIPOutputStream(zipped);
            out.write(body);
            out.close();
            body = zipped.toByteArray();
            exchange.getResponseHeaders().set("Content-Encoding", "gzip");
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        int n;
        while ((n = in.read(chunk)) > 0) {
            buffer.write(chunk, 0, n);
        }
        return buffer.toByteArray();
    }
}

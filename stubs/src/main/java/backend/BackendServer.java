/*
 * Stand-in for the club's backend, which does not exist here: a small working replacement server on
 * 127.0.0.1 (JDK com.sun.net.httpserver + Gson). It serves only the paths the app's Retrofit interfaces
 * call. Its state lives in memory, seeded from backend/data.json; every answer is computed from that
 * state and the request. The session is a cookie "token=..." set by the SMS login; calls that need a
 * login answer 401 without it.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.logging.Logger;

public class BackendServer {

    public static final Logger LOG = Logger.getLogger("backend");
    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    /** Answers one request; throw {@link Response#unauthorized()} and the like to answer an error. */
    public interface Handler {
        Response handle(Request request) throws Exception;
    }

    private static final class Route {
        final String method;
        final String[] parts;
        final Handler handler;

        Route(String method, String path, Handler handler) {
            this.method = method;
            this.parts = path.replaceAll("^/+|/+$", "").split("/");
            this.handler = handler;
        }
    }

    public final State state;
    private final HttpServer server;
    private final List<Route> routes = new ArrayList<>();

    public BackendServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        state = State.seeded(url());
        server.createContext("/", this::serve);
        server.setExecutor(Executors.newFixedThreadPool(4));
        CoreRoutes.register(this);
        ProfileRoutes.register(this);
        ScheduleRoutes.register(this);
        ContentRoutes.register(this);
        SmallRoutes.register(this);
    }

    public static BackendServer start(int port) throws IOException {
        BackendServer backend = new BackendServer(port);
        backend.server.start();
        LOG.info("backend on http://127.0.0.1:" + backend.port() + "/");
        return backend;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** Adds a route; a path part in braces ({id}) matches any one part and is read with {@link Request#pathInt(String)}. */
    public void route(String method, String path, Handler handler) {
        routes.add(new Route(method, path, handler));
    }

    private void serve(HttpExchange exchange) throws IOException {
        Response response;
        try {
            Request request = new Request(exchange, state);
            response = dispatch(request);
        } catch (Response error) {
            response = error;
        } catch (Exception e) {
            LOG.warning("failed: " + exchange.getRequestURI() + ": " + e);
            response = Response.error(500, String.valueOf(e.getMessage()));
        }
        byte[] body = response.body == null ? new byte[0] : response.bytes();
        exchange.getResponseHeaders().add("Content-Type", response.contentType);
        for (Map.Entry<String, String> header : response.headers.entrySet()) {
            exchange.getResponseHeaders().add(header.getKey(), header.getValue());
        }
        exchange.sendResponseHeaders(response.status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }

    private Response dispatch(Request request) throws Exception {
        String[] parts = request.pathString().replaceAll("^/+|/+$", "").split("/");
        boolean pathKnown = false;
        for (Route route : routes) {
            if (route.parts.length != parts.length) continue;
            boolean match = true;
            for (int i = 0; i < parts.length && match; i++) {
                match = route.parts[i].startsWith("{") || route.parts[i].equals(parts[i]);
            }
            if (!match) continue;
            pathKnown = true;
            if (!route.method.equals(request.method())) continue;
            for (int i = 0; i < parts.length; i++) {
                if (route.parts[i].startsWith("{")) {
                    request.pathParams.put(route.parts[i].substring(1, route.parts[i].length() - 1), parts[i]);
                }
            }
            return route.handler.handle(request);
        }
        return Response.error(pathKnown ? 405 : 404, "no route " + request.method() + " " + request.pathString());
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8000);
    }

    static String utf8(byte[] bytes) {
        return new String(bytes, StandardCharsets.UTF_8);
    }
}

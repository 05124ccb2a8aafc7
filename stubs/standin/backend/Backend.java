/*
 * Stand-in for the app's backend servers, which can't be had here: one HTTP server on this
 * machine (an ephemeral port on 127.0.0.1) serving the paths of the eight Retrofit interfaces in
 * velrerex.consumer.data.network.api. Each base URL of velrerex.consumer.Configurations is one
 * path segment under it (icar/, comms/, newcar/, timeline/, vehicle/, intentio/, account/).
 * Its state lives in memory (State), seeded from the JSON files in stubs/standin/backend/data.
 * Started in-process by the tests and by the start command; `main` runs it alone.
 */
package standin.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Backend {
    /**
     * Answers one request; throw Reply.Failure to answer with an error, or return null to leave the
     * request to the next matching route (two services' calls on one path, e.g. account/{id}).
     */
    public interface Handler {
        Reply handle(Call call);
    }

    private static final class Route {
        final String method;
        final String[] segments;
        final Handler handler;

        Route(String method, String pattern, Handler handler) {
            this.method = method;
            this.segments = pattern.split("/", -1);
            this.handler = handler;
        }

        /** Path parameters when the path matches, else null. */
        Map<String, String> match(String[] path) {
            if (path.length != segments.length) return null;
            Map<String, String> params = new HashMap<>();
            for (int i = 0; i < path.length; i++) {
                String s = segments[i];
                if (s.startsWith("{") && s.endsWith("}")) params.put(s.substring(1, s.length() - 1), path[i]);
                else if (!s.equals(path[i])) return null;
            }
            return params;
        }

        int literals() {
            int n = 0;
            for (String s : segments) if (!s.startsWith("{")) n++;
            return n;
        }
    }

    public final State state;
    private final List<Route> routes = new ArrayList<>();
    private final HttpServer server;

    private Backend(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        state = new State(this);
        new AccountRoutes(state).register(this);
        new ListingRoutes(state).register(this);
        new SavedRoutes(state).register(this);
        new SellerRoutes(state).register(this);
        new NewsRoutes(state).register(this);
        server.createContext("/", this::serve);
    }

    /** Starts a stand-in with fresh seeded state on an ephemeral port. */
    public static Backend start() {
        return start(0);
    }

    public static Backend start(int port) {
        try {
            Backend backend = new Backend(port);
            backend.server.start();
            return backend;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the stand-in alone: `java standin.backend.Backend [port]` (default 8080). */
    public static void main(String[] args) {
        Backend backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Backend stand-in at " + backend.baseUrl());
    }

    /** The base URL for velrerex.consumer.Configurations, ending with "/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * Registers a handler for a method and a path pattern such as "icar/{lang}/listing/{listingId}";
     * where several patterns match, the one with the most literal segments answers.
     */
    public void route(String method, String pattern, Handler handler) {
        routes.add(new Route(method, pattern, handler));
    }

    private void serve(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            if (state.outage != null) throw new Reply.Failure(state.outage);
            String raw = exchange.getRequestURI().getRawPath();
            String[] path = Call.decodeSegments(raw.startsWith("/") ? raw.substring(1) : raw);
            List<Route> matches = new ArrayList<>();
            for (Route route : routes) {
                if (route.method.equals(exchange.getRequestMethod()) && route.match(path) != null) matches.add(route);
            }
            matches.sort((a, b) -> b.literals() - a.literals()); // stable: the first registered of equals first
            reply = null;
            Map<String, String> params = new HashMap<>();
            Call call = matches.isEmpty() ? null : new Call(exchange, params);
            for (Route route : matches) {
                params.clear();
                params.putAll(route.match(path));
                synchronized (state) {
                    reply = route.handler.handle(call);
                }
                if (reply != null) break;
            }
            if (reply == null) reply = Reply.error(404, "Not found: " + exchange.getRequestMethod() + " " + raw);
        } catch (Reply.Failure failure) {
            reply = failure.reply;
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = Reply.error(500, String.valueOf(e));
        }
        byte[] body = reply.body();
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        exchange.sendResponseHeaders(reply.status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}

package stubs.server;

/*
 * A stand-in for the app's backend, which can't be had here. It serves the endpoints the app calls,
 * on 127.0.0.1 only, and computes every answer from its data file (data.json) and the request.
 * What the real backend would keep (sessions, one-time codes, issued tokens, changed passwords and
 * names) is kept in memory and lost when the server stops.
 */

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StubServer {

    /** The route groups, one class per area of the backend. A new area adds one line here. */
    private static final List<Consumer<StubServer>> AREAS = List.of(
            VersionRoutes::register,
            AuthRoutes::register,
            TokenRoutes::register,
            UserRoutes::register,
            HomeRoutes::register,
            KidsRoutes::register,
            CategoryRoutes::register,
            ProductRoutes::register,
            ProfileRoutes::register,
            SubscriptionRoutes::register,
            PlayerRoutes::register,
            DownloadRoutes::register,
            SearchRoutes::register
    );

    /** Writes nulls too: the app reads e.g. {"body": null} as "no update". */
    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    /** Answers one request; may throw HttpError to answer an error. */
    public interface Handler {
        Reply handle(Request request);
    }

    private record Route(String method, Pattern path, Handler handler) {
    }

    private final JsonObject data;
    private final Accounts accounts;
    private final List<Route> routes = new ArrayList<>();
    private HttpServer http;
    private ExecutorService executor;

    private StubServer(JsonObject data) {
        this.data = data;
        this.accounts = new Accounts(data);
    }

    /** Starts a server on 127.0.0.1:port (0 = any free port) with the data of dataFile. */
    public static StubServer start(int port, Path dataFile) throws IOException {
        JsonObject data = JsonParser.parseString(Files.readString(dataFile)).getAsJsonObject();
        StubServer server = new StubServer(data);
        AREAS.forEach(area -> area.accept(server));
        server.http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.executor = Executors.newCachedThreadPool();
        server.http.setExecutor(server.executor);
        server.http.createContext("/", server::serve);
        server.http.start();
        return server;
    }

    /** The base URL, e.g. http://127.0.0.1:8080 */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** The last one-time code sent to this phone (as the app types it, with or without a leading 0), or null. */
    public String lastCode(String phone) {
        synchronized (this) {
            return accounts.lastCode(phone);
        }
    }

    /** The record of the user with this phone as JSON (password, referral code, ...), or null (for tests). */
    public String account(String phone) {
        synchronized (this) {
            Accounts.User user = accounts.find(phone);
            return user == null ? null : GSON.toJson(user);
        }
    }

    /** Signs the user with this phone in as the app would and returns the access token (for tests). */
    public String signIn(String phone) {
        synchronized (this) {
            return accounts.issue(accounts.open(accounts.find(phone), "test", "127.0.0.1"));
        }
    }

    /** Registers a route: method and a regex over the whole path; its groups come as Request.group(i). */
    public void route(String method, String pathRegex, Handler handler) {
        routes.add(new Route(method, Pattern.compile(pathRegex), handler));
    }

    /** A top-level section of the data file, or null when the file has none. */
    public JsonObject section(String name) {
        return data.has(name) && data.get(name).isJsonObject() ? data.getAsJsonObject(name) : null;
    }

    Accounts accounts() {
        return accounts;
    }

    private void serve(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        Reply reply;
        try {
            reply = dispatch(exchange, method, path);
        } catch (HttpError e) {
            reply = Reply.error(e.status, e.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = Reply.error(500, "Server error: " + e);
        }
        if (reply.body() instanceof Reply.Sender sender) {
            try {
                sender.send(exchange);
            } catch (IOException e) {
                // the client went away (a download paused or cancelled)
            }
            exchange.close();
            System.out.println(method + " " + exchange.getRequestURI() + " -> " + reply.status());
            return;
        }
        boolean image = reply.body() instanceof byte[];
        boolean html = reply.body() instanceof Reply.Html;
        byte[] bytes = image ? (byte[]) reply.body()
                : reply.body() instanceof Reply.Media media ? media.bytes()
                : (html ? ((Reply.Html) reply.body()).text() : GSON.toJson(reply.body())).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type",
                image ? "image/png" : reply.body() instanceof Reply.Media media ? media.type()
                : html ? "text/html; charset=utf-8" : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(reply.status(), bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
        System.out.println(method + " " + exchange.getRequestURI() + " -> " + reply.status());
    }

    private Reply dispatch(HttpExchange exchange, String method, String path) {
        for (Route route : routes) {
            Matcher matcher = route.path.matcher(path);
            if (route.method.equals(method) && matcher.matches()) {
                // One request at a time: the handlers share the in-memory state.
                synchronized (this) {
                    return route.handler.handle(new Request(this, exchange, matcher));
                }
            }
        }
        throw new HttpError(404, "No such endpoint: " + method + " " + path);
    }

    /** Usage: StubServer [--port N] [--data FILE] (defaults 8080 and stubs/server/data.json). */
    public static void main(String[] args) throws IOException {
        int port = 8080;
        Path dataFile = Path.of("stubs/server/data.json");
        for (int i = 0; i + 1 < args.length; i += 2) {
            switch (args[i]) {
                case "--port" -> port = Integer.parseInt(args[i + 1]);
                case "--data" -> dataFile = Path.of(args[i + 1]);
                default -> throw new IllegalArgumentException("Unknown option " + args[i]);
            }
        }
        if (args.length % 2 != 0) {
            throw new IllegalArgumentException("Usage: StubServer [--port N] [--data FILE]");
        }
        StubServer server = start(port, dataFile);
        System.out.println("Stub server listening on " + server.url());
    }
}

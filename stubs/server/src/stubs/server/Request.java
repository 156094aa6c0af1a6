package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;

/** One request as a handler sees it. */
public final class Request {
    private final StubServer server;
    private final HttpExchange exchange;
    private final Matcher path;
    private JsonObject body;

    Request(StubServer server, HttpExchange exchange, Matcher path) {
        this.server = server;
        this.exchange = exchange;
        this.path = path;
    }

    public StubServer server() {
        return server;
    }

    /** Group i of the route's path pattern. */
    public String group(int i) {
        return path.group(i);
    }

    /** The first value of a query parameter, or null. */
    public String query(String name) {
        String query = exchange.getRequestURI().getRawQuery();
        if (query == null) {
            return null;
        }
        for (String pair : query.split("&")) {
            String[] nameValue = pair.split("=", 2);
            if (URLDecoder.decode(nameValue[0], StandardCharsets.UTF_8).equals(name)) {
                return nameValue.length > 1 ? URLDecoder.decode(nameValue[1], StandardCharsets.UTF_8) : "";
            }
        }
        return null;
    }

    public String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    /** The JSON body; {} when there is none. A body that is not a JSON object answers 400. */
    public JsonObject body() {
        if (body == null) {
            String text;
            try {
                text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            try {
                JsonElement parsed = text.isBlank() ? new JsonObject() : JsonParser.parseString(text);
                if (!parsed.isJsonObject()) {
                    throw new HttpError(400, "The request body must be a JSON object");
                }
                body = parsed.getAsJsonObject();
            } catch (JsonParseException e) {
                throw new HttpError(400, "The request body is not JSON");
            }
        }
        return body;
    }

    /** A field of the body as text, or null when absent or null. */
    public String text(String field) {
        JsonElement value = body().get(field);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    /** The session of the bearer token, active or waiting on the session limit; 401 without a valid one. */
    public Accounts.Session session() {
        Accounts.Session session = optionalSession();
        if (session == null) {
            throw new HttpError(401, "Sign in again");
        }
        return session;
    }

    /** The session of the bearer token, or null when there is no valid one. */
    public Accounts.Session optionalSession() {
        return server.accounts().resolve(bearer(), false);
    }

    /** The active session of the bearer token: 401 without a valid token, 403 while it waits on the session limit. */
    public Accounts.Session activeSession() {
        Accounts.Session session = session();
        if (!session.active) {
            throw new HttpError(403, "Too many active sessions: end one to continue");
        }
        return session;
    }

    /** The signed-in user, as activeSession() allows. */
    public Accounts.User user() {
        return activeSession().user;
    }

    /** The token of the Authorization header, without "Bearer", or null. */
    public String bearer() {
        String value = header("Authorization");
        if (value == null) {
            return null;
        }
        value = value.trim();
        return value.startsWith("Bearer") ? value.substring("Bearer".length()).trim() : value;
    }

    public String userAgent() {
        String agent = header("User-Agent");
        return agent == null ? "" : agent;
    }

    public String ip() {
        return exchange.getRemoteAddress().getAddress().getHostAddress();
    }
}

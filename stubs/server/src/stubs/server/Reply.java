package stubs.server;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/** An answer: a status and a body that Gson writes as JSON. */
public record Reply(int status, Object body) {

    public static Reply ok(Object body) {
        return new Reply(200, body);
    }

    /** A PNG image (a byte[] body is sent as it is). */
    public static Reply png(byte[] bytes) {
        return new Reply(200, bytes);
    }

    /** A web page (an Html body is sent as text/html). */
    public static Reply html(String text) {
        return new Reply(200, new Html(text));
    }

    public record Html(String text) {
    }

    /** Media or text a player reads (a playlist, manifest, segment, subtitle or video file). */
    public record Media(String type, byte[] bytes) {
    }

    public static Reply media(String type, byte[] bytes) {
        return new Reply(200, new Media(type, bytes));
    }

    /** An answer its handler writes itself (headers and body, e.g. a file sent in ranges and slowly), outside the server's lock. */
    public interface Sender {
        void send(HttpExchange exchange) throws IOException;
    }

    public static Reply send(int status, Sender sender) {
        return new Reply(status, sender);
    }

    /** The error shape the app reads (FgErrorResponse): {"message": "..."} */
    public static Reply error(int status, String message) {
        return new Reply(status, fields("message", message));
    }

    /** A JSON object from name, value pairs, in order; values may be null. */
    public static Map<String, Object> fields(Object... namesAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < namesAndValues.length; i += 2) {
            map.put((String) namesAndValues[i], namesAndValues[i + 1]);
        }
        return map;
    }
}

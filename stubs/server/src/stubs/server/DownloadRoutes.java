package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Download links and the files they lead to (app/download/data/api/DownloadApi.kt and
 * app/product/api/ContentApi.kt downloadBaloot; models co/selmeno/models/baloot), and the
 * subtitles a download takes along (the product's "subtitles", see ProductRoutes), computed from
 * the catalog (see HomeRoutes), its "downloads" section and the signed-in user.
 *
 * Catalog "downloads": {qualities: [{type, kbPerMinute}] (every movie and episode can be had in
 * each; its file is duration x kbPerMinute KiB), kbPerSecond (how fast files are sent, so that a
 * download takes a while), offlineDays (how long a download may be watched: the expireTime),
 * subtitles: {code: language name as the app matches it}}. A product's optional "failingLinks": N
 * makes the first N answers for it (per user) carry links that fail: they tell the length (HEAD) but
 * send no file (503), as a link whose host went down does; asking again gives working ones. A user may download the titles whose salesType tid is
 * among the user's restrictions (as the app's own check reads them), and titles with none.
 * Links are capabilities (the downloader sends no token) kept in memory; each answer makes fresh
 * ones. A file's bytes are the same for every link of its title and quality, sent with range
 * support (HEAD gives the length).
 */
final class DownloadRoutes {

    /** One issued link: what it leads to and whether it fails. */
    private record Link(JsonObject product, String quality, int kbPerMinute, boolean fails) {
    }

    private final Map<String, Link> links = new HashMap<>();
    /** Answers given per user and nid, for "failingLinks". */
    private final Map<String, Integer> answers = new HashMap<>();

    static void register(StubServer s) {
        DownloadRoutes routes = new DownloadRoutes();
        s.route("GET", "/baloot/api/v1/download", routes::links);
        s.route("GET", "/baloot/files/([^/]+)\\.mp4", r -> routes.file(r, false));
        s.route("HEAD", "/baloot/files/([^/]+)\\.mp4", r -> routes.file(r, true));
        s.route("GET", "/baloot/subtitles/(\\d+)-([a-z]+)\\.srt", DownloadRoutes::subtitle);
    }

    /** Header Content (the product's content token), ?client → {body: Baloot{downloadLinks, service, expireTime}, message}. */
    private Reply links(Request r) {
        Accounts.User user = r.user();
        if (r.query("client") == null) {
            throw new HttpError(400, "Missing client");
        }
        Catalog catalog = Catalog.of(r.server());
        String token = r.header("Content");
        JsonObject p = token == null ? null : catalog.byContentToken(token);
        if (p == null) {
            throw new HttpError(404, "No such title");
        }
        if (Catalog.bool(p, "isSerial")) {
            throw new HttpError(400, "Download the episodes of a series");
        }
        if (!entitled(catalog, user, p)) {
            throw new HttpError(403, "Your subscription does not cover downloading this title");
        }
        JsonObject settings = catalog.section("downloads");
        String key = user.id + "/" + p.get("nid").getAsInt();
        int answer = answers.merge(key, 1, Integer::sum);
        boolean fails = answer <= (p.has("failingLinks") ? p.get("failingLinks").getAsInt() : 0);
        JsonArray list = new JsonArray();
        for (JsonElement e : settings.getAsJsonArray("qualities")) {
            JsonObject quality = e.getAsJsonObject();
            String id = UUID.randomUUID().toString();
            links.put(id, new Link(p, Catalog.text(quality, "type"), quality.get("kbPerMinute").getAsInt(), fails));
            JsonObject link = new JsonObject();
            link.addProperty("type", Catalog.text(quality, "type"));
            link.addProperty("address", r.server().url() + "/baloot/files/" + id + ".mp4");
            list.add(link);
        }
        long expire = Accounts.now() + settings.get("offlineDays").getAsLong() * 86400;
        return Reply.ok(Reply.fields("body", Reply.fields("downloadLinks", list, "service", "baloot",
                "expireTime", String.valueOf(expire)), "message", ""));
    }

    /** As the app's containsRestriction reads them: a salesType tid among the user's restrictions; no salesType is free. */
    private static boolean entitled(Catalog catalog, Accounts.User user, JsonObject p) {
        List<String> sales = Catalog.strings(p, "salesType");
        return sales.isEmpty() || sales.stream()
                .anyMatch(key -> user.restrictions.contains(Integer.parseInt(Catalog.text(catalog.tag(key), "tid"))));
    }

    /** A link's file: 200 whole, 206 from a "Range: bytes=N-" on; a failing link 503. */
    private Reply file(Request r, boolean head) {
        Link link = links.get(r.group(1));
        if (link == null) {
            throw new HttpError(404, "No such file");
        }
        if (link.fails() && !head) {
            throw new HttpError(503, "This link's host does not send files now: ask for a new link");
        }
        byte[] bytes = bytes(link);
        long from = 0;
        String range = r.header("Range");
        if (range != null) {
            Matcher m = Pattern.compile("bytes=(\\d+)-(\\d*)").matcher(range);
            if (!m.matches() || Long.parseLong(m.group(1)) >= bytes.length) {
                throw new HttpError(416, "Range not satisfiable: " + range);
            }
            from = Long.parseLong(m.group(1));
        }
        int start = (int) from;
        int status = range == null ? 200 : 206;
        int kbPerSecond = Catalog.of(r.server()).section("downloads").get("kbPerSecond").getAsInt();
        return Reply.send(status, exchange -> send(exchange, status, bytes, start, head, kbPerSecond));
    }

    private static void send(HttpExchange exchange, int status, byte[] bytes, int start, boolean head, int kbPerSecond)
            throws IOException {
        int length = bytes.length - start;
        exchange.getResponseHeaders().set("Content-Type", "video/mp4");
        exchange.getResponseHeaders().set("Accept-Ranges", "bytes");
        if (status == 206) {
            exchange.getResponseHeaders().set("Content-Range", "bytes " + start + "-" + (bytes.length - 1) + "/" + bytes.length);
        }
        if (head) {
            exchange.getResponseHeaders().set("Content-Length", String.valueOf(length));
            exchange.sendResponseHeaders(status, -1);
            return;
        }
        exchange.sendResponseHeaders(status, length);
        OutputStream out = exchange.getResponseBody();
        int chunk = kbPerSecond * 1024 / 10;
        for (int at = start; at < bytes.length; at += chunk) {
            out.write(bytes, at, Math.min(chunk, bytes.length - at));
            out.flush();
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
        }
    }

    /** The plain bytes of a title's file in a quality, its own and the same on every request: an MP4 of silence (PlayerRoutes.mp4). */
    private static byte[] bytes(Link link) {
        return PlayerRoutes.mp4(link.product().get("duration").getAsInt() * link.kbPerMinute() * 1024,
                new Random(link.product().get("nid").getAsInt() * 31L + link.quality().hashCode()));
    }

    /** A product's subtitles as Product.subtitles reads them ([{url, lang}]), null when it has none. */
    static JsonArray subtitles(Catalog catalog, JsonObject p) {
        if (!Catalog.bool(p, "hasSubtitle")) {
            return null;
        }
        JsonArray list = new JsonArray();
        catalog.section("downloads").getAsJsonObject("subtitles").entrySet().forEach(e -> {
            JsonObject subtitle = new JsonObject();
            subtitle.addProperty("url", "/baloot/subtitles/" + p.get("nid").getAsInt() + "-" + e.getKey() + ".srt");
            subtitle.addProperty("lang", e.getValue().getAsString());
            list.add(subtitle);
        });
        return list;
    }

    /** A SubRip file: the title in the language's name, a line a minute. */
    private static Reply subtitle(Request r) {
        Catalog catalog = Catalog.of(r.server());
        JsonObject p = catalog.product(Integer.parseInt(r.group(1)));
        JsonElement language = catalog.section("downloads").getAsJsonObject("subtitles").get(r.group(2));
        if (p == null || language == null || !Catalog.bool(p, "hasSubtitle")) {
            throw new HttpError(404, "No such subtitle");
        }
        StringBuilder srt = new StringBuilder();
        for (int minute = 0; minute < p.get("duration").getAsInt(); minute++) {
            srt.append(minute + 1).append('\n')
                    .append(String.format("%02d:%02d:00,000 --> %02d:%02d:05,000\n", minute / 60, minute % 60, minute / 60, minute % 60))
                    .append(Catalog.text(p, "title")).append(" (").append(language.getAsString()).append(")\n\n");
        }
        byte[] bytes = srt.toString().getBytes(StandardCharsets.UTF_8);
        return Reply.send(200, exchange -> {
            exchange.getResponseHeaders().set("Content-Type", "application/x-subrip; charset=utf-8");
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
        });
    }
}

package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * The film and series catalog of data.json's "catalog" section, and the JSON shapes the app's
 * models read from it (see HomeRoutes for the schema). Every area's routes build on it: look
 * products up by alias or tag, turn them into list items, page lists as the app asks.
 */
final class Catalog {

    /** One watch position of a user (data.json users[].progress): what and how far, in seconds. */
    static final class Progress {
        String alias;
        int seconds;
    }

    private final JsonObject section;
    private final Map<String, JsonObject> tags = new LinkedHashMap<>();
    /** Movies and series, in data order. */
    private final List<JsonObject> products = new ArrayList<>();
    /** Movies, series and episodes by alias. */
    private final Map<String, JsonObject> byAlias = new LinkedHashMap<>();

    private Catalog(JsonObject section) {
        this.section = section;
        section.getAsJsonObject("tags").entrySet().forEach(e -> tags.put(e.getKey(), e.getValue().getAsJsonObject()));
        for (JsonElement element : section.getAsJsonArray("products")) {
            JsonObject product = element.getAsJsonObject();
            products.add(product);
            byAlias.put(text(product, "alias"), product);
            for (JsonObject episode : episodes(product)) {
                byAlias.put(text(episode, "alias"), episode);
            }
        }
    }

    static Catalog of(StubServer server) {
        return new Catalog(server.section("catalog"));
    }

    JsonObject section(String name) {
        return section.getAsJsonObject(name);
    }

    List<JsonObject> products() {
        return products;
    }

    /** A movie, series or episode by its alias ("/name"), or null. */
    JsonObject product(String alias) {
        return byAlias.get(alias);
    }

    /** A movie, series or episode by its nid, or null. */
    JsonObject product(int nid) {
        return byAlias.values().stream().filter(p -> p.get("nid").getAsInt() == nid).findFirst().orElse(null);
    }

    /**
     * A product's content token (the app's ekranData.token), which the app sends back in the
     * "Content" header of the recommender, download and stream requests.
     */
    static String contentToken(JsonObject product) {
        return "content-" + product.get("nid").getAsInt();
    }

    /** The movie, series or episode of a content token, or null. */
    JsonObject byContentToken(String token) {
        return byAlias.values().stream().filter(p -> contentToken(p).equals(token)).findFirst().orElse(null);
    }

    /** Movies and series that match. */
    List<JsonObject> products(Predicate<JsonObject> match) {
        return products.stream().filter(match).toList();
    }

    /**
     * A series' episodes, season by season, each a product of its own: the series' fields with the
     * episode's nid, title and duration, "series" (the series alias), "season", "part" and an alias
     * "<series alias>-s<season>-e<part>" unless the episode names one.
     */
    static List<JsonObject> episodes(JsonObject series) {
        List<JsonObject> episodes = new ArrayList<>();
        if (!series.has("seasons")) {
            return episodes;
        }
        for (JsonElement s : series.getAsJsonArray("seasons")) {
            int season = s.getAsJsonObject().get("season").getAsInt();
            int part = 0;
            for (JsonElement e : s.getAsJsonObject().getAsJsonArray("episodes")) {
                JsonObject episode = series.deepCopy();
                episode.remove("seasons");
                e.getAsJsonObject().entrySet().forEach(f -> episode.add(f.getKey(), f.getValue()));
                part++;
                if (!e.getAsJsonObject().has("alias")) {
                    episode.addProperty("alias", text(series, "alias") + "-s" + season + "-e" + part);
                }
                episode.addProperty("series", text(series, "alias"));
                episode.addProperty("season", season);
                episode.addProperty("part", part);
                episode.addProperty("isSerial", false);
                episodes.add(episode);
            }
        }
        return episodes;
    }

    /** The season numbers of a series (empty for a movie). */
    static List<Integer> seasons(JsonObject series) {
        List<Integer> seasons = new ArrayList<>();
        if (series.has("seasons")) {
            series.getAsJsonArray("seasons").forEach(s -> seasons.add(s.getAsJsonObject().get("season").getAsInt()));
        }
        return seasons;
    }

    /** A tag by its key in "tags", or null. */
    JsonObject tag(String key) {
        return tags.get(key);
    }

    /** The key of the tag with this tid, or null. */
    String tagKey(String tid) {
        return tags.entrySet().stream().filter(e -> text(e.getValue(), "tid").equals(tid))
                .map(Map.Entry::getKey).findFirst().orElse(null);
    }

    /** The keys of every tag a product carries: genres, countries, salesType, status, characters, crew, "dubbed". */
    static List<String> tagKeys(JsonObject product) {
        List<String> keys = new ArrayList<>();
        for (String field : List.of("genres", "countries", "salesType", "status", "characters")) {
            keys.addAll(strings(product, field));
        }
        if (product.has("crew")) {
            product.getAsJsonObject("crew").entrySet().forEach(e -> e.getValue().getAsJsonArray()
                    .forEach(k -> keys.add(k.getAsString())));
        }
        if (bool(product, "dubbed")) {
            keys.add("dubbed");
        }
        return keys;
    }

    /** Whether the product carries the tag with this tid. */
    boolean hasTag(JsonObject product, String tid) {
        String key = tagKey(tid);
        return key != null && tagKeys(product).contains(key);
    }

    /** Tag JSON (the app's Tag: tid, name, avatar) of the tag keys in a product's field. */
    JsonArray tags(JsonObject product, String field) {
        JsonArray array = new JsonArray();
        strings(product, field).forEach(key -> array.add(tagJson(key)));
        return array;
    }

    JsonObject tagJson(String key) {
        JsonObject tag = tags.get(key);
        if (tag == null) {
            throw new IllegalStateException("data.json: no tag " + key);
        }
        JsonObject json = new JsonObject();
        json.addProperty("tid", text(tag, "tid"));
        json.addProperty("name", text(tag, "name"));
        json.add("avatar", tag.has("image") ? urls(text(tag, "image")) : new JsonArray());
        return json;
    }

    /**
     * A product as the app's list items read it: the fields of HomeItem (rows' children) and of
     * Filter (auto rows, tag lists) together.
     */
    JsonObject item(JsonObject p) {
        String slug = slug(p);
        JsonObject item = new JsonObject();
        item.addProperty("nid", p.get("nid").getAsInt());
        item.addProperty("alias", text(p, "alias"));
        item.addProperty("title", text(p, "title"));
        item.addProperty("name", text(p, "title"));
        item.addProperty("enTitle", text(p, "enTitle"));
        item.addProperty("body", text(p, "body"));
        item.addProperty("isSerial", bool(p, "isSerial"));
        item.addProperty("duration", p.get("duration").getAsInt());
        item.addProperty("ageClassification", p.get("ageClassification").getAsInt());
        item.addProperty("imdbRank", p.get("imdbRank").getAsFloat());
        item.addProperty("hasSubtitle", bool(p, "hasSubtitle"));
        item.addProperty("isForeign", !strings(p, "countries").contains("iran"));
        item.addProperty("hasEkran", false);
        item.add("country", tags(p, "countries"));
        JsonArray dubbed = new JsonArray();
        if (bool(p, "dubbed")) {
            dubbed.add(tagJson("dubbed"));
        }
        item.add("dubbed", dubbed);
        item.add("productStatus", tags(p, "status"));
        item.add("salesType", tags(p, "salesType"));
        JsonObject year = new JsonObject();
        year.add("gregorian", yearTags(p, "year"));
        year.add("solar", yearTags(p, "solarYear"));
        item.add("productionYear", year);
        item.addProperty("image", image(slug).substring(1));
        item.add("poster", urls(image(slug)));
        item.add("mainAndProductSmallPoster", urls(image(slug)));
        item.add("mainAndProductBigPoster", urls(image(slug + "-wide")));
        item.add("specialImagePart", urls(image(slug + "-wide")));
        item.add("background", urls(image(slug + "-wide")));
        item.add("SliderBackground", urls(image(slug + "-wide")));
        item.add("logoType", urls(image(slug + "-logo")));
        item.addProperty("mainAndProductPosterColor", text(p, "color"));
        item.addProperty("horizontalPosterColor", text(p, "color"));
        item.addProperty("backgroundGradientColor", text(p, "color"));
        item.add("provider", p.has("provider") ? p.get("provider") : StubServer.GSON.toJsonTree(
                Reply.fields("download", null, "stream", null)));
        item.add("providerId", p.has("providerId") ? p.get("providerId") : StubServer.GSON.toJsonTree(
                Reply.fields("ad", null, "dd", null, "kd", null)));
        item.addProperty("slogan", "");
        item.add("tid", null);
        item.addProperty("url", link("/p" + text(p, "alias")));
        item.add("seasonExist", StubServer.GSON.toJsonTree(seasons(p)));
        if (p.has("series")) {
            item.addProperty("serialSeason", p.get("season").getAsInt());
            item.addProperty("serialPart", p.get("part").getAsInt());
            item.addProperty("serialSpecialTitle", text(product(text(p, "series")), "title"));
        }
        return item;
    }

    /** A tag (e.g. a character) as a list item: no alias, so a click follows its url, "/t/<tid>". */
    JsonObject tagItem(String key) {
        JsonObject tag = tags.get(key);
        String image = tag.has("image") ? text(tag, "image") : image(key);
        JsonObject item = new JsonObject();
        item.addProperty("nid", 0);
        item.addProperty("alias", "");
        item.addProperty("title", text(tag, "name"));
        item.addProperty("name", text(tag, "name"));
        item.addProperty("body", "");
        item.addProperty("isSerial", false);
        item.addProperty("duration", 0);
        item.addProperty("ageClassification", 0);
        item.addProperty("image", image.substring(1));
        item.add("poster", urls(image));
        item.add("SliderBackground", urls(image));
        item.add("mainAndProductSmallPoster", urls(image));
        item.add("logoType", new JsonArray());
        item.add("productStatus", new JsonArray());
        item.add("provider", StubServer.GSON.toJsonTree(Reply.fields("download", null, "stream", null)));
        item.add("providerId", StubServer.GSON.toJsonTree(Reply.fields("ad", null, "dd", null, "kd", null)));
        item.addProperty("slogan", "");
        item.addProperty("tid", text(tag, "tid"));
        item.addProperty("url", link("/t/" + text(tag, "tid")));
        return item;
    }

    /**
     * A watched title as the continue-watching lists read it (ContentSimple): halfDuration is half
     * the length in seconds; total and videoTime are the seconds watched (the profile's list reads
     * total, the home row videoTime).
     */
    JsonObject contentSimple(JsonObject p, int seconds) {
        JsonObject series = p.has("series") ? product(text(p, "series")) : null;
        JsonObject json = new JsonObject();
        json.addProperty("alias", text(p, "alias"));
        json.addProperty("halfDuration", String.valueOf(p.get("duration").getAsInt() * 60 / 2));
        json.addProperty("poster", image(slug(series != null ? series : p)));
        json.addProperty("uri", "");
        json.addProperty("title", series == null ? text(p, "title")
                : text(series, "title") + " - S" + p.get("season").getAsInt() + " E" + p.get("part").getAsInt());
        json.addProperty("total", String.valueOf(seconds));
        json.addProperty("videoTime", String.valueOf(seconds));
        json.add("salesType", tags(p, "salesType"));
        return json;
    }

    /** Movies and series in the order of a rule named in rows' "auto.logic". */
    List<JsonObject> byLogic(String logic) {
        Comparator<JsonObject> newest = Comparator.comparingInt((JsonObject p) -> p.get("year").getAsInt()).reversed();
        return switch (logic) {
            case "top-rated" -> products.stream()
                    .sorted(Comparator.comparingDouble((JsonObject p) -> p.get("imdbRank").getAsDouble()).reversed()).toList();
            case "newest" -> products.stream().sorted(newest).toList();
            case "newest-movies" -> products.stream().filter(p -> !bool(p, "isSerial")).sorted(newest).toList();
            case "newest-series" -> products.stream().filter(p -> bool(p, "isSerial")).sorted(newest).toList();
            case "movies" -> products(p -> !bool(p, "isSerial"));
            case "series" -> products(p -> bool(p, "isSerial"));
            default -> throw new HttpError(404, "No such row logic: " + logic);
        };
    }

    /** The app's paging: ?page (from 0) of ?limit items; past the end an empty list (the last page). */
    static <T> List<T> page(List<T> all, Request r) {
        int page = r.query("page") == null ? 0 : Integer.parseInt(r.query("page"));
        int limit = r.query("limit") == null ? all.size() : Integer.parseInt(r.query("limit"));
        int from = Math.min(all.size(), Math.max(0, page) * limit);
        return all.subList(from, Math.min(all.size(), from + limit));
    }

    /** A link the app follows, on the site the catalog names: only its path counts. */
    String link(String path) {
        return text(section, "site") + path;
    }

    /** The path of a placeholder image this server draws: "/images/<name>.png". */
    static String image(String name) {
        return "/images/" + name + ".png";
    }

    static JsonArray urls(String... paths) {
        JsonArray array = new JsonArray();
        for (String path : paths) {
            JsonObject url = new JsonObject();
            url.addProperty("url", path);
            array.add(url);
        }
        return array;
    }

    /** The alias without its "/": the name of its images. */
    static String slug(JsonObject product) {
        return text(product, "alias").substring(1);
    }

    /**
     * A placeholder PNG for "/images/<name>.png": one colour (the product's, for its images; else
     * one made from the name), 120x180 for posters, 320x180 for "-wide", 160x60 for "-logo".
     */
    byte[] png(String name) {
        String base = name.replaceFirst("-(wide|logo)$", "");
        JsonObject product = product("/" + base);
        int rgb = product != null && product.has("color")
                ? Integer.parseInt(text(product, "color").substring(1), 16)
                : (name.hashCode() & 0x7f7f7f) + 0x202020;
        return name.endsWith("-wide") ? png(320, 180, rgb) : name.endsWith("-logo") ? png(160, 60, rgb) : png(120, 180, rgb);
    }

    static byte[] png(int width, int height, int rgb) {
        byte[] raw = new byte[height * (1 + width * 3)];
        for (int y = 0, i = 0; y < height; y++) {
            raw[i++] = 0;
            for (int x = 0; x < width; x++) {
                raw[i++] = (byte) (rgb >> 16);
                raw[i++] = (byte) (rgb >> 8);
                raw[i++] = (byte) rgb;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream idat = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        while (!deflater.finished()) {
            idat.write(buffer, 0, deflater.deflate(buffer));
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        ByteArrayOutputStream header = new ByteArrayOutputStream();
        header.writeBytes(int32(width));
        header.writeBytes(int32(height));
        header.writeBytes(new byte[]{8, 2, 0, 0, 0}); // 8 bits a channel, RGB
        chunk(png, "IHDR", header.toByteArray());
        chunk(png, "IDAT", idat.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        out.writeBytes(int32(data.length));
        out.writeBytes(typeBytes);
        out.writeBytes(data);
        out.writeBytes(int32(crc.getValue()));
    }

    private static byte[] int32(long v) {
        return new byte[]{(byte) (v >> 24), (byte) (v >> 16), (byte) (v >> 8), (byte) v};
    }

    private JsonArray yearTags(JsonObject p, String field) {
        JsonObject year = new JsonObject();
        year.addProperty("tid", p.has(field) ? p.get(field).getAsString() : ""); // the year: the player reads tids as numbers
        year.addProperty("name", p.has(field) ? p.get(field).getAsString() : "");
        JsonArray array = new JsonArray();
        array.add(year);
        return array;
    }

    static String text(JsonObject o, String field) {
        JsonElement value = o.get(field);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    static boolean bool(JsonObject o, String field) {
        return o.has(field) && o.get(field).getAsBoolean();
    }

    static List<String> strings(JsonObject o, String field) {
        List<String> list = new ArrayList<>();
        if (o.has(field) && o.get(field).isJsonArray()) {
            o.getAsJsonArray(field).forEach(e -> list.add(e.getAsString()));
        }
        return list;
    }
}

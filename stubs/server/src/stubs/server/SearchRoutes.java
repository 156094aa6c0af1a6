package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * The search tab (app/search/data/api/SearchService.kt; models under co/selmeno/search/data/model):
 * the filter config and the search itself, both over the catalog (see HomeRoutes for its schema).
 * Genres and countries are the names of the catalog's genre and country tags, the year ranges the
 * products' years (year, solarYear), and the age levels data.json's catalog "searchConfig"
 * {"ageLevels": [{name, start, end}]} (ages as products' ageClassification).
 */
final class SearchRoutes {

    static void register(StubServer s) {
        s.route("GET", "/ghatreh/api/_v12/search/config", SearchRoutes::config);
        s.route("POST", "/search/api/v1/lite", SearchRoutes::search);
    }

    /** BaseResponse<Filter>: {body: {genres, countries, year {miladi, shamsi: {start, end}}, age_level}, message}. */
    private static Reply config(Request r) {
        Catalog catalog = Catalog.of(r.server());
        JsonObject year = new JsonObject();
        year.add("miladi", range(catalog.products(), "year"));
        year.add("shamsi", range(catalog.products(), "solarYear"));
        JsonObject filter = new JsonObject();
        filter.add("genres", StubServer.GSON.toJsonTree(tagNames(catalog, "genre")));
        filter.add("countries", StubServer.GSON.toJsonTree(tagNames(catalog, "country")));
        filter.add("year", year);
        filter.add("age_level", catalog.section("searchConfig").getAsJsonArray("ageLevels"));
        return Reply.ok(Reply.fields("body", filter, "message", ""));
    }

    /**
     * SearchRequest{id, params: Params}: text ("*" is every title; else each word in the title or
     * English title), genre and country (names: a product with any of them), age_gte/age_lte (its
     * ageClassification), miladi_gte/miladi_lte (its year), dooble (dubbed or not), from and size
     * (the page) → SearchResponse{data: [{_source: Search}]}. Absent or null filters don't filter.
     */
    private static Reply search(Request r) {
        Catalog catalog = Catalog.of(r.server());
        JsonObject params = r.body().getAsJsonObject("params");
        if (params == null) {
            throw new HttpError(400, "No search params");
        }
        String text = Catalog.text(params, "text");
        Set<String> genres = Set.copyOf(Catalog.strings(params, "genre"));
        Set<String> countries = Set.copyOf(Catalog.strings(params, "country"));
        Predicate<JsonObject> match = p -> matchesText(p, text)
                && (genres.isEmpty() || named(catalog, p, "genres").stream().anyMatch(genres::contains))
                && (countries.isEmpty() || named(catalog, p, "countries").stream().anyMatch(countries::contains))
                && within(p, "ageClassification", number(params, "age_gte"), number(params, "age_lte"))
                && within(p, "year", number(params, "miladi_gte"), number(params, "miladi_lte"))
                && (!has(params, "dooble") || params.get("dooble").getAsBoolean() == Catalog.bool(p, "dubbed"));
        List<JsonObject> found = catalog.products(match);
        int from = Math.min(found.size(), Math.max(0, number(params, "from") == null ? 0 : number(params, "from")));
        int size = number(params, "size") == null ? 20 : number(params, "size");
        JsonArray data = new JsonArray();
        for (JsonObject p : found.subList(from, Math.min(found.size(), from + size))) {
            JsonObject hit = new JsonObject();
            hit.add("_source", source(catalog, p));
            data.add(hit);
        }
        return Reply.ok(Reply.fields("data", data));
    }

    /** A product as the app's Search reads it. */
    private static JsonObject source(Catalog catalog, JsonObject p) {
        JsonObject s = new JsonObject();
        s.addProperty("age", p.get("ageClassification").getAsInt());
        s.addProperty("alias", Catalog.text(p, "alias"));
        s.addProperty("body", Catalog.text(p, "body"));
        s.addProperty("country", String.join(", ", named(catalog, p, "countries")));
        s.addProperty("dooble", Catalog.bool(p, "dubbed"));
        s.addProperty("duration", p.get("duration").getAsInt());
        s.addProperty("entitle", Catalog.text(p, "enTitle"));
        s.addProperty("imdb", p.get("imdbRank").getAsString());
        s.addProperty("isSerial", Catalog.bool(p, "isSerial"));
        s.addProperty("isforeign", !Catalog.strings(p, "countries").contains("iran"));
        s.addProperty("miladi", p.get("year").getAsString());
        s.addProperty("poster", Catalog.image(Catalog.slug(p)));
        s.addProperty("solar", p.get("solarYear").getAsString());
        s.add("status", catalog.tags(p, "status"));
        s.addProperty("title", Catalog.text(p, "title"));
        return s;
    }

    private static boolean matchesText(JsonObject p, String text) {
        if (text == null || text.isBlank() || text.trim().equals("*")) {
            return true;
        }
        String titles = (Catalog.text(p, "title") + " " + Catalog.text(p, "enTitle")).toLowerCase(Locale.ROOT);
        for (String word : text.toLowerCase(Locale.ROOT).trim().split("\\s+")) {
            if (!titles.contains(word)) {
                return false;
            }
        }
        return true;
    }

    private static boolean within(JsonObject p, String field, Integer min, Integer max) {
        int value = p.get(field).getAsInt();
        return (min == null || value >= min) && (max == null || value <= max);
    }

    /** The names of the tags in a product's field (genres, countries). */
    private static List<String> named(Catalog catalog, JsonObject p, String field) {
        return Catalog.strings(p, field).stream().map(key -> Catalog.text(catalog.tag(key), "name")).toList();
    }

    private static List<String> tagNames(Catalog catalog, String kind) {
        return catalog.section("tags").entrySet().stream()
                .map(e -> e.getValue().getAsJsonObject())
                .filter(tag -> kind.equals(Catalog.text(tag, "kind")))
                .map(tag -> Catalog.text(tag, "name"))
                .collect(Collectors.toList());
    }

    private static JsonObject range(List<JsonObject> products, String field) {
        JsonObject range = new JsonObject();
        range.addProperty("start", products.stream().mapToInt(p -> p.get(field).getAsInt()).min().orElse(0));
        range.addProperty("end", products.stream().mapToInt(p -> p.get(field).getAsInt()).max().orElse(0));
        return range;
    }

    private static boolean has(JsonObject o, String field) {
        JsonElement value = o.get(field);
        return value != null && !value.isJsonNull();
    }

    private static Integer number(JsonObject o, String field) {
        return has(o, field) ? o.get(field).getAsInt() : null;
    }

    private SearchRoutes() {
    }
}

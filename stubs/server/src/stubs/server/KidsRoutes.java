package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * What the kids series page reads (app/homepage/remote/HomePageApi.kt getProduct and
 * getSerialEpisodes; models co/selmeno/homepage/data/model/response/model/product/Product.kt and
 * model/Serial.kt), from the catalog (see HomeRoutes): a product by alias, and a series' episodes
 * of one season. The kids home page, its rows and the characters' tag lists are HomeRoutes' pages
 * "kids3"/"kids7" and tag lists; what a kids user may play is the salesType tags of the products
 * (and of single episodes) against the user's restrictions (JWT rct).
 * The product page (ContentApi) asks for the same season episodes: one route serves both, so
 * register it in one place only.
 */
final class KidsRoutes {

    static void register(StubServer s) {
        // The app sends the alias, "/name", as one encoded path segment right after the name.
        s.route("GET", "/ghatreh/api/_v12/contents/products/product(/[^/]+)", KidsRoutes::product);
        s.route("GET", "/ghatreh/api/_v12/contents/products/serialEpisodes(/[^/]+)", KidsRoutes::episodes);
    }

    /** → ProductResponse{body: Product, message}: a movie, series or episode. */
    private static Reply product(Request r) {
        Catalog catalog = Catalog.of(r.server());
        JsonObject product = catalog.product(r.group(1));
        if (product == null) {
            throw new HttpError(404, "No such product: " + r.group(1));
        }
        return Reply.ok(Reply.fields("body", product(catalog, product), "message", ""));
    }

    /**
     * ?season&page&limit → SerialResponse{body: Serial{seasonExist, season, result: [Product]}}:
     * the episodes of that season, a page of them.
     */
    private static Reply episodes(Request r) {
        Catalog catalog = Catalog.of(r.server());
        JsonObject series = catalog.product(r.group(1));
        if (series == null || !series.has("seasons")) {
            throw new HttpError(404, "No such series: " + r.group(1));
        }
        int season = r.query("season") == null ? 1 : Integer.parseInt(r.query("season"));
        List<JsonObject> episodes = Catalog.episodes(series).stream()
                .filter(e -> e.get("season").getAsInt() == season).toList();
        JsonArray result = new JsonArray();
        Catalog.page(episodes, r).forEach(e -> result.add(product(catalog, e)));
        return Reply.ok(Reply.fields("body",
                Reply.fields("seasonExist", Catalog.seasons(series), "season", season, "result", result), "message", ""));
    }

    /** A list item's fields and the product page's own: gallery, serialData (for a series or an episode), ekranData. */
    static JsonObject product(Catalog catalog, JsonObject p) {
        JsonObject product = catalog.item(p);
        product.addProperty("description", Catalog.text(p, "body"));
        product.addProperty("isWatchable", true);
        product.add("gallery", product.get("mainAndProductBigPoster"));
        product.add("ekranData", StubServer.GSON.toJsonTree(Reply.fields("token", "")));
        JsonObject series = p.has("series") ? catalog.product(Catalog.text(p, "series")) : Catalog.bool(p, "isSerial") ? p : null;
        if (series != null) {
            List<JsonObject> episodes = Catalog.episodes(series);
            JsonObject serialData = new JsonObject();
            serialData.addProperty("motherAlias", Catalog.text(series, "alias"));
            serialData.addProperty("serialSpecialTitle", Catalog.text(series, "title"));
            serialData.addProperty("isLastPartOfSerial", p.has("series")
                    && Catalog.text(episodes.get(episodes.size() - 1), "alias").equals(Catalog.text(p, "alias")));
            serialData.add("seasonExist", StubServer.GSON.toJsonTree(Catalog.seasons(series)));
            serialData.addProperty("serialSeason", p.has("season") ? p.get("season").getAsInt() : 0);
            serialData.addProperty("serialPart", p.has("part") ? p.get("part").getAsInt() : 0);
            product.add("serialData", serialData);
        }
        return product;
    }
}

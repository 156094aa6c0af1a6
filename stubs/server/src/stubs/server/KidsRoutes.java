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
 * The product page (ContentApi) asks for the same season episodes, and the player (PlayerApi) for
 * the same product, with the fields PlayerRoutes.player adds: one route serves them all, so
 * register it in one place only. Products have ProductRoutes' shape (its "gallery" images give
 * the series page its top image).
 */
final class KidsRoutes {

    static void register(StubServer s) {
        // The app sends the alias, "/name", as one encoded path segment right after the name.
        s.route("GET", "/ghatreh/api/_v12/contents/products/product(/[^/]+)", KidsRoutes::product);
        s.route("GET", "/ghatreh/api/_v12/contents/products/serialEpisodes(/[^/]+)", KidsRoutes::episodes);
    }

    /** → ProductResponse{body: Product, message}: a movie, series or episode (the player's fields too). */
    private static Reply product(Request r) {
        Catalog catalog = Catalog.of(r.server());
        JsonObject product = catalog.product(r.group(1));
        if (product == null) {
            throw new HttpError(404, "No such product: " + r.group(1));
        }
        return Reply.ok(Reply.fields("body", PlayerRoutes.player(r, catalog, product, ProductRoutes.product(catalog, product)), "message", ""));
    }

    /**
     * ?season&page&limit → SerialResponse{body: Serial{seasonExist, season, result: [Product]}}:
     * the episodes of that season, a page of them.
     */
    private static Reply episodes(Request r) {
        Catalog catalog = Catalog.of(r.server());
        JsonObject series = catalog.product(r.group(1));
        if (series != null && series.has("series")) {
            series = catalog.product(Catalog.text(series, "series")); // an episode's: its series' (the player asks so)
        }
        if (series == null || !series.has("seasons")) {
            throw new HttpError(404, "No such series: " + r.group(1));
        }
        int season = r.query("season") == null ? 1 : Integer.parseInt(r.query("season"));
        List<JsonObject> episodes = Catalog.episodes(series).stream()
                .filter(e -> e.get("season").getAsInt() == season).toList();
        JsonArray result = new JsonArray();
        Catalog.page(episodes, r).forEach(e -> result.add(ProductRoutes.product(catalog, e)));
        return Reply.ok(Reply.fields("body",
                Reply.fields("seasonExist", Catalog.seasons(series), "season", season, "result", result), "message", ""));
    }
}

package stubs.server;

import com.google.gson.JsonObject;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The profile's lists (app/profile/network/ProfileApi.kt): the signed-in user's payments and
 * watch list. Continue watching (/daqiqe/api/v1/list) is HomeRoutes'.
 *
 * Per user (data.json users[]):
 * - "transactions" [{id, plan, date (ISO instant), paid, gateway, code, discountCode?}], newest
 *   first; prices, tax and days come from the plan (data.json "subscription", see SubscriptionRoutes).
 * - "watchList" [nid]: the titles (movies, series or episodes of the catalog) the user keeps,
 *   newest first; the product page adds and removes them by nid.
 */
final class ProfileRoutes {

    static void register(StubServer s) {
        s.route("GET", "/dakkeh/api/v1/factor/list", ProfileRoutes::transactions);
        s.route("GET", "/pushe/api/_v1/watch", ProfileRoutes::watchList);
    }

    /**
     * ?page (from 1) &limit → TransactionResponse{body: Data{data: [DataItem]}, message}; past the
     * last page data is null, which the app reads as the end.
     */
    private static Reply transactions(Request r) {
        Accounts.User user = r.user();
        int page = number(r, "page", 1);
        int limit = number(r, "limit", 20);
        if (page < 1 || limit < 1) {
            throw new HttpError(400, "page and limit start at 1");
        }
        List<Object> items = new ArrayList<>();
        int from = (page - 1) * limit;
        for (int i = from; i < Math.min(user.transactions.size(), from + limit); i++) {
            items.add(factor(r.server(), user.transactions.get(i)));
        }
        return Reply.ok(Reply.fields(
                "body", Reply.fields("data", items.isEmpty() ? null : items),
                "message", user.transactions.size() + " transactions"));
    }

    /** A stored payment as the app's DataItem. */
    static Map<String, Object> factor(StubServer server, JsonObject t) {
        JsonObject plan = SubscriptionRoutes.plan(server, t.get("plan").getAsInt());
        String discountCode = Catalog.text(t, "discountCode");
        int price = plan.get("price").getAsInt();
        int discounted = price - price * SubscriptionRoutes.discountPercent(server, discountCode) / 100;
        int tax = discounted * server.section("subscription").get("taxPercent").getAsInt() / 100;
        return Reply.fields(
                "factorId", t.get("id").getAsInt(),
                "factorStatus", t.get("paid").getAsBoolean() ? 1 : 0,
                "sekkeId", null,
                "price", price,
                "tax", tax,
                "finalPrice", discounted + tax,
                "discountCode", discountCode == null ? "" : discountCode,
                "planId", plan.get("id").getAsInt(),
                "planName", Catalog.text(plan, "name"),
                "newPlanDays", plan.get("days").getAsInt(),
                "date", String.valueOf(Instant.parse(Catalog.text(t, "date")).getEpochSecond()),
                "transactionId", Catalog.text(t, "code"),
                "gateway", Catalog.text(t, "gateway"));
    }

    /** → FavouriteResponse{body: FavouriteList{list: [Favourite]}, message}: the user's watch list. */
    private static Reply watchList(Request r) {
        Accounts.User user = r.user();
        Catalog catalog = Catalog.of(r.server());
        List<Object> list = new ArrayList<>();
        for (int nid : user.watchList) {
            JsonObject product = byNid(catalog, nid);
            if (product != null) {
                list.add(favourite(catalog, product));
            }
        }
        return Reply.ok(Reply.fields("body", Reply.fields("list", list), "message", list.size() + " titles"));
    }

    /** A movie, series or episode of the catalog by its nid, or null. */
    static JsonObject byNid(Catalog catalog, int nid) {
        for (JsonObject product : catalog.products()) {
            if (product.get("nid").getAsInt() == nid) {
                return product;
            }
            for (JsonObject episode : Catalog.episodes(product)) {
                if (episode.get("nid").getAsInt() == nid) {
                    return episode;
                }
            }
        }
        return null;
    }

    /** A title as the app's Favourite; an episode names its series (mother), season and part. */
    private static Object favourite(Catalog catalog, JsonObject p) {
        JsonObject series = p.has("series") ? catalog.product(Catalog.text(p, "series")) : null;
        List<String> status = Catalog.strings(p, "status");
        return Reply.fields(
                "nid", p.get("nid").getAsInt(),
                "title", series == null ? Catalog.text(p, "title") : Catalog.text(series, "title") + " - " + Catalog.text(p, "title"),
                "uri", Catalog.image(Catalog.slug(series != null ? series : p)),
                "alias", Catalog.text(p, "alias"),
                "serial_type", series != null ? "episode" : Catalog.bool(p, "isSerial") ? "series" : "movie",
                "product_status", status.isEmpty() ? null : catalog.tag(status.get(0)).get("tid").getAsInt(),
                "serial_part_number", series == null ? null : p.get("part").getAsInt(),
                "serial_season_number", series == null ? null : p.get("season").getAsInt(),
                "mother", series == null ? null : series.get("nid").getAsInt());
    }

    private static int number(Request r, String name, int otherwise) {
        String value = r.query(name);
        try {
            return value == null ? otherwise : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            throw new HttpError(400, name + " must be a number");
        }
    }
}

package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Structure pages, rows, auto rows, tag lists, continue watching, offers and placeholder images
 * (app/homepage/remote/HomePageApi.kt; models under co/selmeno/homepage/data/model/response).
 *
 * THE CATALOG (data.json "catalog"; read through Catalog, which every area's routes share):
 * - "site": the host of the links the app follows (only their paths count: /p/, /t/, /s/, /row/ …).
 * - "tags": key → {tid, name, kind, image?}; kind is genre, country, dubbed, salesType, status,
 *   character or crew. Products name tags by key; the app sees Tag{tid, name, avatar}. salesType
 *   tids are what users' "restrictions" (JWT rct) entitle: 18 free, 21 kids plan, 24 premium.
 * - "products": movies and series: nid, alias ("/name"), title, enTitle, isSerial, body, year,
 *   solarYear, ageClassification, duration (minutes), imdbRank, dubbed, hasSubtitle, genres,
 *   countries, salesType, status, characters (tag keys), crew {role: [tag keys]}, color (of its
 *   placeholder images), kids (the kids ages it is for, 3 and/or 7), optional provider/providerId;
 *   a series has seasons [{season, episodes: [{nid, title, duration, alias?}]}], episode aliases
 *   being "<alias>-s<season>-e<part>". Images: /images/<name>.png poster, <name>-wide, <name>-logo
 *   (drawn by this server, see Catalog.png).
 * - "rows": key → {type (normal_custom, normal_auto, slider, banner, continue_watching, horizontal,
 *   exclusive_offers), mainTitle, items [product aliases] and/or tags [tag keys] (its children),
 *   auto {logic, tid} (an auto row: logic names a rule of Catalog.byLogic, else tid a tag), more
 *   "row" ("more" opens /row/<key>), link (a path: "more"/banner opens it), internalUrl {op
 *   (and|or), tagList [tids]}, background (an image path)}.
 * - "pages": alias → {mainTitle, rows [row keys]}; "homepage", "movie", "series" (top panel),
 *   "kids3", "kids7" (kids home) and any /s/<alias> page.
 * - "searchConfig": the search tab's age levels (see SearchRoutes).
 * Users' "progress" [{alias, seconds}] (data.json users[]) is their watch progress, newest first:
 * continue watching and the offers are computed from it.
 */
final class HomeRoutes {

    static void register(StubServer s) {
        s.route("GET", "/ghatreh/api/_v12/contents/structure/pages/([^/]+)", HomeRoutes::page);
        s.route("GET", "/ghatreh/api/_v12/contents/structure/Row/([^/]+)", HomeRoutes::row);
        s.route("GET", "/ghatreh/api/_v12/contents/structure/row/NormalAuto/([^/]+)", HomeRoutes::autoRow);
        s.route("GET", "/ghatreh/api/_v12/contents/products/tags/([^/]+)", HomeRoutes::tagged);
        s.route("GET", "/daqiqe/api/v1/list", HomeRoutes::continueWatching);
        s.route("GET", "/naseh/api/v2/recommender/recommend-user", HomeRoutes::offers);
        s.route("GET", "/images/([^/]+)\\.png", r -> Reply.png(Catalog.of(r.server()).png(r.group(1))));
    }

    /** ?page&limit → HomePageStructureResponse{body: HomeBody{pageList, pageRows, pageTitle, mainTitle}, message}. */
    private static Reply page(Request r) {
        Catalog catalog = Catalog.of(r.server());
        JsonObject page = catalog.section("pages").getAsJsonObject(r.group(1));
        if (page == null) {
            throw new HttpError(404, "No such page: " + r.group(1));
        }
        List<JsonObject> rows = new ArrayList<>();
        for (String key : Catalog.strings(page, "rows")) {
            rows.add(row(catalog, key));
        }
        String title = Catalog.text(page, "mainTitle");
        return Reply.ok(Reply.fields(
                "body", Reply.fields("pageList", null, "pageRows", Catalog.page(rows, r), "pageTitle", title, "mainTitle", title),
                "message", ""));
    }

    /** ?page&limit → StructureRowResponse{body: HomePageRow, message}; its children whole. */
    private static Reply row(Request r) {
        return Reply.ok(Reply.fields("body", row(Catalog.of(r.server()), r.group(1)), "message", ""));
    }

    /** A row as HomePageRow reads it. */
    private static JsonObject row(Catalog catalog, String key) {
        JsonObject def = catalog.section("rows").getAsJsonObject(key);
        if (def == null) {
            throw new HttpError(404, "No such row: " + key);
        }
        JsonObject row = new JsonObject();
        row.addProperty("type", Catalog.text(def, "type"));
        row.addProperty("mainTitle", Catalog.text(def, "mainTitle"));
        row.addProperty("pageTitle", Catalog.text(def, "mainTitle"));
        row.addProperty("alias", "row".equals(Catalog.text(def, "more")) ? "/" + key : null);
        JsonArray children = new JsonArray();
        for (String alias : Catalog.strings(def, "items")) {
            JsonObject product = catalog.product(alias);
            if (product == null) {
                throw new IllegalStateException("data.json: row " + key + " names no product " + alias);
            }
            children.add(catalog.item(product));
        }
        Catalog.strings(def, "tags").forEach(tag -> children.add(catalog.tagItem(tag)));
        row.add("children", children);
        row.add("autoProducts", def.get("auto"));
        row.add("link", def.has("link") ? Catalog.urls(catalog.link(Catalog.text(def, "link"))) : null);
        row.add("background", def.has("background") ? Catalog.urls(Catalog.text(def, "background")) : null);
        row.add("internalUrl", def.get("internalUrl"));
        return row;
    }

    /** An auto row's products by its logic, ?page&limit → FilterResponse{body: FilterBody{name, result}}. */
    private static Reply autoRow(Request r) {
        Catalog catalog = Catalog.of(r.server());
        String logic = r.group(1);
        List<JsonObject> products = catalog.byLogic(logic);
        String title = logic;
        for (var row : catalog.section("rows").entrySet()) {
            JsonElement auto = row.getValue().getAsJsonObject().get("auto");
            if (auto != null && logic.equals(Catalog.text(auto.getAsJsonObject(), "logic"))) {
                title = Catalog.text(row.getValue().getAsJsonObject(), "mainTitle");
            }
        }
        return filterResponse(catalog, List.of(title), products, r);
    }

    /**
     * Products with the tags of "a,b," (the app leaves a trailing comma): ?op=and all of them,
     * otherwise any; ?page&limit → FilterResponse whose name lists the tags' names.
     */
    private static Reply tagged(Request r) {
        Catalog catalog = Catalog.of(r.server());
        List<String> tids = new ArrayList<>();
        List<String> names = new ArrayList<>();
        for (String tid : r.group(1).split(",")) {
            if (tid.isBlank()) {
                continue;
            }
            String key = catalog.tagKey(tid.trim());
            if (key == null) {
                throw new HttpError(404, "No such tag: " + tid);
            }
            tids.add(tid.trim());
            names.add(Catalog.text(catalog.tag(key), "name"));
        }
        boolean all = "and".equalsIgnoreCase(r.query("op"));
        List<JsonObject> products = catalog.products(p -> all
                ? tids.stream().allMatch(tid -> catalog.hasTag(p, tid))
                : tids.stream().anyMatch(tid -> catalog.hasTag(p, tid)));
        return filterResponse(catalog, List.of(String.join(" / ", names)), products, r);
    }

    private static Reply filterResponse(Catalog catalog, List<String> name, List<JsonObject> products, Request r) {
        List<JsonObject> result = Catalog.page(products, r).stream().map(catalog::item).toList();
        return Reply.ok(Reply.fields("body", Reply.fields("name", name, "result", result, "logicTag", null), "message", ""));
    }

    /** The signed-in user's watch progress, newest first → ContinueWatchingResponse{body: [ContentSimple]}. */
    private static Reply continueWatching(Request r) {
        Catalog catalog = Catalog.of(r.server());
        List<JsonObject> list = new ArrayList<>();
        for (Catalog.Progress progress : r.user().progress) {
            JsonObject product = catalog.product(progress.alias);
            if (product != null) {
                list.add(catalog.contentSimple(product, progress.seconds));
            }
        }
        // Nothing watched answers no list (null), which the profile's continue watching reads as empty.
        return Reply.ok(Reply.fields("body", list.isEmpty() ? null : list, "message", ""));
    }

    /**
     * Offers for the signed-in user → ContinueWatchingResponse: the titles that share a genre with
     * what they watched and that they haven't started, best rated first; with nothing watched, the
     * best rated.
     */
    private static Reply offers(Request r) {
        Catalog catalog = Catalog.of(r.server());
        Set<String> watched = new HashSet<>();
        Set<String> genres = new HashSet<>();
        for (Catalog.Progress progress : r.user().progress) {
            JsonObject product = catalog.product(progress.alias);
            if (product != null) {
                JsonObject title = product.has("series") ? catalog.product(Catalog.text(product, "series")) : product;
                watched.add(Catalog.text(title, "alias"));
                genres.addAll(Catalog.strings(title, "genres"));
            }
        }
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject product : catalog.byLogic("top-rated")) {
            if (!watched.contains(Catalog.text(product, "alias"))
                    && (genres.isEmpty() || Catalog.strings(product, "genres").stream().anyMatch(genres::contains))) {
                list.add(catalog.contentSimple(product, 0));
            }
        }
        return Reply.ok(Reply.fields("body", list, "message", ""));
    }
}

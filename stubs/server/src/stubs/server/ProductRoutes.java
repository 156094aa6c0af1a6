package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The product page and the actor page (app/product/api/ContentApi.kt; models under
 * co/selmeno/models and co/selmeno/product/data/model), computed from the catalog (see HomeRoutes)
 * and the signed-in user. A series' episodes by season and page (serialEpisodes) are KidsRoutes'
 * route, which the kids series page shares.
 *
 * Catalog fields read here besides HomeRoutes' ones: a product's optional "ekran" (a cinema title:
 * watched with a ticket), "teaser" (has a teaser), "gallery" (how many gallery images),
 * "promotion" (a row key: the strip shown under the details) and "votes" {like, dislike} (the
 * votes of people outside data.json's users); crew tags' optional "born", "birthplace" and "bio".
 * Crew roles (product "crew") are the app's factors: director, cast, writer, composer,
 * cameraman, producer.
 * Users' fields (data.json users[], kept in memory): "watchList" [nids], newest first;
 * "tickets" [{nid, hours}] (a cinema ticket valid for that many hours); "votes" {nid: 1 like,
 * 2 dislike}. Votes are counted over all users plus the product's "votes".
 */
final class ProductRoutes {

    /** A cinema ticket of a user (data.json users[].tickets). */
    static final class Ticket {
        int nid;
        int hours;
    }

    private static final String PRODUCTS = "/ghatreh/api/_v12/contents/products";

    static void register(StubServer s) {
        s.route("GET", "/integrated/api/v1/product(/.+)", ProductRoutes::integrated);
        s.route("GET", "/naseh/api/v2/recommender/recommend-user-item", ProductRoutes::related);
        s.route("GET", PRODUCTS + "/biography/(\\d+)", ProductRoutes::biography);
        s.route("GET", "/gishe/api/v1/(\\d+)/status", ProductRoutes::ticket);
        s.route("GET", "/dorteto/api/_v1/votes", r -> votes(r, Integer.parseInt(required(r.query("n"), "n"))));
        s.route("POST", "/dorteto/api/_v1/votes/(like|dislike)", ProductRoutes::vote);
        s.route("GET", "/pushe/api/_v1/watch/(\\d+)", r -> watch(r, null));
        s.route("POST", "/pushe/api/_v1/watch/add/(\\d+)", r -> watch(r, true));
        s.route("DELETE", "/pushe/api/_v1/watch/remove/(\\d+)", r -> watch(r, false));
    }

    /** The alias (sent percent-encoded, "%2Fname") → IntegratedResponse{product: {body: Product}, promotion}. */
    private static Reply integrated(Request r) {
        Catalog catalog = Catalog.of(r.server());
        JsonObject p = found(catalog.product(r.group(1)), r.group(1));
        Object promotion = p.has("promotion") ? body(promotion(catalog, Catalog.text(p, "promotion"))) : null;
        return Reply.ok(Reply.fields("product", body(product(catalog, p)), "promotion", promotion));
    }

    /**
     * Titles like the one of the "Content" header (an episode counts as its series): those sharing
     * a genre, best rated first → {body: [Related{id, title, uri, alias}]}.
     */
    private static Reply related(Request r) {
        Catalog catalog = Catalog.of(r.server());
        JsonObject p = catalog.byContentToken(r.header("Content"));
        if (p == null) {
            throw new HttpError(400, "Unknown content");
        }
        JsonObject title = p.has("series") ? catalog.product(Catalog.text(p, "series")) : p;
        List<String> genres = Catalog.strings(title, "genres");
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonObject other : catalog.byLogic("top-rated")) {
            if (other != title && Catalog.strings(other, "genres").stream().anyMatch(genres::contains)) {
                list.add(Reply.fields("id", other.get("nid").getAsInt(), "title", Catalog.text(other, "title"),
                        "uri", Catalog.image(Catalog.slug(other)), "alias", Catalog.text(other, "alias")));
            }
        }
        return Reply.ok(body(list));
    }

    /** A crew member or character by tid → {body: Actor{biography, movies: the titles they are in}}. */
    private static Reply biography(Request r) {
        Catalog catalog = Catalog.of(r.server());
        String key = catalog.tagKey(r.group(1));
        JsonObject tag = key == null ? null : catalog.tag(key);
        if (tag == null || !List.of("crew", "character").contains(Catalog.text(tag, "kind"))) {
            throw new HttpError(404, "No such person: " + r.group(1));
        }
        List<JsonObject> movies = catalog.products(p -> Catalog.tagKeys(p).contains(key)).stream()
                .map(p -> product(catalog, p)).toList();
        JsonObject avatar = catalog.tagJson(key);
        return Reply.ok(body(Reply.fields(
                "biography", Reply.fields("name", Catalog.text(tag, "name"), "bornDate", Catalog.text(tag, "born"),
                        "birthplace", Catalog.text(tag, "birthplace"), "description", Catalog.text(tag, "bio"),
                        "avatar", avatar.get("avatar")),
                "movies", movies)));
    }

    /**
     * The user's ticket for a cinema title → {body: Gisheh{status (1 a valid ticket, 0 none),
     * token (sent on to the cinema stream), validityTime (seconds it stays valid)}}.
     */
    private static Reply ticket(Request r) {
        Accounts.User user = r.user();
        int nid = Integer.parseInt(r.group(1));
        found(Catalog.of(r.server()).product(nid), r.group(1));
        Ticket ticket = user.tickets.stream().filter(t -> t.nid == nid && t.hours > 0).findFirst().orElse(null);
        return Reply.ok(body(ticket == null
                ? Reply.fields("status", 0, "token", "", "validityTime", 0)
                : Reply.fields("status", 1, "token", "ticket-" + user.id + "-" + nid, "validityTime", ticket.hours * 3600L)));
    }

    /** Body {n}: a like (or dislike) replaces the user's vote, or takes it back when it is the same. */
    private static Reply vote(Request r) {
        Accounts.User user = r.user();
        int nid = Integer.parseInt(required(r.text("n"), "n"));
        found(Catalog.of(r.server()).product(nid), String.valueOf(nid));
        int choice = "like".equals(r.group(1)) ? 1 : 2;
        if (Integer.valueOf(choice).equals(user.votes.get(nid))) {
            user.votes.remove(nid);
        } else {
            user.votes.put(nid, choice);
        }
        return votes(r, nid);
    }

    /**
     * The votes on a title → {body: Dorteto{like, dislike, total, status (the user's: 1 like,
     * 2 dislike, 0 none), wilson (the lower bound of the Wilson score interval of likes, z = 1.96)}}.
     */
    private static Reply votes(Request r, int nid) {
        Accounts.User user = r.user();
        JsonObject p = found(Catalog.of(r.server()).product(nid), String.valueOf(nid));
        JsonObject crowd = p.has("votes") ? p.getAsJsonObject("votes") : new JsonObject();
        int like = crowd.has("like") ? crowd.get("like").getAsInt() : 0;
        int dislike = crowd.has("dislike") ? crowd.get("dislike").getAsInt() : 0;
        for (Accounts.User u : r.server().accounts().users()) {
            Integer vote = u.votes.get(nid);
            like += vote != null && vote == 1 ? 1 : 0;
            dislike += vote != null && vote == 2 ? 1 : 0;
        }
        return Reply.ok(body(Reply.fields("like", like, "dislike", dislike, "total", like + dislike,
                "status", user.votes.getOrDefault(nid, 0), "wilson", wilson(like, dislike))));
    }

    static double wilson(int like, int dislike) {
        int n = like + dislike;
        if (n == 0) {
            return 0;
        }
        double z = 1.96;
        double p = (double) like / n;
        return (p + z * z / (2 * n) - z * Math.sqrt(p * (1 - p) / n + z * z / (4.0 * n * n))) / (1 + z * z / n);
    }

    /** Whether a title is on the user's watch list → {body: Pushe{isFavorite}}; add (true) or remove (false) first. */
    private static Reply watch(Request r, Boolean add) {
        Accounts.User user = r.user();
        int nid = Integer.parseInt(r.group(1));
        found(Catalog.of(r.server()).product(nid), r.group(1));
        if (add != null) {
            user.watchList.remove(Integer.valueOf(nid));
            if (add) {
                user.watchList.add(0, nid);
            }
        }
        return Reply.ok(body(Reply.fields("isFavorite", user.watchList.contains(nid))));
    }

    /**
     * A movie, series or episode as the product page reads it (Product): a list item's fields
     * (Catalog.item) and the page's own. Lists the page hides when absent are null when empty.
     */
    static JsonObject product(Catalog catalog, JsonObject p) {
        String slug = Catalog.slug(p);
        JsonObject json = catalog.item(p);
        JsonObject series = p.has("series") ? catalog.product(Catalog.text(p, "series")) : null;
        json.addProperty("created", LocalDate.of(p.get("year").getAsInt(), 1, 1).atStartOfDay().toEpochSecond(ZoneOffset.UTC));
        json.addProperty("description", Catalog.text(p, "body"));
        json.addProperty("isHd", true);
        json.addProperty("hasDownload", true);
        json.addProperty("isWatchable", true);
        json.add("hasEkran", Catalog.bool(p, "ekran") ? new JsonPrimitive(true) : JsonNull.INSTANCE);
        json.addProperty("voiceActorAgainstActor", Catalog.bool(p, "dubbed"));
        json.add("subtitles", DownloadRoutes.subtitles(catalog, p));
        json.add("ekranData", StubServer.GSON.toJsonTree(Reply.fields("token", Catalog.contentToken(p))));
        json.add("productStatus", orNull(json.getAsJsonArray("productStatus")));
        json.add("Foreign", Catalog.strings(p, "countries").contains("iran") ? JsonNull.INSTANCE : json.get("country"));
        json.add("teaser", Catalog.bool(p, "teaser") ? Catalog.urls("/media/" + slug + "-teaser.mp4") : null);
        JsonArray gallery = new JsonArray();
        for (int i = 1; p.has("gallery") && i <= p.get("gallery").getAsInt(); i++) {
            gallery.addAll(Catalog.urls(Catalog.image(slug + "-g" + i)));
        }
        json.add("gallery", orNull(gallery));
        json.add("horizontalSmallPoster", json.get("mainAndProductBigPoster"));
        json.add("titration", StubServer.GSON.toJsonTree(Reply.fields("firstStart", 0, "firstEnd", 0, "lastStart", 0)));
        JsonObject factors = new JsonObject();
        factors.add("genre", orNull(catalog.tags(p, "genres")));
        factors.add("country", orNull(catalog.tags(p, "countries")));
        JsonObject crew = p.has("crew") ? p.getAsJsonObject("crew") : new JsonObject();
        for (String role : List.of("director", "cast", "writer", "composer", "cameraman", "producer")) {
            factors.add(role, orNull(catalog.tags(crew, role)));
        }
        json.add("factors", factors);
        if (series == null) {
            json.addProperty("serialSeason", 0);
            json.addProperty("serialPart", 0);
        }
        if (Catalog.bool(p, "isSerial")) {
            json.add("serialData", serialData(p, Catalog.seasons(p), 0, 0, null, null, false));
        } else if (series != null) {
            List<JsonObject> all = Catalog.episodes(series);
            int i = all.stream().map(e -> Catalog.text(e, "alias")).toList().indexOf(Catalog.text(p, "alias"));
            json.add("serialData", serialData(series, Catalog.seasons(series), p.get("season").getAsInt(), p.get("part").getAsInt(),
                    i > 0 ? catalog.item(all.get(i - 1)) : null, i + 1 < all.size() ? catalog.item(all.get(i + 1)) : null,
                    i + 1 == all.size()));
        } else {
            json.add("serialData", null);
        }
        return json;
    }

    private static JsonElement serialData(JsonObject series, List<Integer> seasons, int season, int part,
                                          JsonObject previous, JsonObject next, boolean last) {
        return StubServer.GSON.toJsonTree(Reply.fields("motherAlias", Catalog.text(series, "alias"),
                "serialSpecialTitle", Catalog.text(series, "title"), "isLastPartOfSerial", last, "seasonExist", seasons,
                "serialSeason", season, "serialPart", part, "previous", previous, "next", next));
    }

    /** A row as the product page's promotion strip reads it: Promotion{alias, children, mainTitle, type}. */
    private static Map<String, Object> promotion(Catalog catalog, String key) {
        JsonObject row = catalog.section("rows").getAsJsonObject(key);
        List<JsonObject> children = Catalog.strings(row, "items").stream().map(a -> catalog.item(catalog.product(a))).toList();
        return Reply.fields("alias", "/" + key, "children", children, "mainTitle", Catalog.text(row, "mainTitle"),
                "type", Catalog.text(row, "type"));
    }

    private static Map<String, Object> body(Object body) {
        return Reply.fields("body", body, "message", "");
    }

    private static JsonElement orNull(JsonArray array) {
        return array == null || array.isEmpty() ? JsonNull.INSTANCE : array;
    }

    private static JsonObject found(JsonObject product, String what) {
        if (product == null) {
            throw new HttpError(404, "No such title: " + what);
        }
        return product;
    }

    private static String required(String value, String name) {
        if (value == null || value.isBlank()) {
            throw new HttpError(400, "Missing " + name);
        }
        return value;
    }
}

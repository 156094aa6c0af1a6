package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The category tab's menu (category/data/api/CategoryService.kt; models co/selmeno/category/data/model)
 * from the catalog's "menu" (see HomeRoutes for the rest of the catalog): categories
 * [{title, icon?, objects: [{title, page | tag}]}], each object pointing at a page alias of "pages"
 * (the app opens /s/<alias>) or a tag key of "tags" (the app opens /t/<tid>). An object's image is
 * a placeholder this server draws, "/images/menu-<page or tag>.png".
 */
final class CategoryRoutes {

    static void register(StubServer s) {
        s.route("GET", "/ghatreh/api/_v12/contents/menu", CategoryRoutes::menu);
    }

    /** → CategoryResponse{body: [Category{title, icon, object: [Object{title, image: [{url}], tagId, alias}]}], message}. */
    private static Reply menu(Request r) {
        Catalog catalog = Catalog.of(r.server());
        List<Object> categories = new ArrayList<>();
        for (JsonElement c : catalog.section("menu").getAsJsonArray("categories")) {
            JsonObject category = c.getAsJsonObject();
            List<Object> objects = new ArrayList<>();
            for (JsonElement o : category.getAsJsonArray("objects")) {
                JsonObject object = o.getAsJsonObject();
                String page = Catalog.text(object, "page");
                String tag = Catalog.text(object, "tag");
                if (page != null ? catalog.section("pages").get(page) == null : catalog.tag(tag) == null) {
                    throw new IllegalStateException("data.json: menu names no page or tag " + (page != null ? page : tag));
                }
                objects.add(Reply.fields(
                        "title", Catalog.text(object, "title"),
                        "image", Catalog.urls(Catalog.image("menu-" + (page != null ? page : tag))),
                        "tagId", page != null ? null : Catalog.text(catalog.tag(tag), "tid"),
                        "alias", page));
            }
            categories.add(Reply.fields("title", Catalog.text(category, "title"), "icon", Catalog.text(category, "icon"),
                    "object", objects));
        }
        return Reply.ok(Reply.fields("body", categories, "message", ""));
    }
}

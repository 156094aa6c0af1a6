package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.temporal.ChronoUnit;

/**
 * Plans, market purchases and the web pages the app opens in its web view (the app's "site.url"
 * setting points their hosts here; only the paths count).
 *
 * data.json "subscription": taxPercent, discounts {code: percent}, plans [{id, name, days, price}],
 * purchases [{market, package, token, sku (a plan id), orderId}]: the purchases the markets'
 * servers know (a market app here never pays; see stubs/java), each recorded at most once;
 * faq [{q, a}] and contact {phone, email, hours} for the help pages.
 */
final class SubscriptionRoutes {

    static void register(StubServer s) {
        s.route("POST", "/dakkeh/api/v1/market", SubscriptionRoutes::market);
        s.route("GET", "/subscription", SubscriptionRoutes::subscriptionPage);
        s.route("GET", "/", SubscriptionRoutes::faqPage);
        s.route("GET", "/contact/?", SubscriptionRoutes::contactPage);
        s.route("GET", "/profile/referral", SubscriptionRoutes::referralPage);
    }

    static JsonObject plan(StubServer server, int id) {
        for (JsonElement plan : server.section("subscription").getAsJsonArray("plans")) {
            if (plan.getAsJsonObject().get("id").getAsInt() == id) {
                return plan.getAsJsonObject();
            }
        }
        throw new HttpError(404, "No such plan: " + id);
    }

    /** The percent a discount code takes off; 0 without a code. */
    static int discountPercent(StubServer server, String code) {
        JsonObject discounts = server.section("subscription").getAsJsonObject("discounts");
        return code == null || !discounts.has(code) ? 0 : discounts.get(code).getAsInt();
    }

    /**
     * BillRequest(package_name, purchase_token, product_id, market, marketVersion, os, osVersion)
     * → BillResponse{body: Bill(purchaseToken, planName, newPlanDays, finalPrice, time, gateway), message}.
     * The purchase must be one the market knows, for this app, market and plan, and not recorded
     * yet; it is recorded as the user's payment and the plan's days are added to their subscription,
     * so the next token refresh carries them.
     */
    private static Reply market(Request r) {
        Accounts.User user = r.user();
        String token = AuthRoutes.required(r, "purchase_token");
        JsonObject purchase = null;
        for (JsonElement known : r.server().section("subscription").getAsJsonArray("purchases")) {
            if (Catalog.text(known.getAsJsonObject(), "token").equals(token)) {
                purchase = known.getAsJsonObject();
            }
        }
        if (purchase == null) {
            throw new HttpError(404, "The market does not know this purchase");
        }
        if (!Catalog.text(purchase, "market").equals(r.text("market"))
                || !Catalog.text(purchase, "package").equals(r.text("package_name"))
                || !Catalog.text(purchase, "sku").equals(r.text("product_id"))) {
            throw new HttpError(400, "The purchase is not for this app, market or plan");
        }
        if (purchase.has("recorded")) {
            throw new HttpError(409, "This purchase was already recorded");
        }
        JsonObject plan = plan(r.server(), purchase.get("sku").getAsInt());
        Instant now = Instant.now().truncatedTo(ChronoUnit.SECONDS);
        JsonObject payment = new JsonObject();
        payment.addProperty("id", r.server().accounts().nextTransactionId());
        payment.addProperty("plan", plan.get("id").getAsInt());
        payment.addProperty("date", now.toString());
        payment.addProperty("paid", true);
        payment.addProperty("gateway", Catalog.text(purchase, "market").toUpperCase());
        payment.addProperty("code", Catalog.text(purchase, "orderId"));
        user.transactions.add(0, payment);
        purchase.addProperty("recorded", payment.get("id").getAsInt());
        user.subscriptionDays = Math.max(0, user.subscriptionDays) + plan.get("days").getAsInt();
        user.plan = Catalog.text(plan, "name");

        return Reply.ok(Reply.fields(
                "body", Reply.fields(
                        "purchaseToken", token,
                        "planName", Catalog.text(plan, "name"),
                        "newPlanDays", plan.get("days").getAsInt(),
                        "finalPrice", ProfileRoutes.factor(r.server(), payment).get("finalPrice"),
                        "time", String.valueOf(now.getEpochSecond()),
                        "gateway", Catalog.text(payment, "gateway")),
                "message", plan.get("days").getAsInt() + " days were added to your subscription"));
    }

    /**
     * ?from_app&market&token: the plans, each a link "/subscription/plan?id=X" that the app hands to
     * the market's payment; with the token of a session, the user's subscription and a "billInfo"
     * link to the receipt of their last payment (on the catalog's site, as the app's deep link).
     */
    private static Reply subscriptionPage(Request r) {
        StringBuilder page = new StringBuilder("<h1>Subscription</h1>\n");
        Accounts.Session session = r.server().accounts().resolve(r.query("token"), false);
        if (session != null) {
            Accounts.User user = session.user;
            page.append("<p>").append(escape(user.name)).append(": ")
                    .append(user.subscriptionDays > 0 ? user.subscriptionDays + " days left of your " + escape(user.plan) + " plan" : "no subscription")
                    .append("</p>\n");
        } else {
            page.append("<p>Open this page from the app to see your subscription.</p>\n");
        }
        page.append("<ul>\n");
        for (JsonElement element : r.server().section("subscription").getAsJsonArray("plans")) {
            JsonObject plan = element.getAsJsonObject();
            page.append("<li><a href=\"/subscription/plan?id=").append(plan.get("id").getAsInt()).append("\">")
                    .append(escape(Catalog.text(plan, "name"))).append(": ").append(plan.get("days").getAsInt())
                    .append(" days, ").append(String.format("%,d", plan.get("price").getAsInt())).append(" Toman</a></li>\n");
        }
        page.append("</ul>\n");
        if (session != null && !session.user.transactions.isEmpty()) {
            JsonObject last = session.user.transactions.get(0);
            JsonObject bill = new JsonObject();
            bill.addProperty("orderId", Catalog.text(last, "code"));
            bill.addProperty("token", Catalog.text(last, "code"));
            bill.addProperty("planId", String.valueOf(last.get("plan").getAsInt()));
            bill.addProperty("status", last.get("paid").getAsBoolean() ? "SUCCESS" : "FAILED");
            String link = Catalog.of(r.server()).link("/billInfo/" + URLEncoder.encode(bill.toString(), StandardCharsets.UTF_8).replace("+", "%20"));
            page.append("<p><a href=\"").append(escape(link)).append("\">Receipt of your last payment</a></p>\n");
        }
        return html("Subscription", page);
    }

    private static Reply faqPage(Request r) {
        StringBuilder page = new StringBuilder("<h1>Questions</h1>\n");
        for (JsonElement element : r.server().section("subscription").getAsJsonArray("faq")) {
            JsonObject faq = element.getAsJsonObject();
            page.append("<h2>").append(escape(Catalog.text(faq, "q"))).append("</h2>\n<p>")
                    .append(escape(Catalog.text(faq, "a"))).append("</p>\n");
        }
        page.append("<p><a href=\"/contact/\">Contact us</a></p>\n");
        return html("Questions", page);
    }

    private static Reply contactPage(Request r) {
        JsonObject contact = r.server().section("subscription").getAsJsonObject("contact");
        return html("Contact us", new StringBuilder("<h1>Contact us</h1>\n<p>")
                .append(escape(Catalog.text(contact, "phone"))).append("<br>")
                .append(escape(Catalog.text(contact, "email"))).append("<br>")
                .append(escape(Catalog.text(contact, "hours"))).append("</p>\n"));
    }

    /**
     * ?from_app&uuid: the user's invitation link (the sign-up route with their id as the referral
     * code) and buttons that hand it to the app's script bridge "Android".
     */
    private static Reply referralPage(Request r) {
        String uuid = r.query("uuid");
        if (uuid == null || !uuid.matches("\\d+")) {
            throw new HttpError(400, "Missing uuid");
        }
        String link = Catalog.of(r.server()).link("/register/" + uuid);
        return html("Invite your friends", new StringBuilder("<h1>Invite your friends</h1>\n<p>")
                .append(escape(link)).append("</p>\n")
                .append("<button onclick=\"Android.copy('").append(link).append("')\">Copy</button>\n")
                .append("<button onclick=\"Android.share('").append(link).append("')\">Share</button>\n"));
    }

    private static Reply html(String title, StringBuilder body) {
        return Reply.html("<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head>\n<body>\n"
                + body + "</body></html>\n");
    }

    private static String escape(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}

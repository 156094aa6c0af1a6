package stubs.server;

import com.google.gson.JsonObject;

/**
 * The app's version check at start-up (app/welcome/service/WelcomeService.kt), answered as
 * SplashResponse(body, message): body null = no update, 0 = forced update, 1 = suggested update.
 * data.json "versions" gives, per market id, "minimum" (older versions must update) and "latest"
 * (older versions are offered the update).
 */
final class VersionRoutes {

    static void register(StubServer s) {
        s.route("GET", "/ghatreh/api/_v12/version/([^/]+)/([^/]+)", VersionRoutes::check);
    }

    private static Reply check(Request r) {
        JsonObject market = r.server().section("versions").getAsJsonObject(r.group(1));
        String version = r.group(2);
        if (market == null) {
            return Reply.ok(Reply.fields("body", null, "message", "No update information for market " + r.group(1)));
        }
        if (compare(version, market.get("minimum").getAsString()) < 0) {
            return Reply.ok(Reply.fields("body", 0, "message", "Version " + version + " is no longer supported: please update"));
        }
        if (compare(version, market.get("latest").getAsString()) < 0) {
            return Reply.ok(Reply.fields("body", 1, "message", "Version " + market.get("latest").getAsString() + " is available"));
        }
        return Reply.ok(Reply.fields("body", null, "message", "Version " + version + " is up to date"));
    }

    /** Compares dotted versions part by part, by the number each part starts with: 1.10 > 1.9, 2.0 = 2. */
    static int compare(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int c = Long.compare(number(x, i), number(y, i));
            if (c != 0) {
                return c;
            }
        }
        return 0;
    }

    private static long number(String[] parts, int i) {
        String digits = i < parts.length ? parts[i].replaceFirst("^(\\d*).*", "$1") : "";
        return digits.isEmpty() ? 0 : Long.parseLong(digits);
    }
}

package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Users (from the data file's "users", changed in memory), their sessions, one-time codes,
 * sign-in step tokens and the access tokens issued for sessions.
 */
public final class Accounts {

    /** A user, as in data.json's "users". */
    public static final class User {
        int id;
        String code;
        String phone;
        String password;
        String name;
        int age;
        int subscriptionDays;
        String plan;
        int sessionLimit;
        List<Integer> restrictions = new ArrayList<>();
        List<JsonObject> profiles = new ArrayList<>();
        String referral;
        /** Watch progress, newest first (see HomeRoutes). */
        List<Catalog.Progress> progress = new ArrayList<>();
        /** The watch list: nids of movies, series and episodes, newest first (see ProductRoutes; the profile lists it, see ProfileRoutes). */
        List<Integer> watchList = new ArrayList<>();
        /** Cinema tickets: {nid, hours} (see ProductRoutes). */
        List<ProductRoutes.Ticket> tickets = new ArrayList<>();
        /** The user's votes by nid: 1 like, 2 dislike (see ProductRoutes). */
        Map<Integer, Integer> votes = new HashMap<>();
        /** Payments, newest first: {id, plan, date, paid, gateway, code, discountCode?} (see ProfileRoutes). */
        List<JsonObject> transactions = new ArrayList<>();
        /** Registered by sign-in step one, the phone not yet verified. */
        transient boolean pending;
    }

    /** A signed-in device. Active, or waiting because the user's session limit was reached. */
    public static final class Session {
        final int id;
        final String jti = UUID.randomUUID().toString();
        final User user;
        final String userAgent;
        final String ip;
        boolean active;
        boolean ended;
        /** The id of the sub-profile in use ("pr" entry), or null for the user's own. */
        String profileId;
        long lastActivity;
        long exp;

        Session(int id, User user, String userAgent, String ip) {
            this.id = id;
            this.user = user;
            this.userAgent = userAgent;
            this.ip = ip;
        }
    }

    private record Issued(Session session, long exp) {
    }

    private final List<User> users = new ArrayList<>();
    private final JsonObject newUser;
    private final long tokenSeconds;
    private final List<Session> sessions = new ArrayList<>();
    private final Map<String, Issued> tokens = new HashMap<>();
    private final Map<String, User> stepTokens = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final byte[] signingKey = new byte[32];

    Accounts(JsonObject data) {
        for (JsonElement user : data.getAsJsonArray("users")) {
            users.add(StubServer.GSON.fromJson(user, User.class));
        }
        users.forEach(user -> user.phone = digits(user.phone));
        newUser = data.getAsJsonObject("newUser");
        tokenSeconds = data.has("tokenSeconds") ? data.get("tokenSeconds").getAsLong() : 3600;
        random.nextBytes(signingKey);
    }

    /** Digits only, without leading zeros: "+98" and "0098" give "98"; "0912 123 4567" gives "9121234567". */
    static String digits(String text) {
        return text == null ? "" : text.replaceAll("\\D", "").replaceFirst("^0+", "");
    }

    /** Every user (votes are counted over all of them). */
    List<User> users() {
        return users;
    }

    public User find(String phone) {
        String key = digits(phone);
        return users.stream().filter(user -> user.phone.equals(key)).findFirst().orElse(null);
    }

    /** A new user from the data file's "newUser" template; pending until the phone is verified. */
    User register(String code, String phone, String referral) {
        User user = StubServer.GSON.fromJson(newUser, User.class);
        user.id = users.stream().mapToInt(u -> u.id).max().orElse(0) + 1;
        user.code = digits(code);
        user.phone = digits(phone);
        user.referral = referral == null || referral.isEmpty() ? null : referral;
        user.pending = true;
        users.add(user);
        return user;
    }

    /** The id for a new payment: one past the highest any user's payments have. */
    int nextTransactionId() {
        return users.stream().flatMap(u -> u.transactions.stream()).mapToInt(t -> t.get("id").getAsInt()).max().orElse(0) + 1;
    }

    /** Makes a new one-time code for the user's phone and "sends" it: printed to stdout. */
    void sendCode(User user) {
        String code = String.valueOf(100000 + random.nextInt(900000));
        codes.put(user.phone, code);
        System.out.println("SMS to +" + user.code + " " + user.phone + ": code " + code);
    }

    String lastCode(String phone) {
        return codes.get(digits(phone));
    }

    /** Whether the code is the last one sent to the user; a right code is used up. */
    boolean useCode(User user, int code) {
        String sent = codes.get(user.phone);
        if (sent == null || Integer.parseInt(sent) != code) {
            return false;
        }
        codes.remove(user.phone);
        return true;
    }

    /** A token naming the user between the sign-in steps. */
    String stepToken(User user) {
        String token = UUID.randomUUID().toString();
        stepTokens.put(token, user);
        return token;
    }

    User byStepToken(String token) {
        return token == null ? null : stepTokens.get(token);
    }

    /** A new session, active when the user has fewer active sessions than the limit. */
    Session open(User user, String userAgent, String ip) {
        Session session = new Session(sessions.size() + 1, user, userAgent, ip);
        session.lastActivity = now();
        sessions.add(session);
        activate(session);
        return session;
    }

    /** Makes a waiting session active if the user's session limit leaves room. */
    void activate(Session session) {
        if (!session.active && active(session.user).size() < session.user.sessionLimit) {
            session.active = true;
        }
    }

    List<Session> active(User user) {
        return sessions.stream().filter(s -> s.user == user && s.active && !s.ended).toList();
    }

    void end(Session session) {
        session.ended = true;
        session.active = false;
    }

    /** The session of a token this server issued, if the session goes on and (unless allowed) the token is unexpired. */
    Session resolve(String token, boolean allowExpired) {
        Issued issued = token == null ? null : tokens.get(token);
        if (issued == null || issued.session.ended || (!allowExpired && issued.exp < now())) {
            return null;
        }
        issued.session.lastActivity = now();
        return issued.session;
    }

    /** A new access token (JWT) carrying the session's and the user's current data. */
    String issue(Session session) {
        User user = session.user;
        JsonObject profile = profile(user, session.profileId);
        long iat = now();
        session.exp = iat + tokenSeconds;

        JsonObject claims = new JsonObject();
        claims.addProperty("jti", session.jti);
        claims.addProperty("iat", iat);
        claims.addProperty("exp", session.exp);
        claims.addProperty("ls", session.active ? "1" : "2");
        claims.addProperty("sb", user.subscriptionDays > 0 ? String.valueOf(user.subscriptionDays) : "-1");
        claims.addProperty("suid", profile == null ? String.valueOf(user.id) : profile.get("id").getAsString());
        claims.addProperty("phone", user.phone);
        claims.addProperty("code", user.code);
        claims.addProperty("bool", user.plan == null ? "" : user.plan);
        if (user.plan != null) {
            claims.addProperty("cpn", user.plan);
        }
        claims.addProperty("sl", String.valueOf(user.sessionLimit));
        claims.addProperty("ag", profile == null ? String.valueOf(user.age) : profile.get("ag").getAsString());
        claims.addProperty("name", profile == null ? user.name : profile.get("nm").getAsString());
        claims.add("rct", StubServer.GSON.toJsonTree(user.restrictions));
        JsonArray profiles = new JsonArray();
        user.profiles.forEach(profiles::add);
        claims.add("pr", profiles);

        String unsigned = base64("{\"alg\":\"HS256\",\"typ\":\"JWT\"}") + "." + base64(claims.toString());
        String token = unsigned + "." + sign(unsigned);
        tokens.put(token, new Issued(session, session.exp));
        return token;
    }

    /** The user's sub-profile ("pr" entry) with this id, or null when id is null; 404 when there is none. */
    static JsonObject profile(User user, String id) {
        if (id == null) {
            return null;
        }
        return user.profiles.stream()
                .filter(p -> p.get("id").getAsString().equals(id))
                .findFirst()
                .orElseThrow(() -> new HttpError(404, "No such profile: " + id));
    }

    private String sign(String unsigned) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(signingKey, "HmacSHA256"));
            return Base64.getUrlEncoder().withoutPadding().encodeToString(mac.doFinal(unsigned.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String base64(String json) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(json.getBytes(StandardCharsets.UTF_8));
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }
}

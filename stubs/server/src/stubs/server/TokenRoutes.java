package stubs.server;

/** Access tokens (app/network/token/TokenService.kt, app/profile/network/ProfileApi.kt changeToken). */
final class TokenRoutes {

    static void register(StubServer s) {
        s.route("POST", "/shenaseh/api/v2/token/refresh", TokenRoutes::refresh);
        s.route("POST", "/shenaseh/api/v2/token/change", TokenRoutes::change);
    }

    /**
     * Header Authorization: "Bearer <token>", expired or not, of a session that goes on
     * → RefreshToken(access_token, message), with the user's current data. A waiting session
     * gets in when the session limit now leaves room. 401 when the session was ended.
     */
    private static Reply refresh(Request r) {
        Accounts accounts = r.server().accounts();
        Accounts.Session session = accounts.resolve(r.bearer(), true);
        if (session == null) {
            throw new HttpError(401, "Sign in again");
        }
        accounts.activate(session);
        return Reply.ok(Reply.fields("access_token", accounts.issue(session), "message", "Token renewed"));
    }

    /**
     * ChangeTokenRequest(suid) → ChangeTokenResponse(access_token): suid picks one of the user's
     * profiles ("pr" ids); null goes back to the user's own profile.
     */
    private static Reply change(Request r) {
        Accounts.Session session = r.activeSession();
        String suid = r.text("suid");
        Accounts.profile(session.user, suid);
        session.profileId = suid;
        return Reply.ok(Reply.fields("access_token", r.server().accounts().issue(session)));
    }
}

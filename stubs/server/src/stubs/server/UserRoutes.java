package stubs.server;

/**
 * The signed-in user's account (app/profile/network/ProfileApi.kt, AuthApi.changePassword).
 * Both answer ProfileEditResponse(body, message) with body null, which makes the app renew its
 * token to pick up the change; SetPasswordResponse reads only the message.
 */
final class UserRoutes {

    static void register(StubServer s) {
        s.route("POST", "/shenaseh/api/v2/user/change-password", UserRoutes::changePassword);
        s.route("POST", "/shenaseh/api/v2/user/edit", UserRoutes::edit);
    }

    /** SetPasswordRequest / UserChangePasswordRequest: {"new": password}. */
    private static Reply changePassword(Request r) {
        Accounts.User user = r.user();
        user.password = AuthRoutes.required(r, "new");
        return Reply.ok(Reply.fields("body", null, "message", "Password saved"));
    }

    /** UserEditRequest: {"name": name}. */
    private static Reply edit(Request r) {
        Accounts.User user = r.user();
        user.name = AuthRoutes.required(r, "name").trim();
        return Reply.ok(Reply.fields("body", null, "message", "Name saved"));
    }
}

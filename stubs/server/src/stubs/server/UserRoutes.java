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

    /** SetPasswordRequest / UserChangePasswordRequest: {"new": password}, at least 6 characters. */
    private static Reply changePassword(Request r) {
        Accounts.User user = r.user();
        String password = r.text("new");
        if (password == null || password.length() < 6) {
            throw new HttpError(400, "A password needs at least 6 characters");
        }
        user.password = password;
        return Reply.ok(Reply.fields("body", null, "message", "Password saved"));
    }

    /** UserEditRequest: {"name": name}, not blank. */
    private static Reply edit(Request r) {
        Accounts.User user = r.user();
        String name = r.text("name");
        if (name == null || name.isBlank()) {
            throw new HttpError(400, "Enter a name");
        }
        user.name = name.trim();
        return Reply.ok(Reply.fields("body", null, "message", "Name saved"));
    }
}

package stubs.server;

import java.util.List;

/**
 * Sign-in, sessions and sign-out (co/selmeno/authentication/data/remote/AuthApi.kt and the logout
 * of app/profile/network/ProfileApi.kt); JSON names follow the request/response models under
 * co/selmeno/authentication/data/model.
 */
final class AuthRoutes {

    static void register(StubServer s) {
        s.route("POST", "/shenaseh/api/v2/auth/step-one", AuthRoutes::stepOne);
        s.route("POST", "/shenaseh/api/v2/auth/step-two", AuthRoutes::stepTwo);
        s.route("POST", "/shenaseh/api/v2/user/forget-password", AuthRoutes::forgetPassword);
        s.route("GET", "/shenaseh/api/v2/session/list", AuthRoutes::sessionList);
        s.route("POST", "/shenaseh/api/v2/auth/temp-login", AuthRoutes::tempLogin);
        s.route("GET", "/shenaseh/api/v2/auth/logout", AuthRoutes::logout);
    }

    /**
     * SignInRequest(code, phone, referal) → SignInResponse(token, dest, hasPass, message[]).
     * An unknown phone registers a user (dest "register") and is sent a code; a known one gets
     * dest "login", and hasPass tells whether it can sign in with a password.
     */
    private static Reply stepOne(Request r) {
        Accounts accounts = r.server().accounts();
        String phone = required(r, "phone");
        Accounts.User user = accounts.find(phone);
        if (user == null) {
            user = accounts.register(r.text("code"), phone, r.text("referal"));
        }
        String message;
        if (user.pending) {
            accounts.sendCode(user);
            message = "A verification code was sent to +" + user.code + " " + user.phone;
        } else {
            message = user.password != null ? "Enter your password" : "Sign in with a one-time code";
        }
        return Reply.ok(signInStep(accounts, user, message));
    }

    /** ForgetPasswordRequest(code, phone) → ForgetPasswordResponse(token, dest, hasPass, message[]); sends a new code. */
    private static Reply forgetPassword(Request r) {
        Accounts accounts = r.server().accounts();
        Accounts.User user = accounts.find(required(r, "phone"));
        if (user == null) {
            throw new HttpError(404, "No account has this phone number");
        }
        accounts.sendCode(user);
        return Reply.ok(signInStep(accounts, user, "A verification code was sent to +" + user.code + " " + user.phone));
    }

    private static Object signInStep(Accounts accounts, Accounts.User user, String message) {
        return Reply.fields(
                "token", accounts.stepToken(user),
                "dest", user.pending ? "register" : "login",
                "hasPass", user.password != null,
                "message", List.of(message));
    }

    /**
     * Either VerificationRequest(token, verifyCode, market, marketVersion), with the token of step one
     * or forget-password, or LoginPasswordRequest(phone, password);
     * → VerificationResponse / LoginPasswordResponse(access_token, message).
     * The token's "ls" is "2" when the user's session limit is reached.
     */
    private static Reply stepTwo(Request r) {
        Accounts accounts = r.server().accounts();
        Accounts.User user;
        if (r.body().has("verifyCode")) {
            user = accounts.byStepToken(r.text("token"));
            if (user == null) {
                throw new HttpError(400, "This sign-in has expired: enter your phone number again");
            }
            if (!accounts.useCode(user, number(r, "verifyCode"))) {
                throw new HttpError(403, "The verification code is wrong");
            }
            user.pending = false;
        } else {
            user = accounts.find(required(r, "phone"));
            if (user == null) {
                throw new HttpError(404, "No account has this phone number");
            }
            if (user.password == null || !user.password.equals(r.text("password"))) {
                throw new HttpError(403, "The password is wrong");
            }
        }
        Accounts.Session session = accounts.open(user, r.userAgent(), r.ip());
        String message = session.active ? "Signed in" : "Too many active sessions: end one to continue";
        return Reply.ok(Reply.fields("access_token", accounts.issue(session), "message", message));
    }

    /** → SessionManagementResponse(data: SessionManagement[], message): the user's active sessions. */
    private static Reply sessionList(Request r) {
        Accounts.Session caller = r.session();
        List<Object> data = r.server().accounts().active(caller.user).stream()
                .map(AuthRoutes::describe)
                .toList();
        return Reply.ok(Reply.fields("data", data, "message", data.size() + " of " + caller.user.sessionLimit + " sessions in use"));
    }

    private static Object describe(Accounts.Session s) {
        return Reply.fields(
                "id", s.id,
                "user_id", s.user.id,
                "subuser_id", s.profileId != null && s.profileId.matches("\\d+") ? Integer.parseInt(s.profileId) : 0,
                "jti", s.jti,
                "last_activity", s.lastActivity,
                "exp", s.exp,
                "user_agent", s.userAgent,
                "ip", s.ip);
    }

    /**
     * SessionManagementCloseRequest(jti) → SessionManagementLoginResponse(access_token, activeSessions, message):
     * ends another session of the caller's user and lets the caller's session in.
     */
    private static Reply tempLogin(Request r) {
        Accounts accounts = r.server().accounts();
        Accounts.Session caller = r.session();
        String jti = required(r, "jti");
        Accounts.Session closed = accounts.active(caller.user).stream()
                .filter(s -> s.jti.equals(jti))
                .findFirst()
                .orElseThrow(() -> new HttpError(404, "No such active session"));
        if (closed == caller) {
            throw new HttpError(400, "This is the session you are using");
        }
        accounts.end(closed);
        accounts.activate(caller);
        return Reply.ok(Reply.fields(
                "access_token", accounts.issue(caller),
                "activeSessions", accounts.active(caller.user).size(),
                "message", caller.active ? "Signed in" : "Too many active sessions: end one to continue"));
    }

    /** → LogOutResponse(body, message); ends the caller's session. */
    private static Reply logout(Request r) {
        Accounts accounts = r.server().accounts();
        Accounts.Session caller = r.session();
        accounts.end(caller);
        return Reply.ok(Reply.fields(
                "body", Reply.fields("jti", caller.jti, "activeSessions", accounts.active(caller.user).size()),
                "message", "Signed out"));
    }

    private static int number(Request r, String field) {
        try {
            return r.body().get(field).getAsInt();
        } catch (RuntimeException e) {
            throw new HttpError(400, field + " must be a number");
        }
    }

    /** A non-empty text field of the body; 400 without it. */
    static String required(Request r, String field) {
        String value = r.text(field);
        if (value == null || value.isBlank()) {
            throw new HttpError(400, "Missing " + field);
        }
        return value;
    }
}

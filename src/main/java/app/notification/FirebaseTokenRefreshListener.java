/*
 * Callback attached in PushRegistration.initFirebase when Firebase is enabled by configuration or
 * was set up as default; like FirebaseTokenListener, it hands the string from a() to
 * registerToken.
 */
package app.notification;

import android.content.Context;

public class FirebaseTokenRefreshListener implements i.g.a.f.f.e {
    public final PushRegistration registration;
    public final Context context;

    public FirebaseTokenRefreshListener(PushRegistration registration, Context context) {
        this.registration = registration;
        this.context = context;
    }

    @Override
    public void c(Object result) {
        i.g.c.k.a instanceIdResult = (i.g.c.k.a) result;
        String firebaseToken = instanceIdResult.a();
        PushRegistration.registerToken(registration, context, firebaseToken);
    }
}

/*
 * Callback attached in PushRegistration.initFirebase for the "najva" Firebase app: c casts the
 * result to i.g.c.k.a, takes the string from its a() and passes it to
 * PushRegistration.registerToken.
 */
package app.notification;

import android.content.Context;

public class FirebaseTokenListener implements i.g.a.f.f.e {
    public final PushRegistration registration;
    public final Context context;

    public FirebaseTokenListener(PushRegistration registration, Context context) {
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

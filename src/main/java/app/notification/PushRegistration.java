/*
 * Registers this device's Firebase token. run calls initFirebase, which sets up a Firebase app
 * from PrefKey values, either under the name "najva" or as the default, and attaches a token
 * listener. That listener calls registerToken, which starts a TokenRegistrationThread only for a
 * token that differs from the stored one, or that matches it while this object holds no prior
 * token. NajvaClient.configuration must be non-null before initFirebase runs.
 */
package app.notification;

import android.content.Context;

import com.google.firebase.iid.FirebaseInstanceId;
import com.najva.sdk.NajvaClient;

import i.g.a.f.f.b0;
import i.g.a.f.f.i_2;

import sdk.core.app.data.common.PrefKey;
import app.location.LocationScheduler;
import sdk.core.app.token.TokenRegistrationThread;
import sdk.utils.android.core.Utils;

public class PushRegistration extends Thread {

    public final Context context;
    public final String apiKey;
    public final int websiteId;
    /**
     * Non-null means registerToken skips a token equal to the stored one.
     */
    public String firebaseToken;

    public PushRegistration(Context context, String apiKey, int websiteId, String firebaseToken) {
        this.context = context;
        this.apiKey = apiKey;
        this.websiteId = websiteId;
        this.firebaseToken = firebaseToken;
    }

    public static void registerToken(
            PushRegistration registration,
            Context context,
            String firebaseTokenPartial
    ) {
        String apiKey = registration.apiKey;
        int websiteId = registration.websiteId;
        String firebaseTokenActual = firebaseTokenPartial;

        String purgedToken = Utils.getPreference(
                context,
                PrefKey.FIREBASE_TOKEN.value
        );
        // A null token never registers. Otherwise it registers when the token differs from the
        // stored one, or when it matches but registration.firebaseToken is null and the token is
        // non-empty: stored "abc", new "abc" and a null field register again.
        boolean shouldRefreshFirebaseToken = !(firebaseTokenActual == null || (
                firebaseTokenActual.equals(purgedToken) && (
                        registration.firebaseToken != null || firebaseTokenActual.isEmpty()
                )
        ));
        if (shouldRefreshFirebaseToken) {
            Utils.logInfo("PushNotification", "Registering firebase token to najva");
            // The Utils fields are assigned before start(), so the new thread sees them.
            Utils.saveApiKey(context, apiKey);
            Utils.firebaseToken = firebaseTokenActual;
            Utils.websiteId = websiteId;
            new TokenRegistrationThread(
                    context,
                    new LocationScheduler(context),
                    Utils.getRegistrationSetting()
            ).start();
        }
    }

    public void initFirebase() {
        String gcmSenderId = null;
        final String apiKey = PrefKey.FIREBASE_API_KEY.value;
        String applicationId = PrefKey.FIREBASE_APPLICATION_ID.value;
        String databaseUrl = PrefKey.FIREBASE_DATABASE_URL.value;
        String storageBucket = null;
        String projectId = PrefKey.FIREBASE_PROJECT_ID.value;

        i.g.a.f.a.a.f(applicationId, "ApplicationId must be set.");
        i.g.a.f.a.a.f(apiKey, "ApiKey must be set.");

        i.g.c.d options = new i.g.c.d(
                applicationId,
                apiKey,
                databaseUrl,
                gcmSenderId,
                storageBucket,
                null,
                projectId

        );


        // initialize firebase app only when the host application has not enabled it
        boolean shouldInitializeFirebaseApp = !NajvaClient.configuration.isFirebaseEnabled();
        // When configuration reports Firebase enabled, nothing is created here and the
        // FirebaseInstanceId.a() branch below is taken.
        if (shouldInitializeFirebaseApp) {
            // looking up the default firebase app throws when none exists
            try {
                i.g.c.c.c();
                Utils.logInfo(
                        "FirebaseInitialization",
                        "default firebase app found, registering najva in other scope"
                );
                i.g.c.c.f(
                        context,
                        options,
                        "najva"
                );
            } catch (Exception exception) {
                Utils.logInfo(
                        "FirebaseInitialization",
                        "no default firebase app found, initializing najva as default"
                );
                i.g.c.c.f(context, options, "[DEFAULT]");
                // Static and never reset here, so later calls also take the FirebaseInstanceId.a()
                // branch below.
                NajvaClient.firebaseInitializedAsDefault = true;
            }
        }

        Context appContext = context;
        // The first branch uses FirebaseInstanceId.a() with FirebaseTokenRefreshListener; the
        // second looks up the "najva" app registered above and uses its instance with
        // FirebaseTokenListener, and both end in registerToken.
        if (NajvaClient.configuration.isFirebaseEnabled() || NajvaClient.firebaseInitializedAsDefault) {

            ((b0) FirebaseInstanceId.a()
                    .b())
                    .c(i_2.a, new FirebaseTokenRefreshListener(this, appContext));

        } else {
            i.g.c.c firebaseApp = i.g.c.c.d("najva");

            ((b0) FirebaseInstanceId.getInstance(firebaseApp)
                    .b())
                    .c(i_2.a, new FirebaseTokenListener(this, appContext));
        }

    }

    /**
     * Running as a started thread keeps Firebase setup off the caller's thread.
     */
    @Override
    public void run() {
        initFirebase();
    }
}

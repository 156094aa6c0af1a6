/*
 * Sends a last-login request unless one already succeeded earlier the same day. updateLastLogin
 * compares the stored LAST_UPDATE_LOGIN_TIME with now. When an update is due and a network is
 * available, it builds a GET URL from the api key, website id and an optional token cut from the
 * stored cookie. It then builds a request for FormRequestWorker with the m.CONNECTED constraint
 * and posts a LastLoginObserver to the main looper. That observer writes the new time only after
 * success, so a failed request leaves the old stamp and the next call tries again.
 */
package app.login;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LiveData;

import com.android.volley.Request;
import com.najva.sdk.core.works.FormRequestWorker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import sdk.core.app.data.NetworkChecker;
import sdk.core.app.data.common.ApiEndpoint;
import sdk.core.app.data.common.PrefKey;
import sdk.utils.android.core.Utils;

import y0.d0.m;
import y0.d0.n;
import y0.d0.s;
import y0.d0.u;
import y0.d0.x.l;
import y0.d0.x.s.o;

public class LoginUpdater extends Thread {
    public final Context context;
    public final String apiKey;
    public final int websiteId;

    public final static int REQUEST_DELAY_HOURS = 0;

    public LoginUpdater(Context context, String apiKey, int websiteId) {
        this.context = context;
        this.apiKey = apiKey;
        this.websiteId = websiteId;
    }

    public void updateLastLogin() {
        Utils.logInfo("LoginController", "updateLastLogin: initialized");

        boolean shouldUpdateLogin = false;
        SimpleDateFormat format = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss", Locale.US);
        String lastLoginTimeStamp = Utils.getPreference(
                context,
                PrefKey.LAST_UPDATE_LOGIN_TIME.value
        );
        Date lastLoginTime;
        if (lastLoginTimeStamp != null) {
            try {
                lastLoginTime = format.parse(lastLoginTimeStamp);
                // getDay returns the weekday, so the check means same weekday, month and year
                // within 24 hours, which is the same calendar day. A last login today at 09:00
                // with now at 15:00 skips; yesterday at 20:00 with now at 08:00 updates.
                Date yesterday = new Date(
                        System.currentTimeMillis() -
                                TimeUnit.HOURS.toMillis(24)
                );
                // Skip the update when the last login lies within the past 24 hours on the same day
                if (yesterday.before(lastLoginTime)
                        && lastLoginTime.getDay() == new Date(System.currentTimeMillis()).getDay()
                        && lastLoginTime.getMonth() == new Date(System.currentTimeMillis()).getMonth()
                        && lastLoginTime.getYear() == new Date(System.currentTimeMillis()).getYear()
                ) {
                    shouldUpdateLogin = false;
                } else {
                    shouldUpdateLogin = true;
                }
            } catch (ParseException ignored) {
                // A stamp that no longer matches the pattern is treated like a missing one and
                // triggers an update.
                shouldUpdateLogin = true;
            }
        } else {
            shouldUpdateLogin = true;
        }

        // Without a network nothing is sent and no stamp is written, so the check repeats on the
        // next call.
        if (shouldUpdateLogin && NetworkChecker.isNetworkAvailable(context)) {
            String complete_url = ApiEndpoint.API_CURRENT_USER.value + "?";

            HashMap<String, String> result = new HashMap<String, String>();
            result.put("update_time", "1");
            result.put("get_token", "1");
            result.put("api_key", apiKey);
            result.put("website", String.valueOf(websiteId));

            String cookie = Utils.getPreference(context, PrefKey.NAJVA_COOKIE_FILE_NAME.value);
            Utils.logDebug("CookieManager", "cookies: " + (cookie != null ? "<hidden>" : null));
            if (cookie != null)
                try {
                    // Drops the first 12 characters and the last one, so a 20-character cookie
                    // yields characters 12 to 18. A cookie shorter than 13 characters throws, and
                    // the token is simply left out.
                    result.put("najvaـtoken", cookie.substring(12, cookie.length() - 1));
                } catch (Exception ignored) {

                }
            // HashMap iteration order is unspecified, so parameter order in the URL can vary; each
            // pair ends with '&' and the last one is trimmed below.
            Set<String> it = result.keySet();
            for (String key : it) {
                complete_url += key + "=" + result.get(key) + "&";
            }
            if (result.size() > 0) {
                complete_url = complete_url.substring(0, complete_url.length() - 1);
            }

            // 32 hex characters; the same name labels the two private preference files opened next
            // and is put into dataMap under "name".
            String name = UUID.randomUUID().toString().replaceAll("-", "");
            context.getSharedPreferences(("post").concat(name), 0);
            context.getSharedPreferences(("header").concat(name), 0);
            y0.d0.c.a constraintsBuilder = new y0.d0.c.a();
            constraintsBuilder.a = m.CONNECTED;
            y0.d0.c newRequestConstraints = new y0.d0.c(constraintsBuilder);

            HashMap<String, Object> dataMap = new HashMap<>();
            dataMap.put("url", complete_url);
            dataMap.put("method", Request.Method.GET);
            dataMap.put("name", name);
            n.a requestBuilder = new n.a(FormRequestWorker.class);
            y0.d0.e newRequestData = new y0.d0.e(dataMap);
            y0.d0.e.c(newRequestData);
            o workSpec = requestBuilder.b;
            workSpec.e_3 = newRequestData;
            workSpec.j = newRequestConstraints;
            requestBuilder.c.add("najva.workmanager");
            requestBuilder.c.add("FormRequestWorker");

            u request = (n) ((n.a) requestBuilder.a(complete_url)).b();
            l.c(context).a(request);

            l workManager = l.b();
            if (workManager != null) {
                LiveData<s> workInfoLiveData =
                        workManager.d(request.a);
                // Posted to the main looper so LastLoginObserver.run, and the callback it attaches
                // to workInfoLiveData, run on the main thread.
                new Handler(Looper.getMainLooper()).post(
                        new LastLoginObserver(this, workInfoLiveData));
            } else {
                throw new IllegalStateException(
                        "WorkManager is not initialized properly.  The most "
                                + "likely cause is that you disabled WorkManagerInitializer in your"
                                + " manifest but forgot to call WorkManager#initialize in your "
                                + "Application#onCreate or a ContentProvider."
                );
            }


        }

    }

    @Override
    public void run() {
        updateLastLogin();
    }
}

/*
 * Records when a last-login request has finished. LoginUpdater posts this runnable to the main
 * looper, and run passes loginData.g an anonymous d0. On the first SUCCEEDED state, that d0's
 * a(Object) writes the current time to LAST_UPDATE_LOGIN_TIME and then hands itself to
 * loginData.k.
 */
package app.login;

import androidx.lifecycle.LiveData;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import sdk.core.app.data.common.PrefKey;
import sdk.utils.android.core.Utils;

import y0.d0.s;
import y0.o.d0;

public class LastLoginObserver implements Runnable{
    public final LoginUpdater loginUpdater;
    public final LiveData loginData;

    public LastLoginObserver(final LoginUpdater loginUpdater, final LiveData loginData) {
        this.loginUpdater = loginUpdater;
        this.loginData = loginData;
    }

    @Override
    public void run() {
        loginData.g(new d0() {
            @Override
            public void a(Object o) {
                s workInfo = (s) o;
                if (workInfo != null && workInfo.b == s.a.SUCCEEDED) {

                    // Pattern and Locale.US must stay identical to those LoginUpdater parses; a
                    // mismatch makes parsing fail there, which forces an update on every call.
                    SimpleDateFormat format = new SimpleDateFormat(
                            "MM/dd/yyyy hh:mm:ss",
                            Locale.US
                    );
                    Utils.setPreference(
                            loginUpdater.context,
                            PrefKey.LAST_UPDATE_LOGIN_TIME.value,
                            format.format(new Date(System.currentTimeMillis()))
                    );
                    // Stop listening! no other events should be received
                    loginData.k(this);
                }
            }
        });
    }
}

/*
 * Volley error listener used by loadImageAndNotify: logs the message through VolleyLog.wtf, and
 * adds a warning through Utils.log only when Utils.loggingEnabled is set.
 */
package app.notification;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;

import sdk.utils.android.core.Utils;

public class NotificationImageErrorHandler implements Response.ErrorListener {
    @Override
    public void onErrorResponse(VolleyError error) {
        VolleyLog.wtf("%s", error.getMessage());
        if (Utils.loggingEnabled)
            Utils.log("NotificationUtils", "Failed to load notification image", "W");
    }
}

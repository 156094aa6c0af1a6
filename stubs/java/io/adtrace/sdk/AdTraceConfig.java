// Stand-in for the real AdTrace attribution SDK (io.adtrace.sdk), which is not served here: only the members this app calls; it sends nothing.
package io.adtrace.sdk;

import android.content.Context;

public class AdTraceConfig {
    public AdTraceConfig(Context context, String appToken, String environment) {
    }

    public void setLogLevel(LogLevel logLevel) {
    }

    public void enableSendInstalledApps(boolean enabled) {
    }
}

// Stand-in for the real AdTrace attribution SDK (io.adtrace.sdk), which is not served here: only the members this app calls; it sends nothing.
package io.adtrace.sdk;

public final class AdTrace {
    private AdTrace() {
    }

    public static void onCreate(AdTraceConfig config) {
    }

    public static void onResume() {
    }

    public static void onPause() {
    }

    public static void trackEvent(AdTraceEvent event) {
    }
}

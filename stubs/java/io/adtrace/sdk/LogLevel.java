// Stand-in for the real AdTrace attribution SDK (io.adtrace.sdk), which is not served here: only the members this app calls; it sends nothing.
package io.adtrace.sdk;

public enum LogLevel {
    VERBOSE
}

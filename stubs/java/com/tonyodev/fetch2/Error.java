// Stand-in for the Fetch download library (com.tonyodev.fetch2), which is not served here: only the members this
// app calls. Why a download or a request failed.
package com.tonyodev.fetch2;

import androidx.annotation.Nullable;

/**
 * A plain message holder in this stub; in Fetch, Error is an enum of failure kinds.
 */
public final class Error {
    private final String message;
    @Nullable
    private final Throwable throwable;

    Error(String message, @Nullable Throwable throwable) {
        this.message = message;
        this.throwable = throwable;
    }

    @Nullable
    public Throwable getThrowable() {
        return throwable;
    }

    @Override
    public String toString() {
        return message;
    }
}

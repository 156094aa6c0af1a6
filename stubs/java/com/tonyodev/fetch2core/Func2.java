// Stand-in for the Fetch download library (com.tonyodev.fetch2core), which is not served here: only the members
// this app calls. Func2 receives a result that may be null (no such download), on the main thread.
package com.tonyodev.fetch2core;

import androidx.annotation.Nullable;

public interface Func2<R> {
    void call(@Nullable R result);
}

// Stand-in for the Fetch download library (com.tonyodev.fetch2core), which is not served here: only the members
// this app calls. Func receives the result of a Fetch call, on the main thread.
package com.tonyodev.fetch2core;

public interface Func<R> {
    void call(R result);
}

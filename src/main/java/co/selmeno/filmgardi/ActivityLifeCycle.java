/*
 * Declares a single callback, onPauseCall, with no arguments and no result, for implementers to
 * provide.
 */
package co.selmeno.filmgardi;

public interface ActivityLifeCycle {
    void onPauseCall();
}

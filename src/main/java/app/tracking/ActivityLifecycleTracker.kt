/*
 * Once registered as application lifecycle callbacks, forwards activity resume and pause events to
 * AdTrace and ignores every other lifecycle event.
 */
package app.tracking

import android.app.Activity
import android.app.Application
import android.os.Bundle

import io.adtrace.sdk.AdTrace

class ActivityLifecycleTracker : Application.ActivityLifecycleCallbacks {


    /**
     * Runs for each activity, so switching screens gives a pause followed by a resume.
     */
    override fun onActivityResumed(p0: Activity) {
        AdTrace.onResume()
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
        AdTrace.onPause()
    }

    override fun onActivityStopped(activity: Activity) {

    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityDestroyed(activity: Activity) {

    }

}

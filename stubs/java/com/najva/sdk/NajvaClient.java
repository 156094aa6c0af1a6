// Stand-in for the real Najva push SDK (com.najva.sdk), which is not served here: only the members this app calls.
package com.najva.sdk;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * getInstance(application, config) stores config each call and makes the single client once;
 * getInstance() gives null before that; all callbacks and onAppTerminated are empty.
 */
public class NajvaClient implements Application.ActivityLifecycleCallbacks {
    public static NajvaConfiguration configuration;
    public static boolean firebaseInitializedAsDefault;
    private static NajvaClient instance;

    public static synchronized NajvaClient getInstance(Application application, NajvaConfiguration config) {
        configuration = config;
        if (instance == null) {
            instance = new NajvaClient();
        }
        return instance;
    }

    public static synchronized NajvaClient getInstance() {
        return instance;
    }

    public void onAppTerminated() {
    }

    @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) { }
    @Override public void onActivityStarted(Activity activity) { }
    @Override public void onActivityResumed(Activity activity) { }
    @Override public void onActivityPaused(Activity activity) { }
    @Override public void onActivityStopped(Activity activity) { }
    @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
    @Override public void onActivityDestroyed(Activity activity) { }
}

/*
 * Wraps the Application given at construction and exposes it as a Context. InstanceFactory holds
 * the fixed Application, ApplicationFactory returns it after a null check, and DoubleCheck makes
 * getContext() run that lookup once and return the same object on every later call.
 */
package app.state.contract;

import android.app.Application;
import android.content.Context;

import app.core.application.module.ApplicationFactory;
import dagger.internal.InstanceFactory;

public final class AppComponent implements Contract {
    public javax.inject.Provider<Context> contextProvider;
    public javax.inject.Provider<Application> applicationProvider;

    public AppComponent(Application application, AppModule module) {
        this.applicationProvider = InstanceFactory.create(application);
        javax.inject.Provider<Context> applicationFactory = new ApplicationFactory(applicationProvider);
        // Cache the context after the first lookup
        this.contextProvider = !(applicationFactory instanceof dagger.internal.DoubleCheck) ? dagger.internal.DoubleCheck.provider(applicationFactory) : applicationFactory;
    }

    public Context getContext() {
        return contextProvider.get();
    }
}

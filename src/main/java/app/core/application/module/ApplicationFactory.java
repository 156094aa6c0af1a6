/*
 * Supplies a Context by reading the Application from the wrapped provider on every get() call and
 * returning it unchanged; a null Application throws instead of being returned.
 */
package app.core.application.module;

import android.app.Application;
import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

public final class ApplicationFactory implements javax.inject.Provider<Context> {

    public final javax.inject.Provider<Application> applicationProvider;

    public ApplicationFactory(javax.inject.Provider<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    @Override
    public Context get() {
        Application application = applicationProvider.get();
        Intrinsics.checkNotNullParameter(application, "application");
        return application;
    }
}

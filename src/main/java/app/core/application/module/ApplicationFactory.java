package app.core.application.module;

import android.app.Application;
import android.content.Context;

import o0.z.c.j;

/**
 * Returns the Application unchanged, typed as a Context; nothing is wrapped or converted.
 */
public final class ApplicationFactory implements c1.a.a<Context> {

    public final c1.a.a<Application> applicationProvider;

    public ApplicationFactory(c1.a.a<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    @Override
    public Context get() {
        Application application = applicationProvider.get();
        j.e(application, "application");
        return application;
    }
}

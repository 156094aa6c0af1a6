package app.state.contract;

import android.app.Application;
import android.content.Context;

import app.core.application.module.ApplicationFactory;
import z0.b.c;

/**
 * Hands out the Application passed to the constructor as the Context for every getContext() call.
 */
public final class AppComponent implements Contract {
    public c1.a.a<Context> contextProvider;
    public c1.a.a<Application> applicationProvider;

    public AppComponent(Application application, AppModule module) {
        this.applicationProvider = new c(application);
        // The context given out is the Application object itself, not a derived context.
        c1.a.a<Context> applicationFactory = new ApplicationFactory(applicationProvider);
        Object uninitialized = z0.b.b.c;
        // Cache the context after the first lookup
        this.contextProvider = !(applicationFactory instanceof z0.b.b) ? new z0.b.b<>(applicationFactory) : applicationFactory;
    }

    public Context getContext() {
        return contextProvider.get();
    }
}

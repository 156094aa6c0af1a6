package app.core.preferences.module;

import android.content.Context;
import android.content.SharedPreferences;

import o0.z.c.j;

public final class SharedPreferencesFactory implements c1.a.a<SharedPreferences> {
    public final c1.a.a<Context> contextProvider;
    public SharedPreferencesFactory(c1.a.a<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public SharedPreferences get() {
        Context context = contextProvider.get();
        j.e(context, "context");
        // Every call uses the same file name and MODE_PRIVATE, so all callers read and write one
        // file private to this app.
        SharedPreferences sharedPreferences = context.getSharedPreferences("FilmgardiApplication", Context.MODE_PRIVATE);
        j.d(sharedPreferences, "context.getSharedPrefere\u2026me, Context.MODE_PRIVATE)");
        return sharedPreferences;
    }

}

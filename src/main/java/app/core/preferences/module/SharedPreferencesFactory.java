/*
 * Opens a fixed-name SharedPreferences file in private mode, using the Context obtained from the
 * wrapped provider on each get() call. Both the context and the returned preferences are
 * null-checked, so a null from either throws rather than reaching the caller.
 */
package app.core.preferences.module;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

public final class SharedPreferencesFactory implements javax.inject.Provider<SharedPreferences> {
    public final javax.inject.Provider<Context> contextProvider;
    public SharedPreferencesFactory(javax.inject.Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public SharedPreferences get() {
        Context context = contextProvider.get();
        Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferences sharedPreferences = context.getSharedPreferences("FilmgardiApplication", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere\u2026me, Context.MODE_PRIVATE)");
        return sharedPreferences;
    }

}

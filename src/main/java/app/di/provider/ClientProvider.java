/*
 * Builds a Client from the market value held by AppContext and the app's own version name, read
 * from the PackageManager. Failures propagate unwrapped: a missing package rethrows its checked
 * exception, and a null market raises Kotlin's uninitialized-property error.
 */
package app.di.provider;

import android.content.Context;
import android.content.pm.PackageManager;

import javax.inject.Provider;

import app.state.holder.AppContext;
import co.selmeno.tools.model.Client;
import kotlin.jvm.internal.Intrinsics;

public final class ClientProvider implements Provider {
    public final Provider<Context> contextProvider;

    public ClientProvider(Provider<Context> context) {
        contextProvider = context;
    }

    @Override
    public Object get() {
        try {
            Context context = contextProvider.get();
            Intrinsics.checkNotNullParameter(context, "context");
            // Looks up this app's own package with flags 0; a null versionName fails the check
            // below.
            String str = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            Intrinsics.checkNotNullExpressionValue(str, "context.packageManager.g\u2026            ).versionName");
            // AppContext.getMarket() is the market setting and is never null.
            String str2 = AppContext.getMarket();
            // Client takes the market first and the version name second.
            if (str2 != null) {
                return new Client(str2, str);
            }
            // This call always throws, naming the market property; the throw that follows only
            // ends the branch for Java.
            Intrinsics.throwUninitializedPropertyAccessException("market");
            throw null;
        } catch (PackageManager.NameNotFoundException e) {
            // sneakyThrow throws e itself, so callers see the original NameNotFoundException
            // rather than a wrapper.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // T is inferred as RuntimeException at the call site and the cast is erased, so the
        // checked exception escapes undeclared; the return type lets callers write throw
        // sneakyThrow(e).
        throw (T) throwable;
    }
}

/*
 * Builds a Client from the app's market value and the installed package's version name. get takes
 * a Context from its provider and calls the static client method, which WelcomeComponent.inject
 * also calls directly. Every failure, including a checked one from the package lookup, leaves that
 * method unchecked and undeclared, by way of rethrow.
 */
package app.welcome.di.modules;

import android.content.Context;

import app.state.holder.AppContext;

import co.selmeno.tools.model.Client;

import kotlin.jvm.internal.Intrinsics;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ClientFactory implements javax.inject.Provider<Client> {
  public final javax.inject.Provider<Context> contextProvider;

  public ClientFactory(javax.inject.Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Client get() {
    return client(contextProvider.get());
  }

  public static Client client(Context context) {
    try {
      Intrinsics.checkNotNullParameter(context, "context");
      // Flags 0 request no extra package details. The lookup is by this app's own package name,
      // and its checked NameNotFoundException is caught below.
      String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
      Intrinsics.checkNotNullExpressionValue(versionName, "context.packageManager.g\u2026            ).versionName");
      String market = AppContext.getMarket();
      // AppContext.getMarket() is the market setting and is never null.
      if (market == null) {
        // This call throws. The throw after it is never reached, and lets the branch end without a
        // return.
        Intrinsics.throwUninitializedPropertyAccessException("market");
        throw null;
      }
      // Client takes the market first and the version name second.
      return new Client(market, versionName);
    } catch (Throwable thrown) {
      // rethrow never returns. Writing throw before it lets the method end here without a return
      // value.
      throw rethrow(thrown);
    }
  }

  // Rethrows any throwable, checked ones included, without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}

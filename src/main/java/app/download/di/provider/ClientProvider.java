/*
 * Builds a Client from the market returned by AppContext and from the app's installed version
 * name. The version name is read through the package manager with a context taken from the
 * provider on each call.
 */
package app.download.di.provider;

import android.content.Context;

import app.state.holder.AppContext;

import co.selmeno.tools.model.Client;

import javax.inject.Provider;

public final class ClientProvider implements Provider {
  public final Provider<Context> contextProvider;

  public ClientProvider(Provider<Context> contextProvider) {

    this.contextProvider = contextProvider;
  }

  @Override
  public Client get() {
    try {
      Context context = contextProvider.get();
      String versionName = context.getPackageManager()
          .getPackageInfo(context.getPackageName(), 0).versionName;
      String market = AppContext.getMarket();
      return new Client(market, versionName);
    } catch (Throwable throwable) {
      // Any failure, such as the checked NameNotFoundException from getPackageInfo, leaves get
      // unwrapped even though get declares no checked exceptions.
      throw sneakyThrow(throwable);
    }
  }

  // Rethrows a checked exception without wrapping it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is unchecked and erased, so the original throwable is thrown as is; the return
    // type only lets callers write throw.
    throw (T) thrown;
  }

}

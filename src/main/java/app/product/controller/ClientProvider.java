/*
 * Builds a Client from the app's market and the installed version name, which it reads from the
 * package manager for the Context the upstream provider supplies. get() builds a new Client on
 * each call, and buildClient can also be called directly.
 */
package app.product.controller;

import android.content.Context;
import android.content.pm.PackageManager;

import app.state.holder.AppContext;

import co.selmeno.tools.model.Client;

import javax.inject.Provider;

public final class ClientProvider implements Provider<Client> {

  public final Provider<Context> contextProvider;
  public ClientProvider(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }
  @Override
  public Client get() {
    return buildClient(contextProvider.get());
  }

  public static Client buildClient(Context context){
    try {
      String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(),0).versionName;
      // The first two constructor arguments keep their defaults.
      return new Client(AppContext.getMarket(), versionName);
    } catch (PackageManager.NameNotFoundException e) {
      // NameNotFoundException is checked; rethrow throws it unchanged, and this throw never runs
      // beyond giving the method an ending path.
      throw ClientProvider.<RuntimeException>rethrow(e);
    }
  }

  // Lets a checked exception propagate without wrapping it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is erased at run time, so it never fails and the original exception object is
    // thrown.
    throw (T) thrown;
  }

}

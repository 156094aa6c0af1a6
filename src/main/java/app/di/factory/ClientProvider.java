/*
 * Builds the Client model from the app's installed version name and the market value that
 * AppContext holds. get() takes a Context from the injected provider and passes it to
 * createClient, and provideClient reaches the same path.
 */
package app.di.factory;

import android.content.Context;

import app.state.holder.AppContext;

import co.selmeno.tools.model.Client;

public final class ClientProvider implements javax.inject.Provider {
   public final javax.inject.Provider<Context> contextProvider;

   public ClientProvider(javax.inject.Provider<Context> contextProvider) {
      this.contextProvider = contextProvider;
   }

   @Override
   public Object get() {
      Context context = this.contextProvider.get();
      return createClient(context);
   }

   public static Client createClient(Context context) {
      try {
         String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
         String market = AppContext.getMarket();
         return new Client(market, versionName);
      } catch (Throwable throwable) {
         // rethrowUnchecked never returns, and the throw keyword lets the compiler treat the
         // method as ending here; checked errors such as PackageManager.NameNotFoundException
         // leave without wrapping.
         throw rethrowUnchecked(throwable);
      }
   }

   /** The same client under the name the profile component calls it by. */
   public static Client provideClient(Context context) {
      return createClient(context);
   }

   // Rethrows any throwable, including checked exceptions, without declaring it
   private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
      // The cast to the type variable is erased at runtime, so it cannot fail and the original
      // throwable propagates unchanged.
      throw (T) thrown;
   }
}

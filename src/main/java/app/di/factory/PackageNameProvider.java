/*
 * Supplies the application package name as a String, read from the Context that the injected
 * provider returns on each get() call.
 */
package app.di.factory;

import android.content.Context;

public final class PackageNameProvider implements javax.inject.Provider {
   public final javax.inject.Provider<Context> contextProvider;

   public PackageNameProvider(javax.inject.Provider<Context> contextProvider) {
      this.contextProvider = contextProvider;
   }

   @Override
   public Object get() {
      Context context = this.contextProvider.get();
      String packageName = context.getPackageName();
      return packageName;
   }
}

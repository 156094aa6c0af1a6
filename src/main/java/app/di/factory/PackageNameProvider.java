package app.di.factory;

import android.content.Context;

/**
 * Exposes the package name from the injected Context, read again on every get().
 */
public final class PackageNameProvider implements c1.a.a {
   public final c1.a.a<Context> contextProvider;

   public PackageNameProvider(c1.a.a<Context> contextProvider) {
      this.contextProvider = contextProvider;
   }

   @Override
   public Object get() {
      Context context = this.contextProvider.get();
      String packageName = context.getPackageName();
      return packageName;
   }
}

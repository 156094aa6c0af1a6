/*
 * Fills an FgApplicationActivity's fields from the three providers given at construction: shared
 * preferences, a CoroutineDispatchers object and a Context. The context is then used to read the
 * app's versionName, which is paired with AppContext.getMarket() to build the activity's Client.
 * Values are checked and assigned one at a time, so if a later check fails, the fields assigned
 * before it keep their new values and the rest stay unchanged.
 */
package app.activity.injection;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import app.dispatch.CoroutineDispatchers;
import app.dispatch.tag.DispatcherTag;
import app.dispatch.tag.DownloadRepositoryProvider;
import app.marker.Marker;
import app.marker.PreferencesComponent;
import app.state.contract.AppComponent;
import app.state.contract.AppModule;
import app.state.contract.Contract;
import app.state.holder.AppContext;
import co.selmeno.filmgardi.presentation.FgApplicationActivity;
import co.selmeno.tools.model.Client;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class ApplicationActivityInjector implements ActivityInitializer {
  @NonNull
  public final Marker preferencesProvider;

  @NonNull
  public final DispatcherTag settingsProvider;

  @NonNull
  public final Contract contextProvider;

  /**
   * projectModule is accepted but not stored.
   */
  public ApplicationActivityInjector(@NonNull Contract contextProvider,
      @NonNull DispatcherTag settingsProvider, @NonNull Marker preferencesProvider,
      AppModule projectModule) {
    this.preferencesProvider =preferencesProvider;
    this.settingsProvider =settingsProvider;
    this.contextProvider =contextProvider;
  }

  @Override
  public void setup(@NonNull FgApplicationActivity activity) {
    try {
      // Each provider is cast to the interface that exposes its getter. A provider of another type
      // fails with ClassCastException, and the catch below rethrows it unchanged.
      SharedPreferences preferences = ((PreferencesComponent) preferencesProvider).getSharedPreferences();
      Objects.requireNonNull(preferences, "Cannot return null from a non-@Nullable component method");
      activity.sharedPreferences = preferences;
      CoroutineDispatchers dispatchers = ((DownloadRepositoryProvider) settingsProvider).getDownloadRepository();
      Objects.requireNonNull(dispatchers, "Cannot return null from a non-@Nullable component method");
      activity.dispatcher = dispatchers;
      Context context = ((AppComponent) contextProvider).getContext();
      Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
      Intrinsics.checkNotNullParameter(context, "context");
      // getPackageInfo throws the checked PackageManager.NameNotFoundException when the package is
      // not installed. The catch below lets it escape without wrapping, even though setup declares
      // no checked exceptions.
      String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
      Intrinsics.checkNotNullExpressionValue(versionName, "context.packageManager.g\u2026            ).versionName");
      // AppContext.getMarket() is the market setting and is never null.
      String market = AppContext.getMarket();
      if (market == null) {
        Intrinsics.throwUninitializedPropertyAccessException("market");
        throw null;
      }
      // With market m and versionName "2.1.0", the activity gets new Client(m, "2.1.0").
      activity.client = new Client(market, versionName);
    } catch (Throwable thrown) {
      // rethrow never returns. It is written as the operand of throw only so that this branch ends
      // in Java's flow rules.
      throw rethrow(thrown);
    }
  }

  // Rethrows any exception, checked ones included, unchanged.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is unchecked and erased, so it cannot fail, and the original throwable leaves
    // with its own runtime type.
    throw (T) thrown;
  }
}

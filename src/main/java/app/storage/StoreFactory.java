/*
 * Builds a WebViewViewModel from one value per provider: dispatchers, shared preferences and the
 * web view use case. The factory keeps no instance, so each get returns a new view model and asks
 * all three providers again.
 */
package app.storage;

import android.content.SharedPreferences;

import app.dispatch.CoroutineDispatchers;
import app.webview.domain.usecase.WebViewUseCase;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class StoreFactory implements Provider<WebViewViewModel> {
  public final Provider<CoroutineDispatchers> infoProvider;

  public final Provider<SharedPreferences> preferencesProvider;

  public final Provider<WebViewUseCase> storageProvider;

  public StoreFactory(Provider<CoroutineDispatchers> infoProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<WebViewUseCase> storageProvider) {
    this.infoProvider = infoProvider;
    this.preferencesProvider = preferencesProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public WebViewViewModel get() {
    // Arguments are evaluated left to right, so if one provider throws, the providers after it are
    // never asked.
    return new WebViewViewModel(infoProvider.get(), preferencesProvider.get(), storageProvider.get());
  }
}

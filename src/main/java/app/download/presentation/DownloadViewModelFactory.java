/*
 * Creates a DownloadViewModel from a Gson, a client description, dispatchers and a download use
 * case, asking each of the four providers anew on every get. With the providers wired in
 * DownloadComponent, each view model therefore gets its own use case, repository and API.
 */
package app.download.presentation;

import app.dispatch.CoroutineDispatchers;
import app.download.domain.usecase.DownloadUseCase;

import co.selmeno.tools.model.Client;

import com.google.gson.Gson;

import javax.inject.Provider;

public final class DownloadViewModelFactory implements Provider {

  public final Provider<Gson> gsonProvider;

  public final Provider<Client> clientProvider;

  public final Provider<CoroutineDispatchers> settingsProvider;

  public final Provider<DownloadUseCase> useCaseProvider;

  public DownloadViewModelFactory(Provider<Gson> gsonProvider,
      Provider<Client> clientProvider, Provider<CoroutineDispatchers> settingsProvider,
      Provider<DownloadUseCase> useCaseProvider) {

    this.gsonProvider = gsonProvider;
    this.clientProvider = clientProvider;
    this.settingsProvider = settingsProvider;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public DownloadViewModel get() {
    // Arguments are fetched left to right, so a failing client lookup stops construction before
    // the dispatchers or the use case are requested.
    return new DownloadViewModel(
        gsonProvider.get(), clientProvider.get(), settingsProvider.get(), useCaseProvider.get());
  }
}

/*
 * Exposes the concrete download repository under its domain interface. Each get forwards to the
 * wrapped provider, so a new instance comes back whenever that provider makes one.
 */
package app.download.di.provider;

import app.download.data.repository.DownloadRepositoryImp;
import app.download.domain.repository.DownloadRepository;

import javax.inject.Provider;

public final class DownloadRepositoryProvider implements Provider {
  public final Provider<DownloadRepositoryImp> repositoryProvider;

  public DownloadRepositoryProvider(Provider<DownloadRepositoryImp> repositoryProvider) {

    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DownloadRepository get() {
    return repositoryProvider.get();
  }

}

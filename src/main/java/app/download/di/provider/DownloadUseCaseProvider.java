/*
 * Wraps the repository from the given provider in a new DownloadUseCase on every get, so the
 * repository's lifetime follows whatever that provider returns.
 */
package app.download.di.provider;

import app.download.domain.repository.DownloadRepository;
import app.download.domain.usecase.DownloadUseCase;

import javax.inject.Provider;

public final class DownloadUseCaseProvider implements Provider {
  public final Provider<DownloadRepository> repositoryProvider;

  public DownloadUseCaseProvider(Provider<DownloadRepository> repositoryProvider) {

    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DownloadUseCase get() {
    DownloadUseCase useCase = new DownloadUseCase(repositoryProvider.get());
    return useCase;
  }

}

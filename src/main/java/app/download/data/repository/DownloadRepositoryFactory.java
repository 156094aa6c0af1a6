/*
 * Builds a new download repository on each get call, handing it the download API that the supplied
 * provider returns at that moment.
 */
package app.download.data.repository;

import app.download.data.api.DownloadApi;

import javax.inject.Provider;

public final class DownloadRepositoryFactory implements Provider {

  public final Provider<DownloadApi> downloadServiceProvider;

  public DownloadRepositoryFactory(Provider<DownloadApi> downloadServiceProvider) {
    this.downloadServiceProvider = downloadServiceProvider;
  }

  @Override
  public DownloadRepositoryImp get() {
    return new DownloadRepositoryImp(downloadServiceProvider.get());
  }

}

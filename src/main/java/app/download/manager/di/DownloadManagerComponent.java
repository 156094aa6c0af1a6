/*
 * Builds the download manager's pieces from the app's contract, a database source and a dispatcher
 * tag. getDownloadManager wraps the DAO in a repository and a use case. getFetch configures the
 * Fetch downloader with a storage resolver backed by the same DAO source. Both methods cast their
 * stored components to DatabaseModule or AppComponent only when called, so a component of another
 * type fails there with a ClassCastException.
 */
package app.download.manager.di;

import android.content.Context;

import app.download.dao.DownloadDao;
import app.database.DatabaseModule;
import app.database.DownloadObserver;
import app.dispatch.tag.DispatcherTag;
import co.selmeno.downloadmanager.data.repository.DownloadManagerRepositoryImp;
import app.download.manager.domain.usecase.DownloadManagerUseCase;
import app.download.manager.storage.DownloadStorageResolver;
import app.state.contract.AppComponent;
import app.state.contract.Contract;

import com.google.gson.Gson;
import com.tonyodev.fetch2.Fetch;
import com.tonyodev.fetch2.FetchConfiguration;

import java.util.Objects;

public final class DownloadManagerComponent  {
  public final DispatcherTag preferencesProvider;

  public final DownloadObserver databaseProvider;

  public final Contract contract;

  public DownloadManagerComponent(Contract contract, DownloadObserver databaseProvider,
                                  DispatcherTag preferencesProvider,
                                  DownloadManagerComponentAccessor accessor) {

    this.preferencesProvider = preferencesProvider;
    this.databaseProvider = databaseProvider;
    this.contract = contract;
  }

  /** Without an accessor, as the download manager builds it. */
  public DownloadManagerComponent(Contract contract, DownloadObserver databaseProvider,
                                  DispatcherTag preferencesProvider) {
    this(contract, databaseProvider, preferencesProvider, null);
  }

  /**
   * Builds a new repository and use case on every call, over the DAO the database module provides
   * at that call.
   */
  public DownloadManagerUseCase getDownloadManager(){
    DownloadManagerRepositoryImp managerRepositoryImp =
            new DownloadManagerRepositoryImp(((DatabaseModule) databaseProvider).provideDao());
    return new DownloadManagerUseCase(managerRepositoryImp);
  }

  /**
   * Returns the one downloader of the namespace; the configuration of the first call is the one it
   * keeps.
   */
  public Fetch getFetch(){
    Context context = ((AppComponent) contract).getContext();
    // Checked before anything is built, since both the storage resolver and the Fetch
    // configuration depend on this context.
    Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
    Gson gson = new Gson();
    DownloadDao downloadDao = ((DatabaseModule) databaseProvider).provideDao();
    // Fetch's configuration gets the application context, while the storage resolver receives the
    // context exactly as the component returned it.
    Context applicationContext = context.getApplicationContext();
    DownloadStorageResolver storageResolver =
            new DownloadStorageResolver(context, gson, downloadDao);

    // Allows up to five downloads at once and reports progress every 2000 ms, that is two seconds.
    // Files are created as soon as a download is enqueued, and a failed download is retried
    // automatically up to five times.
    FetchConfiguration configuration = new FetchConfiguration.Builder(applicationContext)
            .setNamespace("LibGlobalFetchLib")
            .setDownloadConcurrentLimit(5)
            .setProgressReportingInterval(2000L)
            .setStorageResolver(storageResolver)
            .createDownloadFileOnEnqueue(true)
            .setAutoRetryMaxAttempts(5)
            .build();
    // A new Gson, resolver and configuration are built on every call, before this lookup.
    return Fetch.Impl.getInstance(configuration);
  }
}

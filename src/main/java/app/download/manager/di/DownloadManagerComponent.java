package app.download.manager.di;

import android.content.Context;
import android.os.Handler;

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

import i.a.a.a.u;
import i.a.a.a.w;
import i.a.a.e;
import i.a.a.f;
import i.a.a.n;
import i.a.a.p;
import i.a.a.t.d;
import i.a.a.t.g;
import i.a.a.t.h.c;
import i.a.b.h;
import i.a.b.o;
import i.a.b.r;

import java.util.Map;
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

  /**
   * Builds a new repository and use case on each call, both backed by the DAO from the database
   * module.
   */
  public DownloadManagerUseCase getDownloadManager(){
    DownloadManagerRepositoryImp managerRepositoryImp =
            new DownloadManagerRepositoryImp(((DatabaseModule) databaseProvider).provideDao());
    return new DownloadManagerUseCase(managerRepositoryImp);
  }

  /**
   * Returns a new client object on each call. Its modules come from a shared per-key cache, so
   * repeated calls reuse the same underlying parts.
   */
  public e getFetch(){
    Context context = ((AppComponent) contract).getContext();
    Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
    Gson gson = new Gson();
    DownloadDao downloadDao = ((DatabaseModule) databaseProvider).provideDao();
    Context applicationContext = context.getApplicationContext();
    i.a.b.e downloader = i.a.a.z.b.h;
    n networkType = i.a.a.z.b.b;
    r logger = i.a.a.z.b.j;
    i.a.b.j fileServerDownloader = i.a.a.z.b.i;
    String defaultTempDir = i.h.a.a.u(applicationContext);
    p prioritySort = i.a.a.z.b.f;
    // The storage resolver gets a directory derived from the context passed in, not from the
    // application context.
    String tempDir = i.h.a.a.u(context);
    DownloadStorageResolver storageResolver =
            new DownloadStorageResolver(context, gson, tempDir, downloadDao);

    // Logging is switched off; a logger still tagged with the default namespace takes ours.
    if (logger instanceof h) {
      logger.setEnabled(false);
      h fetchLogger = (h) logger;
      if (Objects.equals(fetchLogger.b, "fetch2")) {
        fetchLogger.b = "LibGlobalFetchLib";
      }
    } else {
      logger.setEnabled(false);
    }
    // The arguments are positional. The string here matches the logger tag set above, so change
    // both together.
    f configuration = new f(applicationContext, "LibGlobalFetchLib", 5, 2000L, false, downloader,
            networkType, logger, true, true, fileServerDownloader, false, true, storageResolver,
            null, null, null, prioritySort, null, 300000L, true, 5, true, null, null);
    u modulesBuilder = u.d;

    // Modules are cached per namespace; an existing entry is reused, otherwise new ones are built and stored.
    u.b modules;
    // Lookup and insertion share one lock, so two callers cannot build separate module sets for
    // the same key.
    synchronized (u.a) {
      Map<String, u.a> holders = u.b;
      u.a holder = holders.get(configuration.b);
      if (holder != null) {
        o handlerWrapper = holder.a;
        g databaseWrapper = holder.b;
        i.a.a.y.a downloadCoordinator = holder.c;
        i.a.a.y.b listenerCoordinator = holder.d;
        Handler uiHandler = holder.e;
        i.a.a.u.b downloadProvider = holder.f;
        i.a.a.a.a groupInfoProvider = holder.g;
        // A new wrapper is made around the cached parts, paired with this call's configuration.
        modules = new u.b(configuration, handlerWrapper, databaseWrapper, downloadCoordinator,
                listenerCoordinator, uiHandler, downloadProvider, groupInfoProvider);
      } else {
        o handlerWrapper = new o(configuration.b, configuration.q);
        w liveSettings = new w(configuration.b);
        i.a.a.t.e<d> databaseManager = configuration.p;
        // When the configuration supplies no database manager, one is created here with the listed
        // migrations.
        if (databaseManager == null) {
          Context appContext = configuration.a;
          i.a.a.t.h.a[] migrations = {new i.a.a.t.h.d(), new i.a.a.t.h.g(), new i.a.a.t.h.f(),
                  new c(), new i.a.a.t.h.b(), new i.a.a.t.h.e()};
          databaseManager = new i.a.a.t.f(appContext, configuration.b, configuration.h, migrations,
                  liveSettings, configuration.m, new i.a.b.b(appContext, i.h.a.a.u(appContext)));
        }
        g databaseWrapper = new g(databaseManager);
        i.a.a.y.a downloadCoordinator = new i.a.a.y.a(databaseWrapper);
        i.a.a.u.b downloadProvider = new i.a.a.u.b(configuration.b);
        i.a.a.y.b listenerCoordinator = new i.a.a.y.b(configuration.b, downloadCoordinator);
        Handler uiHandler = u.c;
        i.a.a.a.a groupInfoProvider = new i.a.a.a.a(configuration.b, listenerCoordinator,
                downloadCoordinator, uiHandler);
        modules = new u.b(configuration, handlerWrapper, databaseWrapper, downloadCoordinator,
                listenerCoordinator, uiHandler, downloadProvider, groupInfoProvider);
        // Stored so that the next call with the same key reuses these parts instead of building a
        // second set.
        holders.put(configuration.b, new u.a(handlerWrapper, databaseWrapper, downloadCoordinator,
                listenerCoordinator, uiHandler, downloadProvider, groupInfoProvider, modules.d));
      }
      o wrapper = modules.g;
      // Increments the shared wrapper's counter unless b is already true. The counter is changed
      // only under the wrapper's own lock.
      synchronized (wrapper.a) {
        if (!wrapper.b) {
          wrapper.c++;
        }
      }
    }
    f moduleConfiguration = modules.f;
    return new i.a.a.a.d(moduleConfiguration.b, moduleConfiguration, modules.g, modules.k,
            modules.e, moduleConfiguration.h, modules.l, modules.h);
  }
}

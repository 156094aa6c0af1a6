/*
 * Builds a download service graph from the application context when each manager is created, then
 * forwards start, existence-check, observation, re-queue and synchronize calls to that service.
 * Existence checks and synchronization are launched in new coroutine scopes on the service's IO
 * dispatcher. Those methods return at once and report their results only through callbacks.
 */
package co.selmeno.downloadmanager.service

import app.state.contract.AppComponent
import app.state.contract.AppModule
import app.state.holder.AppContext
import app.database.DatabaseModule
import app.database.DatabaseModuleBuilder
import app.dispatch.tag.DownloadRepositoryProvider
import app.download.service.DownloadErrorCheckCallback
import app.download.service.EnqueueDownloadCallback
import app.download.service.DownloadService
import app.download.service.SynchronizeService
import app.download.manager.di.DownloadManagerComponent
import co.selmeno.downloadmanager.exception.DownloadException
import co.selmeno.filmgardi.R
import co.selmeno.models.download.Begin
import co.selmeno.models.download.DownloadInformation
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The service's synchronizer under the name the manager reads. */
private val DownloadService.synchronizeService get() = synchronizer

class DownloadManager {

    lateinit var downloadService: DownloadService

    init {
        // AppContext.application must be set before construction; if it is null, the !! throws a
        // NullPointerException here.
        val appComponent = AppComponent(AppContext.application!!, AppModule())
        val databaseModule = DatabaseModule(AppComponent(AppContext.application!!, AppModule()), DatabaseModuleBuilder())
        val downloadRepositoryProvider = DownloadRepositoryProvider()
        val downloadManagerComponent = DownloadManagerComponent(
            appComponent,
            databaseModule,
            downloadRepositoryProvider
        )

        // The same repository provider and component feed both the download service and its
        // synchronizer, so both share one fetch instance and one download use case.
        downloadService = DownloadService(
            context = appComponent.context,
            fetch = downloadManagerComponent.fetch,
            gson = Gson(),
            downloadRepositoryProvider.downloadRepository,
            downloadManagerComponent.downloadManager,
            SynchronizeService(
                context = appComponent.context,
                gson = Gson(),
                dispatcher = downloadRepositoryProvider.downloadRepository,
                fetch = downloadManagerComponent.fetch,
                downloadUseCase = downloadManagerComponent.downloadManager
            ),
            oakIv = appComponent.context.getString(R.string.oak_iv)
        )
    }

    @Throws(DownloadException::class)
    fun startDownload(
        downloadInformationData: DownloadInformation.Data,
        resultCallBack: (Boolean, Begin?) -> Unit
    ) {
        // Any exception thrown by the service reaches the caller as it is.
        try {
            downloadService.startDownload(downloadInformationData, resultCallBack)
        } catch (e: Exception) {
            throw e
        }
    }

    fun queryDownloadLink(nid: String, quality: String, callBack: (Boolean) -> Unit) {
        // The scope is created per call and not kept, so the launched check cannot be cancelled
        // from here, and the method returns without waiting for the callback.
        CoroutineScope(downloadService.dispatcher.io).launch {
            downloadService.movieExistCheck(nid, quality, callBack)
        }
    }

    fun observeDownloads(callBack: (Boolean) -> Unit) {
        downloadService.fetch.getDownloads(DownloadErrorCheckCallback(callBack))
    }

    /**
     * Puts the new link into the download and queues it again. Throws when the download carries no data.
     */
    @Throws(DownloadException::class)
    fun enqueueDownload(link: String, requestId: Int) {
        // Looks up the download by requestId and hands it to EnqueueDownloadCallback, which gets
        // the service and the new link.
        downloadService.fetch.getDownload(requestId, EnqueueDownloadCallback(downloadService, link, requestId))
    }

    fun synchronize(callBack: (Boolean) -> Unit) {
        try {
            // run makes the synchronizer the receiver, so dispatcher and syncCoroutine resolve on
            // it. The try covers only the launch: a failure inside the coroutine does not reach
            // this catch.
            downloadService.synchronizeService.run {
                CoroutineScope(dispatcher.io).launch {
                    syncCoroutine(callBack)
                }
            }
        } catch (e: Exception) {
            throw e
        }
    }

}

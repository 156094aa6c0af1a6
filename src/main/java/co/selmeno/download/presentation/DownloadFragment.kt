/*
 * Shows the download list as a dialog fragment and drives a fetch2 instance reached through
 * DownloadManager.downloadService.fetch. initDialogContent builds a Dagger component and injects
 * the fields, and viewModel is created lazily through viewModelFactory, so neither may be read
 * before injection. While the fragment is resumed, downloadListener passes fetch events to helper
 * functions such as updateDownload and addDownload. onResume rebuilds the list because events
 * raised while paused are never seen. The DownloadCallbacks methods pause or resume fetch
 * downloads, start a retry through the view model, or navigate to the player or product screen.
 */
package co.selmeno.download.presentation

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import app.base.ui.BaseDialogFragment
import app.common.binding.viewBinding
import app.common.core.di.DaggerAppComponent
import app.state.holder.AppContext
import app.dispatch.CoroutineDispatchers
import app.common.dispatch.di.DaggerDispatchersComponent
import app.common.download.addDownload
import app.common.download.closeEditMode
import app.common.download.databinding.FragmentDownloadBinding
import app.common.download.di.DaggerDownloadComponent
import app.download.di.DownloadFragmentInjector
import app.download.presentation.DownloadViewModel
import app.download.presentation.RetryStateHandler
import app.download.callbacks.DownloadCallbacks
import app.download.functionality.DeleteDialogClickListener
import app.common.download.renderDownloadList
import app.common.download.updateDownload
import co.selmeno.downloadmanager.service.DownloadManager
import app.common.extensions.navigate
import app.common.flow.collectWithLifecycle
import app.common.image.di.DaggerImageComponent
import app.common.network.di.DaggerNetworkComponent
import app.navigation.content.ContentType
import app.state.global.GlobalStateManager
import app.common.ui.hide
import app.common.ui.show
import app.core.injection.LazyDelegate
import app.core.injection.ViewModelFactory
import co.selmeno.filmgardi.R
import co.selmeno.models.download.DownloadInformation
import co.selmeno.navigation.model.player.PlayerNavigationModel
import co.selmeno.navigation.model.product.ProductNavigationModel
import com.google.gson.Gson
import com.tonyodev.fetch2.Download
import com.tonyodev.fetch2.Error
import com.tonyodev.fetch2.FetchListener
import com.tonyodev.fetch2.Status
import com.tonyodev.fetch2core.DownloadBlock
import com.bumptech.glide.RequestManager
import javax.inject.Inject
import unnamed.DownloadClickListener2

class DownloadFragment : BaseDialogFragment<DownloadViewModel>(R.layout.fragment_download, true),
    DownloadCallbacks {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

     @Inject
     lateinit var downloadManagerController: DownloadManager

     @Inject
     lateinit var imageRequestManager: RequestManager

     @Inject
     lateinit var gson : Gson
    @Inject
     lateinit var appSettings : CoroutineDispatchers
     /**
      * Returns the same injected CoroutineDispatchers instance as appSettings.
      */
     val dispatcher get() = appSettings


    val binding by viewBinding(FragmentDownloadBinding::bind)

    /**
     * viewModels only calls the factory lambda on first access, so viewModelFactory must already
     * be injected when viewModel is first read.
     */
    private val viewModelLazy: Lazy<DownloadViewModel> = LazyDelegate(
        viewModels<DownloadViewModel> { viewModelFactory }
    )

    val viewModel: DownloadViewModel
        get() = viewModelLazy.value

    /**
     * Holds the component built in initDialogContent and is cleared in onDismissed, and this
     * fragment only calls it to inject.
     */
    private var downloadPresenter: DownloadFragmentInjector? = null


    /**
     * Most callbacks pass the fetch Download to the row helpers; onAdded and onRemoved treat files
     * ending in .srt differently.
     */
    private val downloadListener = object : FetchListener {

        override fun onError(download: Download, error: Error, throwable: Throwable?) {

            updateDownload(download)
        }

        // Start and block events are ignored; progress reaches the list through onProgress.
        override fun onStarted(
            download: Download,
            downloadBlocks: List<DownloadBlock>,
            totalDownloadBlocks: Int
        ) {
        }

        override fun onProgress(download: Download, etaInMilliSeconds: Long, downloadedBytesPerSecond: Long) {

            // Passes the ETA in milliseconds and the speed in bytes per second along with the
            // download.
            updateDownload(download,etaInMilliSeconds,downloadedBytesPerSecond)
        }

        override fun onDownloadBlockUpdated(
            download: Download,
            downloadBlock: DownloadBlock,
            totalDownloadBlocks: Int
        ) {

        }

        override fun onWaitingNetwork(download: Download) {

            updateDownload(download)
        }

        override fun onCompleted(download: Download) {

            updateDownload(download)

        }

        override fun onRemoved(download: Download) {


            // Downloads whose file ends in .srt never get a row update here; the whole list is
            // re-rendered and edit mode closed instead.
            if (!download.file.endsWith(".srt")) {

                updateDownload(download)

            } else {

                renderDownloadList()
                closeEditMode()
            }

        }

        override fun onAdded(download: Download) {

            // A .srt file is never added as its own row.
            if (!download.file.endsWith(".srt")) {

                addDownload(download)

            }
        }

        override fun onPaused(download: Download) {

            updateDownload(download)

        }

        override fun onResumed(download: Download) {

            updateDownload(download)
        }

        override fun onCancelled(download: Download) {
            updateDownload(download)
        }

        override fun onDeleted(download: Download) {

            updateDownload(download)
        }

        override fun onQueued(download: Download, waitingOnNetwork: Boolean) {

            updateDownload(download)
        }

    }

    override fun onPause() {
        super.onPause()

        // Removes the same instance that onResume added; events that fire while the fragment is
        // paused are lost.
        downloadManagerController.downloadService.fetch.removeListener(downloadListener)
    }

    override fun onResume() {
        super.onResume()

        renderDownloadList()
        // The list is rebuilt before downloadListener is added; onPause removes the same
        // instance.
        downloadManagerController.downloadService.fetch.addListener(downloadListener)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // An IllegalStateException raised while wiring the clicks is printed and swallowed, so the
        // retryState collection below still runs.
        try {
            binding.run {
                downloadTutorial.setOnClickListener {
                    // A new DownloadClickListener2 is built on each click, with 0 for the tutorial
                    // view and 1 for the edit view.
                    DownloadClickListener2(0, this@DownloadFragment).onClick(it)
                }

                downloadEdit.setOnClickListener {
                    DownloadClickListener2(1, this@DownloadFragment).onClick(it)
                }

                downloadSelectionClose.setOnClickListener {
                    // The selection close button uses the same path as onCancel: rebuild the list
                    // and leave edit mode.
                    onCancel()
                }
            }
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }

        // Collection is tied to viewLifecycleOwner, and RetryStateHandler receives each retryState
        // value.
        viewModel.retryState.collectWithLifecycle(viewLifecycleOwner, RetryStateHandler(this))
    }

    override fun onDismissed() {
        downloadPresenter = null
    }

    override fun initDialogContent() {

        // Each of the app, network and image components gets its own DaggerAppComponent built from
        // AppContext.application, and dispatchers come from DaggerDispatchersComponent.create().
        downloadPresenter =
            DaggerDownloadComponent
                .builder()
                .appComponent(
                    DaggerAppComponent.builder().application(AppContext.application).build()
                )
                .networkComponent(
                    DaggerNetworkComponent.builder()
                        .appComponent(DaggerAppComponent.builder().application(AppContext.application).build())
                        .build()
                )
                .dispatchersComponent(DaggerDispatchersComponent.create())
                .imageComponent(
                    DaggerImageComponent.builder()
                        .appComponent(DaggerAppComponent.builder().application(AppContext.application).build())
                        .build()
                )
                .build()
        // Fills the @Inject fields that onResume, onPause and viewModel depend on.
        downloadPresenter?.inject(this)
    }

    override fun setLoading(isShowTrash: Boolean) {
        // The trash view is shown or hidden, and its click listener is replaced on every call with
        // one that carries the same flag.
        binding.downloadSelectionTrash.run {
            if (isShowTrash) {
                show()
            } else {
                hide()
            }
            setOnClickListener(DeleteDialogClickListener(this@DownloadFragment, isShowTrash))
        }
    }

    override fun onCancel() {

        renderDownloadList()
        closeEditMode()
    }

    override fun onDownloadRequested(
        data: DownloadInformation.Data,
        path: String
    ) {

        // Opens the player for a locally stored file (ContentType.LOCAL) at path, taking userId
        // from GlobalStateManager at the time of the call.
        navigate(
            id = R.id.DownloadFragment,
            toDestination = R.id.action_downloadFragment_to_playerFragment,
            navigationModel = bundleOf(
                "navigationModel" to PlayerNavigationModel(
                    alias = data.alias,
                    nid = data.nid,
                    quality = data.quality,
                    path = path,
                    renderType = ContentType.LOCAL,
                    title = data.title,
                    userId = GlobalStateManager.state.userId
                )
            )
        )

    }

    override fun onItemAction(status: Status, id: Int) {

        // QUEUED and DOWNLOADING both pause, PAUSED resumes; any other status is ignored.
        when (status) {
            Status.QUEUED -> {
                // id is the fetch download id.
                downloadManagerController.downloadService.fetch.pause(id)
            }

            Status.DOWNLOADING -> {
                downloadManagerController.downloadService.fetch.pause(id)

            }
            Status.PAUSED -> {
                downloadManagerController.downloadService.fetch.resume(id)

            }
            else -> {}
        }
    }

    override fun onItemClicked(requestId: Int, data: DownloadInformation.Data) {
        viewModel.run {
            // State is updated with the request id, the nid as text and the quality before
            // retryActionJob starts with the item's content token.
            updateState(requestId, data.nid.toString(), data.quality)
            retryActionJob(data.contentToken)
        }

    }

    override fun onError(alias: String) {
        // Navigation to the product screen happens only while connected; when offline the call
        // does nothing.
        if (GlobalStateManager.connection.isConnect) {
            navigate(
                toDestination = R.id.action_downloadFragment_to_productFragment,
                navigationModel = bundleOf("navigationModel" to ProductNavigationModel(alias)),
                id = R.id.DownloadFragment
            )
        }
    }

}

/*
 * Starts, checks and removes downloads. startDownload builds a Fetch request for the link that
 * getUncryptedLink derives with oakIv, attaches a copy of the download data with a fresh iv and
 * seed as JSON extras, then asks Fetch for the content length, with StorageSpaceFunc and
 * StorageSpaceErrorFunc as handlers. When space suffices, BeginDownloadCallback enqueues the
 * subtitle requests and then runs BeginDownloadCoroutine, which inserts the record on the io
 * dispatcher and enqueues the main request on the main dispatcher. Deletions run in new
 * io-dispatcher scopes.
 */
package app.download.service

import android.content.Context
import app.state.holder.AppContext
import app.download.model.Download
import app.dispatch.CoroutineDispatchers
import co.selmeno.downloadmanager.domain.usecase.DownloadUseCase
import app.download.exception.DownloadException
import app.download.util.storage.StorageSpaceErrorFunc
import app.download.util.storage.StorageSpaceFunc
import app.util.getPathToDownload
import app.util.getRequest
import app.util.getSrtRequest
import app.util.getUncryptedLink
import app.util.toJsonString
import co.selmeno.filmgardi.R
import co.selmeno.models.download.Begin
import co.selmeno.models.download.DownloadInformation
import com.google.gson.Gson
import com.tonyodev.fetch2.Fetch
import com.tonyodev.fetch2.Priority
import com.tonyodev.fetch2.Request
import java.io.File
import java.security.SecureRandom
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The coroutine helpers reach fetch, dispatcher, context and downloadUseCase through these public
 * properties. Each public operation launches in a new CoroutineScope, so nothing cancels it when
 * the caller goes away.
 */
class DownloadService(
    val context: Context,
    val fetch: Fetch,
    val gson: Gson,
    val dispatcher: CoroutineDispatchers,
    val downloadUseCase: DownloadUseCase,
    private val synchronizeService: SynchronizeService,
    private val oakIv: String
) {

    // The same parts under the names its callbacks read: the downloader, the dispatchers, the link secret and the store.
    val downloads get() = fetch
    val scopes get() = dispatcher
    val secret get() = oakIv
    val dao get() = downloadUseCase
    val synchronizer get() = synchronizeService

    fun beginDownload(
        downloadInformation: DownloadInformation.Data,
    ): Job {
        // The result callback is discarded, so a caller learns nothing of a failed start. The Job
        // ends when startDownload returns, before the space check's handlers run.
        return CoroutineScope(dispatcher.io).launch {
            startDownload(downloadInformation) { _, _ -> }
        }
    }


    /**
     * Same as deleteDownload, and the Job it returns comes from there.
     */
    fun removeRecord(download: Download) = deleteDownload(download)

    /** The answer reaches callBack on the main thread: its callers show messages and start downloads. */
    suspend fun movieExistCheck(nid: String, quality: String, callBack: (Boolean) -> Unit) =
        MovieExistCheck(this, nid, quality) { exists -> CoroutineScope(dispatcher.main).launch { callBack(exists) } }.invoke()

    fun deleteDownload(download: Download): Job {
        // The deletion runs on the io dispatcher in a scope of its own, and the Job lets callers
        // join or cancel it.
        return CoroutineScope(dispatcher.io).launch {
            DeleteDownloadCoroutine(this@DownloadService, download).run()
        }
    }


    fun removeRecord(data: DownloadInformation.Data): Job {
        // Overload for the raw download data, in which DeleteDownloadBlock is invoked as a
        // function on the io dispatcher.
        return CoroutineScope(dispatcher.io).launch {
            DeleteDownloadBlock(this@DownloadService, data)()
        }
    }


    /**
     * Returns once the content-length request is handed to Fetch. The rest of the start happens in
     * the handlers built around resultCallBack.
     */
    @Throws(DownloadException::class)
    fun startDownload(
        downloadInformation: DownloadInformation.Data,
        resultCallBack: (Boolean, Begin?) -> Unit
    ) {
        // Each download gets a random 16-byte iv, one block as EncryptedFileSink counts them,
        // stored in the record copy below.
        val iv = ByteArray(16)
        val random = SecureRandom()
        random.nextBytes(iv)
        // Sixteen seed bytes from the same SecureRandom, kept with the iv in the record copy.
        val seed = random.generateSeed(16)

        val urlSrc = getPathToDownload(
            context,
            downloadInformation.nid.toString(),
            downloadInformation.quality
        )
        val url =
            getUncryptedLink(
                oakIv,
                downloadInformation.link
            )

        val request = getRequest(url, urlSrc.absolutePath, Priority.NORMAL, null)

        // The holders let BeginDownloadCallback and the coroutines reach the same prepared data
        // and request later.
        var dataRef = Ref.ObjectRef<DownloadInformation.Data>()
        // The copy records request.id and request.file next to iv and seed, which ties the stored
        // record to this Fetch request.
        dataRef.element = downloadInformation.cloneDownloadInformationWithProperties(
            request.id,
            iv,
            seed,
            request.file
        )

        val requestData = toJsonString(gson, dataRef.element)
        // The serialised copy travels with the request as its extras.
        request.extras = requestData

        var requestRef = Ref.ObjectRef<Request>()
        requestRef.element = request

        // Keeps the original downloadInformation, which supplies the subtitles, next to the refs
        // that hold the prepared copy and request.
        val callback = BeginDownloadCallback(this, downloadInformation, dataRef, requestRef)
        // An empty child name gives the external files directory itself, the location whose free
        // space is checked.
        val fetchFile = File(context.getExternalFilesDir(null), "")

        // Asks for the content length first, so free storage is checked before enqueueing
        fetch.getContentLengthForRequest(
            request,
            true,
            StorageSpaceFunc(fetchFile, callback, resultCallBack),
            StorageSpaceErrorFunc(callback, resultCallBack)
        )
    }

    /**
     * Called with the space check's result: whether there is enough space, free bytes, required
     * bytes, and the caller's result callback. On too little space it reports failure. Otherwise
     * it enqueues the subtitles first and then starts the insert-and-enqueue coroutine.
     */
    class BeginDownloadCallback(
        val service: DownloadService, private val downloadInformation: DownloadInformation.Data,
        val dataRef: Ref.ObjectRef<DownloadInformation.Data>,
        val requestRef: Ref.ObjectRef<Request>
    ) :
        Function4<Boolean, Long, Long, (Boolean, Begin?) -> Unit, Unit> {

        override fun invoke(
            hasEnoughSpace: Boolean,
            freeSpace: Long,
            requiredSpaceInBytes: Long,
            resultCallBack: (Boolean, Begin?) -> Unit
        ) {
            if (!hasEnoughSpace!!) {
                // The required size comes first and free space second: 500 needed with 200 free
                // gives [500, 200].
                val value = arrayListOf(requiredSpaceInBytes, freeSpace)
                resultCallBack(
                    false, Begin(
                        value,
                        DownloadException("storage has not space")
                    )
                )
            } else {


                val subtitleList = downloadInformation.subtitle
                if (subtitleList != null) {
                    val nid = downloadInformation.nid.toString()
                    for (subtitle in subtitleList) {
                        // A subtitle missing its url or lang is skipped without any report.
                        if (subtitle.url != null && subtitle.lang != null) {
                            val lang = subtitle.lang
                            // The suffix comes from the first localized language name found inside
                            // lang, checked in the order Farsi, English, Arabic, Turkish, Kurdish,
                            // and anything unmatched falls back to fa. For nid 42 and an English
                            // entry the file is movies/42/42_en.srt under the external files
                            // directory.
                            val outputFile =
                                File(
                                    service.context.getExternalFilesDir(null),
                                    "/movies/$nid/${nid}_${
                                        if (lang.contains(service.context.getString(R.string.farsi))) "fa" else if (lang.contains(
                                                service.context.getString(R.string.english)
                                            )
                                        ) "en" else if (lang.contains(
                                                service.context.getString(R.string.arabic)
                                            )
                                        ) "ar" else if (lang.contains(
                                                service.context.getString(R.string.turkish)
                                            )
                                        ) "tr" else if (lang.contains(
                                                service.context.getString(R.string.kurdish)
                                            )
                                        ) "kr" else "fa"
                                    }.srt"
                                )
                            // The subtitle's url is appended to AppContext.gateway.
                            val url = AppContext.gateway + subtitle.url
                            val urlSubRequest = File(outputFile.absolutePath)
                            // HIGH priority puts subtitles ahead of the main request's NORMAL, and
                            // the nid is passed back as an Int.
                            val requestSrt =
                                getSrtRequest(url, urlSubRequest.absolutePath, Priority.HIGH, null, nid.toInt())
                            // Subtitles are enqueued before the database insert, so they are
                            // queued whatever the insert returns.
                            service.fetch.enqueue(requestSrt, null, null)
                        }
                    }
                }
                // The insert moves to the io dispatcher, and BeginDownloadCoroutine switches to
                // main for the enqueue.
                CoroutineScope(service.dispatcher.io).launch {
                    BeginDownloadCoroutine(this@BeginDownloadCallback, resultCallBack).invokeSuspend()
                }
            }
        }

    }
}

/** The dispatcher the service's background work (record updates) runs on. */
val CoroutineDispatchers.scope get() = io

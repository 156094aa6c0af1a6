/*
 * Finishes starting a download once storage is known to suffice. It stores the download record,
 * and only when the store returns a real id does it hand the request to Fetch on the main
 * dispatcher. The outcome reaches resultCallBack as (false, Begin with DatabaseInsertException)
 * after a failed insert, or as (true, null) after enqueueing.
 */
package app.download.service

import co.selmeno.models.download.Begin
import co.selmeno.models.download.DownloadInformation
import app.download.exception.DatabaseInsertException
import app.download.model2.DownloadAction
import kotlinx.coroutines.withContext

class BeginDownloadCoroutine(
    private val callback: DownloadService.BeginDownloadCallback,
    private val resultCallBack: (Boolean, Begin?) -> Unit
) {
    suspend fun invokeSuspend() {
        val insertDownloadId = callback.service.downloadUseCase.execute<DownloadInformation.Data, Long>(
            DownloadAction.ADD,
            callback.dataRef.element
        )
        // A result of -1 counts as a failed insert, and returning here leaves the request
        // unenqueued.
        if ((insertDownloadId as Number).toLong() == -1L) {
            resultCallBack(
                false, Begin(
                    null, DatabaseInsertException("download not insert in database")
                )
            )
            return
        }
        withContext(callback.service.dispatcher.main) {
            EnqueueDownloadCoroutine(callback, resultCallBack).run()
        }
    }


    class EnqueueDownloadCoroutine(
        private val callback: DownloadService.BeginDownloadCallback,
        private val resultCallBack: (Boolean, Begin?) -> Unit
    ) {
        fun run() {
            callback.service.fetch.enqueue(
                callback.requestRef.element, null, null
            )
            resultCallBack(true, null)
        }
    }
}

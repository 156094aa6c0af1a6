/*
 * Holds the context, Gson, dispatchers, Fetch client and download use case that the sync code
 * reads; syncCoroutine runs SyncCoroutine with this instance.
 */
package app.download.service

import android.content.Context
import app.dispatch.CoroutineDispatchers
import co.selmeno.downloadmanager.domain.usecase.DownloadUseCase
import com.google.gson.Gson
import com.tonyodev.fetch2.Fetch

class SynchronizeService(
    val context: Context,
    val gson: Gson,
    val dispatcher: CoroutineDispatchers,
    val fetch: Fetch,
    val downloadUseCase: DownloadUseCase,
) {
    suspend fun syncCoroutine(onDone: (Boolean) -> Unit) = SyncCoroutine(this, onDone)
}

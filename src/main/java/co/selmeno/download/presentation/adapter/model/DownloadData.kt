/*
 * Row model pairing download information with a Fetch Download, plus mutable eta (default -1) and
 * speed (default 0).
 */
package co.selmeno.download.presentation.adapter.model

import androidx.annotation.Keep
import co.selmeno.models.download.DownloadInformation
import com.tonyodev.fetch2.Download

@Keep
data class DownloadData(
    var id: Int,
    val data: DownloadInformation.Data,
    var download: Download,
    var eta: Long = -1,
    var downloadedBytesPerSecond: Long = 0
)

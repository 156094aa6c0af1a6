package co.selmeno.download.presentation.adapter.model

import androidx.annotation.Keep
import co.selmeno.models.download.DownloadInformation
import i.a.a.b

@Keep
data class DownloadData(
    var id: Int,
    val data: DownloadInformation.Data,
    var download: b,
    var eta: Long = -1,
    var downloadedBytesPerSecond: Long = 0
)

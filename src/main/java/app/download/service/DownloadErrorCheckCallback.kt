/*
 * Reports false through the callback as soon as any download carries a non-null tag, and true
 * otherwise, including for an empty list.
 */
package app.download.service

import com.tonyodev.fetch2.Download
import com.tonyodev.fetch2core.Func

class DownloadErrorCheckCallback(
    private val callback: (result: Boolean) -> Unit
) : Func<List<Download>> {

    override fun call(list: List<Download>) {
        list.forEach { download ->
            if (download.tag != null) {
                callback(false)
                return
            }
        }
        callback(true)
    }

}

/*
 * Fetch passes this listener its full download list. Each download that has a tag is removed from
 * Fetch, and so is each .srt file on external storage.
 */
package app.download.service

import app.download.ui.isExternalPath
import com.tonyodev.fetch2.Download
import com.tonyodev.fetch2core.Func

class RemoveStaleListener<R>(val service: SynchronizeService) : Func<List<Download>> {
    override fun call(data: List<Download>) {
        for (down in data) {
            if (down.tag != null)
                service.fetch.remove(down.id)
            // Subtitle files on external storage are dropped from the download list
            if (isExternalPath(service.context, down.file) && down.file.endsWith(".srt"))
                service.fetch.remove(down.id)
        }
    }
}

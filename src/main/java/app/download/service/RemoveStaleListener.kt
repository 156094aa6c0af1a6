package app.download.service

import app.download.ui.isExternalPath
import i.a.a.b
import i.a.b.n

class RemoveStaleListener<R>(val service: SynchronizeService) : n {
    override fun a(data: Any?) {
        // Any element that is not a b throws ClassCastException and stops the loop.
        for (download in (data as List<*>)) {
            val down = download as b
            if (down.c() != null)
                service.fetch.remove(down.id)
            // Subtitle files on external storage are dropped from the download list
            if (isExternalPath(service.context, down.a0()) && down.a0().endsWith(".srt"))
                service.fetch.remove(down.id)
        }
    }
}

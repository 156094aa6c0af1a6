package app.download.service

class DownloadErrorCheckCallback(
    private val callback: (result: Boolean) -> Unit
) : i.a.b.n<List<i.a.a.b>> {

    /**
     * Reports false at the first entry with non-null c(). An empty list gives true.
     */
    override fun a(list: List<i.a.a.b>) {
        list.forEach { download ->
            if (download.c() != null) {
                callback(false)
                return
            }
        }
        callback(true)
    }

}

package app.download.service

class NewDownloadCallback(
    private val owner: EnqueueDownloadCallback
) : i.a.b.n<i.a.a.b> {

    override fun a(newDownload: i.a.a.b) {
        // Uses the id of the newly added download, not the original downloadId.
        owner.service.downloads.n(newDownload.getId())
    }

}

package app.downloader.exception

// The retry handler's name for the download manager's exception.
typealias DownloadManagerException = app.download.exception.DownloadException

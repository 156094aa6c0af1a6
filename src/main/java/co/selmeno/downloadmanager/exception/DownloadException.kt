/*
 * Gives the download error type from app.download.exception a name in this package.
 */
package co.selmeno.downloadmanager.exception

typealias DownloadException = app.download.exception.DownloadException

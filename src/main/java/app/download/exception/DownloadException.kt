/*
 * Unchecked error that BeginDownloadCallback wraps in Begin when storage lacks space.
 */
package app.download.exception

class DownloadException(override val message: String) : RuntimeException(message)

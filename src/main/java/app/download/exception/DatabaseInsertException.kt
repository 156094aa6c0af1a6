/*
 * Unchecked error that BeginDownloadCoroutine wraps in Begin when inserting returns -1.
 */
package app.download.exception

class DatabaseInsertException(override val message: String) : RuntimeException(message)

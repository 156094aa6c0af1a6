/*
 * Looks up a download by file key and name, then reports either its key and IV or an error through
 * callbacks run on the main dispatcher.
 */
package app.local.props

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ReadPropertiesCoroutine(
    private val properties: LocalProperties
) {
    suspend operator fun invoke() {
        // If either identifier is null, nothing is looked up and neither callback runs.
        properties.fileKey?.let { fileKey ->
            properties.fileName?.let { fileName ->
                properties.downloadDao.findDownload(fileKey, fileName)?.let { download ->
                    withContext(Dispatchers.Main) {
                        properties.localNotify(download.key, download.iv)
                    }
                } ?: withContext(Dispatchers.Main) {
                    properties.localErrorNotify()
                }
            }
        }
    }
}

/*
 * Holds the DAO, result callbacks and file identifiers used to look up downloads.
 */
package app.local.props

import app.download.dao.DownloadDao

class LocalProperties {
    lateinit var downloadDao: DownloadDao
    lateinit var localNotify: (key: ByteArray, iv: ByteArray) -> Unit
    lateinit var localErrorNotify: () -> Unit
    var fileKey: String? = null
    var fileName: String? = null
    /**
     * nid and quality are aliases of fileKey and fileName and share one stored value.
     */
    var nid: String? by ::fileKey
    var quality: String? by ::fileName
}

package app.download.manager.storage

import android.content.Context
import android.net.Uri
import app.download.dao.DownloadDao
import app.download.io.EncryptedFileSink
import app.download.io.ParcelFileTarget
import app.download.io.RandomAccessFileTarget
import app.download.ui.parseDownloadData
import com.google.gson.Gson
import com.tonyodev.fetch2.Request
import com.tonyodev.fetch2core.OutputResourceWrapper
import com.tonyodev.fetch2core.StorageResolver
import java.io.FileOutputStream
import java.io.RandomAccessFile
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Opens the writer of each download. A movie with a stored record is encrypted as it is written, with that
 * record's key and iv (AES/CTR, as the player reads it back); any other file, a subtitle say, is written as it
 * comes. A content:// file is written through its file descriptor.
 */
class DownloadStorageResolver(
    private val context: Context,
    private val gson: Gson,
    private val downloadDao: DownloadDao
) : StorageResolver {

    override fun getRequestOutputResourceWrapper(request: Request): OutputResourceWrapper {
        // Checked first, because RandomAccessFile would treat a content URI string as an ordinary
        // file path.
        if (request.file.startsWith("content://")) {
            // Opened for writing; the non-null assertion throws if the provider returns no
            // descriptor. The descriptor is handed to ParcelFileTarget along with its stream.
            val descriptor = context.contentResolver.openFileDescriptor(Uri.parse(request.file), "w")!!
            return ParcelFileTarget(FileOutputStream(descriptor.fileDescriptor), descriptor)
        }
        // "rw" creates the file if it is missing, and it is opened before the lookup so both
        // remaining sinks write to it.
        val file = RandomAccessFile(request.file, "rw")
        val data = parseDownloadData(gson, request.extras.getString("data", ""))
        // If the data does not parse or no record matches, the file is written unencrypted.
        val download = data?.let { downloadDao.findDownload(it.nid.toString(), it.quality) }
            ?: return RandomAccessFileTarget(file)
        // CTR with no padding keeps the ciphertext exactly as long as the plaintext, so byte
        // offsets in the file match those of the download.
        return EncryptedFileSink(
            Cipher.getInstance("AES/CTR/NoPadding"),
            Cipher.ENCRYPT_MODE,
            IvParameterSpec(download.iv),
            SecretKeySpec(download.key, "AES"),
            file
        )
    }
}

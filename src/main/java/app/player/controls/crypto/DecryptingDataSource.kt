/*
 * The factory gives each createDataSource call a new source that shares the key, IV and transfer
 * listener. open positions both the file and a new cipher at the requested byte and fixes how many
 * bytes may be read. read decrypts chunks as they come off disk, and close releases the file.
 * Calls must go open, then reads, then close.
 */
package app.player.controls.crypto

import android.net.Uri
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.upstream.BaseDataSource
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.TransferListener
import java.io.File
import java.io.RandomAccessFile
import java.math.BigInteger
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Reads a downloaded file that was written with AES/CTR and hands the player the plain bytes. CTR
 * keeps the lengths equal, so any position of the file can be opened: the counter is the IV plus
 * the index of the 16-byte block, and the keystream is advanced to the offset inside that block.
 */
class DecryptingDataSource(
    private val cipher: Cipher,
    private val secretKeySpec: SecretKeySpec,
    private val ivParameterSpec: IvParameterSpec,
    private val transferListener: TransferListener
) : DataSource.Factory {

    override fun createDataSource(): DataSource {
        val dataSource = FileDecryptingSource()
        dataSource.addTransferListener(transferListener)
        return dataSource
    }

    private inner class FileDecryptingSource : BaseDataSource(false) {
        private var file: RandomAccessFile? = null
        private var uri: Uri? = null
        private var bytesRemaining = 0L
        private var opened = false
        private lateinit var streamCipher: Cipher

        override fun open(dataSpec: DataSpec): Long {
            uri = dataSpec.uri
            transferInitializing(dataSpec)
            // A URI without a path fails here with NullPointerException.
            val input = RandomAccessFile(File(dataSpec.uri.path!!), "r")
            file = input
            input.seek(dataSpec.position)
            streamCipher = cipherAt(dataSpec.position)
            // Worked case: a 1000-byte file opened at 600 with an unset length gives 400 bytes
            // remaining.
            bytesRemaining = if (dataSpec.length != C.LENGTH_UNSET.toLong()) dataSpec.length else input.length() - dataSpec.position
            opened = true
            transferStarted(dataSpec)
            return bytesRemaining
        }

        override fun read(buffer: ByteArray, offset: Int, length: Int): Int {
            if (length == 0) return 0
            if (bytesRemaining == 0L) return C.RESULT_END_OF_INPUT
            // Reads never pass bytesRemaining, so a range shorter than the file stops at its own
            // end even though more bytes follow on disk.
            val count = file!!.read(buffer, offset, minOf(length.toLong(), bytesRemaining).toInt())
            if (count == -1) return C.RESULT_END_OF_INPUT
            // Decrypts in place. Reads come in file order, so the keystream stays in step with the
            // file pointer set in open.
            streamCipher.update(buffer, offset, count, buffer, offset)
            bytesRemaining -= count
            bytesTransferred(count)
            return count
        }

        override fun getUri(): Uri? = uri

        override fun close() {
            uri = null
            try {
                file?.close()
            } finally {
                file = null
                // transferEnded fires only for an opened source, so closing twice, or closing
                // without open, reports no extra end.
                if (opened) {
                    opened = false
                    transferEnded()
                }
            }
        }

        private fun cipherAt(position: Long): Cipher {
            // Worked case: position 37 is byte 5 of block 2, so the counter is IV + 2 and 5
            // keystream bytes are skipped.
            val blockOffset = (position % 16).toInt()
            val blockIv = BigInteger(1, ivParameterSpec.iv).add(BigInteger.valueOf(position / 16)).toByteArray()
            val counter = ByteArray(16)
            // BigInteger(1, ...) reads the IV as unsigned. toByteArray may come out shorter than
            // 16 bytes, with leading zeros dropped, or as 17 with a sign byte. Both are padded or
            // cut to 16, so a sum past 2^128 wraps.
            if (blockIv.size < 16) {
                System.arraycopy(blockIv, 0, counter, 16 - blockIv.size, blockIv.size)
            } else {
                System.arraycopy(blockIv, blockIv.size - 16, counter, 0, 16)
            }
            // Only the given cipher's algorithm is used; each open builds a fresh instance, so a
            // read can start mid-file.
            val positioned = Cipher.getInstance(cipher.algorithm)
            positioned.init(Cipher.DECRYPT_MODE, secretKeySpec, IvParameterSpec(counter))
            positioned.update(ByteArray(blockOffset))
            return positioned
        }
    }
}

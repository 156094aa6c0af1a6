package app.download.io

import com.tonyodev.fetch2core.OutputResourceWrapper
import java.io.RandomAccessFile
import java.math.BigInteger
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class EncryptedFileSink(
    private val cipher: Cipher,
    modeForEncrypt: Int,
    private val iv:IvParameterSpec,
    private val secret:SecretKeySpec,
    private val file: RandomAccessFile
) : OutputResourceWrapper(){

    init {
        file.seek(0L)
    }


    // Rebuilds the counter for the 16-byte block holding the position and
    // advances the keystream to the offset inside that block.
    override fun setWriteOffset(position: Long) {
        println("RONNNNNN")
        val blockSize = 16L
        val blockOffset = (position % blockSize).toInt()
        val block = (position - blockOffset) / blockSize
        // The counter is the IV read as an unsigned number plus the block index. For example,
        // position 37 gives offset 5 and block 2, so IV+2.
        val blockIv = BigInteger(1, iv.iv).add(BigInteger.valueOf(block)).toByteArray()
        // toByteArray drops leading zeros or adds a sign byte. Pad or trim to exactly 16 low-order
        // bytes, so the counter wraps past the top value.
        val newIv = if (blockIv.size < 16) {
            val tmp = ByteArray(16)
            System.arraycopy(blockIv, 0, tmp, tmp.size - blockIv.size, blockIv.size)
            tmp
        } else {
            blockIv.copyOfRange(blockIv.size - 16, blockIv.size)
        }
        cipher.init(Cipher.ENCRYPT_MODE, secret, IvParameterSpec(newIv))
        // Encrypting blockOffset zero bytes uses up that much keystream, so the next write() lines up
        // with the position.
        cipher.update(ByteArray(blockOffset), 0, blockOffset, ByteArray(blockOffset))
        file.seek(position)
    }

    override fun write(buffer: ByteArray, offset: Int, length: Int) {
        val encrypted: ByteArray = cipher.update(buffer, offset, length)
        file.write(encrypted)
    }

    override fun close() {
        file.close()
    }

    override fun flush() {
    }
}

/*
 * Adapts a RandomAccessFile to Fetch's OutputResourceWrapper. The file starts at offset zero,
 * setWriteOffset seeks, and writes go through unbuffered, so flush has nothing to do.
 */
package app.download.io

import com.tonyodev.fetch2core.OutputResourceWrapper
import java.io.RandomAccessFile

class RandomAccessFileTarget(private val file: RandomAccessFile) : OutputResourceWrapper() {

    init {
        file.seek(0L)
    }

    override fun setWriteOffset(position: Long) {
        file.seek(position)
    }

    override fun write(buffer: ByteArray, offset: Int, length: Int) {
        file.write(buffer, offset, length)
    }

    override fun close() {
        file.close()
    }

    override fun flush() {
    }

}

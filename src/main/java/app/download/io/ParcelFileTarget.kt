/*
 * Adapts a FileOutputStream to Fetch's OutputResourceWrapper. Writes and flushes go straight to
 * the stream, and setWriteOffset moves its channel position, which starts at zero on construction,
 * so each offset call decides where later writes land.
 */
package app.download.io

import android.os.ParcelFileDescriptor
import com.tonyodev.fetch2core.OutputResourceWrapper
import java.io.FileOutputStream

class ParcelFileTarget(
    private val fileStream: FileOutputStream,
    fd: ParcelFileDescriptor
) : OutputResourceWrapper() {

    init {
        fileStream.channel.position(0L)
    }

    override fun setWriteOffset(position: Long) {
        fileStream.channel.position(position)
    }

    override fun write(buffer: ByteArray, offset: Int, length: Int) {
        fileStream.write(buffer, offset, length)
    }

    override fun close() {
        fileStream.close()
    }

    override fun flush() {
        fileStream.flush()
    }

}

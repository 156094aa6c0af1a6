package app.download.io

import i.a.b.t
import java.io.RandomAccessFile

class RandomAccessFileTarget(private val file: RandomAccessFile) : t() {

    init {
        // Starts at byte 0, so a write made before any seek lands at the start.
        file.seek(0L)
    }

    override fun a(position: Long) {
        file.seek(position)
    }

    override fun b(buffer: ByteArray, offset: Int, length: Int) {
        file.write(buffer, offset, length)
    }

    override fun close() {
        file.close()
    }

    /**
     * RandomAccessFile writes go straight to the file with no buffer, so nothing is held back.
     */
    override fun flush() {
    }

}

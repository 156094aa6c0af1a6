// Stand-in for the Fetch download library (com.tonyodev.fetch2core), which is not served here: only the members
// this app calls. The writer a download's bytes go through; a StorageResolver hands one out per download.
package com.tonyodev.fetch2core;

import java.io.Closeable;
import java.io.IOException;

public abstract class OutputResourceWrapper implements Closeable {
    /** The next write lands at this byte of the file (a resumed download starts past 0). */
    public abstract void setWriteOffset(long offset) throws IOException;

    public abstract void write(byte[] byteArray, int offSet, int length) throws IOException;

    public abstract void flush() throws IOException;

    @Override
    public abstract void close() throws IOException;
}

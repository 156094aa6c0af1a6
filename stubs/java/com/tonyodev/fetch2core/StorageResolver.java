// Stand-in for the Fetch download library (com.tonyodev.fetch2core), which is not served here. Given to the
// FetchConfiguration, it opens the writer each download's bytes go through.
package com.tonyodev.fetch2core;

import com.tonyodev.fetch2.Request;

import java.io.IOException;

public interface StorageResolver {
    OutputResourceWrapper getRequestOutputResourceWrapper(Request request) throws IOException;
}

// Stand-in for the Fetch download library (com.tonyodev.fetch2), which is not served here: only the members this
// app calls. Downloads files over HTTP into the writers of the configured StorageResolver, keeps a record of its
// requests (kept across restarts), and reports to listeners. Results reach the Func callbacks on the main thread.
package com.tonyodev.fetch2;

import androidx.annotation.Nullable;

import com.tonyodev.fetch2core.Func;
import com.tonyodev.fetch2core.Func2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface Fetch {
    Fetch enqueue(Request request, @Nullable Func<Request> func, @Nullable Func<Error> func2);

    Fetch pause(int id);

    Fetch resume(int id);

    /** Queues a failed download again. */
    Fetch retry(int id);

    /** Forgets the download; its file stays. */
    Fetch remove(int id);

    /** Puts updatedRequest in the place of the download requestId, keeping its status and progress. */
    Fetch updateRequest(int requestId, Request updatedRequest, boolean notifyListeners,
                        @Nullable Func<Download> func, @Nullable Func<Error> func2);

    Fetch getDownloads(Func<List<Download>> func);

    Fetch getDownload(int id, Func2<Download> func2);

    /** Asks the server for the size of the request's file (-1 when it does not say). */
    Fetch getContentLengthForRequest(Request request, boolean fromServer, Func<Long> func, Func<Error> func2);

    Fetch addListener(FetchListener listener);

    Fetch removeListener(FetchListener listener);

    final class Impl {
        private static final Map<String, Fetch> instances = new HashMap<>();

        private Impl() {
        }

        /** The one Fetch of the configuration's namespace in this application, made on first use. */
        public static synchronized Fetch getInstance(FetchConfiguration configuration) {
            Fetch fetch = instances.get(configuration.namespace);
            if (fetch == null || ((FetchImpl) fetch).configuration.appContext != configuration.appContext) {
                fetch = new FetchImpl(configuration);
                instances.put(configuration.namespace, fetch);
            }
            return fetch;
        }
    }
}

// Stand-in for the Fetch download library (com.tonyodev.fetch2), which is not served here: the callbacks the app
// implements. Fetch calls them on the main thread as a download's status changes.
package com.tonyodev.fetch2;

import androidx.annotation.Nullable;

import com.tonyodev.fetch2core.DownloadBlock;

import java.util.List;

public interface FetchListener {
    void onAdded(Download download);

    void onQueued(Download download, boolean waitingOnNetwork);

    void onWaitingNetwork(Download download);

    void onStarted(Download download, List<DownloadBlock> downloadBlocks, int totalDownloadBlocks);

    void onDownloadBlockUpdated(Download download, DownloadBlock downloadBlock, int totalDownloadBlocks);

    void onProgress(Download download, long etaInMilliSeconds, long downloadedBytesPerSecond);

    void onCompleted(Download download);

    void onError(Download download, Error error, @Nullable Throwable throwable);

    void onPaused(Download download);

    void onResumed(Download download);

    void onCancelled(Download download);

    void onRemoved(Download download);

    void onDeleted(Download download);
}

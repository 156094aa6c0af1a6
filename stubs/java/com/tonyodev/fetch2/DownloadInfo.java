// Stand-in for the Fetch download library (com.tonyodev.fetch2), which is not served here. The record Fetch keeps
// of one request; FetchImpl changes it under its lock and hands out copies.
package com.tonyodev.fetch2;

import androidx.annotation.Nullable;

import com.tonyodev.fetch2core.Extras;

final class DownloadInfo implements Download {
    final Request request;
    Status status = Status.QUEUED;
    long downloaded;
    long total = -1L;
    @Nullable
    Error error;
    /** Automatic retries used since the last start by hand. */
    int attempts;

    DownloadInfo(Request request) {
        this.request = request;
    }

    DownloadInfo copy() {
        DownloadInfo copy = new DownloadInfo(request);
        copy.status = status;
        copy.downloaded = downloaded;
        copy.total = total;
        copy.error = error;
        return copy;
    }

    @Override
    public int getId() {
        return request.getId();
    }

    @Override
    public String getFile() {
        return request.getFile();
    }

    @Override
    public int getGroup() {
        return request.getGroup();
    }

    @Override
    public Status getStatus() {
        return status;
    }

    @Override
    public long getTotal() {
        return total;
    }

    @Override
    public long getDownloaded() {
        return downloaded;
    }

    @Override
    public Extras getExtras() {
        return request.getExtras();
    }

    @Nullable
    @Override
    public String getTag() {
        return request.getTag();
    }

    @Override
    public Request getRequest() {
        return request;
    }
}

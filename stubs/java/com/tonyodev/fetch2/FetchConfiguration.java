// Stand-in for the Fetch download library (com.tonyodev.fetch2), which is not served here: only the members this
// app calls. The settings a Fetch instance runs with; one instance serves each namespace.
package com.tonyodev.fetch2;

import android.content.Context;

import com.tonyodev.fetch2core.StorageResolver;

public final class FetchConfiguration {
    final Context appContext;
    final String namespace;
    final int concurrentLimit;
    final long progressReportingIntervalMillis;
    final StorageResolver storageResolver;
    final int maxAutoRetryAttempts;
    final boolean createFileOnEnqueue;

    private FetchConfiguration(Builder builder) {
        appContext = builder.context.getApplicationContext();
        namespace = builder.namespace;
        concurrentLimit = builder.concurrentLimit;
        progressReportingIntervalMillis = builder.progressReportingIntervalMillis;
        storageResolver = builder.storageResolver;
        maxAutoRetryAttempts = builder.maxAutoRetryAttempts;
        createFileOnEnqueue = builder.createFileOnEnqueue;
    }

    public static final class Builder {
        private final Context context;
        private String namespace = "fetch2";
        private int concurrentLimit = 1;
        private long progressReportingIntervalMillis = 2000L;
        /**
         * Stays null unless set, and then every download fails when its writer is opened; Fetch
         * instead falls back to its own resolver, which writes to the request's file.
         */
        private StorageResolver storageResolver;
        private int maxAutoRetryAttempts;
        private boolean createFileOnEnqueue;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setNamespace(String namespace) {
            this.namespace = namespace;
            return this;
        }

        public Builder setDownloadConcurrentLimit(int limit) {
            this.concurrentLimit = limit;
            return this;
        }

        public Builder setProgressReportingInterval(long intervalMillis) {
            this.progressReportingIntervalMillis = intervalMillis;
            return this;
        }

        /** Opens the writer of every download; the stand-in has no writer of its own. */
        public Builder setStorageResolver(StorageResolver storageResolver) {
            this.storageResolver = storageResolver;
            return this;
        }

        /** A failed download is queued again this many times before it is reported FAILED. */
        public Builder setAutoRetryMaxAttempts(int attempts) {
            this.maxAutoRetryAttempts = attempts;
            return this;
        }

        /** An empty file (and its folders) is made when a request is enqueued. */
        public Builder createDownloadFileOnEnqueue(boolean create) {
            this.createFileOnEnqueue = create;
            return this;
        }

        public FetchConfiguration build() {
            return new FetchConfiguration(this);
        }
    }
}

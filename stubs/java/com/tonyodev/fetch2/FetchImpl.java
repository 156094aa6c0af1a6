// Stand-in for the Fetch download library (com.tonyodev.fetch2), which is not served here. The working part of
// Fetch: queued downloads start by priority, at most concurrentLimit at a time, each fetched with OkHttp (resumed
// with a Range request) into the writer the StorageResolver opens. The record of requests is kept as JSON under
// the app's files folder, one file per namespace.
package com.tonyodev.fetch2;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import com.tonyodev.fetch2core.Extras;
import com.tonyodev.fetch2core.Func;
import com.tonyodev.fetch2core.Func2;
import com.tonyodev.fetch2core.OutputResourceWrapper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;

final class FetchImpl implements Fetch {
    final FetchConfiguration configuration;
    private final File recordFile;
    private final OkHttpClient client = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService executor = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "fetch");
        thread.setDaemon(true);
        return thread;
    });
    private final Set<FetchListener> listeners = new CopyOnWriteArraySet<>();
    /** Guarded by this; in the order the requests came. */
    private final LinkedHashMap<Integer, DownloadInfo> downloads = new LinkedHashMap<>();
    /** Guarded by this: the task of every download whose worker has not ended yet. */
    private final Map<Integer, Task> running = new HashMap<>();

    FetchImpl(FetchConfiguration configuration) {
        this.configuration = configuration;
        this.recordFile = new File(configuration.appContext.getFilesDir(), "fetch2/" + configuration.namespace + ".json");
        load();
        startNext();
    }

    @Override
    public Fetch enqueue(Request request, @Nullable Func<Request> func, @Nullable Func<Error> func2) {
        DownloadInfo copy;
        synchronized (this) {
            stop(request.getId());
            DownloadInfo info = new DownloadInfo(request);
            downloads.put(request.getId(), info);
            save();
            copy = info.copy();
        }
        if (configuration.createFileOnEnqueue) {
            try {
                File file = new File(request.getFile());
                file.getParentFile().mkdirs();
                file.createNewFile();
            } catch (IOException | SecurityException e) {
                deliver(func2, new Error("file not created: " + request.getFile(), e));
            }
        }
        deliver(func, request);
        notifyListeners(listener -> {
            listener.onAdded(copy);
            listener.onQueued(copy, false);
        });
        startNext();
        return this;
    }

    @Override
    public Fetch pause(int id) {
        change(id, Status.PAUSED, Status.QUEUED, Status.DOWNLOADING);
        return this;
    }

    @Override
    public Fetch resume(int id) {
        change(id, Status.QUEUED, Status.PAUSED);
        return this;
    }

    @Override
    public Fetch retry(int id) {
        change(id, Status.QUEUED, Status.FAILED, Status.CANCELLED);
        return this;
    }

    @Override
    public Fetch remove(int id) {
        DownloadInfo copy;
        synchronized (this) {
            stop(id);
            DownloadInfo info = downloads.remove(id);
            if (info == null) return this;
            info.status = Status.REMOVED;
            save();
            copy = info.copy();
        }
        notifyListeners(listener -> listener.onRemoved(copy));
        return this;
    }

    @Override
    public Fetch updateRequest(int requestId, Request updatedRequest, boolean notifyListeners,
                               @Nullable Func<Download> func, @Nullable Func<Error> func2) {
        DownloadInfo copy;
        synchronized (this) {
            DownloadInfo old = downloads.get(requestId);
            if (old == null) {
                deliver(func2, new Error("no download " + requestId, null));
                return this;
            }
            boolean active = stop(requestId);
            DownloadInfo info = new DownloadInfo(updatedRequest);
            info.status = active ? Status.QUEUED : old.status;
            info.downloaded = old.downloaded;
            info.total = old.total;
            info.error = old.error;
            // The new request takes the old one's place in the order.
            LinkedHashMap<Integer, DownloadInfo> reordered = new LinkedHashMap<>();
            for (Map.Entry<Integer, DownloadInfo> entry : downloads.entrySet()) {
                if (entry.getKey() == requestId) reordered.put(updatedRequest.getId(), info);
                else if (entry.getKey() != updatedRequest.getId()) reordered.put(entry.getKey(), entry.getValue());
            }
            downloads.clear();
            downloads.putAll(reordered);
            save();
            copy = info.copy();
        }
        if (notifyListeners) notifyListeners(listener -> reportStatus(listener, copy));
        deliver(func, copy);
        startNext();
        return this;
    }

    @Override
    public Fetch getDownloads(Func<List<Download>> func) {
        List<Download> copies = new ArrayList<>();
        synchronized (this) {
            for (DownloadInfo info : downloads.values()) copies.add(info.copy());
        }
        deliver(func, copies);
        return this;
    }

    @Override
    public Fetch getDownload(int id, Func2<Download> func2) {
        DownloadInfo copy;
        synchronized (this) {
            DownloadInfo info = downloads.get(id);
            copy = info == null ? null : info.copy();
        }
        if (Looper.myLooper() == Looper.getMainLooper()) func2.call(copy);
        else mainHandler.post(() -> func2.call(copy));
        return this;
    }

    @Override
    public Fetch getContentLengthForRequest(Request request, boolean fromServer, Func<Long> func, Func<Error> func2) {
        // fromServer is ignored: this stub always sends a HEAD request to the server, while Fetch,
        // given false, may first take the length from its own records.
        executor.execute(() -> {
            okhttp3.Request head = new okhttp3.Request.Builder().url(request.getUrl()).head().build();
            try (Response response = client.newCall(head).execute()) {
                if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                String length = response.header("Content-Length");
                deliver(func, length == null ? -1L : Long.parseLong(length));
            } catch (IOException | RuntimeException e) {
                deliver(func2, new Error("content length not known: " + request.getUrl(), e));
            }
        });
        return this;
    }

    @Override
    public Fetch addListener(FetchListener listener) {
        listeners.add(listener);
        return this;
    }

    @Override
    public Fetch removeListener(FetchListener listener) {
        listeners.remove(listener);
        return this;
    }

    /** Moves the download from one of the given statuses to the new one and tells the listeners. */
    private void change(int id, Status to, Status... from) {
        DownloadInfo copy;
        synchronized (this) {
            DownloadInfo info = downloads.get(id);
            if (info == null) return;
            boolean allowed = false;
            for (Status status : from) allowed |= info.status == status;
            if (!allowed) return;
            if (to == Status.PAUSED) stop(id);
            if (to == Status.QUEUED) info.attempts = 0;
            info.status = to;
            info.error = null;
            save();
            copy = info.copy();
        }
        notifyListeners(listener -> {
            if (to == Status.PAUSED) listener.onPaused(copy);
            else if (from[0] == Status.PAUSED) listener.onResumed(copy);
            else listener.onQueued(copy, false);
        });
        startNext();
    }

    private static void reportStatus(FetchListener listener, DownloadInfo download) {
        switch (download.status) {
            case PAUSED:
                listener.onPaused(download);
                break;
            case COMPLETED:
                listener.onCompleted(download);
                break;
            case FAILED:
                listener.onError(download, download.error, download.error == null ? null : download.error.getThrowable());
                break;
            default:
                listener.onQueued(download, false);
        }
    }

    /** Cancels the download's worker, if it has one; true if it had. Called holding the lock. */
    private boolean stop(int id) {
        Task task = running.get(id);
        if (task == null) return false;
        task.cancel();
        return true;
    }

    /** Starts queued downloads, higher priority and earlier first, while fewer than the limit run. */
    private synchronized void startNext() {
        // Queued downloads start without any check of the network, so onWaitingNetwork is never
        // called and onQueued always gets false; Fetch holds downloads back while the network they
        // need is missing and reports them that way.
        while (running.size() < configuration.concurrentLimit) {
            DownloadInfo next = null;
            for (DownloadInfo info : downloads.values()) {
                if (info.status == Status.QUEUED && !running.containsKey(info.getId())
                        && (next == null || info.request.getPriority().ordinal() > next.request.getPriority().ordinal())) {
                    next = info;
                }
            }
            if (next == null) return;
            next.status = Status.DOWNLOADING;
            Task task = new Task(next);
            running.put(next.getId(), task);
            executor.execute(task);
        }
    }

    private <R> void deliver(@Nullable Func<R> func, R result) {
        if (func == null) return;
        if (Looper.myLooper() == Looper.getMainLooper()) func.call(result);
        else mainHandler.post(() -> func.call(result));
    }

    private void notifyListeners(Event event) {
        mainHandler.post(() -> {
            for (FetchListener listener : listeners) event.send(listener);
        });
    }

    private interface Event {
        void send(FetchListener listener);
    }

    /** Fetches one download; ends quietly when cancelled (paused, removed or updated meanwhile). */
    private final class Task implements Runnable {
        private final DownloadInfo info;
        private volatile boolean cancelled;
        @Nullable
        private volatile Call call;

        Task(DownloadInfo info) {
            this.info = info;
        }

        void cancel() {
            cancelled = true;
            Call current = call;
            if (current != null) current.cancel();
        }

        @Override
        public void run() {
            Request request = info.request;
            DownloadInfo started;
            long offset;
            synchronized (FetchImpl.this) {
                started = info.copy();
                offset = info.downloaded;
            }
            notifyListeners(listener -> listener.onStarted(started, Collections.emptyList(), 1));
            OutputResourceWrapper output = null;
            try {
                okhttp3.Request.Builder http = new okhttp3.Request.Builder().url(request.getUrl());
                if (offset > 0) http.header("Range", "bytes=" + offset + "-");
                Call current = client.newCall(http.build());
                call = current;
                if (cancelled) return;
                try (Response response = current.execute()) {
                    if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                    // A server that ignores the range sends the whole file again.
                    if (response.code() != 206) offset = 0;
                    ResponseBody body = response.body();
                    long length = body.contentLength();
                    File file = new File(request.getFile());
                    file.getParentFile().mkdirs();
                    output = configuration.storageResolver.getRequestOutputResourceWrapper(request);
                    output.setWriteOffset(offset);
                    synchronized (FetchImpl.this) {
                        info.downloaded = offset;
                        info.total = length < 0 ? -1L : offset + length;
                    }
                    InputStream input = body.byteStream();
                    byte[] buffer = new byte[8192];
                    long reportedAt = System.currentTimeMillis();
                    long reportedBytes = offset;
                    int read;
                    while ((read = input.read(buffer)) != -1) {
                        if (cancelled) throw new InterruptedIOException("cancelled");
                        output.write(buffer, 0, read);
                        long now = System.currentTimeMillis();
                        DownloadInfo progress = null;
                        long speed = 0;
                        synchronized (FetchImpl.this) {
                            info.downloaded += read;
                            if (now - reportedAt >= configuration.progressReportingIntervalMillis) {
                                speed = (info.downloaded - reportedBytes) * 1000 / Math.max(1, now - reportedAt);
                                reportedAt = now;
                                reportedBytes = info.downloaded;
                                save();
                                progress = info.copy();
                            }
                        }
                        if (progress != null) {
                            DownloadInfo copy = progress;
                            long bytesPerSecond = speed;
                            long eta = copy.total > 0 && speed > 0 ? (copy.total - copy.downloaded) * 1000 / speed : -1;
                            notifyListeners(listener -> listener.onProgress(copy, eta, bytesPerSecond));
                        }
                    }
                    output.flush();
                }
                finish(null);
            } catch (IOException | RuntimeException e) {
                if (!cancelled) finish(e);
            } finally {
                if (output != null) {
                    try {
                        output.close();
                    } catch (IOException ignored) {
                        // the bytes were written or the failure is already reported
                    }
                }
                synchronized (FetchImpl.this) {
                    running.remove(info.getId(), this);
                }
                startNext();
            }
        }

        /** Completes the download, or on a failure queues it again until the retries are used up. */
        private void finish(@Nullable Exception failure) {
            DownloadInfo copy;
            synchronized (FetchImpl.this) {
                if (cancelled || downloads.get(info.getId()) != info) return;
                if (failure == null) {
                    info.status = Status.COMPLETED;
                    if (info.total < 0) info.total = info.downloaded;
                } else if (info.attempts < configuration.maxAutoRetryAttempts) {
                    info.attempts++;
                    info.status = Status.QUEUED;
                } else {
                    info.status = Status.FAILED;
                    info.error = new Error(String.valueOf(failure.getMessage()), failure);
                }
                save();
                copy = info.copy();
            }
            if (copy.status == Status.COMPLETED) notifyListeners(listener -> listener.onCompleted(copy));
            else if (copy.status == Status.FAILED) notifyListeners(listener -> listener.onError(copy, copy.error, failure));
        }
    }

    /** Writes the record of requests. Called holding the lock. */
    private void save() {
        try {
            JSONArray array = new JSONArray();
            for (DownloadInfo info : downloads.values()) {
                Request request = info.request;
                array.put(new JSONObject()
                        .put("url", request.getUrl())
                        .put("file", request.getFile())
                        .put("priority", request.getPriority().name())
                        .put("group", request.getGroup())
                        .put("tag", request.getTag() == null ? JSONObject.NULL : request.getTag())
                        .put("extras", new JSONObject(request.getExtras().getMap()))
                        .put("status", info.status.name())
                        .put("downloaded", info.downloaded)
                        .put("total", info.total)
                        .put("error", info.error == null ? JSONObject.NULL : info.error.toString()));
            }
            recordFile.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(recordFile)) {
                out.write(array.toString().getBytes(StandardCharsets.UTF_8));
            }
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("download records not saved", e);
        }
    }

    /** Reads the record of requests; downloads cut off by the end of the last run are queued again. */
    private synchronized void load() {
        if (!recordFile.exists()) return;
        try (FileInputStream in = new FileInputStream(recordFile)) {
            byte[] bytes = new byte[(int) recordFile.length()];
            int done = 0;
            while (done < bytes.length) done += in.read(bytes, done, bytes.length - done);
            JSONArray array = new JSONArray(new String(bytes, StandardCharsets.UTF_8));
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                Request request = new Request(item.getString("url"), item.getString("file"));
                request.setPriority(Priority.valueOf(item.getString("priority")));
                request.setGroup(item.getInt("group"));
                request.setTag(item.isNull("tag") ? null : item.getString("tag"));
                JSONObject extras = item.getJSONObject("extras");
                Map<String, String> map = new HashMap<>();
                for (Iterator<String> keys = extras.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    map.put(key, extras.getString(key));
                }
                request.setExtras(new Extras(map));
                DownloadInfo info = new DownloadInfo(request);
                Status status = Status.valueOf(item.getString("status"));
                info.status = status == Status.DOWNLOADING ? Status.QUEUED : status;
                info.downloaded = item.getLong("downloaded");
                info.total = item.getLong("total");
                info.error = item.isNull("error") ? null : new Error(item.getString("error"), null);
                downloads.put(request.getId(), info);
            }
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("download records not read", e);
        }
    }
}

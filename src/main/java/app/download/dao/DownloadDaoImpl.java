package app.download.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import app.download.model.Download;
import d1.a.d1_2;
import d1.a.i_2;
import d1.a.j0_2;
import d1.a.v0;
import d1.a.w0_2;
import d1.a.z;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import o0.w.d;
import o0.w.j.a.c;
import kotlin.jvm.internal.Intrinsics;

import y0.t.g;
import y0.t.h;
import y0.t.n;
import y0.t.p;
import y0.t.t;
import y0.v.a.f;

/**
 * Reads and writes Download rows of the Downloads table. Each write runs its adapter call between
 * database.g() and database.h(); l() runs only when that call returns.
 */
public final class DownloadDaoImpl implements DownloadDao {
    public final n database;

    public final h<Download> insertionAdapter;

    public final g<Download> deletionAdapter;

    public final g<Download> updateAdapter;

    public DownloadDaoImpl(n database) {
        this.database = database;
        this.insertionAdapter = new h<Download>(database) {
            @Override
            public String c() {
                // nullif turns an id of 0 into NULL, so a Download whose id is 0 is inserted
                // without an explicit id value. OR ABORT makes a constraint conflict fail this
                // statement rather than replace the existing row.
                return "INSERT OR ABORT INTO `Downloads` (`id`,`nid`,`request_id`,`quality`,`link`,`content_token`,`key`,`iv`,`path`,`age`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void e(f stmt, Download entity) {
                // Positions 1 to 10 follow the column list in c(); moving a column means
                // renumbering every position after it.
                stmt.F0(1, entity.downloadId);
                if (entity.nid == null) {
                    stmt.O(2);
                } else {
                    stmt.B(2, entity.nid);
                }
                stmt.F0(3, entity.requestId);
                if (entity.quality == null) {
                    stmt.O(4);
                } else {
                    stmt.B(4, entity.quality);
                }
                if (entity.link == null) {
                    stmt.O(5);
                } else {
                    stmt.B(5, entity.link);
                }
                if (entity.contentToken == null) {
                    stmt.O(6);
                } else {
                    stmt.B(6, entity.contentToken);
                }
                if (entity.key == null) {
                    stmt.O(7);
                } else {
                    // Key and iv are byte arrays and go through a different call than the text
                    // columns.
                    stmt.R0(7, entity.key);
                }
                if (entity.iv == null) {
                    stmt.O(8);
                } else {
                    stmt.R0(8, entity.iv);
                }
                if (entity.path == null) {
                    stmt.O(9);
                } else {
                    stmt.B(9, entity.path);
                }
                if (entity.age == null) {
                    stmt.O(10);
                } else {
                    stmt.B(10, entity.age);
                }
            }
        };
        this.deletionAdapter = new g<Download>(database) {
            @Override
            public String c() {
                // Rows are matched by id alone; every other field of the passed Download is
                // ignored.
                return "DELETE FROM `Downloads` WHERE `id` = ?";
            }

            @Override
            public void e(f stmt, Download entity) {
                stmt.F0(1, entity.downloadId);
            }
        };
        this.updateAdapter = new g<Download>(database) {
            @Override
            public String c() {
                // The id appears twice: position 1 sets it and position 11 selects the row. An id
                // that matches no row changes nothing.
                return "UPDATE OR ABORT `Downloads` SET `id` = ?,`nid` = ?,`request_id` = ?,`quality` = ?,`link` = ?,`content_token` = ?,`key` = ?,`iv` = ?,`path` = ?,`age` = ? WHERE `id` = ?";
            }

            @Override
            public void e(f stmt, Download entity) {
                stmt.F0(1, entity.downloadId);
                if (entity.nid == null) {
                    stmt.O(2);
                } else {
                    stmt.B(2, entity.nid);
                }
                stmt.F0(3, entity.requestId);
                if (entity.quality == null) {
                    stmt.O(4);
                } else {
                    stmt.B(4, entity.quality);
                }
                if (entity.link == null) {
                    stmt.O(5);
                } else {
                    stmt.B(5, entity.link);
                }
                if (entity.contentToken == null) {
                    stmt.O(6);
                } else {
                    stmt.B(6, entity.contentToken);
                }
                if (entity.key == null) {
                    stmt.O(7);
                } else {
                    stmt.R0(7, entity.key);
                }
                if (entity.iv == null) {
                    stmt.O(8);
                } else {
                    stmt.R0(8, entity.iv);
                }
                if (entity.path == null) {
                    stmt.O(9);
                } else {
                    stmt.B(9, entity.path);
                }
                if (entity.age == null) {
                    stmt.O(10);
                } else {
                    stmt.B(10, entity.age);
                }
                // Must stay the same value as position 1, so the WHERE finds the row by its
                // current id and the SET leaves that id unchanged.
                stmt.F0(11, entity.downloadId);
            }
        };
    }

    @Override
    public void delete(Download download) {
        this.database.b();
        this.database.a();
        this.database.g();
        // h() is in finally, so it runs even when f() or l() throws; l() runs only after f() has
        // returned.
        try {
            deletionAdapter.f(download);
            this.database.l();
        } finally {
            this.database.h();
        }
    }

    @Override
    public void update(Download download) {
        this.database.b();
        this.database.a();
        this.database.g();
        try {
            updateAdapter.f(download);
            this.database.l();
        } finally {
            this.database.h();
        }
    }

    @Override
    public Download findDownload(String nid, String quality) {
        // In SQL, nid = NULL is never true, so a null nid or quality matches no row and the method
        // returns null. LIMIT 1 with no ORDER BY means that if there are duplicates, any one of
        // them may be returned.
        final p statement = p.j("SELECT * FROM Downloads WHERE nid = ? AND quality = ? LIMIT 1", 2);
        if (nid == null) {
            statement.O(1);
        } else {
            statement.B(1, nid);
        }
        if (quality == null) {
            statement.O(2);
        } else {
            statement.B(2, quality);
        }
        this.database.b();
        Download result = null;
        Cursor cursor = y0.t.w.b.b(this.database, statement, false, null);
        try {
            // Indexes are looked up by column name, so the column order of SELECT * does not
            // matter.
            int cindexId = y0.s.a.g(cursor, "id");
            int cindexNid = y0.s.a.g(cursor, "nid");
            int cindexRequestId = y0.s.a.g(cursor, "request_id");
            int cindexQuality = y0.s.a.g(cursor, "quality");
            int cindexLink = y0.s.a.g(cursor, "link");
            int cindexContentToken = y0.s.a.g(cursor, "content_token");
            int cindexKey = y0.s.a.g(cursor, "key");
            int cindexIv = y0.s.a.g(cursor, "iv");
            int cindexPath = y0.s.a.g(cursor, "path");
            int cindexAge = y0.s.a.g(cursor, "age");
            // With no matching row, result stays null.
            if (cursor.moveToFirst()) {
                int id;
                // id and request_id are read as int with no null check.
                id = cursor.getInt(cindexId);
                String nidRes;
                if (cursor.isNull(cindexNid)) {
                    nidRes = null;
                } else {
                    nidRes = cursor.getString(cindexNid);
                }
                int requestIdRes;
                requestIdRes = cursor.getInt(cindexRequestId);
                String qualityRes;
                if (cursor.isNull(cindexQuality)) {
                    qualityRes = null;
                } else {
                    qualityRes = cursor.getString(cindexQuality);
                }
                String linkRes;
                if (cursor.isNull(cindexLink)) {
                    linkRes = null;
                } else {
                    linkRes = cursor.getString(cindexLink);
                }
                String contentTokenRes;
                if (cursor.isNull(cindexContentToken)) {
                    contentTokenRes = null;
                } else {
                    contentTokenRes = cursor.getString(cindexContentToken);
                }
                byte[] keyRes;
                // A NULL blob stays null; it does not become an empty array.
                keyRes = cursor.isNull(cindexKey) ? null : cursor.getBlob(cindexKey);
                byte[] ivRes;
                ivRes = cursor.isNull(cindexIv) ? null : cursor.getBlob(cindexIv);
                String pathRes;
                if (cursor.isNull(cindexPath)) {
                    pathRes = null;
                } else {
                    pathRes = cursor.getString(cindexPath);
                }
                String ageRes;
                if (cursor.isNull(cindexAge)) {
                    ageRes = null;
                } else {
                    ageRes = cursor.getString(cindexAge);
                }
                result = new Download(id, nidRes, requestIdRes, qualityRes, linkRes, contentTokenRes, keyRes, ivRes, pathRes, ageRes);
            }
        } finally {
            // Both run even if reading a column throws.
            cursor.close();
            statement.k();
        }
        return result;
    }

    @Override
    public long insert(Download download) {
        this.database.b();
        this.database.a();
        this.database.g();
        try {
            // The adapter result is returned only after l() has run; if anything throws, h() still
            // runs and nothing is returned.
            long _result = insertionAdapter.g(download);
            this.database.l();
            return _result;
        } finally {
            this.database.h();
        }
    }

    @Override
    public Object getAllDownloads(d<? super List<Download>> continuation) {
        try {
            final p statement = p.j("SELECT * FROM Downloads", 0);
            final CancellationSignal cancellationSignal = new CancellationSignal();
            Callable<List<Download>> callable = new Callable<List<Download>>() {
                @Override
                public List<Download> call() throws Exception {
                    Cursor cursor = y0.t.w.b.b(database, statement, false, null);
                    try {
                        int cindexId = y0.s.a.g(cursor, "id");
                        int cindexNid = y0.s.a.g(cursor, "nid");
                        int cindexRequestId = y0.s.a.g(cursor, "request_id");
                        int cindexQuality = y0.s.a.g(cursor, "quality");
                        int cindexLink = y0.s.a.g(cursor, "link");
                        int cindexContentToken = y0.s.a.g(cursor, "content_token");
                        int cindexKey = y0.s.a.g(cursor, "key");
                        int cindexIv = y0.s.a.g(cursor, "iv");
                        int cindexPath = y0.s.a.g(cursor, "path");
                        int cindexAge = y0.s.a.g(cursor, "age");
                        // Sized to the row count up front, so adding rows does not grow the list.
                        List<Download> _result = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            Download item;
                            final int _tmpDownloadId;
                            _tmpDownloadId = cursor.getInt(cindexId);
                            final String _tmpNid;
                            if (cursor.isNull(cindexNid)) {
                                _tmpNid = null;
                            } else {
                                _tmpNid = cursor.getString(cindexNid);
                            }
                            final int _tmpRequestId;
                            _tmpRequestId = cursor.getInt(cindexRequestId);
                            final String _tmpQuality;
                            if (cursor.isNull(cindexQuality)) {
                                _tmpQuality = null;
                            } else {
                                _tmpQuality = cursor.getString(cindexQuality);
                            }
                            final String _tmpLink;
                            if (cursor.isNull(cindexLink)) {
                                _tmpLink = null;
                            } else {
                                _tmpLink = cursor.getString(cindexLink);
                            }
                            final String _tmpContentToken;
                            if (cursor.isNull(cindexContentToken)) {
                                _tmpContentToken = null;
                            } else {
                                _tmpContentToken = cursor.getString(cindexContentToken);
                            }
                            final byte[] _tmpKey;
                            _tmpKey = cursor.isNull(cindexKey) ? null : cursor.getBlob(cindexKey);
                            final byte[] _tmpIv;
                            _tmpIv = cursor.isNull(cindexIv) ? null : cursor.getBlob(cindexIv);
                            final String _tmpPath;
                            if (cursor.isNull(cindexPath)) {
                                _tmpPath = null;
                            } else {
                                _tmpPath = cursor.getString(cindexPath);
                            }
                            final String _tmpAge;
                            if (cursor.isNull(cindexAge)) {
                                _tmpAge = null;
                            } else {
                                _tmpAge = cursor.getString(cindexAge);
                            }
                            item = new Download(_tmpDownloadId, _tmpNid, _tmpRequestId, _tmpQuality, _tmpLink, _tmpContentToken, _tmpKey, _tmpIv, _tmpPath, _tmpAge);
                            _result.add(item);
                        }
                        return _result;
                    } finally {
                        // Runs even when mapping a row throws, so the cursor is never left open.
                        cursor.close();
                        statement.k();
                    }
                }
            };
            Object result;
            // When both checks hold, the query runs on the current thread and the list is returned
            // directly.
            if (database.j() && database.f()) {
                result = callable.call();
            } else {
                // Run the query on the database's query dispatcher and suspend until it completes
                o0.w.f context = ((c) continuation).j_2;
                j.c(context);
                t transactionElement = context.get(t.h);
                Intrinsics.checkNotNullParameter(database, "$this$queryDispatcher");
                Map<String, Object> backingFieldMap = database.l_2;
                Intrinsics.checkNotNullExpressionValue(backingFieldMap, "backingFieldMap");
                // The dispatcher is stored in the database's map under "QueryDispatcher", so it is
                // built from queryExecutor once and reused by later calls.
                Object queryDispatcher = backingFieldMap.get("QueryDispatcher");
                if (queryDispatcher == null) {
                    Executor queryExecutor = database.b_4;
                    Intrinsics.checkNotNullExpressionValue(queryExecutor, "queryExecutor");
                    j0_2 executorDispatcher = (j0_2) (queryExecutor instanceof j0_2 ? queryExecutor : null);
                    queryDispatcher = new v0(queryExecutor);
                    backingFieldMap.put("QueryDispatcher", queryDispatcher);
                }
                z dispatcher = (z) queryDispatcher;
                i_2 cancellable = new i_2<>(a1.a.a.a.t1(continuation), 1);
                cancellable.z();
                d1_2 job = o0.a.a.a.v0.m.k1.c.b0(w0_2.h_2, dispatcher, null,
                        new y0.t.c(cancellable, null, dispatcher, callable, cancellationSignal), 2, null);
                cancellable.x(new y0.t.d(job, dispatcher, callable, cancellationSignal));
                result = cancellable.s();
                if (result == o0.w.i.a.COROUTINE_SUSPENDED) {
                    Intrinsics.checkNotNullParameter(continuation, "frame");
                }
            }
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as is. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...) so the
        // compiler sees that the path ends.
        throw (T) thrown;
    }

}

/*
 * Maps Download objects to the ten columns of the Downloads table with Room. The constructor
 * builds three statement adapters once, for insert, update by id and delete by id; the typed write
 * methods run them synchronously and must not be called on the main thread. findDownload reads one
 * row by nid and quality on the calling thread, while getAllDownloads suspends and runs its query
 * on Room's query executor unless a transaction is already open. Both readers rebuild Download
 * objects column by column, turning SQL NULL into null. The Object-typed overrides cast and
 * forward to the typed methods.
 */
package app.download.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.download.model.Download;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.ExecutorsKt;

/**
 * Reads and writes Download rows of the Downloads table. Each write runs its adapter call between
 * beginTransaction() and endTransaction(); setTransactionSuccessful() runs only when that call returns.
 */
public final class DownloadDaoImpl implements DownloadDao {
    /**
     * Shared by all three adapters and both queries; each write opens and closes a transaction on
     * it.
     */
    public final RoomDatabase database;

    /**
     * Turns one Download into one INSERT through createQuery() and bind(); insert() uses it to get
     * the new row id.
     */
    public final EntityInsertionAdapter<Download> insertionAdapter;

    /**
     * Binds only the id, so deleting matches rows by id and ignores every other field of the
     * Download passed in.
     */
    public final EntityDeletionOrUpdateAdapter<Download> deletionAdapter;

    /**
     * Rewrites all ten columns of the row whose id equals the entity's downloadId.
     */
    public final EntityDeletionOrUpdateAdapter<Download> updateAdapter;

    public DownloadDaoImpl(RoomDatabase database) {
        this.database = database;
        // Each adapter is an anonymous subclass that supplies its SQL in createQuery() and fills
        // the placeholders for one entity in bind().
        this.insertionAdapter = new EntityInsertionAdapter<Download>(database) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns a downloadId of 0 into NULL, letting SQLite pick the row id:
                // a Download with id 0 gets a generated id, while one with id 5 is stored as 5. OR
                // ABORT makes a conflicting row fail the statement with an exception rather than
                // replace the existing one.
                return "INSERT OR ABORT INTO `Downloads` (`id`,`nid`,`request_id`,`quality`,`link`,`content_token`,`key`,`iv`,`path`,`age`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Download entity) {
                // Positions 1 to 10 follow the column list in createQuery(); moving a column means
                // renumbering every position after it.
                stmt.bindLong(1, entity.downloadId);
                // Each nullable text field binds SQL NULL when it is null and its string
                // otherwise; the same two-way branch repeats for every nullable column.
                if (entity.nid == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, entity.nid);
                }
                // requestId, like downloadId, is bound as a number with no null branch.
                stmt.bindLong(3, entity.requestId);
                if (entity.quality == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, entity.quality);
                }
                if (entity.link == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, entity.link);
                }
                if (entity.contentToken == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, entity.contentToken);
                }
                if (entity.key == null) {
                    stmt.bindNull(7);
                } else {
                    // key and iv are stored as raw blobs, not as strings.
                    stmt.bindBlob(7, entity.key);
                }
                if (entity.iv == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindBlob(8, entity.iv);
                }
                if (entity.path == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, entity.path);
                }
                if (entity.age == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, entity.age);
                }
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<Download>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `Downloads` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Download entity) {
                // Only position 1 is bound; a Download whose id matches no row deletes nothing and
                // raises no error.
                stmt.bindLong(1, entity.downloadId);
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<Download>(database) {
            @Override
            public String createQuery() {
                // The eleventh placeholder is the WHERE id, after the ten SET columns listed in
                // the same order as the insert.
                return "UPDATE OR ABORT `Downloads` SET `id` = ?,`nid` = ?,`request_id` = ?,`quality` = ?,`link` = ?,`content_token` = ?,`key` = ?,`iv` = ?,`path` = ?,`age` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Download entity) {
                stmt.bindLong(1, entity.downloadId);
                if (entity.nid == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, entity.nid);
                }
                stmt.bindLong(3, entity.requestId);
                if (entity.quality == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, entity.quality);
                }
                if (entity.link == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, entity.link);
                }
                if (entity.contentToken == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, entity.contentToken);
                }
                if (entity.key == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindBlob(7, entity.key);
                }
                if (entity.iv == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindBlob(8, entity.iv);
                }
                if (entity.path == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, entity.path);
                }
                if (entity.age == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, entity.age);
                }
                // Binding the same downloadId in SET and WHERE leaves the id unchanged; if no row
                // has that id, nothing is updated.
                stmt.bindLong(11, entity.downloadId);
            }
        };
    }

    /** The DAO's delete takes any object; it is a Download row. */
    @Override
    public void delete(Object download) {
        // A non-Download argument fails here with ClassCastException before any database work; the
        // same holds for update and insert below.
        delete((Download) download);
    }

    /** The DAO's update takes any object; it is a Download row. */
    @Override
    public void update(Object download) {
        update((Download) download);
    }

    /** The DAO's insert takes any object; it is a Download row. */
    @Override
    public long insert(Object download) {
        return insert((Download) download);
    }

    public void delete(Download download) {
        // Room throws if this runs on the main thread or inside a suspending transaction, so
        // callers must move the call to a worker thread first.
        this.database.assertNotMainThread();
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        // endTransaction() is in finally, so it runs even when handle() or setTransactionSuccessful()
        // throws; setTransactionSuccessful() runs only after handle() has returned.
        try {
            deletionAdapter.handle(download);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Same thread checks and commit pattern as delete(); the update is committed only if handle()
     * returns without throwing.
     */
    public void update(Download download) {
        this.database.assertNotMainThread();
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            updateAdapter.handle(download);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public Download findDownload(String nid, String quality) {
        // LIMIT 1 keeps at most one row even when several share the same nid and quality; the 2 is
        // the number of bound arguments.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM Downloads WHERE nid = ? AND quality = ? LIMIT 1", 2);
        // A null nid or quality binds SQL NULL, and since NULL = NULL is not true in SQL, such a
        // lookup never matches and returns null.
        if (nid == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, nid);
        }
        if (quality == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, quality);
        }
        // Unlike the writes, this read opens no transaction and only checks that it is off the
        // main thread.
        this.database.assertNotMainThread();
        Download result = null;
        // false means the cursor is used as returned rather than copied, and null means the query
        // has no cancellation signal.
        Cursor cursor = DBUtil.query(this.database, statement, false, null);
        try {
            // Columns are found by name, so their order in the table does not matter; a missing
            // column makes this throw before any row is read.
            int cindexId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int cindexNid = CursorUtil.getColumnIndexOrThrow(cursor, "nid");
            int cindexRequestId = CursorUtil.getColumnIndexOrThrow(cursor, "request_id");
            int cindexQuality = CursorUtil.getColumnIndexOrThrow(cursor, "quality");
            int cindexLink = CursorUtil.getColumnIndexOrThrow(cursor, "link");
            int cindexContentToken = CursorUtil.getColumnIndexOrThrow(cursor, "content_token");
            int cindexKey = CursorUtil.getColumnIndexOrThrow(cursor, "key");
            int cindexIv = CursorUtil.getColumnIndexOrThrow(cursor, "iv");
            int cindexPath = CursorUtil.getColumnIndexOrThrow(cursor, "path");
            int cindexAge = CursorUtil.getColumnIndexOrThrow(cursor, "age");
            // With no matching row this body is skipped and result stays null.
            if (cursor.moveToFirst()) {
                int id;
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
                // Arguments follow the column order of the table: id, nid, request_id, quality,
                // link, content_token, key, iv, path, age.
                result = new Download(id, nidRes, requestIdRes, qualityRes, linkRes, contentTokenRes, keyRes, ivRes, pathRes, ageRes);
            }
        } finally {
            // Runs even when reading throws: the cursor is closed and the statement goes back to
            // Room's shared pool, after which it must not be used again.
            cursor.close();
            statement.release();
        }
        return result;
    }

    /**
     * Same thread checks as delete(); returns the row id the adapter reports for the new row,
     * which for a downloadId of 0 is the id SQLite generated.
     */
    public long insert(Download download) {
        this.database.assertNotMainThread();
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // The adapter result is returned only after setTransactionSuccessful() has run; if anything
            // throws, endTransaction() still runs and nothing is returned.
            long _result = insertionAdapter.insertAndReturnId(download);
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public Object getAllDownloads(Continuation<? super List<Download>> continuation) {
        try {
            // call() releases this statement in its finally block, so the statement serves a
            // single run of the callable below.
            final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM Downloads", 0);
            Callable<List<Download>> callable = new Callable<List<Download>>() {
                @Override
                public List<Download> call() throws Exception {
                    Cursor cursor = DBUtil.query(database, statement, false, null);
                    try {
                        int cindexId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                        int cindexNid = CursorUtil.getColumnIndexOrThrow(cursor, "nid");
                        int cindexRequestId = CursorUtil.getColumnIndexOrThrow(cursor, "request_id");
                        int cindexQuality = CursorUtil.getColumnIndexOrThrow(cursor, "quality");
                        int cindexLink = CursorUtil.getColumnIndexOrThrow(cursor, "link");
                        int cindexContentToken = CursorUtil.getColumnIndexOrThrow(cursor, "content_token");
                        int cindexKey = CursorUtil.getColumnIndexOrThrow(cursor, "key");
                        int cindexIv = CursorUtil.getColumnIndexOrThrow(cursor, "iv");
                        int cindexPath = CursorUtil.getColumnIndexOrThrow(cursor, "path");
                        int cindexAge = CursorUtil.getColumnIndexOrThrow(cursor, "age");
                        // Sized to the row count; an empty table gives an empty list, never null.
                        List<Download> _result = new ArrayList<>(cursor.getCount());
                        // The cursor starts before the first row, so moveToNext() visits each
                        // returned row once, in the order the query yields them.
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
                        cursor.close();
                        statement.release();
                    }
                }
            };
            Object result;
            // With a transaction open, the query runs directly on the calling thread and the list
            // itself is returned, without switching threads or suspending.
            if (database.isOpen() && database.inTransaction()) {
                result = callable.call();
            } else {
                // Run the query on the database's query executor and suspend until it completes
                CoroutineDispatcher dispatcher = ExecutorsKt.from(database.getQueryExecutor());
                // withContext either returns the finished list or a suspension marker when it
                // suspends; either is passed back as this method's Object result, as compiled
                // suspending functions expect.
                result = BuildersKt.withContext(dispatcher, (scope, frame) -> {
                    try {
                        return callable.call();
                    } catch (Exception thrown) {
                        throw sneakyThrow(thrown);
                    }
                }, continuation);
            }
            return result;
        } catch (Throwable thrown) {
            // Failures from acquire, call() or withContext reach the caller with their original
            // type rather than wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so it never fails and the throwable leaves
        // unchanged; the RuntimeException return type only lets callers write throw
        // sneakyThrow(...) so the compiler sees the branch end.
        throw (T) thrown;
    }

}

/*
 * Supplies FgDataBase's Room plumbing by hand: createOpenHelper builds the SQLite helper whose
 * callback creates the Downloads table, createInvalidationTracker registers that table for change
 * tracking, and dao() lazily builds one DownloadDaoImpl that every later caller shares.
 */
package co.selmeno.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.download.dao.DownloadDao;
import app.download.dao.DownloadDaoImpl;

import java.util.HashMap;
import java.util.Set;

/**
 * What Room's annotation processor makes of FgDataBase (none runs in this build); Room.databaseBuilder finds it by
 * name. Version 1 holds the one table, Downloads, of app.download.model.Download.
 */
public final class FgDataBase_Impl extends FgDataBase {
  private volatile DownloadDao _downloadDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 given to Callback is the schema version, which the helper compares with the version
    // stored in the file to choose between onCreate and onUpgrade.
    SupportSQLiteOpenHelper.Callback callback = new SupportSQLiteOpenHelper.Callback(1) {
      @Override
      public void onCreate(@NonNull SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `Downloads` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `nid` TEXT, `request_id` INTEGER NOT NULL, `quality` TEXT, `link` TEXT, `content_token` TEXT, `key` BLOB, `iv` BLOB, `path` TEXT, `age` TEXT)");
      }

      @Override
      public void onOpen(@NonNull SupportSQLiteDatabase db) {
        // Attaches the invalidation tracker to this connection so that observers of Downloads
        // learn of writes.
        internalInitInvalidationTracker(db);
      }

      @Override
      public void onUpgrade(@NonNull SupportSQLiteDatabase db, int oldVersion, int newVersion) {
      }
    };
    return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(callback)
        .build());
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "Downloads");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, before any delete runs.
    super.assertNotMainThread();
    getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `Downloads`");
  }

  @Override
  public DownloadDao dao() {
    // Double-checked locking: the volatile field lets reads skip the lock once the DAO exists, and
    // the second check inside the lock keeps two racing threads from building two DAOs.
    if (_downloadDao == null) {
      synchronized (this) {
        if (_downloadDao == null) {
          _downloadDao = new DownloadDaoImpl(this);
        }
      }
    }
    return _downloadDao;
  }
}

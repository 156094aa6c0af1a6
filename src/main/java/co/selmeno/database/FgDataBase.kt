package co.selmeno.database

import androidx.room.RoomDatabase
import app.download.dao.DownloadDao

/**
 * Room generates the implementation; dao() exposes DownloadDao.
 */
abstract class FgDataBase : RoomDatabase() {
    abstract fun dao(): DownloadDao
}

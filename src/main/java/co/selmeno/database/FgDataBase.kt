package co.selmeno.database

import androidx.room.Database
import androidx.room.RoomDatabase
import app.download.dao.DownloadDao
import app.download.model.Download

/**
 * The implementation Room would generate is FgDataBase_Impl; dao() exposes DownloadDao.
 */
@Database(entities = [Download::class], version = 1)
abstract class FgDataBase : RoomDatabase() {
    abstract fun dao(): DownloadDao

    /** The same DAO under the name the database module asks for. */
    fun downloadDao(): DownloadDao = dao()
}

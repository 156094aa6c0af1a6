package app.database;

import android.content.Context;

import co.selmeno.database.FgDataBase;

import app.state.contract.AppComponent;
import app.state.contract.Contract;
import app.download.dao.DownloadDao;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class DatabaseModule implements DownloadObserver {
    public final Contract appComponent;

    /** The app's one database: every module hands out the DAO of the same instance. */
    private static RoomDatabase database;
    /** The application it was opened for: a new application (a new run) opens its own. */
    private static Context databaseContext;

    public DatabaseModule(Contract appComponent, DatabaseModuleBuilder builder) {
        this.appComponent = appComponent;
    }

    /**
     * Reads the context from the app component. A null context or a null DAO fails here with a
     * NullPointerException and is never handed to callers.
     */
    public DownloadDao provideDao() {
        Context context = ((AppComponent) appComponent).getContext();
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
        Intrinsics.checkNotNullParameter(context, "context");
        // Builds the Room database on the first call and hands out its download DAO
        synchronized (DatabaseModule.class) {
            if (database == null || databaseContext != context.getApplicationContext()) {
                database = Room.databaseBuilder(context, FgDataBase.class, "FgDB").build();
                databaseContext = context.getApplicationContext();
            }
        }
        Intrinsics.checkNotNullExpressionValue(database, "Room.databaseBuilder(con\u2026ass.java, \"FgDB\").build()");
        // This cast holds because the builder was given FgDataBase.class. It is needed to reach
        // downloadDao().
        FgDataBase downloadDataBase = (FgDataBase) database;
        Intrinsics.checkNotNullParameter(downloadDataBase, "downloadDataBase");
        DownloadDao dao = downloadDataBase.downloadDao();
        Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");

        return dao;
    }

    public DownloadDao downloadDao() {
        return provideDao();
    }
}

package app.database;

import android.content.Context;

import co.selmeno.database.FgDataBase;

import app.state.contract.AppComponent;
import app.state.contract.Contract;
import app.download.dao.DownloadDao;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import y0.t.n;

public final class DatabaseModule implements DownloadObserver {
    public final Contract appComponent;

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
        // Builds the Room database on every call and hands out its download DAO
        n database = y0.s.a.e(context, FgDataBase.class, "FgDB").b();
        Intrinsics.checkNotNullExpressionValue(database, "Room.databaseBuilder(con\u2026ass.java, \"FgDB\").build()");
        // This cast holds because the builder was given FgDataBase.class. It is needed to reach
        // downloadDao().
        FgDataBase downloadDataBase = (FgDataBase) database;
        Intrinsics.checkNotNullParameter(downloadDataBase, "downloadDataBase");
        DownloadDao dao = downloadDataBase.downloadDao();
        Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");

        return dao;
    }
}

/*
 * Stores the five components it is given in public final fields of the same declared types, for
 * readers of this ServicesComponent; it builds, looks up and checks nothing.
 */
package app.di.services;

import app.core.marker.Marker;
import app.network.component.NetworkMarker;
import app.state.contract.Contract;
import app.database.DownloadObserver;
import app.profile.di.ModuleHolder;

public final class AppServices implements ServicesComponent {
    public final NetworkMarker authComponent;
    public final app.marker.Marker preferencesComponent;
    public final Marker sessionComponent;
    public final Contract appComponent;
    public final DownloadObserver networkComponent;

    /**
     * Fields are assigned by name, not by position: the first argument goes to appComponent, which
     * is declared fourth among the fields.
     */
    public AppServices(
            Contract appComponent,
            NetworkMarker authComponent,
            app.marker.Marker preferencesComponent,
            Marker sessionComponent,
            DownloadObserver networkComponent,
            ModuleHolder moduleHolder) {
        this.authComponent = authComponent;
        this.preferencesComponent = preferencesComponent;
        this.sessionComponent = sessionComponent;
        this.appComponent = appComponent;
        this.networkComponent = networkComponent;
    }
}

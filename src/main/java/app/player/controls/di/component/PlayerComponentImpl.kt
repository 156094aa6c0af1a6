package app.player.controls.di.component

import app.core.marker.GlideComponent
import app.database.DatabaseModule
import app.marker.PreferencesComponent
import app.network.component.NetworkComponent
import app.state.contract.AppComponent

/**
 * Holds the components the player view takes its context, service, preferences, image loader and
 * download database from.
 */
class PlayerComponentImpl(
    val contextComponent: AppComponent,
    val networkComponent: NetworkComponent,
    val storageComponent: PreferencesComponent,
    val imageComponent: GlideComponent,
    val downloadComponent: DatabaseModule
) : PlayerComponent

package app.player.settings.store

import app.state.global.GlobalStateManager

/** The app's current settings (restrictions and the rest) as the global state holds them. */
fun currentSettings() = GlobalStateManager.state

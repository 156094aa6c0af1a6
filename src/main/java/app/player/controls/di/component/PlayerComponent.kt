package app.player.controls.di.component

/**
 * The player screen's dependency graph.
 */
interface PlayerComponent

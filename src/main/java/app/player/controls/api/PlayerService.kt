/*
 * A typealias: PlayerService and app.player.api.PlayerApi are one type.
 */
package app.player.controls.api

typealias PlayerService = app.player.api.PlayerApi

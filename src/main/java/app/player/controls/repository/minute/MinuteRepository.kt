/*
 * A typealias: MinuteRepository is app.repository.minute.MinuteRepositoryDeps itself.
 */
package app.player.controls.repository.minute

typealias MinuteRepository = app.repository.minute.MinuteRepositoryDeps

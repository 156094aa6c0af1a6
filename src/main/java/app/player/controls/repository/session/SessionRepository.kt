/*
 * A typealias: SessionRepository is OakRepositoryDeps from the oak repository package.
 */
package app.player.controls.repository.session

typealias SessionRepository = app.repository.oak.OakRepositoryDeps

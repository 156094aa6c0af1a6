/*
 * A typealias: DortetoRepository is app.repository.dorteto.DortetoRepositoryDeps itself.
 */
package app.player.controls.repository.dorteto

typealias DortetoRepository = app.repository.dorteto.DortetoRepositoryDeps

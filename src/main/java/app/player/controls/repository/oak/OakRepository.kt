/*
 * A typealias: OakRepository here is GishehRepository from the gisheh package.
 */
package app.player.controls.repository.oak

typealias OakRepository = app.repository.gisheh.GishehRepository

/*
 * A typealias: MinuteController is app.minute.watch.ProductRepository under another name.
 */
package app.player.controls.bridge.minute

typealias MinuteController = app.minute.watch.ProductRepository

/*
 * Each function only reads the view's property of the same name and returns it. The typealiases
 * give the title, brightness-volume and controller-binding actions the names the player actions
 * use.
 */
package app.player.controls

import co.selmeno.player.PlayerView

// The parts of the player view its actions read; each throws while the part is not set up yet.
fun requireVideoPlayerBinding(view: PlayerView) = view.videoPlayerBinding

fun requireVideoPlayerControllerBinding(view: PlayerView) = view.videoPlayerControllerBinding

fun requireVideoPlayerController(view: PlayerView) = view.videoPlayerController

fun requireConfiguration(view: PlayerView) = view.configuration

fun requireProduct(view: PlayerView) = view.product

typealias BindUuidAction = TitleBinder
typealias SetupSystemControlsAction = BrightnessVolumeInitializer
typealias BindControllerAction = ControllerBindAction

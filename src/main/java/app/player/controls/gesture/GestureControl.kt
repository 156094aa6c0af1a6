/*
 * Callbacks the touch listener uses to change volume or brightness, toggle playback, check the
 * lock and show indicators.
 */
package app.player.controls.gesture

interface GestureControl {
    fun adjustVolume(verticalDistance: Float, direction: ScrollDirection)
    fun adjustBrightness(verticalDistance: Float, direction: ScrollDirection)
    fun togglePlayPause()
    fun getScreenWidth(): Int
    fun isLocked(): Boolean
    fun showIndicator(type: GestureType)
    fun endGesture()
}

/*
 * Which setting a vertical scroll adjusts, as shown by the indicator.
 */
package app.player.controls.gesture

enum class GestureType {
    VOLUME,
    BRIGHTNESS
}

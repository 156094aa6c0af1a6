/*
 * Vertical direction of a scroll relative to the previous scroll position.
 */
package app.player.controls.gesture

enum class ScrollDirection {
    DOWN,
    UP
}

/*
 * Names the only two horizontal directions that a swipe is reported as.
 */
package app.gesture.direction

enum class SwipeDirection {
    LEFT,
    RIGHT
}

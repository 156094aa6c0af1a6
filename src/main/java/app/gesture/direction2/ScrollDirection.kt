package app.gesture.direction2

/**
 * Indicates a vector direction on the Y-axis for vertical scrolling.
 */
enum class ScrollDirection {
    /**
     * Also reported when the pointer's Y did not change between scroll events.
     */
    UP,

    DOWN;
}

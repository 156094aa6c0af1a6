/*
 * Receives a view's new width and height, or its new offsets, as integer pairs.
 */
package app.gesture.callbacks

interface DimensionListener {
    fun onSizeChanged(width: Int, height: Int)
    fun onOffsetChanged(offsetX: Int, offsetY: Int)
}

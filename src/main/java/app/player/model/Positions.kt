/*
 * Immutable value holding start and end x and y coordinates as floats.
 */
package app.player.model

data class Positions(val startX: Float, val startY: Float, val endX: Float, val endY: Float)

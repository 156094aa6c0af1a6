/*
 * Notifies the implementer that a position changed, passing the new integer position.
 */
package app.actor.listener

interface PositionListener {
    fun onPositionChanged(position: Int)
}

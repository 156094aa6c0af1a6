/*
 * Notifies the implementer that a current index changed to a new value.
 */
package app.actor.listener

interface IndexChangeListener {
    fun onIndexChanged(index: Int)
}

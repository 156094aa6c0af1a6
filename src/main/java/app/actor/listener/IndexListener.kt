/*
 * Notifies the implementer which index the user selected, as an integer.
 */
package app.actor.listener

interface IndexListener {
    fun onIndexSelected(index: Int)
}

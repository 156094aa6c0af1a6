/*
 * Reports an item position change and a dismissal to the implementer.
 */
package app.actor.listener

interface ItemListener {
    fun onItemChanged(position: Int)
    fun onDismiss()
}

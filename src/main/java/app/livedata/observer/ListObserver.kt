package app.livedata.observer

import androidx.lifecycle.Observer

/**
 * [Observer] wrapper that passes each changed value to [target] together with
 * [items].
 * **/
class ListObserver<T>(private val target: (items: ArrayList<Any?>, value: T) -> Unit, private val items: ArrayList<Any?>) : Observer<T> {
    /**
     * The same list instance goes to every call, so changes target makes to it persist.
     */
    override fun onChanged(value: T) = target(items, value)
}

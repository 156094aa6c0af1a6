package app.livedata.observer

import androidx.lifecycle.Observer

/**
 * [Observer] wrapper that passes each changed value to [target] together with
 * [key].
 * **/
class KeyedObserver<T>(private val target: (key: String, value: T) -> Unit, private val key: String) : Observer<T> {
    /**
     * The same key goes with every value, so one target can serve several sources.
     */
    override fun onChanged(value: T) = target(key, value)
}

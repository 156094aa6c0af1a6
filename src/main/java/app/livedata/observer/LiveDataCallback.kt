package app.livedata.observer

import androidx.lifecycle.Observer

/**
 * [Observer] wrapper that passes each changed value to [callback].
 * **/
class LiveDataCallback<T>(private val callback: (value: T) -> Unit) : Observer<T> {
    /**
     * Forwards every emitted value unchanged, including null when T is nullable.
     */
    override fun onChanged(value: T) = callback(value)
}

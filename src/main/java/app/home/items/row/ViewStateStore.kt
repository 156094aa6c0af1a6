/*
 * String-keyed store of arbitrary values backed by a mutable map, where storing null removes the
 * key.
 */
package app.home.items.row

open class ViewStateStore {

    val values = mutableMapOf<String, Any>()

    /**
     * Returns the stored value, or computes, stores and returns initialValue; the result is cast
     * to T unchecked, so a stored value of another type fails only where it is used.
     */
    inline fun <T> getOrPut(name: String, initialValue: () -> T): T
    {
        return (values[name] ?: (initialValue() as Any).also {
            values[name] = it
        }) as T
    }

    operator fun get(name: String) = values[name]

    operator fun set(name: String, value: Any?) = setValue(name, value)

    /**
     * A null value deletes the entry, so get returns null for it afterwards.
     */
    fun <T: Any> setValue(name: String, value: T?)
    {
        if(value == null)
            values.remove(name)
        else
        values[name] = value
    }
}

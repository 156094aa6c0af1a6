/*
 * Receives one value of type T, as MinimumDialog does for picked items.
 */
package callbacks

interface GenericCallback<T> {
    fun accept(value: T)
}

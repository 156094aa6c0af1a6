/*
 * Receives a single Int value through its one accept method.
 */
package callbacks

interface IntCallback {
    fun accept(value: Int)
}

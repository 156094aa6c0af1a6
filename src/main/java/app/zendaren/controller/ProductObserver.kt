/*
 * Callback contract for anything that reacts to a loaded value of type T.
 */
package app.zendaren.controller

interface ProductObserver<T> {
    fun onProduct(product: T)
}

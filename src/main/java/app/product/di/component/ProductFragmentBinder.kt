/*
 * Declares one method that takes a ProductFragment to bind into and returns nothing.
 */
package app.product.di.component

import co.selmeno.product.presentation.ProductFragment

interface ProductFragmentBinder {

    fun bindFragment(fragment: ProductFragment)
}

/*
 * Declares two injection methods, each taking a CategoryFragment to fill.
 */
package app.category.di

import co.selmeno.category.presentation.CategoryFragment

interface CategoryComponentApi {
    fun inject(categoryFragment: CategoryFragment)

    fun injectCategoryFragment(categoryFragment: CategoryFragment)
}

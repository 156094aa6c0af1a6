/*
 * Declares a component that injects dependencies into a SearchFragment.
 */
package app.search.di

import co.selmeno.search.presentation.SearchFragment

interface SearchComponent2 {
    fun inject(target: SearchFragment)
}

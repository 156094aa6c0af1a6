/*
 * Callback that receives the alias of a clicked search result.
 */
package search.filter.callback

interface SearchContentListener {
    fun onSearchClick(alias: String)
}

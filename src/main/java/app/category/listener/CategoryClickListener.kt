/*
 * Callback that a category row tap reports its alias and id to.
 */
package app.category.listener

interface CategoryClickListener {

    fun onCategoryClick(alias: String?, id: String?)
}

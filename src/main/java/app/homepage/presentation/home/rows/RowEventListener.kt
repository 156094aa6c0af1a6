/*
 * Callbacks given to row holders for row clicks, item clicks by film id, and filter selection.
 */
package app.homepage.presentation.home.rows

import co.selmeno.homepage.data.model.response.model.HomePageRow
import co.selmeno.homepage.data.model.response.model.filter.Filter

interface RowEventListener {
    fun onRowClick(row: HomePageRow)
    fun onItemClick(filmId: Int)
    fun onFilterSelected(filter: Filter)
}

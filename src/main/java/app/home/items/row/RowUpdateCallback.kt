/*
 * Function object that asks the owner holder to call its auto service again for the row it was
 * built with, once on each invocation.
 */
package app.home.items.row

import co.selmeno.homepage.data.model.response.model.HomePageRow

class RowUpdateCallback(val owner: AutoHomePageRowHolder, val row: HomePageRow) : ()->Unit{
    override fun invoke() {
        owner.callAutoService(row)
    }
}

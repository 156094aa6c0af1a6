/*
 * Forwards a click on a row view to the owning holder's listener along with the bound row, and
 * does nothing when that listener is null.
 */
package app.home.items.row

import android.view.View
import co.selmeno.homepage.data.model.response.model.HomePageRow

class RowClickListener(private val owner: HomePageRowHolder,
                       private val row: HomePageRow)
    : View.OnClickListener {
    override fun onClick(v: View?) {
        owner.listener?.onRowClick(row)
    }
}

/*
 * Gives the download rows helpers that hide or show a view and convert between dp and pixels at
 * the screen density. For example, resolveDimension turns a 48 px resource at density 2 into 24
 * dp, and toPx multiplies by the same density to get back.
 */
package app.download.ui

import android.content.res.Resources
import android.view.View
import app.view.utils.gone
import app.view.utils.visible

/** View helpers of the download rows: hide/show (app.view.utils gone/visible) and dp sizes. */
object ViewUtils {
    fun hide(view: View) = view.gone()

    fun show(view: View) = view.visible()

    /** The dimension resource in dp: its pixel size over the screen density. */
    fun resolveDimension(resId: Int, resources: Resources) = resources.getDimension(resId) / Resources.getSystem().displayMetrics.density

    /** dp in pixels at the screen density. */
    fun toPx(dp: Float) = dp * Resources.getSystem().displayMetrics.density
}

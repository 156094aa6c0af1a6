/*
 * Inflates the kids_dialog layout with no parent and wraps it in a PagerLayoutBinding. handleLink
 * passes it to showFullScreenDialog.
 */
package app.homepage.dialog.kids

import android.view.LayoutInflater
import app.home.binding.PagerLayoutBinding
import co.selmeno.filmgardi.R

internal object KidsDialogInflater : (LayoutInflater) -> PagerLayoutBinding {
        override fun invoke(inflater: LayoutInflater): PagerLayoutBinding {
            return PagerLayoutBinding.bind(inflater.inflate(R.layout.kids_dialog, null, false))
        }
}

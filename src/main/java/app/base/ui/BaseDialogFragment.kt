/*
 * Plain fragment base with a layout resource. On attach it calls initDialogContent only when
 * cancelableOnBack is true, and that flag defaults to false.
 */
package app.base.ui

import android.content.Context
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

abstract class BaseDialogFragment<ViewModel>(
    @LayoutRes layoutRes: Int,
    private val cancelableOnBack: Boolean = false
): Fragment(layoutRes) {

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (cancelableOnBack) initDialogContent()
    }

    abstract fun initDialogContent()
    open fun onDismissed() {}
}

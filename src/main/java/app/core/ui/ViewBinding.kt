package app.core.ui

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import co.selmeno.fragment.FragmentViewBindingDelegate

/** The view-binding delegate (app.ui.viewBinding) under the name some screens import. */
fun <T : ViewBinding> Fragment.viewBinding(viewBindingFactory: (View) -> T) =
    FragmentViewBindingDelegate(this, viewBindingFactory)

package app.common.binding

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.ui.viewBinding as fragmentViewBinding

/** The download screen's name of the fragment view-binding delegate (app.ui.viewBinding). */
fun <T : ViewBinding> Fragment.viewBinding(viewBindingFactory: (View) -> T) = fragmentViewBinding(viewBindingFactory)

package co.selmeno.binding

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.ui.viewBinding as fragmentViewBinding

// The kids series and character pages' name of the fragment view-binding delegate (app.ui).
fun <T : ViewBinding> Fragment.viewBinding(viewBindingFactory: (View) -> T) = fragmentViewBinding(viewBindingFactory)

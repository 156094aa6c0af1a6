package co.selmeno.viewbinding

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.ui.ActivityExtensionsKt

// The structure page's name of the fragment view-binding delegate (app.ui).
fun <T : ViewBinding> Fragment.viewBinding(viewBindingFactory: (View) -> T) =
    ActivityExtensionsKt.viewBinding(this, viewBindingFactory)

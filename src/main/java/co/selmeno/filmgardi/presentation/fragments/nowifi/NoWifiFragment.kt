/*
 * Dialog fragment for the no-wifi layout whose close button is handed to a NoWifiClickListener
 * holding this fragment; both init hooks are empty.
 */
package co.selmeno.filmgardi.presentation.fragments.nowifi

import android.os.Bundle
import android.view.View
import app.base.ui.BaseDialogFragment
import co.selmeno.filmgardi.R
import co.selmeno.filmgardi.databinding.FragmentNowifiBinding
import app.presentation.functionality.NoWifiClickListener
import co.selmeno.ui.viewBindingDelegate
import androidx.lifecycle.ViewModel

class NoWifiFragment : BaseDialogFragment<ViewModel>(
    layoutRes = R.layout.fragment_nowifi) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (binding as FragmentNowifiBinding).btnClose.setOnClickListener(NoWifiClickListener(this))
    }

    override fun initDialogContent() { /*DO NOTHING*/
    }

    /**
     * Bound through viewBindingDelegate and read in onViewCreated, once the dialog's view exists.
     */
    private val binding by viewBindingDelegate(this, FragmentNowifiBinding::bind)
    fun initDialog() { /*DO NOTHING*/
    }
}

/*
 * Click handler that navigates up from the given NoWifiFragment whenever its view is tapped.
 */
package app.presentation.functionality

import android.view.View
import app.core.coroutines.navigateUp
import co.selmeno.filmgardi.presentation.fragments.nowifi.NoWifiFragment

class NoWifiClickListener(val fragment: NoWifiFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        navigateUp(fragment)
    }
}

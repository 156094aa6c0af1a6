/*
 * Any click on the attached view makes the settings fragment navigate up.
 */
package app.profile.listeners

import android.view.View
import app.core.coroutines.navigateUp
import co.selmeno.profile.presentation.fragments.setting.SettingFragment

class SettingClickListener(private val fragment: SettingFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        fragment.navigateUp()
    }
}

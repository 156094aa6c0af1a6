package app.base.behaviour

import androidx.activity.OnBackPressedCallback

// Runs onBack only when enabled was set at creation
class ConditionalBackCallback(private val enabled: Boolean, private val onBack:()->Unit, enabled2: Boolean): OnBackPressedCallback(enabled2) {

    /**
     * enabled2 decides whether the dispatcher calls this; enabled only gates onBack.
     */
    override fun handleOnBackPressed() {
        if (enabled) onBack()
    }

}

package co.selmeno.homepage.presentation.kidsPage.dialog

import app.base.ui.BaseActivity
import app.kids.purchase.dialog.KidsExitClickListener
import co.selmeno.homepage.presentation.kidsPage.KidsHomeFragment

/**
 * The exit button opens the exit question; the back press reaches it through performClick.
 */
fun KidsHomeFragment.initExitButton(activity: BaseActivity<*>?) {
    getKidsPageBinding().actionButton.setOnClickListener(KidsExitClickListener(this, activity))
}

/*
 * Wires the kids home's exit button to a KidsExitClickListener built from the fragment and its
 * activity, and gives the purchase dialog's exit challenge a name in the kids home's package.
 */
package co.selmeno.homepage.presentation.kidsPage.dialog

import app.base.ui.BaseActivity
import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.kids.purchase.dialog.KidsExitClickListener
import co.selmeno.homepage.presentation.kidsPage.KidsHomeFragment
import co.selmeno.homepage.presentation.kidsPage.exitButton

/**
 * The exit button opens the exit question; the back press reaches it through performClick.
 */
fun KidsHomeFragment.initExitButton(activity: BaseActivity<*>?) {
    // activity is nullable and reaches the listener unchanged; calling this again replaces the
    // earlier listener.
    getKidsPageBinding().exitButton.setOnClickListener(KidsExitClickListener(this, activity))
}

/** The kids home's name of the purchase dialog (app.kids.purchase.dialog). */
fun showExitChallengeDialog(context: Context, keyboardVisibility: MutableLiveData<Boolean>, baseActivity: BaseActivity<*>) =
    app.kids.purchase.dialog.showExitChallengeDialog(context, keyboardVisibility, baseActivity)

/*
 * Handles referral link actions from the web page: copying puts the URL on the clipboard and
 * confirms with a snackbar, while sharing wraps it in a localized message and hands it to an
 * external app.
 */
package app.subscription.webview

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import app.base.utils.showSnackbar
import app.core.coroutines.shareWithExternalApplication
import app.fragments.referral.ReferralAction
import app.navigation.plan.PlanType
import co.selmeno.filmgardi.R
import co.selmeno.webview.presentation.WebViewFragment

internal class ReferralActionHandler(
    private val fragment: WebViewFragment,
    planType: PlanType,
    name: String
) : (String, ReferralAction) -> Unit {
    override fun invoke(url: String, action: ReferralAction) {
        // The when covers both actions, with no else branch.
        when (action) {
            ReferralAction.COPY -> {
                val clipBoard = fragment.requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // The clip label is fixed; only the URL is copied.
                val clipData = ClipData.newPlainText("label", url)

                clipBoard.setPrimaryClip(clipData)
                val message = fragment.requireContext().getString(R.string.referralMarketing_copy)
                showSnackbar(fragment, message)
            }
            ReferralAction.SHARE -> {
                // The URL is the format argument of the referralMarketing_share string.
                val shareMessage = fragment.requireContext().getString(R.string.referralMarketing_share, url)
                shareWithExternalApplication(fragment, shareMessage)
            }
        }

    }
}

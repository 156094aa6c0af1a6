/*
 * When the user cancels payment, shows a fixed cancellation toast; no navigation or cleanup
 * happens here.
 */
package app.subscription.webview

import app.base.utils.showToast
import co.selmeno.filmgardi.R

internal class UserCancelHandler(
    private val host: CallbackRegistrar
) : () -> Unit {
    override fun invoke() {
        showToast(host.fragment, host.fragment.getString(R.string.subscription_web_view_userCancel))
    }
}

/*
 * Exposes copy and share calls to page scripts through @JavascriptInterface methods, each passing
 * the given url to the constructor callback tagged with the matching ReferralAction.
 */
package app.share.bridge

import android.webkit.JavascriptInterface
import app.share.model.ReferralAction

class JavascriptBridge(
    private val callback: (url: String, action: ReferralAction) -> Unit
) {

    @JavascriptInterface
    fun copy(url: String) {
        callback(
            /* url = */ url,
            /* action = */ ReferralAction.COPY
        )
    }

    @JavascriptInterface
    fun share(url: String) {
        callback(
            /* url = */ url,
            /* action = */ ReferralAction.SHARE
        )
    }

}

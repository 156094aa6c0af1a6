package lib.retry.core.helper

import android.app.AlertDialog
import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Stand-in for the retry helper library (not served here): runs a call for an owner, re-runs it
 * by itself up to retryCount times when the caller reports a failure with showRetry(true), and
 * then offers a dialog whose button runs it again. hide() reports success; cancel() drops the
 * call. Everything stops when the owner is destroyed.
 */
class RetryHelper(private val context: Context) {
    var retryCount = 0L
    private var retries = 0L
    private var call: (() -> Unit)? = null
    private var dialog: AlertDialog? = null
    private val destroyObserver = LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY) cancel()
    }

    fun startRetry(owner: LifecycleOwner, call: () -> Unit) {
        this.call = call
        retries = 0
        owner.lifecycle.addObserver(destroyObserver)
        call()
    }

    fun showRetry(show: Boolean) {
        if (!show) return hide()
        val call = call ?: return
        if (retries < retryCount) {
            retries++
            call()
        } else {
            showDialog(true)
        }
    }

    fun showError(show: Boolean) {
        if (show) showDialog(call != null) else hide()
    }

    fun hide() {
        retries = 0
        dialog?.dismiss()
        dialog = null
    }

    fun dismiss() = hide()

    fun cancel() {
        hide()
        call = null
    }

    private fun showDialog(withRetry: Boolean) {
        if (dialog?.isShowing == true) return
        dialog = AlertDialog.Builder(context)
            .setMessage("خطا در دریافت اطلاعات")
            .apply {
                if (withRetry) setPositiveButton("تلاش مجدد") { _, _ ->
                    retries = 0
                    dialog = null
                    call?.invoke()
                }
            }
            .setNegativeButton("بستن") { _, _ -> dialog = null }
            .create()
        try {
            dialog?.show()
        } catch (e: RuntimeException) {
            // A context that can no longer show windows (a finished activity) leaves the dialog out.
            dialog = null
        }
    }
}

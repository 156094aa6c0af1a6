/*
 * View model base where postMessage and onResponse forward to the protected onMessage and
 * handleResponse hooks, which do nothing unless overridden. postMessage drops code and onResponse
 * drops actionType. Subclasses must implement setLoading.
 */
package app.base.ui

import androidx.lifecycle.ViewModel
import app.loading.state.ViewStatus

abstract class BaseViewModel : ViewModel() {

    open fun postMessage(actionType: String, message: String, viewStatus: ViewStatus, code: Int) {
        onMessage(actionType, message, viewStatus)
    }

    open fun <T>onResponse(response: T, viewStatus: ViewStatus, actionType: String) {
        this.handleResponse(response, viewStatus)
    }

    abstract fun setLoading(
        actionType: String,
        isLoading: Boolean = false,
        viewStatus: ViewStatus = ViewStatus.LOADING
    )

    protected open fun onMessage(actionType: String, message: String, viewStatus: ViewStatus) {}
    protected open fun <T>handleResponse(response: T, viewStatus: ViewStatus) {}
}

/*
 * Loads transaction history page by page and exposes it as a MutableStateFlow of
 * TransactionViewState. fetchTransactions starts a job tagged ACTION_TRANSACTION that collects the
 * use case's results and passes each one to dispatchResponse. The overridden setLoading, onMessage
 * and handleResponse callbacks then fold loading flags, messages and pages into the state through
 * updateState. The state keeps only the most recent page's items, so a consumer must gather them
 * itself.
 */
package app.account.factory

import app.base.ui.BaseViewModel
import app.loading.state.ViewStatus
import app.core.coroutines.createFlowChannel
import app.core.coroutines.dispatchResponse
import app.core.coroutines.launchActionJob
import app.dispatch.CoroutineDispatchers
import app.core.result2.ApiResult
import app.profile.usecase.TransactionExecuteLambda
import app.profile.usecase.TransactionUseCase
import app.core.state.setStateValue
import co.selmeno.profile.data.model.transaction.response.Data
import co.selmeno.profile.data.model.transaction.response.DataItem
import co.selmeno.profile.presentation.state.TransactionViewState
import kotlinx.coroutines.flow.MutableStateFlow

class TransactionViewModel(
    private val dispatcher: CoroutineDispatchers,
    private val transactionUseCase: TransactionUseCase,
) : BaseViewModel() {

    companion object {
        /**
         * Tag shared by the fetch job and the callbacks; results under any other tag are ignored
         * by this view model.
         */
        const val ACTION_TRANSACTION = "ACTION_TRANSACTION"
    }

    private var state = TransactionViewState()
    @get:JvmName("transactionStateFlow")
    var transactionState: MutableStateFlow<TransactionViewState> = MutableStateFlow(state)

    /**
     * Fixes the page size at 20 for callers that only track the page number.
     */
    fun fetchTransactions(page: Int) = fetchTransactions(pageNumber = page, pageSize = 20)

    fun fetchTransactions(pageNumber: Int, pageSize: Int = 20) {
        launchActionJob(
            viewModel = this,
            action = ACTION_TRANSACTION,
            context = dispatcher.main
        ) { action ->
            createFlowChannel(
                TransactionExecuteLambda(
                    transactionUseCase,
                    pageNumber,
                    pageSize
                )
            ).collect { result: ApiResult<*> ->
                dispatchResponse(this@TransactionViewModel, action, result)
            }
        }

    }

    /**
     * Every parameter defaults to the current state value, so callers name only the fields they
     * change and the rest are copied forward unchanged.
     */
    fun updateState(
        isLoading: Boolean = transactionState.value.isLoading,
        page: Int = transactionState.value.page,
        isLastPage: Boolean = transactionState.value.isLastPage,
        transactionList: java.util.ArrayList<DataItem> = transactionState.value.transactionList,
        viewStatus: ViewStatus = transactionState.value.viewStatus,
        message: String? = transactionState.value.message
    ) {
        setStateValue(
            transactionState,
            transactionState.value.copy(
                isLoading = isLoading,
                viewStatus = viewStatus,
                isLastPage = isLastPage,
                page = page,
                transactionList = transactionList,
                message = message
            )
        )
    }

    override fun onMessage(actionType: String, message: String, viewStatus: ViewStatus) {
        when (actionType) {
            ACTION_TRANSACTION -> {
                updateState(
                    page = transactionState.value.page, isLastPage = true,
                    viewStatus = viewStatus, message = message
                )
            }

            else -> {}
        }
    }

    override fun setLoading(actionType: String, isLoading: Boolean, viewStatus: ViewStatus) {
        when (actionType) {
            ACTION_TRANSACTION -> {
                updateState(isLoading = isLoading, viewStatus = viewStatus)
            }

            else -> {}
        }
    }

    override fun <T> handleResponse(response: T, viewStatus: ViewStatus) {
        when (response) {
            is Data -> {
                // A Data response with a non-null list advances the page, for example from 3 to 4,
                // and replaces the held list with that page alone. A null list keeps the page,
                // sets isLastPage and stores an empty list.
                updateState(
                    page = if (response.data != null) transactionState.value.page + 1 else transactionState.value.page,
                    isLastPage = response.data == null,
                    transactionList = response.data ?: java.util.ArrayList(),
                    viewStatus = viewStatus
                )
            }

            else -> {}
        }
    }

    fun getTransactionState(): MutableStateFlow<TransactionViewState> = transactionState
}

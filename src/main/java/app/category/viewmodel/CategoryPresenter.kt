/*
 * Keeps the category screen state in a MutableStateFlow and fills it from the category use case.
 * getCategory runs an "ACTION_CATEGORY" action on the IO dispatcher and passes each emitted result
 * to dispatchResponse. setLoading and onMessage act only on that tag, and handleResponse flattens
 * a category list. All three write into the state through setState, which fills any unnamed field
 * from the current value.
 */
package app.category.viewmodel

import app.base.ui.BaseViewModel
import app.loading.state.ViewStatus
import category.domain.usecase.CategoryUseCase
import app.modules.coroutines.dispatchResponse
import app.modules.coroutines.launchAction
import app.dispatch.CoroutineDispatchers
import app.search.filter.setStateValue
import co.selmeno.category.data.model.Category
import co.selmeno.category.data.model.Object
import co.selmeno.category.presentation.state.CategoryViewState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect

class CategoryPresenter(
    val dispatcher: CoroutineDispatchers,
    val categoryUseCase: CategoryUseCase
) : BaseViewModel() {

    /**
     * Only the starting value. This class never writes it again, so read categoryState for the
     * current state.
     */
    var categoryViewState: CategoryViewState = CategoryViewState()
    val categoryState = MutableStateFlow(categoryViewState)

    /**
     * Each default reads the current state, so unnamed fields keep their values; for example,
     * setState(message = null) clears only the message.
     */
    fun setState(
        isLoading: Boolean = categoryState.value.isLoading,
        viewStatus: ViewStatus = categoryState.value.viewStatus,
        categoryList: ArrayList<Object>? = categoryState.value.categoryList,
        message: String? = categoryState.value.message
    ) {
        updateState(isLoading, viewStatus, categoryList, message)
    }

    fun load(isLoading: Boolean, viewStatus: ViewStatus, categoryList: ArrayList<Object>?, message: String?) =
        updateState(isLoading, viewStatus, categoryList, message)

    /**
     * Replaces all four fields at once, so a caller that wants to keep a field must pass its
     * current value.
     */
    fun updateState(
        isLoading: Boolean,
        viewStatus: ViewStatus,
        categoryList: ArrayList<Object>?,
        message: String?
    ) {
        categoryState.setStateValue(
            categoryState.value.copy(
                isLoading = isLoading,
                viewStatus = viewStatus,
                categoryList = categoryList,
                message = message
            )
        )
    }

    override fun onMessage(actionType: String, message: String, viewStatus: ViewStatus) {
        when (actionType) {
            "ACTION_CATEGORY" -> {
                setState(viewStatus = viewStatus, message = message)
            }
        }
    }

    override fun setLoading(actionType: String, isLoading: Boolean, viewStatus: ViewStatus) {
        when (actionType) {
            "ACTION_CATEGORY" -> {
                setState(isLoading = isLoading, viewStatus = viewStatus)
            }
        }
    }

    /**
     * Acts only on a non-empty ArrayList whose first element is a Category; empty lists and other
     * types leave the state alone.
     */
    override fun <T : Any?> handleResponse(response: T, viewStatus: ViewStatus) {
        when (response) {
            is ArrayList<*> -> {
                when {
                    response.isNotEmpty() -> {
                        when (response.first()) {
                            is Category -> {
                                response as ArrayList<Category>
                                // Flattens each category's objects into one list in order, so two
                                // categories with 3 and 2 objects give 5.
                                val categoryList = ArrayList<Object>()
                                response.forEach {
                                    it.`object`.forEach { obj ->
                                        categoryList.add(obj)
                                    }
                                }
                                // isLoading is left as it was.
                                setState(viewStatus = viewStatus, categoryList = categoryList)
                            }
                        }
                    }
                }
            }
        }
    }

    fun getCategory() {
        launchAction("ACTION_CATEGORY", dispatcher.io) { action ->
            categoryUseCase.execute().collect {
                dispatchResponse(action, it)
            }
        }
    }
}

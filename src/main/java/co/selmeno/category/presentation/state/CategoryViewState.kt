package co.selmeno.category.presentation.state

import androidx.annotation.Keep
import app.loading.state.ViewStatus
import co.selmeno.category.data.model.Object

/**
 * Starts at INITIAL, which makes the renderer ask for the menu; categoryList holds the flattened
 * menu items.
 */
@Keep
data class CategoryViewState(
    val isLoading: Boolean = false,
    val viewStatus: ViewStatus = ViewStatus.INITIAL,
    val categoryList: ArrayList<Object>? = null,
    val message: String? = null
)

/*
 * Immutable download state holding a product, its links, an expiry string and a service name; the
 * defaults mean INITIAL status with nothing loaded.
 */
package co.selmeno.product.presentation.state

import androidx.annotation.Keep
import app.loading.state.ViewStatus
import co.selmeno.models.baloot.Link
import co.selmeno.models.product.Product
import java.util.ArrayList

@Keep
data class DownloadViewState(
    val isLoading: Boolean = false,
    val links: ArrayList<Link>? = null,
    val expireTime: String? = null,
    val product: Product? = null,
    val service: String? = null,
    val viewStatus: ViewStatus = ViewStatus.INITIAL,
    val message: String? = null,
)

/*
 * Callback for a loaded logo that hides the overlay view and shows the image view, so the logo
 * takes the text title's place only once the image is ready.
 */
package ui.homepage.adapter

import android.view.View
import android.widget.ImageView

import app.view.utils.gone
import app.view.utils.visible

import com.bumptech.glide.RequestManager

class OverlayVisibilityAction (
    private val imageView: ImageView,
    private val url: String,
    private val requestManager: RequestManager,
    private val titleImage: ImageView,
    private val overlayView: View
) : () -> Unit {
    override fun invoke() {
        overlayView.gone()
        imageView.visible()
    }
}

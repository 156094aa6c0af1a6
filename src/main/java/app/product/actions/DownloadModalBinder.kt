/*
 * Binds the download bottom sheet. It shows the product title and lists the links vertically
 * through a DownloadAdapter whose listener is a DownloadAddressListener. The sheet's dismiss
 * callback is shared by the close button and that listener, so picking a row closes the sheet as
 * well.
 */
package app.product.actions

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import app.product.adapter.DownloadAdapter
import app.product.binding.ProductDownloadModalBinding
import app.sheet.scroll.ViewBinder
import co.selmeno.models.baloot.Link
import co.selmeno.models.product.Product
import co.selmeno.product.presentation.ProductFragment
import java.util.ArrayList

/**
 * Fills the download sheet with one row per link in downloads, handed to the differ as given.
 */
class DownloadModalBinder(
    private val fragment: ProductFragment,
    private val product: Product,
    private val downloads: ArrayList<Link>
) : ViewBinder {

    override fun bindView(viewBinding: ViewBinding, dismiss: () -> Unit) =
        viewBinding.run {
            // Any binding other than ProductDownloadModalBinding fails this cast with
            // ClassCastException.
            this as ProductDownloadModalBinding
            downloadTitle.text = product.title
            downloadList.run {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                // The listener gets this RecyclerView so it can reach the same adapter later to
                // toggle per-quality loading.
                adapter = DownloadAdapter(
                    DownloadAddressListener(
                        fragment,
                        this,
                        dismiss,
                        product
                    )
                ).apply { downloadDiffer.submitList(downloads) }
            }
            closeButtonLayout.setOnClickListener {
                dismiss()
            }
        }
}

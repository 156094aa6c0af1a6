/*
 * Turns a product and a chosen link into a DownloadInformation.Data record. Depending on the
 * status flag, it either hands the record to the fragment's download manager or stores it in the
 * shared DownloadInformation.defaultData and opens the downloads screen. The start path passes a
 * DownloadErrorHandler built from this request, which reads fragment back to show the result.
 */
package app.product.actions

import app.product.controller.navigateToDownload
import app.state.global.GlobalStateManager
import co.selmeno.models.download.DownloadInformation
import co.selmeno.models.product.Product
import co.selmeno.product.presentation.ProductFragment

/**
 * Builds the download data of a product and either starts the download
 * or keeps the data and opens the downloads screen.
 *
 * @property request expire time of the download
 * @property fragment [ProductFragment]
 * @property url download link
 * @property title download quality
 */
class DownloadRequest(
    private val request: String,
    val fragment: ProductFragment,
    val product: Product,
    val url: String,
    val title: String
) : (Boolean) -> Unit {
    override fun invoke(status: Boolean) {
        // Season and part come from serialData when it is present, otherwise from the product's
        // own fields.
        DownloadInformation.Data(
            0,
            product.title,
            product.serialSpecialTitle,
            if (product.serialData != null) product.serialData.serialSeason else product.serialSeason,
            if (product.serialData != null) product.serialData.serialPart else product.serialPart,
            product.isSerial,
            product.duration,
            when {
                // The image is the first URL of the first non-empty list. The lists are checked in
                // this order: special image part, horizontal small poster, main small poster,
                // gallery, poster. If all are null or empty, the image is null.
                product.specialImagePart.isNullOrEmpty().not() -> {
                    product.specialImagePart!![0].url
                }
                product.horizontalSmallPoster.isNullOrEmpty().not() -> {
                    product.horizontalSmallPoster!![0].url
                }
                product.mainAndProductSmallPoster.isNullOrEmpty().not() -> {
                    product.mainAndProductSmallPoster!![0].url
                }
                product.gallery.isNullOrEmpty().not() -> {
                    product.gallery!![0].url
                }
                product.poster.isNullOrEmpty().not() -> {
                    product.poster[0].url
                }
                else -> null
            },
            request,
            url,
            title,
            product.ekranData.token,
            product.nid,
            product.alias,
            GlobalStateManager.state.age,
            "",
            product.subtitles
        ).let { data ->
            if (status) {
                // Status true starts the download now, and the handler then either opens the
                // downloads screen or shows the error.
                fragment.downloadManagerController.startDownload(data, DownloadErrorHandler(this))
            } else {
                // The data is stored before navigation, so the shared value is already set when
                // the downloads screen opens.
                DownloadInformation.defaultData = data
                fragment.navigateToDownload()
            }
        }
    }
}

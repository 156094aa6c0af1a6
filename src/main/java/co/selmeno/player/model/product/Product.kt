/*
 * Holds one product as an immutable data class whose nested types group years, provider, statuses
 * and serial details. Fields typed Any? take any value or null with no fixed shape.
 */
package co.selmeno.player.model.product

import androidx.annotation.Keep

@Keep
data class Product(
    val ageClassification: Int,
    val alias: String,
    val duration: Int,
    val ekranData: EkranData,
    val enTitle: String,
    val factors: Factors,
    val foreign: List<Foreign>,
    val gallery: Any?,
    val hasDownload: Any?,
    val hasEkran: Any?,
    val hasSubtitle: Any?,
    val imdbRank: Double,
    val isHd: Boolean,
    val isSerial: Boolean,
    val isWatchable: Boolean,
    val meta: Meta,
    val nid: String,
    val poster: ArrayList<Url>,
    val productStatus: List<ProductStatu>,
    val productionYear: ProductionYear,
    val provider: Provider,
    val providerId: ProviderId,
    val reviewData: Any?,
    val serialData: SerialData?,
    val subtitles: List<Subtitle>,
    val teaser: ArrayList<Url>?,
    val title: String,
    val titration: co.selmeno.player.model.Titration?,
    val salesType: ArrayList<Tag>?,
)

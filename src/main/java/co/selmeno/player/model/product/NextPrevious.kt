/*
 * Immutable record of one product entry: titles, body text, posters, rating, duration, serial
 * season and part, and provider fields.
 */
package co.selmeno.player.model.product

import androidx.annotation.Keep

@Keep
data class NextPrevious(
    val ageClassification: String,
    val alias: String,
    val body: String,
    val country: List<CountryX>,
    val dubbed: List<DubbedX>,
    val duration: Int,
    val ekranData: EkranDataX,
    val enTitle: String,
    val hasSubtitle: Any?,
    val imdbRank: Double,
    val isForeign: Boolean,
    val isLastPartOfSerial: Boolean,
    val isSerial: Boolean,
    val nid: String,
    val poster: List<Url>,
    val specialImagePart: List<Url>?,
    val productStatus: List<ProductStatuX>,
    val productionYear: ProductionYearX,
    val provider: ProviderX,
    val providerId: ProviderIdX,
    val seasonExist: List<Int>,
    val serialPart: Int,
    val serialSeason: Int,
    val serialSpecialTitle: Any?,
    val title: String
)

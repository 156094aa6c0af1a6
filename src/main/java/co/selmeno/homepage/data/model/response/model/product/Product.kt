/*
 * Holds one product record as a Kotlin data class and turns it into the smaller Filter model. The
 * Product itself is never changed: toFilter reads its fields and builds a new Filter. Most values
 * carry over under the same name, ekranData is cut down to its token, and two fields are read out
 * of the nullable serialData.
 */
package co.selmeno.homepage.data.model.response.model.product

import androidx.annotation.Keep
import co.selmeno.homepage.data.model.response.model.Provider
import co.selmeno.homepage.data.model.response.model.ProviderId
import co.selmeno.homepage.data.model.response.model.Tag
import co.selmeno.homepage.data.model.response.model.Url
import co.selmeno.homepage.data.model.response.model.filter.Filter
import co.selmeno.homepage.data.model.response.model.filter.ProductionYear
import java.util.ArrayList

/**
 * The Keep annotation stops the code shrinker from removing or renaming this class and its
 * members. Only mainAndProductBigPoster has a default (null), so every other field must be
 * supplied when a Product is built.
 */
@Keep
data class Product(
    val nid: Int,
    val title: String,
    val enTitle: String,
    val alias: String,
    val created: Int,
    val description: String,
    val body: String,
    val dubbed: ArrayList<Tag>?,
    val duration: Int,
    val ageClassification: Int,
    val imdbRank: Float,
    val isHd: Boolean,
    val isSerial: Boolean,
    val hasSubtitle: Boolean,
    val Foreign: ArrayList<Tag>?,
    val productStatus: ArrayList<Tag>,
    val specialImagePart: ArrayList<Url>?,
    val mainAndProductBigPoster: ArrayList<Url>? = null,
    val serialSpecialTitle: String?,
    val providerId: ProviderId,
    val provider: Provider,
    val hasDownload: Boolean,
    val isWatchable: Boolean,
    val hasEkran: String,
    val ekranData: EkranData,
    val salesType: ArrayList<Tag>?,
    val poster: ArrayList<Url>,
    val background: ArrayList<Url>,
    val teaser: ArrayList<Url>?,
    val gallery: ArrayList<Url>?,
    val subtitles: ArrayList<Subtitle>,
    val titration: Titration,
    val productionYear: ProductionYear,
    val serialData: SerialData?,
    val serialSeason: Int,
    val serialPart: Int,
    val factors: Factors,

    val mainAndProductPosterColor: String?,
    val logoType : List<Url>?
) {
    /**
     * Builds a Filter from a subset of the fields. Values such as created, description, teaser,
     * gallery, subtitles, titration, factors, hasDownload, isWatchable, logoType and
     * mainAndProductPosterColor are not passed on.
     */
    fun toFilter(): Filter {
        // The safe-call reads make seasonExist and isLastPartOfSerial null whenever serialData is
        // null, for example for a product with no serial data.
        return Filter(
            ageClassification = ageClassification,
            alias = alias,
            body = body,
            dubbed = dubbed,
            duration = duration,
            // The filter model only carries the ekran token
            ekranData = co.selmeno.homepage.data.model.response.model.filter.EkranData(token = ekranData.token),
            enTitle = enTitle,
            hasSubtitle = hasSubtitle,
            imdbRank = imdbRank,
            seasonExist = serialData?.seasonExist,
            isLastPartOfSerial = serialData?.isLastPartOfSerial,
            isSerial = isSerial,
            nid = nid,
            poster = poster,
            productionYear = productionYear,
            specialImagePart = specialImagePart,
            mainAndProductBigPoster = mainAndProductBigPoster,
            productStatus = productStatus,
            provider = provider,
            providerId = providerId,
            serialPart = serialPart,
            serialSeason = serialSeason,
            serialSpecialTitle = serialSpecialTitle,
            title = title,
            background = background,
            salesType = salesType
        )
    }
}

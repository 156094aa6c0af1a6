/*
 * Holds one catalog product's fields in a single immutable record, with tags, image URLs, serial
 * and provider details as nested types; nullable properties mark parts that may be absent.
 */
package co.selmeno.models.product

import androidx.annotation.Keep
import co.selmeno.models.tag.Tag
import co.selmeno.models.tag.Url
import java.util.ArrayList

@Keep
data class Product(
    val nid: Int,
    val title: String,
    val enTitle: String,
    val alias: String,
    val created: Int,
    val description: String,
    val body: String,
    val dubbed: ArrayList<Tag>,
    val duration: Int,
    val ageClassification: Int,
    val imdbRank: Float,
    val isHd: Boolean,
    val isSerial: Boolean,
    val hasSubtitle: Boolean,
    val Foreign: ArrayList<Tag>?,
    val productStatus: ArrayList<Tag>?,
    val specialImagePart: ArrayList<Url>?,
    val serialSpecialTitle: String?,
    val providerId: ProviderId,
    val provider: Provider,
    val hasDownload: Boolean,
    val isWatchable: Boolean,
    val hasEkran: Boolean?,
    val voiceActorAgainstActor: Boolean,
    val ekranData: EkranData,
    val poster: ArrayList<Url>,
    val background: ArrayList<Url>,
    val teaser: ArrayList<Url>?,
    val gallery: ArrayList<Url>?,
    val subtitles: ArrayList<Subtitle>?,
    val logoType: ArrayList<Url>?,
    val titration: Titration,
    val productionYear: ProductionYear,
    val serialData: SerialData?,
    val serialSeason: Int,
    val serialPart: Int,
    val factors: Factors,
    val salesType: ArrayList<Tag>?,
    val mainAndProductSmallPoster: ArrayList<Url>,
    val horizontalSmallPoster: ArrayList<Url>?,
    val horizontalPosterColor: String?,
    val mainAndProductPosterColor: String?
)

/*
 * Holds one content item from a homepage response and lets Android pass it between components as a
 * Parcel. writeToParcel flattens every constructor property in a fixed order, and FilterCreator,
 * published as CREATOR, rebuilds a Filter by reading the same values back in that same order, so
 * the two sequences must change together. Nullable values are prefixed with an int flag, lists
 * with their size, and nested models delegate to their own Parcelable code.
 */
package co.selmeno.homepage.data.model.response.model.filter

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import co.selmeno.homepage.data.model.response.model.Provider
import co.selmeno.homepage.data.model.response.model.ProviderId
import co.selmeno.homepage.data.model.response.model.Tag
import co.selmeno.homepage.data.model.response.model.Url

/**
 * Most properties default to null and may be omitted; alias and title have no default and must be
 * passed, even as null.
 */
@Keep
data class Filter(
    val ageClassification: Int? = null,
    var alias: String?,
    val body: String? = null,
    val country: List<Tag>? = null,
    val dubbed: List<Tag>? = null,
    val duration: Int? = null,
    val ekranData: EkranData? = null,
    val enTitle: String? = null,
    val hasSubtitle: Boolean? = null,
    val imdbRank: Float? = null,
    val isForeign: Boolean? = null,
    val isLastPartOfSerial: Boolean? = null,
    val isSerial: Boolean? = null,
    val nid: Int? = null,
    val poster: List<Url>? = null,
    val productionYear: ProductionYear? = null,
    val specialImagePart: ArrayList<Url>? = null,
    val mainAndProductBigPoster: ArrayList<Url>? = null,
    val productStatus: List<Tag>? = null,
    val provider: Provider? = null,
    val providerId: ProviderId? = null,
    val seasonExist: ArrayList<Int>? = null,
    val serialPart: Int? = null,
    val serialSeason: Int? = null,
    val serialSpecialTitle: String? = null,
    val title: String?,
    val background: List<Url>? = null,
    val hasEkran: Boolean? = null,
    val salesType: ArrayList<Tag>? = null,

    var halfDuration: String? = "",
    var watchedTime: String? = "",
    var backgroundGradientColor: String? = "",
    var clickUrl: String? = null
) : Parcelable {
    /**
     * Computed on each read, neither stored nor parcelled: takes the first element of
     * specialImagePart, else of mainAndProductBigPoster, else of poster, moving on when a list is
     * null, empty, or its first Url's generateUrlImage() returns null. For example, with
     * specialImagePart empty and mainAndProductBigPoster holding one Url, that Url's image is used
     * and poster is not consulted.
     */
    val landscapePoster: String?
        get() = specialImagePart?.getOrNull(0)?.generateUrlImage()
            ?: mainAndProductBigPoster?.getOrNull(0)?.generateUrlImage()
            ?: poster?.getOrNull(0)?.generateUrlImage()

    companion object {
        // Android looks up a static CREATOR field to rebuild Parcelable objects; @JvmField exposes
        // this as that plain static field instead of a companion getter.
        @JvmField val CREATOR: Parcelable.Creator<Filter> = FilterCreator()
    }

    override fun describeContents(): Int {
        // Zero reports that the parcelled contents hold no special objects such as file
        // descriptors.
        return 0
    }

    /**
     * Each nullable non-string value is preceded by an int flag, 0 with nothing after it for null,
     * or 1 followed by the value, so a null ageClassification costs one int and 12 costs two, 1
     * then 12. The reader works by position only, so adding or reordering a write without the
     * matching read shifts every later field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        if (ageClassification == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(ageClassification)
        }
        // writeString accepts null itself, so strings carry no presence flag.
        writeString(alias)
        writeString(body)
        if (country == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // After the flag comes the element count; two tags are written as 1, 2, then each
            // tag's own data, telling the reader how many records to consume.
            writeInt(country.size)
            for (tag in country) {
                tag.writeToParcel(this, 0)
            }
        }
        if (dubbed == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(dubbed.size)
            for (tag in dubbed) {
                tag.writeToParcel(this, 0)
            }
        }
        if (duration == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(duration)
        }
        if (ekranData == null) {
            writeInt(0)
        } else {
            writeInt(1)
            ekranData.writeToParcel(this, 0)
        }
        writeString(enTitle)
        if (hasSubtitle == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // Booleans become 1 or 0 after the presence flag, so false writes 1, 0 and stays
            // distinct from null.
            writeInt(if (hasSubtitle) 1 else 0)
        }
        if (imdbRank == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeFloat(imdbRank)
        }
        if (isForeign == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (isForeign) 1 else 0)
        }
        if (isLastPartOfSerial == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (isLastPartOfSerial) 1 else 0)
        }
        if (isSerial == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (isSerial) 1 else 0)
        }
        if (nid == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(nid)
        }
        if (poster == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(poster.size)
            for (url in poster) {
                url.writeToParcel(this, 0)
            }
        }
        if (productionYear == null) {
            writeInt(0)
        } else {
            writeInt(1)
            productionYear.writeToParcel(this, 0)
        }
        if (specialImagePart == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(specialImagePart.size)
            for (url in specialImagePart) {
                url.writeToParcel(this, 0)
            }
        }
        if (mainAndProductBigPoster == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(mainAndProductBigPoster.size)
            for (url in mainAndProductBigPoster) {
                url.writeToParcel(this, 0)
            }
        }
        if (productStatus == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(productStatus.size)
            for (tag in productStatus) {
                tag.writeToParcel(this, 0)
            }
        }
        if (provider == null) {
            writeInt(0)
        } else {
            writeInt(1)
            provider.writeToParcel(this, 0)
        }
        if (providerId == null) {
            writeInt(0)
        } else {
            writeInt(1)
            providerId.writeToParcel(this, 0)
        }
        if (seasonExist == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(seasonExist.size)
            // Season numbers follow the count as bare ints, with no per-item flag.
            for (integer in seasonExist) {
                writeInt(integer)
            }
        }
        if (serialPart == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(serialPart)
        }
        if (serialSeason == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(serialSeason)
        }
        writeString(serialSpecialTitle)
        writeString(title)
        if (background == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(background.size)
            for (url in background) {
                url.writeToParcel(this, 0)
            }
        }
        if (hasEkran == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (hasEkran) 1 else 0)
        }
        if (salesType == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(salesType.size)
            for (tag in salesType) {
                tag.writeToParcel(this, 0)
            }
        }
        // The four trailing strings are written last with no flags.
        writeString(halfDuration)
        writeString(watchedTime)
        writeString(backgroundGradientColor)
        writeString(clickUrl)
    }
}

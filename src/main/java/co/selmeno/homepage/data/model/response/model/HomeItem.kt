/*
 * A home-screen content item that Gson fills from JSON, with the slider background read from the
 * "SliderBackground" key. toFilter turns the item into a Filter and fills in defaults for missing
 * fields. The item is Parcelable through hand-written code. createFromParcel must read every value
 * in the same order and with the same presence flags that writeToParcel writes, so any field added
 * or reordered must change both methods together.
 */
package co.selmeno.homepage.data.model.response.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import co.selmeno.homepage.data.model.response.model.filter.Filter
import com.google.gson.annotations.SerializedName

@Keep
data class HomeItem(
        val alias: String?,
        val title: String? = "",
        val name: String, @SerializedName("SliderBackground") val sliderBackground: List<Url>,
        val mainAndProductSmallPoster: List<Url>,
        val logoType: List<Url>,
        val mainAndProductPosterColor: String?,
        val horizontalPosterColor: String?,
        val ageClassification: Int,
        val body: String,
        val duration: Int,
        val image: String,
        val isSerial: Boolean,
        val nid: Int,
        val poster: List<Url>?,
        val productStatus: List<Tag>,
        val provider: Provider,
        val providerId: ProviderId, val slogan: String,
        val tid: String?,
        val url: String?,
        val salesType: ArrayList<Tag>? = null,
        val hasEkran: Boolean? = null
) : Parcelable {
    /**
     * Missing values fall back to defaults: a null alias becomes "", a null title uses name, and a
     * null poster becomes a one-item list built from image (image "a.jpg" gives Url("/a.jpg")).
     * clickUrl prefers url, then builds a link from tid, and stays null when both are null.
     */
    fun toFilter() = Filter(
            ageClassification,
            alias ?: "",
            body,
            productStatus = productStatus,
            duration = duration,
            isSerial = isSerial,
            nid = nid,
            poster = poster ?: listOf(Url("/${image}")),
            title = this.title ?: this.name,
            provider = provider,
            providerId = providerId,
            hasEkran = hasEkran,
            salesType = salesType,
            clickUrl = (url ?: tid?.let { "https://media.example/t/$it" })
    )

    // Lists are written as their size followed by the items; nullable values get a 1/0 presence flag first.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeString accepts null, so the nullable strings need no presence flag here.
        parcel.writeString(alias)
        parcel.writeString(title)
        parcel.writeString(name)
        parcel.writeInt(sliderBackground.size)
        for (item in sliderBackground) {
            item.writeToParcel(parcel, 0)
        }
        parcel.writeInt(mainAndProductSmallPoster.size)
        for (item in mainAndProductSmallPoster) {
            item.writeToParcel(parcel, 0)
        }
        parcel.writeInt(logoType.size)
        for (item in logoType) {
            item.writeToParcel(parcel, 0)
        }
        parcel.writeString(mainAndProductPosterColor)
        parcel.writeString(horizontalPosterColor)
        parcel.writeInt(ageClassification)
        parcel.writeString(body)
        parcel.writeInt(duration)
        parcel.writeString(image)
        // Booleans travel as ints, and the reader takes any non-zero value as true.
        parcel.writeInt(if (isSerial) 1 else 0)
        parcel.writeInt(nid)
        // The flag comes before the size, so a null poster is still told apart from an empty list
        // after reading.
        if (poster != null) {
            parcel.writeInt(1)
            parcel.writeInt(poster.size)
            for (item in poster) {
                item.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        parcel.writeInt(productStatus.size)
        for (item in productStatus) {
            item.writeToParcel(parcel, 0)
        }
        // Provider and ProviderId are written without a flag because they are non-null, and they
        // write their own fields inline.
        provider.writeToParcel(parcel, 0)
        providerId.writeToParcel(parcel, 0)
        parcel.writeString(slogan)
        parcel.writeString(tid)
        parcel.writeString(url)
        if (salesType != null) {
            parcel.writeInt(1)
            parcel.writeInt(salesType.size)
            for (item in salesType) {
                item.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        // hasEkran takes two ints: null writes 0, false writes 1 then 0, and true writes 1 then 1.
        if (hasEkran != null) {
            parcel.writeInt(1)
            parcel.writeInt((if (hasEkran) 1 else 0))
        } else {
            parcel.writeInt(0)
        }
    }

    /**
     * 0 means the parcel holds no file descriptors or other special objects.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HomeItem> {
        override fun createFromParcel(parcel: Parcel): HomeItem {
            // The arguments are positional and must follow the constructor's field order as well
            // as the write order. The !! reads for name, body, image and slogan throw if the
            // parcel holds null for them.
            return HomeItem(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readInt().let { size ->
                        ArrayList<Url>(size).apply { repeat(size) { add(Url.CREATOR.createFromParcel(parcel)) } }
                    },
                    parcel.readInt().let { size ->
                        ArrayList<Url>(size).apply { repeat(size) { add(Url.CREATOR.createFromParcel(parcel)) } }
                    },
                    parcel.readInt().let { size ->
                        ArrayList<Url>(size).apply { repeat(size) { add(Url.CREATOR.createFromParcel(parcel)) } }
                    },
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readInt(),
                    if (parcel.readInt() != 0) {
                        // The size is read only after a non-zero presence flag, which matches the
                        // nesting in writeToParcel.
                        parcel.readInt().let { size ->
                            ArrayList<Url>(size).apply { repeat(size) { add(Url.CREATOR.createFromParcel(parcel)) } }
                        }
                    } else {
                        null
                    },
                    parcel.readInt().let { size ->
                        ArrayList<Tag>(size).apply { repeat(size) { add(Tag.CREATOR.createFromParcel(parcel)) } }
                    },
                    Provider.CREATOR.createFromParcel(parcel),
                    ProviderId.CREATOR.createFromParcel(parcel),
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() != 0) {
                        // This mirrors the salesType branch in writeToParcel. The result is an
                        // ArrayList, which fits the declared ArrayList<Tag>? type.
                        parcel.readInt().let { size ->
                            ArrayList<Tag>(size).apply { repeat(size) { add(Tag.CREATOR.createFromParcel(parcel)) } }
                        }
                    } else {
                        null
                    },
                    if (parcel.readInt() != 0) {
                        // This second int is the actual boolean value, and it is read only when
                        // the presence flag was non-zero.
                        parcel.readInt() != 0
                    } else {
                        null
                    }
            )
        }

        /**
         * newArray returns a null-filled array that the Parcel machinery fills in when it unpacks
         * an array of items.
         */
        override fun newArray(size: Int): Array<HomeItem?> {
            return arrayOfNulls(size)
        }
    }

}

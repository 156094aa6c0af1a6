/*
 * Describes one content item that can be turned into a Filter and sent through Android Parcels.
 * writeToParcel and the CREATOR companion must keep the same order: seven strings, then a presence
 * flag, a count and each Tag for salesType.
 */
package co.selmeno.homepage.data.model.response.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import co.selmeno.homepage.data.model.response.model.filter.Filter

@Keep
data class ContentSimple(
    val alias: String,
    val halfDuration: String,
    val poster: String? = "",
    val uri: String? = "",
    val title: String,
    val total: String,
    val videoTime: String,
    val salesType: ArrayList<Tag>? = null
) : Parcelable {

    /**
     * Copies alias, title, videoTime as watchedTime, halfDuration and salesType; the single poster
     * Url falls back to uri when poster is null or blank, so poster "" with uri "a.jpg" gives
     * Url("a.jpg").
     */
    fun toFilter(): Filter = Filter(
        alias = this.alias,
        title = this.title,
        poster = listOf(Url(poster.let {
            if (it.isNullOrBlank()) {
                uri
            } else it
        })),
        watchedTime = this.videoTime,
        halfDuration = this.halfDuration,
        salesType = this.salesType
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(alias)
        parcel.writeString(halfDuration)
        parcel.writeString(poster)
        parcel.writeString(uri)
        parcel.writeString(title)
        parcel.writeString(total)
        parcel.writeString(videoTime)
        // Writes 1, the size, then each Tag, or 0 for null, so an empty list reads back as empty
        // and a null one as null.
        salesType.let {
            if (it != null) {
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                it.forEach {
                    it.writeToParcel(parcel, 0)
                }
            } else {
                parcel.writeInt(0)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ContentSimple> {
        override fun createFromParcel(parcel: Parcel): ContentSimple {
            val alias = parcel.readString()
            val halfDuration = parcel.readString()
            val poster = parcel.readString()
            val uri = parcel.readString()
            val title = parcel.readString()
            val total = parcel.readString()
            val videoTime = parcel.readString()
            // Reads the salesType block in the order written; a size of 3 reads exactly three
            // Tags.
            val list = parcel.let {
                val readInt = it.readInt()
                if (readInt != 0) {
                    val readInt2 = it.readInt()
                    ArrayList(
                        List(readInt2) { Tag.CREATOR.createFromParcel(parcel) }
                    )
                } else null
            }
            // A null read for alias, halfDuration, title, total or videoTime throws
            // NullPointerException here.
            return ContentSimple(
                alias!!,
                halfDuration!!,
                poster,
                uri,
                title!!,
                total!!,
                videoTime!!,
                list
            )
        }

        override fun newArray(size: Int): Array<ContentSimple?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Holds the body of a filter reply, a list of names, a list of Filter results and a mutable
 * logicTag, and makes it Parcelable. writeToParcel and CREATOR must mirror each other: the name
 * list, then a flagged, counted run of Filters, then logicTag.
 */
package co.selmeno.homepage.data.model.response.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import co.selmeno.homepage.data.model.response.model.filter.Filter
import com.google.gson.annotations.SerializedName

@Keep
data class FilterBody(
    @SerializedName("name")
    val name: List<String>? = null,

    @SerializedName("result")
    val result: List<Filter>? = null,

    var logicTag: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Parcel's string-list pair carries a null name list through as null, so no extra flag is
        // needed.
        parcel.writeStringList(name)
        // Writes 1, the size and each Filter, or 0 for null; an empty result reads back as empty,
        // not null.
        result.let {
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
        parcel.writeString(logicTag)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FilterBody> {
        override fun createFromParcel(parcel: Parcel): FilterBody {
            val name = parcel.createStringArrayList()
            val result = parcel.let {
                val readInt = it.readInt()
                if (readInt != 0) {
                    val listSize = it.readInt()
                    ArrayList(
                        List(listSize) { Filter.CREATOR.createFromParcel(parcel) }
                    )
                } else null
            }
            val logicTag = parcel.readString()
            return FilterBody(name, result, logicTag)
        }

        override fun newArray(size: Int): Array<FilterBody?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Pairs an op string, read by Gson from key "op", with an optional tag list, and parcels them in
 * that order.
 */
package co.selmeno.homepage.data.model.response.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class InternalUrl(
        @SerializedName("op")
        val op: String,
        val tagList: List<String>?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(op)
        // A null list is written as a null marker, and createStringArrayList returns null for it.
        parcel.writeStringList(tagList)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InternalUrl> = InternalUrlCreator()
    }

    class InternalUrlCreator : Parcelable.Creator<InternalUrl> {
        override fun createFromParcel(`in`: Parcel): InternalUrl? {
            // op is asserted non-null with !!, matching its non-null type.
            return InternalUrl(`in`.readString()!!, `in`.createStringArrayList())
        }

        override fun newArray(size: Int): Array<InternalUrl?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Holds optional download and stream strings read by Gson from keys of the same names. It parcels
 * them as two nullable strings in that order.
 */
package co.selmeno.homepage.data.model.response.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Provider(
        @SerializedName("download")
        val download: String?,
        @SerializedName("stream")
        val stream: String?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(download)
        parcel.writeString(stream)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Provider> = ProviderCreator()
    }

    class ProviderCreator : Parcelable.Creator<Provider> {
        override fun createFromParcel(`in`: Parcel): Provider? {
            // Reads download then stream; the positional arguments must follow the write order in
            // writeToParcel.
            return Provider(`in`.readString(), `in`.readString())
        }

        override fun newArray(size: Int): Array<Provider?> {
            return arrayOfNulls(size)
        }
    }
}

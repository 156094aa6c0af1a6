/*
 * Holds three optional strings read by Gson from keys "ad", "dd" and "kd". It parcels them as
 * nullable strings in that order.
 */
package co.selmeno.homepage.data.model.response.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ProviderId(
        @SerializedName("ad")
        val ad: String?,
        @SerializedName("dd")
        val dd: String?,
        @SerializedName("kd")
        val kd: String?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ad)
        parcel.writeString(dd)
        parcel.writeString(kd)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProviderId> = ProviderIdCreator()
    }

    class ProviderIdCreator : Parcelable.Creator<ProviderId> {
        override fun createFromParcel(`in`: Parcel): ProviderId? {
            // Reads ad, dd and kd in the order writeToParcel wrote them. The arguments are
            // positional and all three are strings, so reordering them would silently swap values.
            return ProviderId(`in`.readString(), `in`.readString(), `in`.readString())
        }

        override fun newArray(size: Int): Array<ProviderId?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Wraps one image path from the response, which may be relative, and parcels it as a single
 * string.
 */
package co.selmeno.homepage.data.model.response.model

import android.os.Parcel
import app.state.holder.AppContext
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Url(
        @SerializedName("url")
        val url:String? = ""):Parcelable{

    /**
     * Builds the full image address by putting AppContext.gateway in front of url, for example
     * gateway plus "/a.jpg".
     */
    fun generateUrlImage():String?{
        return AppContext.gateway+url
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Url> {
        override fun createFromParcel(parcel: Parcel): Url {
            // Reads back the one string that writeToParcel stored.
            return Url(parcel.readString())
        }

        override fun newArray(size: Int): Array<Url?> {
            return arrayOfNulls(size)
        }
    }
}

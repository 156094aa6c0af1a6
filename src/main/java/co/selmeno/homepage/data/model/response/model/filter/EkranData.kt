/*
 * Carries ticket price, ticket validity and a token parsed from JSON, and is parcelled as three
 * strings in declaration order. Price and validity may be null, but the token may not.
 */
package co.selmeno.homepage.data.model.response.model.filter

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class EkranData(

    @SerializedName("ticketPrice")
    val ticketPrice:String? = null,
    @SerializedName("ticketValidity")
    val ticketValidity:String? = null,
    @SerializedName("token")
    val token:String):Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ticketPrice)
        parcel.writeString(ticketValidity)
        parcel.writeString(token)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EkranData> {
        override fun createFromParcel(parcel: Parcel): EkranData {
            // Reads the strings in the order they were written. The !! turns a missing token into
            // a NullPointerException instead of a null field.
            return EkranData(parcel.readString(), parcel.readString(), parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<EkranData?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Pairs two optional strings that HomePageRow concatenates into its shared flag key, and parcels
 * them as logic then tid.
 */
package co.selmeno.homepage.data.model.response.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Logic(
        val logic: String?,
        val tid: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(logic)
        parcel.writeString(tid)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Logic> = LogicCreator()
    }

    class LogicCreator : Parcelable.Creator<Logic> {
        override fun createFromParcel(`in`: Parcel): Logic? {
            // Reads logic then tid, the order writeToParcel wrote them; swapping either side would
            // swap the fields.
            return Logic(`in`.readString(), `in`.readString())
        }

        override fun newArray(size: Int): Array<Logic?> {
            return arrayOfNulls(size)
        }
    }
}

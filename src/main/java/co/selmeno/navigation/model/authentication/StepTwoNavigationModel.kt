/*
 * Carries a code, a phone, an optional token, an optional hasPass flag and an optional destination
 * between screens as a Parcelable. writeToParcel and createFromParcel must keep the same order:
 * three strings, then the hasPass encoding, then destination. code and phone are read back with
 * !!, so a parcel that holds null for either makes createFromParcel throw.
 */
package co.selmeno.navigation.model.authentication

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class StepTwoNavigationModel(
    val code: String,
    val phone: String,
    val token: String?,
    val hasPass: Boolean? = null,
    val destination: String? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<StepTwoNavigationModel> {
        override fun createFromParcel(parcel: Parcel): StepTwoNavigationModel {
            return StepTwoNavigationModel(
                parcel.readString()!!, parcel.readString()!!, parcel.readString(),
                // a presence flag precedes the boolean value
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<StepTwoNavigationModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(phone)
        parcel.writeString(token)
        // A null hasPass writes a single 0; true writes 1 then 1, and false writes 1 then 0.
        if (hasPass != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (hasPass) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(destination)
    }
}

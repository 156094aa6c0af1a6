/*
 * Carries an order id, token, plan id and result status between Android components as a
 * Parcelable, writing the four values as strings and reading them back in the same order.
 */
package co.selmeno.navigation.model.bill

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.navigation.result.ResultStatus

@Keep
data class BillNavigationModel(
    val orderId: String,
    val token: String,
    val planId: String,
    val status: ResultStatus
) : Parcelable {
    /**
     * Reads the fields in exactly the order writeToParcel writes them, and any readString that
     * returns null fails the !! check.
     */
    constructor(parcel: Parcel) : this(
        orderId = parcel.readString()!!,
        token = parcel.readString()!!,
        planId = parcel.readString()!!,
        status = ResultStatus.valueOf(parcel.readString()!!),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(orderId)
            writeString(token)
            writeString(planId)
            // The status is written as its enum name so that valueOf can rebuild it when reading.
            writeString(status.name)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BillNavigationModel> = BillCreator()
    }

    class BillCreator : Parcelable.Creator<BillNavigationModel> {
        override fun createFromParcel(parcel: Parcel): BillNavigationModel = BillNavigationModel(
            parcel = parcel
        )

        override fun newArray(size: Int): Array<BillNavigationModel?> = arrayOfNulls(size)
    }
}

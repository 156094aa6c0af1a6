/*
 * Wraps a single product alias as a Parcelable so it can move between screens; the alias is
 * written as one string and read back by the Parcel constructor.
 */
package co.selmeno.navigation.model.product

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class ProductNavigationModel(
    val alias: String
) : Parcelable{
    /**
     * Throws on a null string, since alias is non-nullable.
     */
    constructor(parcel: Parcel):this(
        alias = parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(alias)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductNavigationModel> = ProductCreator()
    }

    class ProductCreator : Parcelable.Creator<ProductNavigationModel> {
        override fun createFromParcel(parcel: Parcel): ProductNavigationModel {
            return ProductNavigationModel(parcel)
        }

        override fun newArray(size: Int): Array<ProductNavigationModel?> = arrayOfNulls(size)
    }
}

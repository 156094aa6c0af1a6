/*
 * Moves a page body (a Logic, a list of HomePageRow and two titles) through an Android Parcel by
 * hand. writeToParcel and CREATOR.createFromParcel must read and write the same fields in the same
 * order, with an int flag of 1 or 0 in front of each nullable object.
 */
package co.selmeno.homepage.data.model.response.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class HomeBody(
    val pageList: Logic? = null,
    val pageRows: List<HomePageRow>? = null,
    val pageTitle: String? = null,
    val mainTitle: String? = null,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        pageList?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)

        // A null list writes only the flag 0; an empty list writes 1 then a size of 0, so it is
        // read back as an empty list, not null.
        pageRows?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { r -> r.writeToParcel(parcel, 0) }
        } ?: parcel.writeInt(0)

        parcel.writeString(pageTitle)
        parcel.writeString(mainTitle)
    }

    companion object CREATOR : Parcelable.Creator<HomeBody> {
        override fun createFromParcel(parcel: Parcel): HomeBody {
            val logic = if (parcel.readInt() != 0) Logic.CREATOR.createFromParcel(parcel) else null
            val rows: ArrayList<HomePageRow>? =
                if (parcel.readInt() != 0) {
                    // If the size written was 3, there are 3 createFromParcel calls, which read
                    // the row data in the order it was written.
                    val listSize = parcel.readInt()
                    ArrayList<HomePageRow>(listSize).apply {
                        repeat(listSize) {
                            add(HomePageRow.CREATOR.createFromParcel(parcel))
                        }
                    }
                } else null

            // The titles are read last because writeToParcel writes them after the rows.
            val pageTitle = parcel.readString()
            val mainTitle = parcel.readString()

            return HomeBody(logic, rows, pageTitle, mainTitle)
        }

        override fun newArray(size: Int): Array<HomeBody?> {
            return arrayOfNulls(size)
        }
    }
}

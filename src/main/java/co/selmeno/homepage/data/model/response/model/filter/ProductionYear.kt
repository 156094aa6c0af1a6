/*
 * Groups filter tags into Gregorian and solar year lists and parcels both lists. Each list is
 * written as a count followed by that many Tags, Gregorian first. The reader rebuilds the lists in
 * the same order, using Tag's own parcel format for each entry. Neither list has a null flag, so
 * both must be non-null when written.
 */
package co.selmeno.homepage.data.model.response.model.filter

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import co.selmeno.homepage.data.model.response.model.Tag
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

@Keep
data class ProductionYear(
    @SerializedName("gregorian")
    val gregorian:List<Tag>,
    @SerializedName("solar")
    val solar:List<Tag>
):Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Unlike the avatar list in Tag, no presence flag comes first, because these lists are
        // never null.
        parcel.writeInt(gregorian.size)
        for (tag in gregorian) {
            tag.writeToParcel(parcel, 0)
        }
        parcel.writeInt(solar.size)
        for (tag in solar) {
            tag.writeToParcel(parcel, 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductionYear> {
        override fun createFromParcel(parcel: Parcel): ProductionYear {
            // Reading must mirror writing: the Gregorian count, then its Tags, then the solar
            // count, then its Tags.
            var gregorianSize = parcel.readInt()
            val gregorian = ArrayList<Tag>(gregorianSize)
            // If the count is 2, the loop reads two Tags and stops at zero. The position in the
            // parcel is then at the solar count.
            while (gregorianSize != 0) {
                gregorian.add(Tag.CREATOR.createFromParcel(parcel))
                gregorianSize--
            }
            // This count is correct only if every Gregorian Tag read consumed exactly what its
            // write produced.
            var solarSize = parcel.readInt()
            val solar = ArrayList<Tag>(solarSize)
            while (solarSize != 0) {
                solar.add(Tag.CREATOR.createFromParcel(parcel))
                solarSize--
            }
            return ProductionYear(gregorian, solar)
        }

        override fun newArray(size: Int): Array<ProductionYear?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Models a tag with an optional list of avatar images, a name and an id, and makes it Parcelable
 * by hand. writeToParcel and CREATOR.createFromParcel must handle fields in the same order: the
 * avatar block, then name, then tid. Each avatar Url writes and reads its own fields through Url's
 * Parcelable methods.
 */
package co.selmeno.homepage.data.model.response.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.util.ArrayList

@Keep
data class Tag(val avatar: List<Url>? = null,val name:String? = "",val tid:String?= ""):Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // presence flag, then size and items of the avatar list
        val avatar = avatar
        if (avatar != null) {
            parcel.writeInt(1)
            parcel.writeInt(avatar.size)
            for (url in avatar) {
                url.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        // Name and tid follow the avatar entries, so the reader reaches them only after it has
        // consumed every Url.
        parcel.writeString(name)
        parcel.writeString(tid)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Tag> {
        override fun createFromParcel(parcel: Parcel): Tag {
            val avatar: ArrayList<Url>?
            if (parcel.readInt() != 0) {
                var size = parcel.readInt()
                avatar = ArrayList(size)
                // Counts down from the stored size, so a size of 3 reads exactly three Url entries
                // before name.
                while (size != 0) {
                    avatar.add(Url.CREATOR.createFromParcel(parcel))
                    size--
                }
            } else {
                avatar = null
            }
            val name = parcel.readString()
            val tid = parcel.readString()
            return Tag(avatar, name, tid)
        }

        override fun newArray(size: Int): Array<Tag?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Packs the data needed to open a player as a Parcelable. Strings are written one at a time, the
 * optional nid is guarded by an int flag, and the content type is stored by its enum name. The
 * Parcel constructor must read the values in the same sequence writeToParcel writes them.
 */
package co.selmeno.navigation.model.player

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.navigation.content.ContentType

@Keep
data class PlayerNavigationModel(
    val alias: String,
    val nid: Int? = null,
    val quality: String? = null,
    val path: String?,
    val poster: String? = null,
    val renderType: ContentType,
    val title: String,
    val userId: String
) : Parcelable {
    constructor(parcel: Parcel) : this(
        alias = parcel.readString()!!,
        nid = if (parcel.readInt() != 0) parcel.readInt() else null,
        quality = parcel.readString(),
        path = parcel.readString(),
        poster = parcel.readString(),
        renderType = ContentType.valueOf(parcel.readString()!!),
        title = parcel.readString()!!,
        userId = parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(alias)
        // A presence flag precedes the optional nid value
        if (nid != null) {
            parcel.writeInt(1)
            parcel.writeInt(nid)
        } else {
            parcel.writeInt(0)
        }
        // These three values may be null; writeString accepts null and readString returns it, so
        // they need no flag.
        parcel.writeString(quality)
        parcel.writeString(path)
        parcel.writeString(poster)
        parcel.writeString(renderType.name)
        parcel.writeString(title)
        parcel.writeString(userId)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PlayerNavigationModel> = PlayerCreator()
    }

    class PlayerCreator : Parcelable.Creator<PlayerNavigationModel> {
        override fun createFromParcel(parcel: Parcel): PlayerNavigationModel {
            return PlayerNavigationModel(
                parcel
            )
        }

        override fun newArray(size: Int): Array<PlayerNavigationModel?> = arrayOfNulls(size)
    }
}

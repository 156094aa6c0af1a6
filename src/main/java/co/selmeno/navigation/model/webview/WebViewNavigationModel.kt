/*
 * Passes a link and a plan type between screens as a Parcelable, writing the link and then the
 * enum name, which the Parcel constructor reads back in that order.
 */
package co.selmeno.navigation.model.webview

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.navigation.plan.PlanType

@Keep
data class WebViewNavigationModel(
    val link: String,
    val type: PlanType
) : Parcelable {
    constructor(parcel: Parcel) : this(
        link = parcel.readString()!!,
        type = PlanType.valueOf(parcel.readString()!!)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(link)
            writeString(type.name)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android's Parcelable handling
         * looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<WebViewNavigationModel> = WebViewCreator()
    }

    class WebViewCreator : Parcelable.Creator<WebViewNavigationModel> {
        override fun createFromParcel(parcel: Parcel): WebViewNavigationModel =
            WebViewNavigationModel(
                parcel
            )

        override fun newArray(size: Int): Array<WebViewNavigationModel?> = arrayOfNulls(size)
    }

}

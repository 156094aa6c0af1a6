/*
 * Rebuilds a Filter from a Parcel produced by Filter.writeToParcel and is the object Filter
 * publishes as CREATOR. Values are read strictly in the order they were written, so this reader
 * and that writer define one format.
 */
package co.selmeno.homepage.data.model.response.model.filter

import android.os.Parcel
import android.os.Parcelable
import co.selmeno.homepage.data.model.response.model.Provider
import co.selmeno.homepage.data.model.response.model.ProviderId
import co.selmeno.homepage.data.model.response.model.Tag
import co.selmeno.homepage.data.model.response.model.Url

class FilterCreator : Parcelable.Creator<Filter> {
    /**
     * Every read happens inside the constructor's argument list; Kotlin evaluates arguments left
     * to right, so each argument consumes the next part of the parcel and its position must match
     * both the Filter parameter order and the write order.
     */
    override fun createFromParcel(parcel: Parcel) = parcel.run {
        Filter(
            if (readInt() != 0) readInt() else null, // ageClassification
            readString(), // alias
            readString(), // body
            if (readInt() != 0) {
                // The count sizes the ArrayList and sets how many Tag records are read; a count of
                // 0 yields an empty list, distinct from the null that a 0 flag produces.
                readInt().let { count -> ArrayList<Tag>(count).apply { repeat(count) {
                    add(Tag.CREATOR.createFromParcel(parcel))
                }}}}  else null, // country
            if (readInt() != 0) {
                readInt().let { count -> ArrayList<Tag>(count).apply { repeat(count) {
                    add(Tag.CREATOR.createFromParcel(parcel))
                }}}}  else null,  // dubbed
            if (readInt() != 0) readInt() else null,  // duration
            if (readInt() != 0) EkranData.CREATOR.createFromParcel(parcel) else null,  // ekranData
            readString(),  // enTitle
            if (readInt() != 0) readInt() != 0 else null, // hasSubtitle
            if (readInt() != 0) readFloat() else null, // imdbRank
            if (readInt() != 0) readInt() != 0 else null, // isForeign
            if (readInt() != 0) readInt() != 0 else null, // isLastPartOfSerial
            if (readInt() != 0) readInt() != 0 else null, // isSerial
            if (readInt() != 0) readInt() else null, // nid
            if (readInt() != 0) {
                readInt().let { count -> ArrayList<Url>(count).apply { repeat(count) {
                    add(Url.CREATOR.createFromParcel(parcel))
                }}}} else null, // poster
            if (readInt() != 0) ProductionYear.CREATOR.createFromParcel(parcel) else null, // productionYear
            if (readInt() != 0) {
                readInt().let { count -> ArrayList<Url>(count).apply { repeat(count) {
                    add(Url.CREATOR.createFromParcel(parcel))
                }}}} else null, // specialImagePart
            if (readInt() != 0) {
                readInt().let { count -> ArrayList<Url>(count).apply { repeat(count) {
                    add(Url.CREATOR.createFromParcel(parcel))
                }}}} else null, // mainAndProductBigPoster
            if (readInt() != 0) {
                readInt().let { count -> ArrayList<Tag>(count).apply { repeat(count) {
                    add(Tag.CREATOR.createFromParcel(parcel))
                }}}} else null, // productStatus
            if (readInt() != 0) Provider.CREATOR.createFromParcel(parcel) else null, // provider
            if (readInt() != 0) ProviderId.CREATOR.createFromParcel(parcel) else null, // providerId
            if (readInt() != 0) {
                // Season numbers are read as bare ints, matching the writer's unflagged loop.
                readInt().let { count -> ArrayList<Int>(count).apply { repeat(count) {
                    add(readInt())
                }}}} else null, // seasonExist
            if (readInt() != 0) readInt() else null, // serialPart
            if (readInt() != 0) readInt() else null, // serialSeason
            readString(), // serialSpecialTitle
            readString(), // title
            if (readInt() != 0) {
                readInt().let { count -> ArrayList<Url>(count).apply { repeat(count) {
                    add(Url.CREATOR.createFromParcel(parcel))
                }}}} else null, // background
            if (readInt() != 0) readInt() != 0 else null, // hasEkran
            if (readInt() != 0) {
                readInt().let { count -> ArrayList<Tag>(count).apply { repeat(count) {
                    add(Tag.CREATOR.createFromParcel(parcel))
                }}}} else null, // salesType
            readString(), // halfDuration
            readString(), // watched time
            readString(), // background gradient color
            readString() // click url


            )
    }

    /**
     * Returns an array of the given size filled with nulls.
     */
    override fun newArray(size: Int): Array<Filter?> = arrayOfNulls(size)
}

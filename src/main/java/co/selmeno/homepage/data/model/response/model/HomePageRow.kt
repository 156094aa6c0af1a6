/*
 * Holds one home-page row and parcels it. It also tracks a per-row "auto filter list call in
 * progress" flag. The flag lives in the shared map AutoFilterUtils.loadingFlags under logicTag, so
 * rows with the same logic and tid share one MutableLiveData. Setting true stamps lastTrueSet, and
 * reads treat a true older than five seconds as stale and reset it. Observers get each change and
 * drop the map entry when false arrives. writeToParcel and HomePageRowCreator must keep the same
 * field order.
 */
package co.selmeno.homepage.data.model.response.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.homepage.autorow.AutoFilterUtils
import co.selmeno.homepage.data.model.response.model.filter.Filter

@Keep
class HomePageRow(
        val alias: String? = null,
        val autoProducts: Logic? = null,
        val children: List<HomeItem>? = null,
        val link: List<Url>? = null,
        val background: List<Url>? = null,
        val internalUrl: InternalUrl? = null,
        val mainTitle: String? = null,
        val pageTitle: String? = null,
        val type: String,
        var autoFilterList: List<Filter>? = null,
        var showGridList: Boolean = false,
        var scrollState: Int? = null,
        private var lastTrueSet: Long = 0
) : Parcelable {

    /**
     * Removes the shared entry for logicTag. The next access through autoFilterListCallingLiveData
     * then creates a fresh MutableLiveData(false), so observers of the old one see no later posts.
     */
    fun clearObserver() {
        AutoFilterUtils.loadingFlags.remove(logicTag)
    }

    /**
     * True when alias is non-blank, link is non-empty, or internalUrl has a non-empty tagList; for
     * example, a blank alias, a null link and tagList ["a"] gives true.
     */
    fun hasShowMore(): Boolean = !(alias.isNullOrBlank() && link.isNullOrEmpty() &&
            (internalUrl == null || internalUrl.tagList.isNullOrEmpty()))

    /**
     * Creates the flag on first use, starting at false. putIfAbsent keeps an entry inserted
     * meanwhile by another caller, and the code returns that entry instead of its own.
     */
    private val autoFilterListCallingLiveData: MutableLiveData<Boolean>?
        get() {
            var previous = AutoFilterUtils.loadingFlags[logicTag]
            if (previous == null) {
                previous = MutableLiveData(false)
                previous = AutoFilterUtils.loadingFlags.putIfAbsent(logicTag, previous) ?: previous
            }
            return previous
        }

    /**
     * Concatenates the two strings, so logic "a" and tid "7" give "a7". A null autoProducts gives
     * "nullnull", which all such rows share.
     */
    val logicTag
        get() = "${autoProducts?.logic}${autoProducts?.tid}"

    /** The same flag as a property. */
    val autoFilterListCallingValue: Boolean
        @JvmName("currentAutoFilterListCallingValue") get() = getAutoFilterListCallingValue()
    /**
     * The JvmName annotations rename the accessors so they don't clash with the JVM signatures of
     * getAutoFilterListCallingValue and setAutoFilterListCallingValue.
     */
    var isAutoFilterListCallingValue: Boolean
        @JvmName("readAutoFilterListCallingValue") get() = getAutoFilterListCallingValue()
        @JvmName("writeAutoFilterListCallingValue") set(value) = setAutoFilterListCallingValue(value)

    fun getAutoFilterListCallingValue(): Boolean {
        println("autoLoad getAutoFilterListCallingValue ${logicTag} value=${autoFilterListCallingLiveData?.value}" +
                "System.currentTimeMillis() - lastTrueSet =${System.currentTimeMillis() - lastTrueSet}")

        // a true flag that has been set for more than five seconds is treated as stale and reset
        if (lastTrueSet != 0L && System.currentTimeMillis() - lastTrueSet > 5000) {
            // Posting false also reaches observers, which then remove the map entry. lastTrueSet
            // is not cleared, so every read returns false until true is set again; with true set
            // at 1000 ms, a read at 7000 ms sees 6000 > 5000.
            setAutoFilterListCallingValue(false)
            return false
        }

        // postValue delivers on the main thread later, so a read right after a set can still
        // return the previous value.
        return autoFilterListCallingLiveData?.value ?: false
    }

    /**
     * Forwards each value to function and removes the map entry on false. The flag starts as
     * false, so an observer that becomes active gets false straight away and triggers that
     * removal.
     */
    fun observeAutoFilterListCalling(lifecycleOwner: LifecycleOwner, function: (Boolean) -> Unit) {
        autoFilterListCallingLiveData?.observe(lifecycleOwner, { value ->
            function(value)
            if (!value) {
                clearObserver()
            }
        })
    }

    /**
     * Acts on whichever flag is in the map now, which is a new one if clearObserver has already
     * run.
     */
    fun removeObserversAutoFilterListCalling(lifecycleOwner: LifecycleOwner) {
        autoFilterListCallingLiveData?.removeObservers(lifecycleOwner)
    }

    /**
     * Only true records a timestamp; false keeps the old one. postValue lets this be called off
     * the main thread.
     */
    fun setAutoFilterListCallingValue(value: Boolean) {
        if (value) {
            lastTrueSet = System.currentTimeMillis()
        }
        autoFilterListCallingLiveData?.postValue(value)
    }

    /**
     * Each nullable value is preceded by a 1/0 presence marker and each list by its size.
     * createFromParcel reads in exactly this order. lastTrueSet is parceled but the flag itself is
     * not.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(alias)
        parcel.writeInt(if (autoProducts != null) 1 else 0)
        autoProducts?.writeToParcel(parcel, 0)
        parcel.writeInt(if (children != null) 1 else 0)
        children?.let { item ->
            parcel.writeInt(item.size)
            item.forEach { it.writeToParcel(parcel, 0) }
        }

        parcel.writeInt(if (link != null) 1 else 0)
        link?.let { item ->
            parcel.writeInt(item.size)
            item.forEach { it.writeToParcel(parcel, 0) }
        }

        parcel.writeInt(if (background != null) 1 else 0)
        background?.let { item ->
            parcel.writeInt(item.size)
            item.forEach { it.writeToParcel(parcel, 0) }
        }

        parcel.writeInt(if (internalUrl != null) 1 else 0)
        internalUrl?.writeToParcel(parcel, 0)
        parcel.writeString(mainTitle)
        parcel.writeString(pageTitle)

        // type is written without a marker because it is non-null; the reader asserts it with !!.
        parcel.writeString(type)

        parcel.writeInt(if (autoFilterList != null) 1 else 0)
        autoFilterList?.let { item ->
            parcel.writeInt(item.size)
            item.forEach { it.writeToParcel(parcel, 0) }
        }

        parcel.writeInt(if (showGridList) 1 else 0)

        parcel.writeInt(if (scrollState != null) 1 else 0)
        scrollState?.let {
            parcel.writeInt(it)
        }
        parcel.writeLong(lastTrueSet)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HomePageRow> = HomePageRowCreator()
    }

    class HomePageRowCreator : Parcelable.Creator<HomePageRow> {
        /**
         * Reads fields in the order writeToParcel wrote them; any change to one side must be
         * mirrored in the other.
         */
        override fun createFromParcel(`in`: Parcel): HomePageRow? {
            return HomePageRow(
                    alias = `in`.readString(),
                    autoProducts = if (`in`.readInt() == 0) null else Logic.CREATOR.createFromParcel(`in`),
                    children = if (`in`.readInt() == 0) null else {
                        val size = `in`.readInt()
                        val children = ArrayList<HomeItem>(size)
                        // downTo 1 only counts iterations: a size of 3 reads three items, appended
                        // in parcel order.
                        for (i in size downTo 1) {
                            children.add(HomeItem.CREATOR.createFromParcel(`in`))
                        }
                        children
                    },
                    link = if (`in`.readInt() == 0) null else {
                        val size = `in`.readInt()
                        val children = ArrayList<Url>(size)
                        for (i in size downTo 1) {
                            children.add(Url.CREATOR.createFromParcel(`in`))
                        }
                        children
                    },
                    background = if (`in`.readInt() == 0) null else {
                        val size = `in`.readInt()
                        val children = ArrayList<Url>(size)
                        for (i in size downTo 1) {
                            children.add(Url.CREATOR.createFromParcel(`in`))
                        }
                        children
                    },
                    internalUrl = if (`in`.readInt() == 0) null else InternalUrl.CREATOR.createFromParcel(`in`),
                    mainTitle = `in`.readString(),
                    pageTitle = `in`.readString(),
                    type = `in`.readString()!!,
                    autoFilterList = if (`in`.readInt() == 0) null else {
                        val size = `in`.readInt()
                        val children = ArrayList<Filter>(size)
                        for (i in size downTo 1) {
                            children.add(Filter.CREATOR.createFromParcel(`in`))
                        }
                        children
                    },
                    showGridList = `in`.readInt() != 0,
                    scrollState = if (`in`.readInt() != 0) `in`.readInt() else null,
                    lastTrueSet = `in`.readLong()
            )
        }

        override fun newArray(size: Int): Array<HomePageRow?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Collects helpers for the search filter screen as top-level extension functions, and the
 * StateHelper object forwards several of them as static calls. buildFilterRows turns the dialog's
 * filter state and current selection into one ordered list of title, chip, dubbed and year rows,
 * and submits it to a new FilterAdapter. The FilterViewHolder helpers restyle a chip from its
 * Filter flags. The YearViewHolder helpers drive a two-ended year slider through the file-level
 * firstYear, secondYear and yearSpan, so bindYearSelection must run before updateYearSlider,
 * because yearSpan stays 0 until then. The SharedPreferences helpers keep a bearer token under a
 * single key.
 */
package app.search.filter

import android.content.SharedPreferences
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.asLiveData
import co.selmeno.filmgardi.R
import co.selmeno.search.data.model.ExtraYear
import co.selmeno.search.data.model.FilterContent
import co.selmeno.search.data.model.SearchFilter
import co.selmeno.search.presentation.state.Search
import app.search.enums.FilterType
import app.search.enums.ResultField
import app.search.filter.dialog.FilterDialog
import app.search.filter.holder.FilterViewHolder
import app.search.filter.holder.YearViewHolder
import search.filter.callback.FilterItemListener
import search.filter.callback.FilterListener
import search.filter.adapter.FilterAdapter
import app.search.viewmodel.SearchViewModel
import app.ui.utils.dimension
import app.ui.utils.hide
import app.ui.utils.rounded
import app.ui.utils.show
import app.livedata.observer.KeyedObserver
import app.livedata.observer.LiveDataCallback
import kotlin.math.round
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

    fun buildStoreDetailsUrl(marketName: String, packageName: String): String {
        return "$marketName://details?id=$packageName"
    }

    /**
     * Observes the Flow as LiveData for as long as lifecycle allows. KeyedObserver is given block
     * together with actionType as its key, which matches block's (String, T) shape.
     */
    fun <T> Flow<T>.collectWithLifecycle(
        lifecycle: LifecycleOwner,
        actionType: String,
        block: (String, T) -> Unit
    ) {
        asLiveData().observe(
            lifecycle,
            KeyedObserver<T>(
                target = block,
                key = actionType
            )
        )
    }

    /**
     * The same bridge without a key: LiveDataCallback wraps block, and observation follows
     * lifecycle as in the keyed overload.
     */
    fun <T> Flow<T>.collectWithLifecycle(
        lifecycle: LifecycleOwner,
        block: (T) -> Unit
    ) {
        asLiveData().observe(
            lifecycle,
            LiveDataCallback<T>(block)
        )
    }

    /**
     * Builds the whole filter list from viewModel.filterViewState and viewModel.selected, submits
     * it, and returns the adapter. The order is genre title, genre chips, country title, country
     * chips, age title, age chips, dubbed row, then the year row. Titles and the dubbed row are
     * always added, so a null section yields only its title. For example, 2 genres, 1 country, no
     * ages and a year range give 8 rows.
     */
    fun buildFilterRows(
        viewModel: FilterDialog,
        canShowDubbedHelp: Boolean,
    ): FilterAdapter<FilterListener> {

        // The dialog is the adapter's listener, so chip events go back to it.
        val adapter = FilterAdapter<FilterListener>(
            persianDate = viewModel.persianDate,
            listener = viewModel
        )

        val genre: ArrayList<FilterContent.Row> = viewModel.filterViewState.genre?.let {
            val genreSelected: ArrayList<String> = viewModel.selected.genre
            val genreRow = arrayListOf<FilterContent.Row>()
            // Indices rise from 0, so add(index, …) appends in source order.
            it.indices.forEach { index ->
                SearchFilter.Filter(it[index], false, true, FilterType.FILTER).also { filter ->
                    genreSelected.forEach { genre: String ->
                        if (filter.title == genre) {
                            filter.isActive = true
                        }
                    }
                    genreRow.add(
                        index,
                        FilterContent.Row(filter, section = ResultField.ROW)
                    )
                }
            }
            genreRow
        } ?: arrayListOf()

        // Countries use the same title matching as genres, checked against the selected countries.
        val country: ArrayList<FilterContent.Row> = viewModel.filterViewState.countries?.let {
            val countrySelected: ArrayList<String> = viewModel.selected.country
            val countryRow = arrayListOf<FilterContent.Row>()
            it.indices.forEach { index ->
                SearchFilter.Filter(it[index], false, true, FilterType.COUNTRY).also { filter ->
                    countrySelected.forEach { country: String ->
                        if (filter.title == country) {
                            filter.isActive = true
                        }
                    }
                    countryRow.add(
                        index,
                        FilterContent.Row(filter, section = ResultField.ROW)
                    )
                }
            }
            countryRow
        } ?: arrayListOf()

        val age: ArrayList<FilterContent.Row> = viewModel.filterViewState.ageLevel?.let {
            val ageSelected: ArrayList<Int> = viewModel.selected.age
            val ageRow = arrayListOf<FilterContent.Row>()
            // Each age chip carries its [start, end] pair in data.
            it.indices.forEach { index ->
                SearchFilter.Filter(
                    it[index].name,
                    false,
                    true,
                    FilterType.AGE,
                    data = arrayListOf(it[index].start, it[index].end)
                ).also { filter ->
                    val ageData = filter.data as ArrayList<Int>
                    // The chip is active only when the selection's first and last values equal
                    // this range's start and end, so a selection of [13, 17] matches an age of 13
                    // to 17. An empty selection makes first() throw NoSuchElementException, and
                    // that counts as inactive.
                    filter.isActive = try {
                        ageSelected.first() == ageData.first() && ageSelected.last() == ageData.last()
                    } catch (e: NoSuchElementException) {
                        e.printStackTrace()
                        false
                    }
                    ageRow.add(
                        index,
                        FilterContent.Row(filter, section = ResultField.ROW)
                    )
                }
            }
            ageRow
        } ?: arrayListOf()

        // The year row exists only when the state has a year range. It packs it.miladi's start and
        // end with the saved selection and slider offsets for the YearViewHolder.
        val year: FilterContent.Row? = viewModel.filterViewState.year?.let {
            val year = ExtraYear(
                yearsServer = Pair(
                    first = it.miladi.start,
                    second = it.miladi.end
                ),
                yearsSelected = viewModel.selected.year,
                lastOffset = viewModel.selected.lastOffset
            )
            FilterContent.Row(
                data = year,
                section = ResultField.YEAR
            )
        }

        val finalFilterContentList = arrayListOf<FilterContent.Row>()


        finalFilterContentList.add(
            index = 0,
            element = FilterContent.Row(
                data = viewModel.getString(R.string.genre),
                section = ResultField.TITLE
            )
        )
        finalFilterContentList.addAll(genre)
        finalFilterContentList.add(
            index = finalFilterContentList.size,
            element = FilterContent.Row(
                data = viewModel.getString(R.string.country),
                section = ResultField.TITLE
            )
        )
        finalFilterContentList.addAll(country)
        finalFilterContentList.add(
            index = finalFilterContentList.size,
            element = FilterContent.Row(
                data = viewModel.getString(R.string.age),
                section = ResultField.TITLE
            )
        )
        finalFilterContentList.addAll(age)
        // The dubbed row holds the saved dubbed flag, or false when none is set.
        finalFilterContentList.add(
            index = finalFilterContentList.size,
            element = FilterContent.Row(
                data = viewModel.selected.dubbed ?: false,
                section = ResultField.DUBBED
            )
        )
        // Appended after the dubbed row, and skipped entirely when there is no year range.
        if (year != null) {
            finalFilterContentList.add(year)
        }

        // submitList hands the complete list to the adapter's differ in one step.
        adapter.filterContentDiffer.submitList(finalFilterContentList)
        return adapter
    }

    /**
     * Restyles only chips whose isFilter is false. Active ones get the heavy font, white text and
     * a visible close icon; inactive ones get the medium font, black text and a hidden close icon.
     * An IllegalStateException is printed and ends the styling early.
     */
    fun <T> FilterViewHolder<T>.updateFilterButtonStyle(data: SearchFilter.Filter) {
        try {
            with(binding) {
                if (!data.isFilter) {
                    if (data.isActive) {
                        searchFilterBtnText.run {
                            typeface = ResourcesCompat.getFont(context, R.font.heavy)
                            setTextColor(
                                ContextCompat.getColor(
                                    context,
                                    R.color.white
                                )
                            )
                        }
                        searchFilterBtnCloseIcon.show()
                    } else {
                        searchFilterBtnText.run {
                            typeface = ResourcesCompat.getFont(context, R.font.medium)
                            setTextColor(
                                ContextCompat.getColor(
                                    context,
                                    R.color.black
                                )
                            )
                        }
                        searchFilterBtnCloseIcon.hide()
                    }
                }
            }
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

    /**
     * For grid chips, keeps the horizontal margins at 0 and sets the top to _wpp0_5 and the bottom
     * to _wpp2_0. Other chips keep their margins.
     */
    fun <T> FilterViewHolder<T>.updateGridMargins(data: SearchFilter.Filter) {
        try {
            if (data.isRenderAsGrid) {
                val topMargin = R.dimen._wpp0_5.dimension(binding.root.context.resources).rounded().toInt()
                val bottomMargin = R.dimen._wpp2_0.dimension(binding.root.context.resources).rounded().toInt()
                // Assigning layoutParams again makes the view apply the changed margins.
                binding.searchFilterBtn.layoutParams =
                    (binding.searchFilterBtn.layoutParams as ConstraintLayout.LayoutParams).also {
                        it.setMargins(
                            0,
                            topMargin,
                            0,
                            bottomMargin
                        )
                    }
            }
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

    /**
     * The isFilter chip shows its icon on the blue border background, with start padding _wpp2_0
     * and end padding _wpp0_5.
     */
    fun <T> FilterViewHolder<T>.updateFilterIconAndPadding(data: SearchFilter.Filter) {
        try {
            if (data.isFilter) {
                binding.searchFilterBtnFilterIcon.show()
                binding.searchFilterBtn.setBackgroundResource(R.drawable.shape_blue_border_blue_12_2pp)
                binding.searchFilterBtnText.run {
                    setTextColor(ContextCompat.getColor(context, R.color.white))
                    setPadding(
                        R.dimen._wpp2_0.dimension(resources).rounded().toInt(),
                        0,
                        R.dimen._wpp0_5.dimension(resources).rounded().toInt(),
                        0
                    )
                }
            } else {
                // Other chips hide the icon and get end padding only while active, which is the
                // same state in which updateFilterButtonStyle shows the close icon.
                val paddingEnd = R.dimen._wpp2_0.dimension(binding.root.resources).rounded().toInt()
                binding.searchFilterBtnFilterIcon.hide()
                binding.searchFilterBtnText.run {
                    setTextColor(ContextCompat.getColor(context, R.color.white))
                    setPadding(
                        0,
                        0,
                        if (data.isActive) {
                            paddingEnd
                        } else {
                            0
                        },
                        0
                    )
                }
            }
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }


    /**
     * Restores the slider circles from the saved offsets, and moves each circle only when its
     * offset is present.
     */
    fun YearViewHolder.applyYearOffsets(
        year: ExtraYear
    ) {
        try {

            val viewBinding = binding
            // The first offset is the left circle's and the second the right circle's.
            year.lastOffset.first?.let {
                viewBinding.gestureView.setOffsetLeft(it)
            }
            year.lastOffset.second?.let {
                viewBinding.gestureView.setOffsetRight(it)
                // Equal offsets put the circles against each other. atEdge is only ever set to
                // true here, and only when both offsets are present and equal.
                if (year.lastOffset.first == it) {
                    viewBinding.gestureView.atEdge = true
                }
            }
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

    /**
     * Setting a MutableStateFlow's value emits only when the new value differs from the current
     * one by equals.
     */
    fun <T> MutableStateFlow<T>.setStateValue(value: T) {
        this.value = value
    }

    /**
     * Removes the stored token. With commitNow, commit writes before returning; otherwise apply
     * writes in the background.
     */
    fun SharedPreferences.deleteToken(
        commitNow: Boolean
    ) {
        with(edit().remove("fg_token")) {
            if (commitNow) {
                commit()
            } else {
                apply()
            }
        }
    }

    /**
     * Stores the token under fg_token with a "Bearer " prefix, so "abc" is saved as "Bearer abc".
     */
    fun SharedPreferences.writeToken(
        accessToken: String,
        commitNow: Boolean
    ) {
        with(edit()
            .putString("fg_token", "Bearer $accessToken")) {
            if (commitNow) {
                commit()
            } else {
                apply()
            }
        }
    }

    /**
     * Returns the stored value with its prefix, or null when nothing is stored.
     */
    fun SharedPreferences.readToken(): String? =
        getString("fg_token", null)

    /**
     * Writes as writeToken does, then reads back at once. apply updates the in-memory preferences
     * immediately, so either path returns "Bearer " plus accessToken.
     */
    fun SharedPreferences.writeAndReadToken(
        accessToken: String,
        commitNow: Boolean
    ): String? {
        with(edit().putString("fg_token", "Bearer $accessToken")) {
            if (commitNow) {
                commit()
            } else {
                apply()
            }
        }
        return readToken()
    }

    /**
     * Slider state shared by every YearViewHolder helper here: the selected first and second
     * years, and the length of the server range in years.
     */
    private var firstYear: Int = 0
    private var secondYear: Int = 0
    private var yearSpan: Int = 0

    /**
     * Stores both years and labels each with the year plus persianDate's shYear after setGrgYear.
     * The first year goes to secondText and the second to firstText, the same pairing
     * updateYearSlider uses.
     */
    fun YearViewHolder.setYearLabels(
        first: Int,
        second: Int
    ) {
        try {

            val viewBinding = binding
            firstYear = first

            viewBinding.secondText.run {
                val context = context
                val persianDate = persianDate
                persianDate.setGrgYear(first)

                text = context.getString(
                    R.string.year,
                    first.toString(),
                    ((persianDate.shYear).toString())
                )
            }

            secondYear = second
            viewBinding.firstText.run {

                val context = context

                val persianDate = persianDate
                persianDate.setGrgYear(second)

                text = context.getString(
                    R.string.year,
                    second.toString(),
                    ((persianDate.shYear).toString())
                )
            }
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

    /**
     * Sets yearSpan from the server range, so 1990 to 2020 gives 30, then labels the saved
     * selection. If either selected year is null, the inner let yields null and the server range
     * is labelled instead.
     */
    fun YearViewHolder.bindYearSelection(
        year: ExtraYear,
    ) {
        yearSpan = year.yearsServer.second - year.yearsServer.first
        year.yearsSelected.first?.let { firstSelected ->
            year.yearsSelected.second?.let { secondSelected ->
                setYearLabels(
                    firstSelected,
                    secondSelected
                )
            }
        } ?: setYearLabels(
            year.yearsServer.first,
            year.yearsServer.second
        )
    }

    /**
     * Maps a slider position to a year and reports it. yearDiff is x's share of yearSpan, and
     * result is the server's first year plus yearDiff, rounded. For a range of 1990 to 2020, end
     * 60 and timeRange 120, x is 50, yearDiff 15 and result 2005. A timeRange of 0 makes x
     * infinite, or NaN when the position is also 0.
     */
    fun YearViewHolder.updateYearSlider(
        year: ExtraYear,
        timeRange: Int,
        start: Int? = null,
        end: Int = 0
    ) {
        // Percent of timeRange the slider has moved: start wins when given (0 included), else
        // end. Example: start 30, timeRange 120 gives 25.
        val x = (start ?: end)
            .toFloat() * 100 / timeRange.toFloat()

        try {
            // Years to add to the server's first year for the current slider position
            val yearDiff = x / 100f * yearSpan
            val result = round(year.yearsServer.first + yearDiff).toInt()

            val persianDate = persianDate
            persianDate.setGrgYear(year.yearsServer.first)

            // The Persian label is not converted from result. It is the shYear of the server's
            // first year plus yearDiff, rounded, which in the example is that shYear plus 15.
            val defaultFirst = persianDate.shYear

            val defaultSecond = round(yearDiff + defaultFirst).toInt()

            val viewBinding = binding

            // A given start, 0 included, moves the first year. Otherwise the second year moves.
            if (start != null) {

                // Moving the start keeps secondYear from earlier calls, so the listener gets the
                // new first year, the current second year, and start as the offset.
                firstYear = result
                listener.onYearRangeChanged(
                    filterStart = year.yearsServer.first,
                    filterLast = year.yearsServer.second,
                    yearStart = firstYear,
                    yearLast = secondYear,
                    yearOffset = start
                )

                viewBinding.secondText.run {
                    text = context.getString(
                        R.string.year,
                        result.toString(),
                        defaultSecond.toString()
                    )
                }

            } else {
                // Moving the end updates only secondYear and reports end as yearOffsetSelect.
                secondYear = result

                listener.onYearRangeChanged(
                    filterStart = year.yearsServer.first,
                    filterLast = year.yearsServer.second,
                    yearStart = firstYear,
                    yearLast = secondYear,
                    yearOffsetSelect = end
                )

                viewBinding.firstText.run {
                    text = context.getString(
                        R.string.year,
                        result.toString(),
                        defaultSecond.toString()
                    )
                }
            }
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

    /**
     * Returns the current page plus 20 and leaves searchState untouched.
     */
    fun SearchViewModel.incrementPage() =
        searchState.value.page + 20

/**
 * The helpers above in the form StateHelper.x(receiver, …) that Kotlin and Java callers use.
 */
object StateHelper {
    @JvmStatic
    fun buildStoreDetailsUrl(marketName: String, packageName: String) =
        app.search.filter.buildStoreDetailsUrl(marketName, packageName)

    @JvmStatic
    fun buildFilterRows(viewModel: FilterDialog, canShowDubbedHelp: Boolean) =
        app.search.filter.buildFilterRows(viewModel, canShowDubbedHelp)

    /** A genre chip's click handed on to the listener (not from a clickable holder). */
    @JvmStatic
    fun setFilterActiveWithDefaults(listener: FilterItemListener, filter: SearchFilter.Filter, isForcedActive: Boolean) =
        listener.onFilterClick(filter, isForcedActive, false)

    /**
     * Only the unkeyed overload is exposed here.
     */
    @JvmStatic
    fun <T> collectWithLifecycle(flow: Flow<T>, lifecycle: LifecycleOwner, block: (T) -> Unit) =
        flow.collectWithLifecycle(lifecycle, block)

    @JvmStatic
    fun <T> setStateValue(flow: MutableStateFlow<T>, value: T) = flow.setStateValue(value)

    @JvmStatic
    fun readToken(preferences: SharedPreferences) = preferences.readToken()

    /**
     * rememberMe is forwarded as commitNow, so true writes synchronously with commit.
     */
    @JvmStatic
    fun writeToken(preferences: SharedPreferences, token: String, rememberMe: Boolean) =
        preferences.writeToken(token, rememberMe)

    @JvmStatic
    fun deleteToken(preferences: SharedPreferences, commitNow: Boolean) = preferences.deleteToken(commitNow)

    /**
     * clearData is forwarded as commitNow, so true writes with commit before the token is read
     * back.
     */
    @JvmStatic
    fun writeAndReadToken(sharedPreferences: SharedPreferences, accessToken: String, clearData: Boolean) =
        sharedPreferences.writeAndReadToken(accessToken, clearData)
}

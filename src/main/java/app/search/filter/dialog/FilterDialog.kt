package app.search.filter.dialog

import app.base.ui.BaseBindingFragment
import app.search.enums.FilterType
import app.search.filter.buildFilterRows
import app.ui.binding2.ButtonsRowBinding
import search.filter.callback.FilterListener
import app.search.filter.click.ResetFilterClickListener
import co.selmeno.filmgardi.R
import co.selmeno.search.data.model.SearchFilter
import co.selmeno.search.presentation.state.FilterViewState
import co.selmeno.search.presentation.state.Search
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import saman.zamani.persiandate.PersianDate

class FilterDialog(
    val persianDate: PersianDate,
    val filterViewState: FilterViewState,
    val lastSearch: Search.LastSearch,
    val callBack: (SearchFilter.Selected) -> Unit,
) : BaseBindingFragment<Unit, ButtonsRowBinding>(R.style.Dialog_Full), FilterListener {

    var selected: SearchFilter.Selected = SearchFilter.Selected(
        // Copies, so that what is toggled here reaches the search only through save.
        genre = ArrayList(lastSearch.genre),
        country = ArrayList(lastSearch.country),
        year = Pair(lastSearch.yearStart, lastSearch.yearEnd),
        lastOffset = lastSearch.lastOffset,
        age = arrayListOf<Int>().apply {
            // Only non-null bounds are added, so the list has zero to two entries and a single
            // entry may be either bound.
            lastSearch.ageStart?.let { add(it.toInt()) }
            lastSearch.ageEnd?.let { add(it.toInt()) }
        },
        dubbed = lastSearch.dooble,
    )

    override fun createBinding() = ButtonsRowBinding.inflate(layoutInflater)

    override fun setupDialog() = Unit

    override fun setupViews() {
        try {
            with(binding!!) {
                filterBack.apply {
                    // Back closes without calling callBack, so edits made in the dialog are
                    // dropped.
                    setOnClickListener { dismiss() }
                }
                filterClear.apply {
                    setOnClickListener(ResetFilterClickListener(this@with, this@FilterDialog))
                }
                filterContent.apply {
                    layoutManager = FlexboxLayoutManager(context).apply {
                        flexDirection = FlexDirection.ROW_REVERSE
                    }
                    adapter = buildFilterRows(this@FilterDialog, false)
                }
                filterSave.apply {
                    setOnClickListener {
                        // The selection is handed over before the dialog closes.
                        callBack(selected)
                        dismiss()
                    }
                }
            }
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

    override fun setupObservers() {
    }

    override fun <T> toggleSelectedFilter(selectedName: String, key: T, isSelected: Boolean) {
        // A key that is not a FilterType throws here. Types other than genre and country are
        // ignored.
        when (key as FilterType) {
            FilterType.FILTER -> {
                if (isSelected) selected.genre.add(selectedName)
                else selected.genre.remove(selectedName)
            }

            FilterType.COUNTRY -> {
                if (isSelected) selected.country.add(selectedName)
                else selected.country.remove(selectedName)
            }

            else -> {}
        }
    }

    override fun <T> toggleAgeFilter(age: ArrayList<Int>, transform: T) {
        selected.age = age
    }

    /**
     * The year range is always replaced. For example, offsetStart 0 and offsetEnd 30 with a stored
     * first offset of 5 keep 5, and with none stored give 0.
     */
    override fun onYearRangeChanged(firstId: Int, secondId: Int, yearStart: Int, yearEnd: Int, offsetStart: Int, offsetEnd: Int) {
        selected.year = Pair(yearStart, yearEnd)
        // A zero offset keeps the previously stored one, except when both are zero: then the first
        // circle is at the start (the second reports 0 only when it sits there too)
        selected.lastOffset = Pair(
            first = offsetStart
                .takeIf { it != 0 || offsetEnd == 0 }
                ?: selected.lastOffset.first
                ?: 0,
            second = offsetEnd
                .takeIf { it != 0 }
                ?: selected.lastOffset.second
                ?: 0,
        )
    }

    override fun onDubbedChanged(isDubbed: Boolean) {
        // Unchecking stores null, so the filter is cleared rather than set to false.
        selected.dubbed = isDubbed.takeIf { it }
    }
}

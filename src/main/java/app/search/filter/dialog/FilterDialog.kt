package app.search.filter.dialog

import app.base.ui.BaseBindingFragment
import app.core.search.buildFilterRows
import app.core.search.databinding.DialogFilterBinding
import search.filter.callback.FilterListener
import app.search.filter.click.ResetFilterClickListener
import co.selmeno.filmgardi.R
import co.selmeno.search.data.model.SearchFilter
import co.selmeno.search.presentation.state.FilterViewState
import co.selmeno.search.presentation.state.Search
import com.google.android.flexbox.FlexboxLayoutManager

class FilterDialog(
    val persianDate: i1.a.a.a,
    val filterViewState: FilterViewState,
    val lastSearch: Search.LastSearch,
    val callBack: (SearchFilter.Selected) -> Unit,
) : BaseBindingFragment<DialogFilterBinding>(R.style.Dialog_Full), FilterListener {

    var selected: SearchFilter.Selected = SearchFilter.Selected(
        genre = lastSearch.genre,
        country = lastSearch.country,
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

    override fun createBinding() = DialogFilterBinding.inflate(layoutInflater)

    override fun setupDialog() = Unit

    override fun setupViews() {
        try {
            with(binding) {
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
                        D1(1)
                    }
                    adapter = buildFilterRows(false)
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

    override fun <T> selectFilter(selectedName: String, key: T, isSelected: Boolean) {
        // A key that is not a SelectedType throws here. Types other than genre and country are
        // ignored.
        when (key as SearchFilter.SelectedType) {
            SearchFilter.SelectedType.GENRE -> {
                if (isSelected) selected.genre.add(selectedName)
                else selected.genre.remove(selectedName)
            }

            SearchFilter.SelectedType.COUNTRY -> {
                if (isSelected) selected.country.add(selectedName)
                else selected.country.remove(selectedName)
            }

            else -> {}
        }
    }

    override fun <T> handleAge(age: ArrayList<Int>, transform: T) {
        selected.age = age
    }

    /**
     * The year range is always replaced. For example, offsetStart 0 with a stored first offset of
     * 5 keeps 5, and with none stored it gives 0.
     */
    override fun handleYear(firstId: Int, secondId: Int, yearStart: Int, yearEnd: Int, offsetStart: Int, offsetEnd: Int) {
        selected.year = Pair(yearStart, yearEnd)
        // A zero offset keeps the previously stored one
        selected.lastOffset = Pair(
            first = offsetStart
                .takeIf { it != 0 }
                ?: selected.lastOffset.first
                ?: 0,
            second = offsetEnd
                .takeIf { it != 0 }
                ?: selected.lastOffset.second
                ?: 0,
        )
    }

    override fun handleDubbed(isDubbed: Boolean) {
        // Unchecking stores null, so the filter is cleared rather than set to false.
        selected.dubbed = isDubbed.takeIf { it }
    }
}

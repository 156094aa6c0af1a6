/*
 * Builds the search filter screen from FilterContent.Row entries held in an AsyncListDiffer. Each
 * row's section is mapped to one of four view types: title, filter row, dubbed switch or year
 * range. The adapter passes itself to the holders it creates as their FilterListener, so user
 * actions arrive here first. It updates local state (a filter's isActive flag, the dubbed value or
 * the year range) and then forwards the event to the outer listener. When rows are rebound, the
 * stored dubbed and year values replace the row's original data, so the user's changes survive
 * view recycling.
 */
package search.filter.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.search.enums.FilterType
import app.search.enums.ResultField
import androidx.recyclerview.widget.AsyncListDiffer
import app.main.search.databinding.SearchFilterDubbedRowItemBinding
import app.main.search.databinding.SearchFilterRowItemBinding
import app.main.search.databinding.SearchFilterRowTitleBinding
import app.main.search.databinding.SearchFilterYearRowItemBinding
import app.search.filter.diff.FilterRowDiffCallback
import app.search.filter.holder.FilterViewHolder
import app.search.filter.holder.SwitchViewHolder
import app.search.filter.holder.TitleViewHolder
import app.search.filter.holder.YearViewHolder
import search.filter.callback.FilterListener
import co.selmeno.search.data.model.ExtraYear
import co.selmeno.search.data.model.FilterContent
import co.selmeno.search.data.model.SearchFilter
import saman.zamani.persiandate.PersianDate

class FilterAdapter<T>(
        private val persianDate: PersianDate,
        val listener: FilterListener
) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>(), FilterListener {
    /**
     * Walks every row and checks filter rows whose title equals selectedName and whose
     * selectedType is the same object as value. For each such row it forwards the toggle to the
     * outer listener, flips isActive and redraws that row, so several matching rows would each be
     * toggled and forwarded.
     */
    override fun <T> toggleSelectedFilter(selectedName: String, value: T, forcedActive: Boolean) {
        filterContentDiffer.currentList.forEachIndexed { index, row ->
            if (row.type == ResultField.ROW) {
                (row.data as? SearchFilter.Filter)?.also {
                    // The check uses ===, which compares references, so a value that is equal to
                    // selectedType but a different instance does not match.
                    if (it.title == selectedName && value === it.selectedType) {
                        listener.toggleSelectedFilter(selectedName, value, forcedActive)
                        // The Filter inside the differ's current list is changed in place rather
                        // than through a new submitted list, so the differ sees no change and
                        // notifyItemChanged is what refreshes the row.
                        it.isActive = !it.isActive
                        notifyItemChanged(index)
                    }
                }
            }
        }
    }

    /**
     * The single source of rows: getItemCount, getItemViewType and onBindViewHolder all read its
     * currentList.
     */
    val filterContentDiffer: AsyncListDiffer<FilterContent.Row> = AsyncListDiffer(this, FilterRowDiffCallback)
    /**
     * Stays null until the user moves the year range; once set, it replaces the row's ExtraYear
     * whenever the year row is bound.
     */
    private var extraYear: ExtraYear? = null
    /**
     * Stays null until the switch is used; once set, it replaces the row's Boolean data when the
     * switch row is bound.
     */
    private var dubbed: Boolean? = null
    /**
     * Holds the last non-zero year bounds that were reported; both start at 0.
     */
    private var yearStart = 0
    private var yearEnd = 0

    override fun getItemCount(): Int = filterContentDiffer.currentList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Values changed by the user take precedence over the row's initial data
        when (holder) {
            is FilterViewHolder<*> -> holder.bindWithDefault(
                    filterContentDiffer.currentList[position].data as SearchFilter.Filter,
                    position
            )
            is TitleViewHolder -> holder.bindWithDefault(
                    filterContentDiffer.currentList[position].data as String,
                    position
            )
            is YearViewHolder -> holder.bindWithDefault(
                    this@FilterAdapter.extraYear ?: (filterContentDiffer.currentList[position].data as ExtraYear),
                    position
            )
            is SwitchViewHolder -> holder.bindWithDefault(
                    this@FilterAdapter.dubbed ?: (filterContentDiffer.currentList[position].data as Boolean),
                    position
            )
        }
    }

    /**
     * The viewType values come from getItemViewType; any other value throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> TitleViewHolder(
                    SearchFilterRowTitleBinding.inflate(
                            LayoutInflater.from(parent.context), parent, false
                    )
            )
            2 -> FilterViewHolder(
                    SearchFilterRowItemBinding.inflate(
                            LayoutInflater.from(parent.context), parent, false
                    ),
                    this
            )
            3 -> SwitchViewHolder(
                    SearchFilterDubbedRowItemBinding.inflate(
                            LayoutInflater.from(parent.context), parent, false
                    ),
                    this
            )
            4 -> YearViewHolder(
                    persianDate,
                    SearchFilterYearRowItemBinding.inflate(
                            LayoutInflater.from(parent.context), parent, false
                    ),
                    this
            )
            else -> throw IllegalArgumentException("View Holder Not Exist")
        }
    }

    /**
     * Mapping: TITLE gives 1, ROW gives 2, DUBBED gives 3, YEAR gives 4. This when compiles
     * without an else branch, so these four cases cover every ResultField value.
     */
    override fun getItemViewType(position: Int): Int {
        return when (filterContentDiffer.currentList[position].section) {
            ResultField.TITLE -> 1
            ResultField.ROW -> 2
            ResultField.DUBBED -> 3
            ResultField.YEAR -> 4
        }
    }

    /**
     * The value is stored before it is forwarded, so later rebinds of the switch row show the
     * user's choice.
     */
    override fun onDubbedChanged(isDubbed: Boolean) {
        dubbed = isDubbed
        listener.onDubbedChanged(isDubbed)
    }

    override fun onYearRangeChanged(
            firstGestureMin: Int,
            firstGestureMax: Int,
            secondGestureMin: Int,
            secondGestureMax: Int,
            yearStartBound: Int,
            yearEndBound: Int
    ) {
        // A bound of 0 keeps the previously stored value
        yearStart = if (yearStartBound != 0) yearStartBound else yearStart
        // Example: a first call with bounds 1390 and 1400 stores both. A later call with 0 and
        // 1402 keeps yearStart at 1390 and sets yearEnd to 1402.
        yearEnd = if (yearEndBound != 0) yearEndBound else yearEnd

        // A new ExtraYear is built on every call, so the year row is rebound with the latest
        // gesture positions and the merged bounds.
        extraYear = ExtraYear(
                Pair(firstGestureMin, firstGestureMax),
                Pair(secondGestureMin, secondGestureMax),
                Pair(yearStart, yearEnd)
        )

        // The outer listener receives the raw bounds as passed in, zeros included, not the merged
        // yearStart and yearEnd.
        listener.onYearRangeChanged(
                firstGestureMin,
                firstGestureMax,
                secondGestureMin,
                secondGestureMax,
                yearStartBound,
                yearEndBound
        )


    }

    /**
     * Keeps at most one age filter active. Each active AGE row whose data is a list is switched
     * off. The row whose list equals age is then toggled and forwarded to the outer listener.
     */
    override fun <T> toggleAgeFilter(age: ArrayList<Int>, filterName: T) {
        filterContentDiffer.currentList.forEachIndexed { index, row ->
            if (row.type == ResultField.ROW) {
                (row.data as? SearchFilter.Filter)?.also { filter ->
                    if (filter.selectedType == FilterType.AGE) {
                        (filter.data as? ArrayList<*>)?.also { filterData ->
                            if (filter.isActive) {
                                // Switching off happens before the match check. Trace: a row that
                                // is active and matches is first set to false, then toggled back
                                // to true, so choosing the already active age leaves it active and
                                // still notifies the listener.
                                filter.isActive = false
                                notifyItemChanged(index)
                            }

                            // ArrayList equality compares elements in order, so age [3, 7] matches
                            // only a row whose data is [3, 7].
                            if (age == filterData) {
                                listener.toggleAgeFilter(age, filterName)
                                filter.isActive = !filter.isActive
                                notifyItemChanged(index)
                            }
                        }
                    }
                }
            }
        }
    }
}

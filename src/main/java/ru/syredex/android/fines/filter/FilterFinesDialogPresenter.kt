/*
 * Presenter for the fines filter dialog. It loads a FilterFineData from the model into filterData,
 * which is the one object every later call edits in place, and pushes its grouping flag, group
 * list and sort order to the view. setOptionAndRefresh, reorderGroups and setSortMode change that
 * object, but only setOptionAndRefresh redraws anything. saveFilter passes the same object to the
 * model and closes the dialog, and reset swaps in a default instance and redraws everything.
 */
package ru.syredex.android.fines.filter

import i.a.h0.a_2
import java.util.Collections
import ru.syredex.android.R
import ru.syredex.android.common.mvp.BasePresenter
import unnamed.AppUtils
import ru.syredex.android.fines.filter.items.FilterItem

class FilterFinesDialogPresenter(
    private val filterFineModel: FilterFineModel
) : BasePresenter<FilterFinesView>() {

    /**
     * Set when loadFilter delivers a value, or to defaults when it fails; saveFilter, setOptionAndRefresh, reorderGroups
     * and setSortMode all read it, so calling them before then throws.
     */
    private lateinit var filterData: FilterFineData

    /**
     * Pushes all three parts of the filter. The group list also gets the groupItems flag, so its
     * items show the current enabled state.
     */
    private fun renderFilterData(data: FilterFineData) {
        viewState.setGroupingEnabled(data.groupItems)
        viewState.showGroups(buildGroups(data), data.groupItems)
        viewState.showSortOrder(data.sortBy)
    }

    private fun loadData() {
        subscribe(filterFineModel.loadFilter(),
            object : a_2<FilterFineData>() {
                // Receives a Throwable, logs it, then falls back to reset, which also renders the
                // defaults.
                override fun b(e: Throwable) {
                    AppUtils.logError(e)
                    reset()
                }

                override fun d(t: FilterFineData) {
                    // Stored before rendering, so the presenter's public calls see the loaded
                    // object.
                    filterData = t
                    renderFilterData(t)
                }

                override fun a() {
                }
            })
    }

    /**
     * Builds one item per group in groupBy order, so a reordered list shows in the new order. For
     * example [PAID, DISCOUNT] gives two items in that order. Every item carries data.groupItems,
     * and only PAID gets a colour. Any other group value maps to null and is dropped.
     */
    private fun buildGroups(data: FilterFineData): MutableList<FilterItem> {
        val items = mutableListOf<FilterItem>()
        data.groupBy.forEach {
            val filterItem = when (it) {
                FilterFineData.Group.DISCOUNT -> FilterItem(it, R.drawable.ic_discount, R.string.fines_group_discount, data.groupItems)
                FilterFineData.Group.NOT_PAID -> FilterItem(it, R.drawable.ic_not_paid, R.string.fines_group_not_paid, data.groupItems)
                FilterFineData.Group.OVERDUE -> FilterItem(it, R.drawable.ic_overdue, R.string.fines_group_overdue, data.groupItems)
                FilterFineData.Group.PAID -> FilterItem(
                    it, R.drawable.ic_paid, R.string.fines_group_paid,
                    data.groupItems, R.color.base_green
                )
                FilterFineData.Group.DELETED -> FilterItem(it, R.drawable.ic_deleted, R.string.fines_group_deleted, data.groupItems)
                else -> null
            }
            filterItem?.let { item -> items.add(item) }
        }
        return items
    }

    override fun onFirstViewAttach() {
        loadData()
    }

    fun saveFilter() {
        // Saves whatever the view has changed in place, including reorders and sort mode that were
        // never redrawn.
        filterFineModel.saveFilter(filterData)
        dismiss()
    }

    fun dismiss() {
        viewState.dismiss()
    }

    fun setOptionAndRefresh(groupEnabled: Boolean) {
        filterData.groupItems = groupEnabled
        // Redraws only the groups. The sort order and the grouping switch stay as they are.
        viewState.showGroups(buildGroups(filterData), filterData.groupItems)
    }

    /**
     * Moves the element at from to index to with adjacent swaps, shifting the ones in between by
     * one. With [A,B,C,D], from=0 and to=2 give [B,A,C,D] and then [B,C,A,D]. from=3 and to=1 give
     * [A,B,D,C] and then [A,D,B,C]. When from equals to, the downTo range is empty and nothing
     * changes. groupBy must be a list that supports set, and both indices must be in range, or
     * Collections.swap throws.
     */
    fun reorderGroups(from: Int, to: Int) {
        if (from < to) {
            for (i in from until to) {
                Collections.swap(filterData.groupBy, i, i + 1)
            }
        } else {
            for (i in from downTo to + 1) {
                Collections.swap(filterData.groupBy, i, i - 1)
            }
        }
    }

    fun reset() {
        filterData = FilterFineData()
        renderFilterData(filterData)
    }

    fun setSortMode(mode: Int) {
        // Mode 0 gives DATE and 1 gives SUM. Any other int also gives DATE. Nothing is redrawn.
        filterData.sortBy =
                when (mode) {
                    0 -> FilterFineData.SortOrder.DATE
                    1 -> FilterFineData.SortOrder.SUM
                    else -> FilterFineData.SortOrder.DATE
                }
    }
}

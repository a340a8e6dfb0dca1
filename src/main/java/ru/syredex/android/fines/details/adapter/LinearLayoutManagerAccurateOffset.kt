/*
 * Reports a vertical scroll offset summed from recorded item heights: onLayoutCompleted stores the
 * decorated height of each attached child by adapter position, and computeVerticalScrollOffset
 * adds up those heights for the positions above the first child.
 */
package ru.syredex.android.fines.details.adapter

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.syredex.android.common.app.App

class LinearLayoutManagerAccurateOffset(context: Context) : LinearLayoutManager(context, RecyclerView.VERTICAL, false) {

    // Measured heights of laid out children by adapter position, used to compute the exact scroll offset
    val itemRects = mutableMapOf<Int, Int>()

    override fun supportsPredictiveItemAnimations() = false

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        try {
            // Only Exception is caught, so an Error still propagates.
            super.onLayoutChildren(recycler, state)
        } catch (e: Exception) {
            // Layout errors are reported instead of crashing the app
            App.appComponent.errorReporter().reportError(e, true)
        }
    }

    override fun onLayoutCompleted(state: RecyclerView.State) {
        repeat(childCount) { i ->
            getChildAt(i)?.let {
                itemRects[getPosition(it)] = getDecoratedMeasuredHeight(it)
            }
        }
        super.onLayoutCompleted(state)
    }

    override fun computeVerticalScrollOffset(state: RecyclerView.State): Int {
        if (childCount == 0) return 0
        val firstChild = getChildAt(0)
        return if (firstChild != null) {
            val firstChildPosition = getPosition(firstChild)
            var scrollOffset = -getDecoratedTop(firstChild)
            // Positions that were never laid out add 0. Example: the first child is at position 3
            // with its top at -40, and the recorded heights are 100, 120 and 80, so the offset is
            // 40 + 300 = 340.
            repeat(firstChildPosition) { i -> scrollOffset += itemRects[i] ?: 0 }
            scrollOffset
        } else {
            super.computeVerticalScrollOffset(state)
        }
    }

}

/*
 * Checks whether a div can be laid out, walking the tree as a visitor whose Boolean result means
 * valid. Every div type except Grid passes through defaultVisit unchecked. For a grid, items are
 * placed one by one into a per-column array of remaining rows, and the grid fails on overflow, on
 * overlap, on uneven final column heights, or on a wrap_content size that every item fills with
 * match_parent.
 */
package com.yandex.div.core.view2

import com.yandex.div.internal.Assert
import com.yandex.div.internal.core.DivVisitor
import com.yandex.div.json.expressions.ExpressionResolver
import com.yandex.div2.Div
import com.yandex.div2.DivSize

internal class DivValidator : DivVisitor<Boolean>() {

    override fun defaultVisit(data: Div, resolver: ExpressionResolver) = true

    override fun visit(data: Div.Grid, resolver: ExpressionResolver): Boolean {
        // Each slot holds how many more rows that column stays occupied below the current
        // placement row.
        val columnsSpaces = IntArray(data.value.columnCount.evaluate(resolver).toIntSafely())

        var wrapContentWidthCount = 0
        var wrapContentHeightCount = 0

        for (item in data.value.items) {
            // The item goes at the leftmost column that frees up soonest, e.g. [2,0,1] gives
            // fromIndex 1.
            val minHeight = columnsSpaces.minOrNull() ?: 0
            val fromIndex = columnsSpaces.indexOf(minHeight)
            val itemSpan = item.value().run { columnSpan?.evaluate(resolver)?.toIntSafely() ?: 1 }
            val itemHeight = item.value().run { rowSpan?.evaluate(resolver)?.toIntSafely() ?: 1 }
            val toIndex = fromIndex + itemSpan
            // A span running past the last column cannot fit.
            if (toIndex > columnsSpaces.size) return false

            // Advances the placement row by minHeight, freeing every column that ends there.
            for (i in columnsSpaces.indices) {
                val currentHeight = columnsSpaces[i]
                columnsSpaces[i] = maxOf(0, currentHeight - minHeight)
            }

            for (i in fromIndex until toIndex) {
                // A still-occupied column in the span means two items overlap.
                if (columnsSpaces[i] > 0) return false
                columnsSpaces[i] = itemHeight
            }

            if (item.value().width is DivSize.MatchParent) wrapContentWidthCount++
            if (item.value().height is DivSize.MatchParent) wrapContentHeightCount++
        }

        if (data.value.width is DivSize.WrapContent && wrapContentWidthCount == data.value.items.size) return false
        if (data.value.height is DivSize.WrapContent && wrapContentHeightCount == data.value.items.size) return false

        val maxHeight = columnsSpaces.maxOrNull()
        // All columns must end on the same row: with three columns and spans 2 then 1, the array
        // goes [1,1,0] then [1,1,1] and passes.
        return columnsSpaces.all { it == maxHeight }
    }

    fun validate(div: Div, resolver: ExpressionResolver): Boolean = visit(div, resolver)
}

/** Converts to Int, clamping values outside the Int range and reporting them through [Assert]. */
private fun Long.toIntSafely(): Int {
    // The top 33 bits must be all zeros or all ones to fit an Int, e.g. 3_000_000_000 shr 31 is 1,
    // so it clamps to Int.MAX_VALUE.
    val high = this shr 31
    if (high != 0L && high != -1L) {
        if (Assert.isEnabled()) {
            Assert.fail("Unable convert '$this' to Int")
        }
        return if (this > 0L) Int.MAX_VALUE else Int.MIN_VALUE
    }
    return toInt()
}

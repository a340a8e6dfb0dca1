package ru.syredex.android.common.ui.adapter

import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView

/** A vertical gap of the given dimension between the items of a list (none above the first). */
class MarginItemDecoration(@DimenRes private val marginRes: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.top = view.resources.getDimensionPixelSize(marginRes)
        }
    }
}

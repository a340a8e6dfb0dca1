/*
 * Inflates the loading indicator layout once at construction and shows or hides it only by
 * changing visibility.
 */
package ru.syredex.android.common.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import ru.syredex.android.R

/**
 * View that shows the loading indicator layout.
 */
class LoadingView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    init {
        View.inflate(context, R.layout.layout_loading_view, this)
    }

    fun show() {
        visibility = View.VISIBLE
    }

    /**
     * GONE rather than INVISIBLE, so the hidden view takes no space in its parent.
     */
    fun hide() {
        visibility = View.GONE
    }
}

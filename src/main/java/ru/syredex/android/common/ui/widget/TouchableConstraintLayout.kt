/*
 * Claims every touch gesture for itself, so children never receive touch events, and reports each
 * performClick as handled without calling the base implementation.
 */
package ru.syredex.android.common.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout

class TouchableConstraintLayout(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean = true

    override fun performClick(): Boolean = true
}

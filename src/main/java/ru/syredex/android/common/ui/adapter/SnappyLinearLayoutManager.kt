/*
 * Makes a LinearLayoutManager whose smooth scrolls use a SnappySmoothScroller. Each call builds a
 * scroller with fixed defaults and then applies any duration or interpolator stored through the
 * setters. The builder field is the only state shared between the setters and
 * smoothScrollToPosition, so setter calls affect only later scrolls.
 */
package ru.syredex.android.common.ui.adapter

import android.content.Context
import android.util.AttributeSet
import android.view.animation.DecelerateInterpolator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import unnamed.ScrollVectorCallback

class SnappyLinearLayoutManager : LinearLayoutManager {
    constructor(context: Context, orientation: Int) : super(context, orientation, false)

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes)

    /**
     * A duration of -1 marks it as unset, so the 600 default stays until setScrollDuration stores
     * a value of 0 or more. A later negative value restores the default.
     */
    private val builder = SnappySmoothScroller.ScrollConfig().apply { this.duration = -1 }

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State?, position: Int) {
        builder.position = position
        // A new ScrollVectorCallback wrapping this manager is set on every call, so the let below always
        // assigns it.
        builder.layoutManager = ScrollVectorCallback(this)

        // Defaults first, then whatever was configured on the builder
        val configuredScroller: SnappySmoothScroller = SnappySmoothScroller(recyclerView.context).apply {
            interpolator = DecelerateInterpolator()
            duration = 600
            baseSpeed = 500
            targetPosition = builder.position
        }

        builder.layoutManager?.let { configuredScroller.snappyManager = it }
        if (builder.duration >= 0) configuredScroller.duration = builder.duration

        // A null interpolator keeps the DecelerateInterpolator default set above.
        builder.interpolator?.let { configuredScroller.interpolator = it }

        startSmoothScroll(configuredScroller)
    }

    override fun supportsPredictiveItemAnimations() = false

    fun setScrollDuration(duration: Int) {
        builder.duration = duration
    }

    fun setScrollInterpolator(interceptor: DecelerateInterpolator) {
        builder.interpolator = interceptor
    }
}

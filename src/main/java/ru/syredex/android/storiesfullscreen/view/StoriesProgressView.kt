/*
 * A horizontal row of progress segments, one StoryView per story, with a 5 px spacer between
 * neighbors. setStoriesCount rebuilds the segments. setStoriesDuration must follow it, because it
 * overrides durations and attaches each segment's StoryProgressCallback. pause, skip and reverse
 * act on segments[currentIndex] and return early while currentIndex is negative. skip and reverse
 * also refuse while the paused or started flag marks a step in progress.
 */
package ru.syredex.android.storiesfullscreen.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import ru.syredex.android.R
import unnamed.StoryProgressBinding

class StoriesProgressView : LinearLayout {

    /**
     * Stays -1 until setStoriesCount is called.
     */
    private var storiesCount = -1
    /**
     * -1 means no active segment.
     */
    @JvmField var currentIndex = -1
    @JvmField val segments = ArrayList<StoryView>()

    @JvmField var started = false
    @JvmField var paused = false
    @JvmField var listener: StoriesListener? = null

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet, 0) {
        orientation = HORIZONTAL
    }

    /**
     * Example: a count of 3 gives 3 segments and 2 spacers, so 5 children, each segment defaulting
     * to 15 000 ms. A count of 0 or less leaves the row empty.
     */
    fun setStoriesCount(count: Int) {
        storiesCount = count
        segments.clear()
        removeAllViews()

        for (i in 0 until storiesCount) {
            val storyView = StoryView(context, null, 0).apply {
                binding = StoryProgressBinding.inflate(LayoutInflater.from(context), this, true)
                duration = 15_000
                fallbackResId = R.color.fallback_progress_color
                backgroundResId = R.color.white_66
                layoutParams = segmentLayoutParams
            }
            segments.add(storyView)
            addView(storyView)

            // Spacers go only between segments, never after the last one.
            if (i + 1 < storiesCount) {
                // add margin
                addView(View(context).apply { layoutParams = gapLayoutParams })
            }
        }
    }

    /**
     * durations needs at least as many entries as there are segments, or indexing throws. A null
     * entry keeps the 15 000 ms default.
     */
    fun setStoriesDuration(durations: List<Long?>) {
        for (i in segments.indices) {
            durations[i]?.let { segments[i].duration = it }
            segments[i].callback = StoryProgressCallback(this, i)
        }
    }

    fun setStoriesListener(listener: StoriesListener) {
        this.listener = listener
    }

    /**
     * Holds the running fill of the current segment; resumed by clearing its paused flag.
     */
    fun pause() {
        if (currentIndex < 0) return
        segments[currentIndex].progressAnimation?.paused = true
    }

    /**
     * Ends the current segment at once: fills it and moves to the next one. paused marks the skip
     * until StoryProgressCallback.onComplete clears it.
     */
    fun skip() {
        // Either flag set means an earlier skip or reverse is still pending, so this call is
        // dropped.
        if (paused || started || currentIndex < 0) return
        paused = true
        segments[currentIndex].setPaused(true)
    }

    /**
     * Steps back: started makes StoryProgressCallback.onComplete restart the previous segment.
     */
    fun reverse() {
        if (paused || started || currentIndex < 0) return
        started = true
        segments[currentIndex].setPaused(false)
    }

    interface StoriesListener {
        fun onNext()
        fun onPrev()
        fun onComplete()
    }

    enum class Direction { NEXT, PREV }

    companion object {
        /**
         * Weight 1 with zero width splits the row's width equally among the segments. Spacers are
         * a fixed 5 px wide.
         */
        private val segmentLayoutParams = LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)
        private val gapLayoutParams = LayoutParams(5, LayoutParams.WRAP_CONTENT)
    }
}

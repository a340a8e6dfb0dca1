package ru.syredex.android.storiesfullscreen.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import ru.syredex.android.R
import unnamed.FullscreenStoryBinding

class StoriesProgressView : LinearLayout {

    /**
     * -1 means setStoriesCount has not been called yet.
     */
    private var storiesCount = -1
    private var currentIndex = -1
    private val segments = ArrayList<StoryView>()

    private var started = false
    private var paused = false
    private var listener: StoriesListener? = null

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet, 0) {
        orientation = HORIZONTAL
    }

    /**
     * Discards all existing segments and child views and rebuilds them. For n stories this gives n
     * segments and n-1 gaps, with no gap after the last one.
     */
    fun setStoriesCount(count: Int) {
        storiesCount = count
        segments.clear()
        removeAllViews()

        for (i in 0 until storiesCount) {
            val storyView = StoryView(context, null, 0).apply {
                binding = FullscreenStoryBinding.inflate(LayoutInflater.from(context), this, true)
                // Default in milliseconds. It stays in effect until setStoriesDuration supplies a
                // non-null value.
                duration = 15_000
                fallbackResId = R.color.fallback_progress_color
                backgroundResId = R.color.white_66
                layoutParams = segmentLayoutParams
            }
            segments.add(storyView)
            addView(storyView)

            if (i + 1 < storiesCount) {
                // add margin
                addView(View(context).apply { layoutParams = gapLayoutParams })
            }
        }
    }

    /**
     * Call after setStoriesCount. durations needs at least one entry per segment, or indexing
     * throws. A null entry keeps the 15000 default.
     */
    fun setStoriesDuration(durations: List<Long?>) {
        for (i in segments.indices) {
            durations[i]?.let { segments[i].duration = it }
            segments[i].callback = StoryProgressCallback(this, index = i)
        }
    }

    fun setStoriesListener(listener: StoriesListener) {
        this.listener = listener
    }

    interface StoriesListener {
        fun onNext()
        fun onPrev()
        fun onComplete()
    }

    enum class Direction { NEXT, PREV }

    companion object {
        /**
         * Zero width with weight 1 makes the segments split the remaining width equally. Gaps are
         * a fixed 5 px.
         */
        private val segmentLayoutParams = LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)
        private val gapLayoutParams = LayoutParams(5, LayoutParams.WRAP_CONTENT)
    }
}

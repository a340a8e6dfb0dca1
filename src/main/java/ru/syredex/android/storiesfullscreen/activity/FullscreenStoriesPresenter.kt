/*
 * Loads fullscreen stories for the source taken from arguments and pushes them to the view state
 * once, on first view attach. Colours arrive as strings and go through ColorParser. A failed parse
 * is passed as null for the indicator colours but simply skipped for the background.
 */
package ru.syredex.android.storiesfullscreen.activity

import android.os.Bundle
import app.domain.stories.fullscreen.usecase.GetFullscreenStoriesUseCase
import ru.syredex.android.common.mvp.BasePresenter
import ru.syredex.android.common.utils.ColorParser
import ru.syredex.android.common.utils.handleError

class FullscreenStoriesPresenter(
    private val getFullscreenStoriesUseCase: GetFullscreenStoriesUseCase
) : BasePresenter<FullscreenStoriesView>() {

    /**
     * Must be set before the first view attach; as a lateinit property it throws if read unset.
     */
    lateinit var arguments: Bundle

    override fun onFirstViewAttach() {
        // An empty string is used when the key is missing.
        val source = arguments.getString("extra_source", "")
        interact(getFullscreenStoriesUseCase, source) {
            onSuccess { response ->
                viewState.showStories(response.stories)
                viewState.setIndicatorColors(
                    ColorParser.parseColor(response.indicatorColor),
                    ColorParser.parseColor(response.indicatorSelectedColor)
                )
                // The background is changed only when the colour parses; otherwise the layout's
                // own colour stays.
                ColorParser.parseColor(response.backgroundColor)?.let {
                    viewState.setContainerColor(it)
                }
            }
            // Failures are delegated to handleError and leave the view state unchanged.
            onError { handleError(it) }
        }
    }
}

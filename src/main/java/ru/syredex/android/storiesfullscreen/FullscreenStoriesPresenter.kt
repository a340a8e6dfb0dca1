package ru.syredex.android.storiesfullscreen

import android.graphics.Color
import android.os.Parcelable
import kotlinx.coroutines.launch
import ru.syredex.android.common.entities.FullscreenStory
import ru.syredex.android.common.mvp.moxy.coroutine.BaseCoroutinePresenter
import ru.syredex.android.common.network.response.FullscreenStoriesResponse
import ru.syredex.android.common.notification.NotificationModel
import ru.syredex.android.common.notification.PushNotifier
import unnamed.FullscreenStoriesState
import unnamed.FullscreenStoriesView
import unnamed.StateOwner
import unnamed.StateHolder
import unnamed.handleNotificationArgs
import unnamed.handleRouterArgs
import moxy.presenterScope
import unnamed.DispatcherProvider
import unnamed.AppNavigator
import unnamed.AppRouter
import unnamed.StoriesInteractor

class FullscreenStoriesPresenter(
    dispatcherProvider: DispatcherProvider,
    private val storyInteractor: StoriesInteractor,
    private val router: AppRouter,
    private val notificationBuilder: NotificationModel,
    private val notificationSettings: PushNotifier,
    private val analytics: AppNavigator,
) : BaseCoroutinePresenter<FullscreenStoriesView>(dispatcherProvider), StateOwner {

    private var currentIndex: Int = 0

    private var stories: List<FullscreenStory> = emptyList()
    private val storyDurations: MutableList<Long?> = mutableListOf()

    private var titleText: String? = null
    private var subtitleText: String? = null
    private var dataLoaded = false
    private var wasDetached = false

    /**
     * Does nothing until showResponse has run. After a detach it resumes the current story rather
     * than restarting it. Otherwise it starts from the first story or opens currentIndex.
     */
    fun renderStory() {
        if (!dataLoaded) return

        if (wasDetached) {
            wasDetached = false
            viewState.resumeStories()
        } else if (currentIndex == 0) {
            viewState.startStories()
        } else {
            viewState.openStory(currentIndex)
        }
    }

    override fun detachView(view: FullscreenStoriesView?) {
        // Set before detaching so the next renderStory resumes playback instead of restarting it.
        wasDetached = true
        super.detachView(view)
    }

    override fun onDestroy() {
        viewState.release()
        super.onDestroy()
    }

    override fun onFirstViewAttach() {
        val state = stateHolder.saveState()
        handleNotificationArgs(state, notificationBuilder, notificationSettings)
        handleRouterArgs(state, router)
        // A response kept in saved state is shown without loading again. Only when none is stored
        // are stories fetched from the interactor.
        stateHolder.saveState().storiesResponse?.let { stories ->
            viewState.showContent()
            showResponse(stories)
        } ?: presenterScope.launch { loadStories() }
    }

    private suspend fun loadStories() {
        val response = storyInteractor.getStories()
        showResponse(response)
    }

    private fun showResponse(response: FullscreenStoriesResponse) {
        stories = response.stories
        titleText = response.title
        subtitleText = response.subtitle

        viewState.setStories(stories)
        viewState.setStoriesCount(stories.size)

        // Each duration is multiplied by 1000, so 5 becomes 5000. A null entry stays null, and the
        // progress view then keeps its own default for that segment.
        storyDurations.addAll(stories.map { item -> item.duration?.times(1000L) })
        viewState.setStoriesDurations(storyDurations)

        val backgroundColorInt = response.backgroundColor?.asColorOrNull()
        val progressColorInt = response.progressColor?.asColorOrNull()
        viewState.setColors(backgroundColorInt, progressColorInt)

        val titleColorInt = response.titleColor?.asColorOrNull()
        val subtitleColorInt = response.subtitleColor?.asColorOrNull()
        // Text colors are applied only when the title color parses. The subtitle color may still
        // be null.
        titleColorInt?.let { viewState.setTextColors(it, subtitleColorInt) }

        response.logo?.takeIf { it.isNotBlank() }?.let { logo ->
            viewState.showLogo(logo)
        }

        // Set only after the view has received stories, durations and colors, so renderStory never
        // starts playback on an empty view.
        dataLoaded = true
        renderStory()
    }

    /**
     * A string that Color.parseColor rejects yields null instead of throwing, so one bad color
     * field leaves that color unset without aborting showResponse.
     */
    private fun String.asColorOrNull(): Int? = try {
        Color.parseColor(this)
    } catch (e: Exception) {
        null
    }

    private val stateHolder = StateHolder<FullscreenStoriesState>()

    override fun restoreState(state: Parcelable) {
        // Throws ClassCastException for any Parcelable other than FullscreenStoriesState.
        stateHolder.state = state as FullscreenStoriesState
    }

    override fun saveState(): Parcelable = stateHolder.saveState()
}

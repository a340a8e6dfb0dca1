/*
 * Drives the fullscreen stories screen. On first attach it applies the notification and source
 * args, then either shows a response already carried in the args or loads one through the
 * interactor in presenterScope. showResponse pushes the stories, their count, per-story durations,
 * progress and background colors and an optional image to the view state, then marks the data
 * loaded and calls renderStory. renderStory chooses between a fresh start, a start at currentIndex
 * and resuming after a detach. Every path reads stateHolder.args, which restoreState stores.
 */
package ru.syredex.android.storiesfullscreen

import android.graphics.Color
import android.os.Parcelable
import kotlinx.coroutines.launch
import ru.syredex.android.common.entities.FullscreenStory
import ru.syredex.android.common.mvp.moxy.coroutine.BaseCoroutinePresenter
import ru.syredex.android.common.network.response.FullscreenStoriesResponse
import ru.syredex.android.common.notification.NotificationModel
import ru.syredex.android.common.notification.PushNotifier
import unnamed.AppComponent2
import unnamed.ArgsHolder2
import unnamed.FullscreenStoriesArgs
import unnamed.FullscreenStoriesView
import unnamed.handleNotificationArgs
import unnamed.applySourceFromBundle
import moxy.presenterScope
import unnamed.DispatcherProvider
import unnamed.EventTracker
import unnamed.Analytics
import unnamed.StoriesInteractor

class FullscreenStoriesPresenter(
    dispatcherProvider: DispatcherProvider,
    private val storyInteractor: StoriesInteractor,
    val router: Analytics,
    private val notificationBuilder: NotificationModel,
    private val notificationSettings: PushNotifier,
    private val analytics: EventTracker,
) : BaseCoroutinePresenter<FullscreenStoriesView>(dispatcherProvider) {

    /**
     * Story index passed to startStories. At 0 the no-argument start is used instead.
     */
    private var currentIndex: Int = 0

    private var stories: List<FullscreenStory> = emptyList()
    /**
     * Per-story durations in milliseconds. An entry is null where the story has no timeout, and
     * the progress view then keeps its own default.
     */
    private val storyDurations: MutableList<Long?> = mutableListOf()

    /**
     * Holds eventAllStoriesWereShown and subtitleText holds onCompleteAction, both copied from
     * each shown response.
     */
    private var titleText: String? = null
    var subtitleText: String? = null
    /**
     * Guards renderStory: until showResponse finishes, calls from the view do nothing.
     */
    private var dataLoaded = false
    /**
     * Set on every detach, so the next render resumes the paused story rather than restarting it.
     * It is cleared once used.
     */
    private var wasDetached = false

    /**
     * Example: after a detach it resumes; otherwise currentIndex 0 gives startStories() and
     * currentIndex 2 gives startStories(2).
     */
    fun renderStory() {
        if (!dataLoaded) return

        if (wasDetached) {
            wasDetached = false
            viewState.resumeStory()
        } else if (currentIndex == 0) {
            viewState.startStories()
        } else {
            viewState.startStories(currentIndex)
        }
    }

    // Touches on a story page (pause while held, then resume, skip or reverse), passed on to the
    // progress bar of the current story.
    fun pause() = viewState.pauseStory()

    fun resume() = viewState.resumeStory()

    fun skip() = viewState.skipStory()

    fun reverse() = viewState.reverseStory()

    override fun detachView(view: FullscreenStoriesView?) {
        wasDetached = true
        super.detachView(view)
    }

    override fun onDestroy() {
        viewState.destroyStories()
        super.onDestroy()
    }

    /**
     * A response in the args is shown at once with no request. Otherwise loadStories runs in
     * presenterScope.
     */
    override fun onFirstViewAttach() {
        val state = stateHolder.args
        handleNotificationArgs(state, notificationBuilder, notificationSettings)
        applySourceFromBundle(state, analytics)
        stateHolder.args.response?.let { stories ->
            viewState.showContent()
            showResponse(stories)
        } ?: presenterScope.launch { loadStories() }
    }

    /**
     * A null response returns silently. dataLoaded then stays false, so renderStory keeps doing
     * nothing.
     */
    suspend fun loadStories() {
        val response = storyInteractor.getStories(stateHolder.args.source) ?: return
        showResponse(response)
    }

    private fun showResponse(response: FullscreenStoriesResponse) {
        stories = response.fullscreenStories
        titleText = response.eventAllStoriesWereShown
        subtitleText = response.onCompleteAction

        viewState.showStories(stories)
        viewState.setStoriesCount(stories.size)

        // Timeouts are in seconds. A timeout of 5 becomes 5000 ms, and a null timeout stays null.
        storyDurations.addAll(stories.map { item -> item.timeout?.times(1000L) })
        viewState.setStoriesDuration(storyDurations)

        // A color that fails to parse reaches setProgressColor as null.
        val backgroundColorInt = response.progressColor?.asColorOrNull()
        val progressColorInt = response.progressSelectedColor?.asColorOrNull()
        viewState.setProgressColor(backgroundColorInt, progressColorInt)

        val titleColorInt = response.backgroundColor?.asColorOrNull()
        val subtitleColorInt = response.backgroundColor2?.asColorOrNull()
        // The background is applied only when the first color parses. The second color may still
        // be null.
        titleColorInt?.let { viewState.setBackground(it, subtitleColorInt) }

        // A blank or missing image string leaves the background image unset.
        response.backgroundImage?.takeIf { it.isNotBlank() }?.let { logo ->
            viewState.setBackgroundImage(logo)
        }

        // Set before renderStory, so its guard lets the first start through.
        dataLoaded = true
        renderStory()
    }

    /**
     * Color.parseColor throws on an unknown color string, such as "xyz". This returns null
     * instead, so one bad color never stops the rest of the response from showing.
     */
    private fun String.asColorOrNull(): Int? = try {
        Color.parseColor(this)
    } catch (e: Exception) {
        null
    }

    private val stateHolder = ArgsHolder2<FullscreenStoriesArgs>()

    fun restoreState(state: Parcelable) {
        // Throws ClassCastException for any Parcelable other than FullscreenStoriesArgs.
        stateHolder.args = state as FullscreenStoriesArgs
    }

    fun saveState(): Parcelable = stateHolder.args
}

/** FullscreenStoriesFragment's presenter from the graph; the fragment hands it its args after. */
fun AppComponent2.fullscreenStoriesPresenter(): FullscreenStoriesPresenter =
    FullscreenStoriesPresenter(dispatchersProvider.get(), StoriesInteractor(apiProvider.get()), navigatorProvider.get(),
        createNotificationHelper(), notifierProvider.get(), eventTrackerProvider.get())

package unnamed

import ru.syredex.android.R
import ru.syredex.android.common.entities.FullscreenStory

/** The parameters a story event is sent with when the story names none. */
val DefaultEventParams: Map<String, Any> = emptyMap()

/**
 * Reports what the user does on a fullscreen story page: the events the story names (shown,
 * button tapped) and its close.
 */
class StoryInteractor(private val tracker: EventTracker) {

    fun logEvent(event: String, params: Map<String, Any>) = tracker.trackNamedEvent(event, params)

    /** The close icon was tapped on [story]; its name goes with the event. */
    fun logClose(story: FullscreenStory) =
        tracker.trackEvent(R.string.event_fullscreen_story_close, mapOf("story" to story.storyName?.text))
}

/** The story page's analytics of the back button (a back press there is only counted). */
class AppRouter(private val tracker: EventTracker) {
    fun trackBackPressed() = tracker.sendEvent(R.string.event_fullscreen_story_back)
}

/** The story page's timer: the progress bar of the stories screen times the pages, so it holds nothing. */
class StoryTimer

/** A presenter whose screen arguments are handed to it and saved with the screen. */
interface StateOwner {
    fun restoreState(state: android.os.Parcelable)
    fun saveState(): android.os.Parcelable
}

package ru.syredex.android.storiesfullscreen.pager

import android.content.res.Resources
import android.os.Parcelable
import ru.syredex.android.common.mvp.moxy.coroutine.BaseCoroutinePresenter
import ru.syredex.android.feed.widget.base.WidgetButton
import unnamed.AppComponent2
import unnamed.FullscreenStoryArgs
import unnamed.FeedMessageView
import unnamed.StoryInteractor
import unnamed.Analytics as AppNavigator
import unnamed.AppRouter
import unnamed.DispatcherProvider
import unnamed.StoryTimer
import unnamed.StateOwner
import unnamed.ArgsHolder2 as StateHolder

class FullscreenStoryPresenter(
    dispatcherProvider: DispatcherProvider,
    val analytics: AppRouter,
    val storyInteractor: StoryInteractor,
    private val storyTimer: StoryTimer,
    private val resources: Resources,
    private val storyMapper: AppNavigator,
) : BaseCoroutinePresenter<FeedMessageView>(dispatcherProvider), StateOwner {

    /**
     * Holds the arguments restored from saved state and hands them back unchanged through
     * saveState.
     */
    val stateHolder = StateHolder<FullscreenStoryArgs>()

    override fun restoreState(state: Parcelable) {
        // Throws ClassCastException for any Parcelable other than FullscreenStoryArgs.
        stateHolder.args = state as FullscreenStoryArgs
    }

    override fun saveState(): Parcelable = stateHolder.args

    /** The close icon: the stories screen closes. */
    fun close() = storyMapper.exit()

    /**
     * The story's button: its event is sent, then a web link opens outside the app (the view's
     * link opener) and an app link through the navigator.
     */
    fun onButtonClick(button: WidgetButton, action: String) {
        button.eventClicked?.let { storyInteractor.logEvent(it, unnamed.DefaultEventParams) }
        if (action.startsWith("http")) viewState.showMessage(action) else storyMapper.router().openDeepLink(action)
    }
}

/** A story page's presenter from the graph; the page hands it its args after. */
fun AppComponent2.fullscreenStoryPresenter(): FullscreenStoryPresenter =
    FullscreenStoryPresenter(dispatchersProvider.get(), AppRouter(eventTrackerProvider.get()), StoryInteractor(eventTrackerProvider.get()),
        StoryTimer(), resourcesProvider.get(), navigatorProvider.get())

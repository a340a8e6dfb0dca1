package ru.syredex.android.storiesfullscreen.pager

import android.content.res.Resources
import android.os.Parcelable
import ru.syredex.android.common.mvp.moxy.coroutine.BaseCoroutinePresenter
import unnamed.FullscreenStoryArgs
import unnamed.FullscreenStoryView
import unnamed.StoryInteractor
import unnamed.AppNavigator
import unnamed.AppRouter
import unnamed.DispatcherProvider
import unnamed.StoryTimer
import unnamed.StateOwner
import unnamed.StateHolder

class FullscreenStoryPresenter(
    dispatcherProvider: DispatcherProvider,
    private val analytics: AppRouter,
    private val storyInteractor: StoryInteractor,
    private val storyTimer: StoryTimer,
    private val resources: Resources,
    private val storyMapper: AppNavigator,
) : BaseCoroutinePresenter<FullscreenStoryView>(dispatcherProvider), StateOwner {

    /**
     * Holds the arguments restored from saved state and hands them back unchanged through
     * saveState.
     */
    private val stateHolder = StateHolder<FullscreenStoryArgs>()

    override fun restoreState(state: Parcelable) {
        // Throws ClassCastException for any Parcelable other than FullscreenStoryArgs.
        stateHolder.state = state as FullscreenStoryArgs
    }

    override fun saveState(): Parcelable = stateHolder.saveState()
}

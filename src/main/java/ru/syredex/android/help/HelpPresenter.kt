package ru.syredex.android.help

import ru.syredex.android.BuildConfig
import ru.syredex.android.R
import ru.syredex.android.common.app.App
import ru.syredex.android.common.mvp.moxy.coroutine.BaseCoroutinePresenter
import unnamed.DispatcherProvider
import unnamed.HelpView
import unnamed.Notifier
import unnamed.Preferences
import unnamed.ResourceProvider
import unnamed.Analytics as Router
import unnamed.UserController
import unnamed.launch
import moxy.presenterScope

class HelpPresenter(
    private val app: App,
    private val router: Router,
    private val notifier: Notifier,
    userController: UserController,
    private val resourceProvider: ResourceProvider,
    private val preferences: Preferences,
    dispatcherProvider: DispatcherProvider
) : BaseCoroutinePresenter<HelpView>(dispatcherProvider) {

    @JvmField
    var letter: String? = null

    override fun onFirstViewAttach() {
        // The version text is a fixed literal passed into R.string.version, not read from
        // BuildConfig.
        viewState.showVersion(resourceProvider.getFormattedArg(R.string.version, "3.97.1"))

        viewState.initViews()
        viewState.showLoading()

        // letter stays null until this coroutine runs, so readers of letter must handle null.
        presenterScope.launch {
            letter = resourceProvider.getString(R.string.email_to_support)

            // Records the current version code paired with RATING_ACTION_NOTHING.
            preferences.ratingAction = BuildConfig.VERSION_CODE to Preferences.RATING_ACTION_NOTHING
        }
        // Sent straight away, without waiting for the launched block to finish.
        notifier.sendEvent(R.string.default_event_help_show)
    }
}

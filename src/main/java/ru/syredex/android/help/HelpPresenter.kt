package ru.syredex.android.help

import ru.syredex.android.R
import ru.syredex.android.common.app.App
import ru.syredex.android.common.mvp.moxy.coroutine.BaseCoroutinePresenter
import unnamed.DispatcherProvider
import unnamed.HelpView
import unnamed.EventTracker as Notifier
import unnamed.Preferences
import unnamed.ResourceProvider
import unnamed.Analytics as Router
import unnamed.UserController
import kotlinx.coroutines.launch
import ru.syredex.android.common.utils.getAppVersion
import ru.syredex.android.common.utils.getAppVersionCode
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
        // The version text passed into R.string.version is the installed package's version name.
        viewState.setDescription(resourceProvider.getFormattedArg(R.string.version, app.getAppVersion()))

        viewState.setupToolbar()
        viewState.setupListeners()

        // letter stays null until this coroutine runs, so readers of letter must handle null.
        presenterScope.launch {
            letter = resourceProvider.getString(R.string.email_to_support)
            viewState.showLink(letter!!)

            // Records the current version code paired with RATING_ACTION_NOTHING.
            preferences.ratingAction = app.getAppVersionCode() to Preferences.RATING_ACTION_NOTHING
        }
        // Sent straight away, without waiting for the launched block to finish.
        notifier.sendEvent(R.string.default_event_help_show)
    }

    /** A bug report goes through the support dialog, with the logs attached. */
    fun onReportClick() = viewState.showDialog()

    fun onFeedbackClick() = router.router().openContactForm()

    fun onHelpBookCardClick() = router.router().openWebView(HelpAction.HELP.url)

    /** Each help card opens its page from the app config's links. */
    fun onHelpCardClick(action: HelpAction) = router.router().openWebView(action.url)

    /** The support address shown as the link: a letter to it. */
    fun onLinkClick() {
        letter?.let { router.router().openLink("mailto:$it") }
    }

    fun onInstructionClick() = router.router().openWebView(HelpAction.HELP.url)
}

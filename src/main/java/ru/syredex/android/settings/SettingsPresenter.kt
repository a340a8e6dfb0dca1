/*
 * Presenter for the settings screen. It keeps the screen's SettingsArgs in stateHolder, and
 * restoreState must fill it before the first view attach reads it. On that first attach the args
 * go to the notification and tracking helpers, the toolbar and buttons are set up, and
 * notification settings may be opened.
 */
package ru.syredex.android.settings

import ru.syredex.android.common.app.App
import ru.syredex.android.common.mvp.moxy.coroutine.BaseCoroutinePresenter
import ru.syredex.android.common.notification.NotificationModel
import ru.syredex.android.common.notification.PushNotifier
import unnamed.Analytics
import unnamed.ArgsHolder
import unnamed.ArgsHolder2
import unnamed.DispatcherProvider
import unnamed.EventTracker
import unnamed.NotificationSettingsState
import unnamed.Analytics as Router
import unnamed.SettingsArgs
import unnamed.SettingsView
import unnamed.handleNotificationArgs
import unnamed.trackArgs

class SettingsPresenter(
    private val app: App,
    private val notifier: PushNotifier,
    private val channels: NotificationModel,
    private val router: Router,
    private val messages: EventTracker,
    private val analytics: Analytics,
    dispatcherProvider: DispatcherProvider
) : BaseCoroutinePresenter<SettingsView>(dispatcherProvider), ArgsHolder<SettingsArgs> {

    val stateHolder = ArgsHolder2<SettingsArgs>()

    override fun onFirstViewAttach() {
        val args = stateHolder.requireValue()
        handleNotificationArgs(args, channels, notifier)
        trackArgs(args, messages)

        viewState.setupToolbar()
        viewState.setupNotificationButton()
        viewState.setupUserTransferButton(true)

        // active is nullable, so both null and false skip this branch. Navigation happens only
        // when openNotification is set and active is exactly true, and the opened state carries
        // the same source and active flag.
        if (args.openNotification && args.active == true) {
            analytics.navigation()
                .open(NotificationSettingsState(args.source, args.active))
        }
    }

    override fun restoreState(state: SettingsArgs) {
        stateHolder.value = state
    }

    /**
     * Hands back the same args that restoreState stored.
     */
    override fun saveState(): SettingsArgs = stateHolder.requireValue()
}

package ru.syredex.android.registration

import android.os.Parcelable
import ru.syredex.android.common.mvp.moxy.coroutine.BaseCoroutinePresenter
import ru.syredex.android.common.notification.NotificationModel
import ru.syredex.android.common.notification.PushNotifier
import unnamed.Analytics
import unnamed.Analytics2
import unnamed.AppConfigRepository
import unnamed.AppUtils
import unnamed.ArgsHolder
import unnamed.ArgsHolder2
import unnamed.ContextArgs
import unnamed.DispatcherProvider
import unnamed.EventTracker
import unnamed.PreferenceStore2
import unnamed.SingleExecutionView

/**
 * Registration presenter. Its ContextArgs come only through restoreState.
 */
class RegistrationPresenter(dispatcherProvider: DispatcherProvider,
    val notificationFactory: NotificationModel?,
    val notificationSettings: PushNotifier,
    val registrationRepository: PreferenceStore2,
    val featureSource: Analytics2,
    val notifier: EventTracker,
    val errorHandler: Analytics,
    val appConfigRepository: AppConfigRepository
) : BaseCoroutinePresenter<SingleExecutionView>(dispatcherProvider), ArgsHolder {
    val stateHolder = ArgsHolder2<ContextArgs>()
    override fun getState(): ContextArgs
    {
        return this.stateHolder.getArgs() as ContextArgs
    }

    override fun onFirstViewAttach() {
        // The notification bundle in the state is handled first, then the source from the same
        // state is applied to the event tracker.
        val state = getState()
        val notificationFactory = this.notificationFactory
        AppUtils.handleNotificationBundle(
            state,
            notificationFactory,
            this.notificationSettings
        )
        val notifier = this.notifier
        AppUtils.applySourceFromIntent(state, notifier)
    }

    override fun restoreState(args: Parcelable) {
        stateHolder.setArgs(args as ContextArgs)
    }

    companion object {
        /**
         * A null presenter throws here because of !!. Returns null when the config has no features
         * or no first screen URL.
         */
        suspend fun loadFirstScreenUrl(presenter: RegistrationPresenter?): String? {
            return presenter!!.appConfigRepository.getAppConfig().features?.firstScreenUrl
        }
}}

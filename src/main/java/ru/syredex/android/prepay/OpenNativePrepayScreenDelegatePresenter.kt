/*
 * Decides how a native prepay screen opens once a screen id arrives. openNativeScreen starts a
 * coroutine in presenterScope, reads a PrepayRevolutionExtraScreenConfig for that screen through
 * GrowthBookScreenConfigExtractor, and then picks one view-state call. The availability use case
 * is checked first, then the config's nativeVariant. The "flutter" path works on the DebtArgs that
 * setArgs stored in stateHolder, so setArgs is expected to run before that path is taken.
 */
package ru.syredex.android.prepay

import android.os.Parcelable
import kotlinx.coroutines.launch
import moxy.presenterScope
import ru.syredex.android.common.mvp.moxy.coroutine.BaseCoroutinePresenter
import ru.syredex.android.common.notification.NotificationModel
import ru.syredex.android.common.notification.PushNotifier
import ru.syredex.android.prepay.revolution.PrepayRevolutionContract.PrepayRevolutionExtraScreenConfig
import unnamed.Analytics
import unnamed.ArgsHolder
import unnamed.DebtArgs
import unnamed.DispatcherProvider
import unnamed.ErrorReporter
import unnamed.GrowthBookScreenConfigExtractor
import unnamed.INativeScreenAvailabilityUseCase
import unnamed.IScreenDependencies
import unnamed.MvpArgsHolder
import unnamed.OpenNativeScreenDelegate
import unnamed.ProgressViewState
import unnamed.ScreenId
import unnamed.applySourceFromIntent
import unnamed.handleNotificationBundle
import unnamed.isPrepayScreen

class OpenNativePrepayScreenDelegatePresenter(
    dispatchers: DispatcherProvider,
    private val screenDependencies: IScreenDependencies,
    private val nativeAvailabilityUseCase: INativeScreenAvailabilityUseCase,
    private val errorLogger: ErrorReporter,
    private val notifier: PushNotifier,
    private val notificationFactory: NotificationModel,
    private val analytics: Analytics
) :
    BaseCoroutinePresenter<ProgressViewState>(dispatchers), OpenNativeScreenDelegate, ArgsHolder {

    /**
     * Holds the DebtArgs given through setArgs and returned by getArgs; the "flutter" branch edits
     * these same args in place.
     */
    val stateHolder = MvpArgsHolder<DebtArgs>()

    override fun openNativeScreen(screen: ScreenId) {
        // Work runs in moxy's presenterScope, so a config read still pending when the presenter is
        // destroyed is cancelled with it.
        presenterScope.launch {
            // A null config leads to showError unless the availability check in the first branch
            // matches.
            val config: PrepayRevolutionExtraScreenConfig? =
                GrowthBookScreenConfigExtractor(
                    screen,
                    screenDependencies.dispatchers,
                    screenDependencies.database.configDao(),
                    screenDependencies.moshi,
                    PrepayRevolutionExtraScreenConfig::class.java,
                    screenDependencies.errorReporter,
                    null
                ).getScreenConfig()
            // Branches are tried in order, so a screen that isPrepayScreen accepts only hides
            // progress, even when its config says "flutter".
            when {
                nativeAvailabilityUseCase.isPrepayScreen(screen) -> viewState.hideProgress()
                // The "revolution_1" variant only shows progress here.
                config?.nativeVariant == "revolution_1" -> viewState.showProgress()
                config?.nativeVariant == "flutter" -> {
                    when (screen) {
                        ScreenId.SCREEN_ID_PREPAY -> {
                            // The notification bundle and the intent source are applied to the
                            // stored args before content is shown.
                            stateHolder.args.apply {
                                handleNotificationBundle(notifier, notificationFactory)
                                applySourceFromIntent(analytics)
                            }
                            viewState.showContent()
                        }
                        else -> {
                            // Under "flutter", only SCREEN_ID_PREPAY is handled; any other screen
                            // is reported with the flag true and ends in showError.
                            errorLogger.reportError(IllegalArgumentException("Not supported yet flutter screen for ${screen.value}"), true)
                            viewState.showError()
                        }
                    }
                }
                else -> viewState.showError()
            }
        }
    }

    override fun setArgs(args: Parcelable) {
        // A Parcelable that is not DebtArgs fails here with ClassCastException.
        stateHolder.args = args as DebtArgs
    }

    override fun getArgs(): Parcelable = stateHolder.args
}

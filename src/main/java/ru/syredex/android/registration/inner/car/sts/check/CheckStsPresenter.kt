/*
 * Drives the STS check step of car registration. On first attach it loads a remote boolean setting
 * into stsValid, starts the plate search in a separate coroutine, shows the content and logs that
 * the screen was shown. Each answer from the view is turned into an analytics event and one of
 * three follow-up steps launched in presenterScope. A registered result listener handles the
 * captcha outcome: a token is kept in captchaToken and the search runs again, while any other
 * outcome, including a bundle that cannot be read, leads to stsInteractor.back().
 */
package ru.syredex.android.registration.inner.car.sts.check

import android.content.res.Resources
import android.os.BadParcelableException
import androidx.core.os.BundleCompat
import kotlinx.coroutines.launch
import moxy.presenterScope
import ru.syredex.android.R
import ru.syredex.android.common.mvp.moxy.coroutine.BaseCoroutinePresenter
import ru.syredex.android.common.network.response.SearchStsByGrzResponse
import ru.syredex.android.webview.captcha.CaptchaState
import unnamed.AddStsArgs
import unnamed.ArgsHolder
import unnamed.Analytics
import unnamed.CheckStsView
import unnamed.DispatcherProvider
import unnamed.FineSyncModel
import unnamed.OfferSource
import unnamed.ParamHolder
import unnamed.ResultRegistry
import unnamed.ReviewListenerRegistry
import unnamed.RoadSyncModel
import unnamed.EventTracker as AnalyticsManager
import unnamed.ApiSource
import unnamed.ArgsHolder2
import unnamed.DatabaseRepositoryProvider
import unnamed.RequestCacheLoader
import unnamed.ResourceProvider
import unnamed.StsAnswer
import unnamed.WidgetSyncModel

class CheckStsPresenter(
    private val resources: Resources,
    private val messenger: AnalyticsManager,
    private val router: DatabaseRepositoryProvider,
    private val preferences: RequestCacheLoader,
    private val analyticsTracker: ParamHolder,
    private val resourceProvider: ResourceProvider,
    private val dialogs: FineSyncModel,
    private val threadProvider: RoadSyncModel,
    private val remoteApi: ApiSource,
    private val resultNotifier: WidgetSyncModel,
    private val stsInteractor: Analytics,
    private val dataSource: OfferSource,
    dispatcherProvider: DispatcherProvider
) : BaseCoroutinePresenter<CheckStsView>(dispatcherProvider),
    ArgsHolder<AddStsArgs> by ArgsHolder2<AddStsArgs>(),
    ReviewListenerRegistry by ResultRegistry(CheckStsPresenter::class.java.name) {

    /**
     * This is lateinit, so reading it before the search assigns it throws
     * UninitializedPropertyAccessException; onAnswer reads it for INCORRECT.
     */
    lateinit var searchStsByGrzResponse: SearchStsByGrzResponse

    /**
     * Stays false until loadStsValidity finishes.
     */
    var stsValid = false

    private var captchaToken: String? = null

    private val bundleStore = registerListener { _, data ->
        val state = try {
            // The bundle's class loader is set to the one that loaded CaptchaState so the
            // Parcelable can be rebuilt. A BadParcelableException yields null, which falls to the
            // else branch and goes back.
            data.classLoader = CaptchaState::class.java.classLoader
            BundleCompat.getParcelable(data, "KEY_DATA", CaptchaState::class.java)
        } catch (e: BadParcelableException) {
            null
        }
        when (state) {
            is CaptchaState.Token -> presenterScope.launch {
                captchaToken = state.token
                presenterScope.launch { searchStsByGrz() }
            }

            else -> stsInteractor.back()
        }
    }

    override fun onFirstViewAttach() {
        presenterScope.launch {
            args
            // loadStsValidity suspends, so the search below starts only after stsValid has its
            // value.
            loadStsValidity()

            // The search is launched as its own coroutine, so showContent and the event below run
            // without waiting for it to finish.
            presenterScope.launch { searchStsByGrz() }

            viewState.showContent()

            messenger.sendEvent(emptyMap(), R.string.result_event_check_sts_screen_shown)
        }
    }

    fun onAnswer(answer: StsAnswer) {
        when (answer) {
            StsAnswer.INCORRECT -> {
                // The event carries the plate from args and the STS number from the search
                // response.
                messenger.sendEvent(
                    mapOf(resourceProvider.getString(R.string.param_error_message) to args.grz,
                        resourceProvider.getString(R.string.param_axis_check_od_updated) to searchStsByGrzResponse.stsNumber
                    ),
                    R.string.result_event_check_sts_invalid
                )

                presenterScope.launch { confirmStsIncorrect() }
            }

            StsAnswer.CORRECT -> {
                messenger.sendEvent(emptyMap(), R.string.result_event_check_sts_valid)

                // CORRECT and SKIP differ only in the event sent and the CheckResult passed on.
                presenterScope.launch { completeAddingSts(ParamHolder.CheckResult.CORRECT) }
            }

            StsAnswer.SKIP -> {
                messenger.sendEvent(emptyMap(), R.string.result_event_check_sts_skip)

                presenterScope.launch { completeAddingSts(ParamHolder.CheckResult.SKIP) }
            }
        }
    }

    private fun startStsSettings() {
        // Destructuring is by position through AddStsArgs's componentN functions, so reordering
        // its properties would silently shift these values.
        val (type, grz, onlyStsScreen, transportId, openOrganizationScreen, isAddOsago) = args

        // The six current values are forwarded unchanged, and the new args are marked as opened
        // from the STS check.
        stsInteractor.profileNavigator().navigate(
            AddStsArgs(
                type = type,
                grz = grz,
                isOnlyStsScreen = onlyStsScreen,
                transportId = transportId,
                isNeedToOpenOrganizationScreen = openOrganizationScreen,
                isAddOsago = isAddOsago,
                isOpenedFromStsCheck = true
            )
        )
    }

    private suspend fun loadStsValidity() {
        stsValid = remoteApi.getSetting<Boolean>(322)
    }

}

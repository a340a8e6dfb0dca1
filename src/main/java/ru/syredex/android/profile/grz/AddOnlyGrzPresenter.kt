/*
 * Submits a number for the current profile through grzInteractor, with a captcha token when one is
 * held. The Rx request's outcome goes to CallbackObserver: success to GrzPresenterSetup and errors
 * to AddOnlyGrzErrorHandler, both built around this presenter. When the captcha dialog reports a
 * solved state, the callback stores the token and submits grzNumber again. The retry sends
 * grzNumber, not the argument of the last submitGrz call, so callers should keep the two the same.
 */
package ru.syredex.android.profile.grz

import android.os.BadParcelableException
import androidx.core.os.BundleCompat
import kotlinx.coroutines.launch
import moxy.presenterScope
import ru.syredex.android.common.mvp.BasePresenter
import ru.syredex.android.common.mvp.CallbackObserver
import ru.syredex.android.common.mvp.moxy.coroutine.BaseCoroutineWithRxPresenter
import ru.syredex.android.webview.captcha.CaptchaState
import unnamed.AddOnlyGrzErrorHandler
import unnamed.ArgsHolder
import unnamed.ArgsHolderImpl
import unnamed.DispatcherProvider
import unnamed.FineSyncModel
import unnamed.GrzArgs
import unnamed.GrzPresenterSetup
import unnamed.GrzView
import unnamed.Analytics
import unnamed.OfferSource
import unnamed.ReviewListenerRegistry
import unnamed.ResultRegistry
import unnamed.RoadSyncModel
import unnamed.TransportInfoUseCase
import unnamed.ViewStateGetter

class AddOnlyGrzPresenter(
    dispatchers: DispatcherProvider,
    private val grzInteractor: TransportInfoUseCase,
    private val profileRepository: FineSyncModel,
    private val dataProvider: RoadSyncModel,
    private val router: Analytics,
    private val analytics: OfferSource
) : BaseCoroutineWithRxPresenter<GrzView>(dispatchers), ReviewListenerRegistry by ResultRegistry(
    AddOnlyGrzPresenter::class.java.name
), ArgsHolder by ArgsHolderImpl<GrzArgs>() {

    /**
     * Read from the current profile on the first submit, then reused for the rest of this
     * presenter's life.
     */
    private val profileId by lazy {
        with(profileRepository) { getCurrentProfile().id }
    }

    /**
     * Null until a captcha is solved; once set, it goes with every later request.
     */
    private var captchaToken: String? = null

    /**
     * The value the captcha callback resubmits.
     */
    var grzNumber: String = ""

    // Resubmits the number with the token once the captcha dialog reports a solved captcha
    private val captchaCallback = registerCaptchaCallback(null) { _, bundle ->
        val captchaState: CaptchaState? = try {
            // Gives the bundle a class loader that can rebuild CaptchaState; an unreadable bundle
            // becomes null and nothing is resubmitted.
            bundle.classLoader = CaptchaState::class.java.classLoader
            BundleCompat.getParcelable(bundle, "KEY_DATA", CaptchaState::class.java)
        } catch (e: BadParcelableException) {
            null
        }

        if (captchaState is CaptchaState.Solved) {
            presenterScope.launch {
                captchaToken = captchaState.token

                submitGrz(grzNumber)
            }
        }
    }

    fun submitGrz(grz: String) {
        // Params carry the profile id, the number and the token, which may be null.
        val request = grzInteractor.loadGrz(TransportInfoUseCase.Params(profileId, grz, captchaToken))

        val callbacks = BasePresenter.SubscriptionCallbacks(ViewStateGetter(this))
        callbacks.completeOnSuccess = true
        callbacks.successHandler = GrzPresenterSetup(this)
        callbacks.completeOnError = false
        callbacks.errorHandler = AddOnlyGrzErrorHandler(this)

        val observer = CallbackObserver(callbacks)
        request.subscribe(observer)
        // Added to disposables so this subscription is disposed along with the presenter's other
        // subscriptions.
        disposables.add(observer)
    }
}

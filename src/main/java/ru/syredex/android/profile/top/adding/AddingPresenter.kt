/*
 * Turns the numbers from AddingActivity into a saved licence or vehicle and tells the view the
 * outcome. addDl requests the licence, saves it and then emits it. addTransport splits the plate
 * into series and region and runs the use case with any captcha token held. On success, both paths
 * refresh fines and widget data and open the new item. If adding a vehicle needs verification, a
 * captcha is shown. Its token is stored, and the stored retry sends the same vehicle again.
 */
package ru.syredex.android.profile.top.adding

import android.os.Bundle
import io.reactivex.Single
import ru.syredex.android.common.entities.Dl
import ru.syredex.android.common.mvp.BasePresenter
import ru.syredex.android.common.notification.NotificationModel
import ru.syredex.android.common.notification.PushNotifier
import androidx.core.os.BundleCompat
import ru.syredex.android.webview.captcha.CaptchaState
import unnamed.AppUtils
import unnamed.ResultRegistry
import unnamed.UrlArgs
import unnamed.VerificationResult
import unnamed.FineSyncModel
import unnamed.LicensePlate
import unnamed.WidgetSyncModel
import unnamed.handleNotificationExtras
import ru.syredex.android.profile.top.adding.usecase.AddTransportUseCase

class AddingPresenter(
    private val notificationHelper: PushNotifier,
    private val notificationModel: NotificationModel,
    private val model: AddingModel,
    private val addTransportUseCase: AddTransportUseCase,
    private val fineSyncModel: FineSyncModel,
    private val widgetSyncModel: WidgetSyncModel
) : BasePresenter<AddingView>() {

    /**
     * AddingActivity sets this when the presenter is created. onFirstViewAttach reads it, and
     * reading it before it is set throws.
     */
    lateinit var arguments: Bundle

    override fun onFirstViewAttach() {
        AppUtils.handleNotificationExtras(arguments, notificationModel, notificationHelper)
    }

    fun addDl(dl: String) {
        // The loader shows while the licence is sent and saved; an error goes to the view.
        interact(
            BasePresenter.SingleUseCase<String, Dl> { number ->
                model.requestDl(number)
                    // save the licence, then pass it on
                    .flatMap {
                        model.saveDl(it)
                            .andThen(Single.just(it))
                    }
            },
            dl
        ) {
            // t is the licence that was saved, so its id opens it.
            onSuccess { t ->
                fineSyncModel.refresh(true)
                widgetSyncModel.refreshIfNotLoading(forceFetch = true)
                viewState.openTargetItem(t.id)
            }
        }
    }

    fun addTransport(stsNumber: String, grz: String) {
        val plateParser = LicensePlate(grz)
        val gosNumber = plateParser.series
        val region = plateParser.region
        // captchaToken is null on the first attempt. After a captcha is solved it holds that
        // captcha's token.
        interact(addTransportUseCase, AddTransportUseCase.Params(stsNumber, gosNumber, region, captchaToken)) {
            onSuccess {
                fineSyncModel.refresh(true)
                widgetSyncModel.refreshIfNotLoading(forceFetch = true)
                viewState.openTargetItem(it.id)
            }
            // A captcha request is not an error: its page is shown, and its token sends the car again.
            onError(false) {
                viewState.hideLoading()
                if (it is VerificationResult) {
                    // The retry keeps the same STS and plate, so the token from the captcha
                    // resends exactly this vehicle.
                    retry = { addTransport(stsNumber, grz) }
                    viewState.showCaptcha(UrlArgs(it.url), captchaKey.key)
                } else {
                    viewState.showError(AppUtils.errorToBundle(it))
                }
            }
        }
    }

    /** The captcha's answers (AddingActivity listens for them on its fragment manager). */
    val captchaResults = ResultRegistry(AddingPresenter::class.java.name)
    private var captchaToken: String? = null
    private var retry: (() -> Unit)? = null
    /**
     * This initializer runs while the presenter is built, after captchaResults above, so the
     * registry already exists. A state other than Token changes neither the token nor the retry.
     */
    private val captchaKey = captchaResults.registerListener(null) { _, bundle ->
        bundle.classLoader = CaptchaState::class.java.classLoader
        val state = BundleCompat.getParcelable(bundle, "KEY_DATA", CaptchaState::class.java)
        if (state is CaptchaState.Token) {
            captchaToken = state.token
            retry?.invoke()
        }
    }
}

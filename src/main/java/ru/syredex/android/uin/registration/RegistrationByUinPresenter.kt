/*
 * Presenter for registering a payment order by its UIN. On first attach it tells the view whether
 * a front camera exists, disables confirm and logs the screen event. The input length gates the
 * confirm button, and a scan result fills the field. addUin checks the prefix locally before
 * calling the repository: a successful reply is stored and then shown, while failures are mapped
 * by type to a message or an error resource. Clicks and outcomes also send analytics events.
 */
package ru.syredex.android.uin.registration

import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import androidx.annotation.StringRes
import bt.RegistrationByUinView
import java.net.ConnectException
import java.net.UnknownHostException
import javax.net.ssl.SSLException
import kc.ResultObserver
import kf.NetworkException
import ru.syredex.android.R
import ru.syredex.android.common.mvp.BasePresenter
import unnamed.AppUtils
import sj.TermsOfUseManager
import us.UinRepository
import unnamed.EventTracker as AnalyticsManager
import ws.UinInfoResult
import yi.ApiException
import yi.UinNotFoundException

class RegistrationByUinPresenter(
    val context: Context,
    private val model: UinRepository,
    private val termsOfUseManager: TermsOfUseManager,
    private val analyticsManager: AnalyticsManager
) : BasePresenter<RegistrationByUinView>() {

    companion object {

        /**
         * A length of 19 keeps confirm disabled, while 20 or more enables it.
         */
        private const val MIN_INPUT_LENGTH = 20
    }

    override fun onFirstViewAttach() {
        viewState.setFrontCameraAvailable(hasFrontCamera())
        // Confirm stays disabled until onInputLengthChanged reports enough characters.
        viewState.setConfirmEnabled(false)
        logAnalyticsEvent(R.string.event_pay_by_order_screen)
    }

    fun onInputLengthChanged(length: Int) {
        viewState.setConfirmEnabled(length >= MIN_INPUT_LENGTH)
        // Any edit clears an input error that was shown before, even when the length drops below
        // the minimum.
        viewState.clearInputError()
    }

    fun onScanClick() {
        logAnalyticsEvent(R.string.event_pay_by_order_scan_click)
        viewState.openScanScreen()
    }

    fun onScanResult(uin: String?) {
        // A null result leaves the current input untouched.
        if (uin != null) {
            viewState.setUin(uin)
        }
    }

    fun onInfoClick() {
        logAnalyticsEvent(R.string.event_pay_by_order_info_click)
        viewState.openInfoScreen()
    }

    fun addUin(uin: String) {
        // Terms acceptance is reset on every attempt, before validation, so it is reset even when
        // the UIN is rejected locally.
        termsOfUseManager.resetAcceptance()
        // A UIN rejected here never reaches the repository; the view shows the UIN error and the
        // fail event is logged.
        if (!isSupportedUin(uin)) {
            viewState.showErrorResource(R.string.pay_by_order_error_uin)
            logAnalyticsEvent(R.string.event_pay_by_order_fail_screen)
        } else {
            execute(model.addUin(uin), object : ResultObserver<UinInfoResult>() {

                override fun onSubscribed() {
                    super.onSubscribed()
                    // Loading turns on at subscription, and both onSuccess and onError turn it off
                    // before anything else.
                    viewState.setLoading(true)
                }

                override fun onSuccess(result: UinInfoResult) {
                    logAnalyticsEvent(R.string.event_pay_by_order_uin_added)
                    viewState.setLoading(false)
                    // The reply is stored before it is shown; saveUinInfo skips storing when data
                    // is null.
                    saveUinInfo(result)
                    showUinResult(result, uin)
                }

                override fun onError(t: Throwable) {
                    viewState.setLoading(false)
                    when {
                        // An unknown host, a refused connection, NetworkException and SSL errors
                        // all share the connection message.
                        t is UnknownHostException || t is ConnectException || t is NetworkException || t is SSLException -> {
                            showMessage(context.getString(R.string.error_connection))
                        }
                        t is ApiException -> {
                            // An API error shows the server's message, or an empty message when it
                            // has none.
                            showMessage(t.error.message ?: "")
                        }
                        t is UinNotFoundException -> {
                            // A UIN that is not found is shown as a resource error instead of a
                            // text message.
                            viewState.showErrorResource(R.string.pay_by_order_title_error_uin_not_found)
                        }
                        else -> {
                            showMessage(context.getString(R.string.pay_by_order_desc_error_unknown))
                        }
                    }
                    // Every failure, whatever its type, logs the fail event and the throwable.
                    logAnalyticsEvent(R.string.event_pay_by_order_fail_screen)
                    AppUtils.logError(t)
                }
            })
        }
    }

    private fun hasBackCamera(): Boolean {
        val cameraManager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        return cameraManager.cameraIdList
            .map { id ->
                val characteristics = cameraManager.getCameraCharacteristics(id)
                val cameraOrientation = characteristics.get(CameraCharacteristics.LENS_FACING)
                return@map cameraOrientation == CameraCharacteristics.LENS_FACING_BACK
            }.contains(true)
    }

    /**
     * True if at least one camera reports a front lens.
     */
    private fun hasFrontCamera(): Boolean {
        val cameraManager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        // any stops at the first front-facing lens; with no cameras the list is empty and the
        // result is false.
        return cameraManager.cameraIdList.any { id ->
            cameraManager.getCameraCharacteristics(id)
                .get(CameraCharacteristics.LENS_FACING) == CameraCharacteristics.LENS_FACING_FRONT
        }
    }

    private fun isSupportedUin(uin: String): Boolean {
        // Only the prefix is checked, not the length or the characters: a UIN starting with 0355
        // passes, while one starting with 0354 does not.
        return uin.startsWith("182") || uin.startsWith("322") || uin.startsWith("188") ||
                uin.startsWith("106") || uin.startsWith("0355") || uin.startsWith("0356")
    }

    private fun showUinResult(
        result: UinInfoResult,
        uin: String
    ) {
        // A reply that is not a success is still a finished request; the view gets the entered UIN
        // and whatever data came back.
        if (result.isSuccess()) {
            viewState.showUinInfo(result)
        } else {
            viewState.showUinResultError(uin, result.data)
        }
    }

    private fun showMessage(text: String) {
        viewState.displayMessage(text)
    }

    private fun saveUinInfo(result: UinInfoResult) {
        result.data?.let { data -> model.saveUinInfo(data) }
    }

    private fun logAnalyticsEvent(@StringRes eventId: Int) {
        analyticsManager.sendEvent(eventId)
    }
}

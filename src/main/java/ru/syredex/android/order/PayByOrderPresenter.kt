/*
 * Drives the pay-by-order screen. On first attach it shows QR scanning only when a back-facing
 * camera exists, shows the terms offer until the terms are accepted, and logs a screen event. A
 * UIN, typed or returned by the scanner, must pass a fixed prefix check before model.searchOrder
 * is subscribed. A successful search saves any payment number and then opens either prepayment or
 * the paid screen. A failed search picks an error screen by exception type. Scanning flows from
 * onScanClick through the view's camera permission callbacks to onActivityResult, which puts the
 * scanned value into the input.
 */
package ru.syredex.android.order

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import io.reactivex.observers.DisposableSingleObserver
import kotlinx.coroutines.launch
import moxy.presenterScope
import java.net.ConnectException
import java.net.UnknownHostException
import javax.net.ssl.SSLException
import retrofit2.HttpException
import ru.syredex.android.R
import ru.syredex.android.common.mvp.BasePresenter
import ru.syredex.android.common.network.EmptyResultException
import ru.syredex.android.common.network.InternalServerException
import unnamed.AppUtils
import unnamed.ReviewAvailabilityChecker as TermsOfUseManager
import ru.syredex.android.order.entity.PayByOrderInfo
import unnamed.EventTracker as AnalyticsManager

open class PayByOrderPresenter<V : PayByOrderView>(
    private val context: Context,
    val model: OrderModel,
    private val termsOfUseManager: TermsOfUseManager,
    private val analyticsManager: AnalyticsManager
) : BasePresenter<V>() {

    private companion object {
        /** Request code for the scanner result */
        const val RC_BARCODE_CAPTURE = 999
        /** Minimum length of uin */
        const val MIN_UIN_LENGTH = 20
    }

    override fun onFirstViewAttach() {
        // The camera list is checked once here, so the scan control's visibility is fixed at first
        // attach and is not checked again later.
        viewState.setQrScanVisible(hasBackCamera())

        // The offer to accept the terms of use shows until they are accepted.
        presenterScope.launch { viewState.setOfferVisible(!termsOfUseManager.isReviewAllowed()) }
        trackScreenView()
    }

    private fun hasBackCamera(): Boolean {
        val cameraManager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        // Every camera id is mapped to whether its lens faces back, and the result is true if any
        // entry is true; an empty camera list gives false, so scanning stays hidden.
        return cameraManager.cameraIdList.map { cameraId ->
            val characteristics = cameraManager.getCameraCharacteristics(cameraId)
            val facing = characteristics.get(CameraCharacteristics.LENS_FACING)
            return@map facing == CameraCharacteristics.LENS_FACING_BACK
        }.contains(true)
    }

    /**
     * Only six fixed prefixes pass, and two of them are four characters long: "0355…" passes while
     * "0357…" fails, and an empty string always fails.
     */
    private fun hasSupportedUinPrefix(uin: String) =
        uin.startsWith("182") ||
        uin.startsWith("322") ||
        uin.startsWith("188") ||
        uin.startsWith("106") ||
        uin.startsWith("0355") ||
        uin.startsWith("0356")

    /**
     * The review request, showing the input and hiding the keyboard all happen before validation,
     * so they run even when the prefix check then rejects the UIN.
     */
    open fun searchByUin(uin: String) {
        presenterScope.launch { termsOfUseManager.requestReview() }
        viewState.showUinInput()
        viewState.hideKeyboard()

        // A rejected prefix never reaches the network: the view shows the UIN error and the fail
        // event is logged.
        if (!hasSupportedUinPrefix(uin)) {
            viewState.showUinError()
            trackFailScreen()
            return
        }

        trackUinAdded()
        // onStart turns loading on, and both onSuccess and onError turn it off before doing
        // anything else, so the spinner never stays on after a result.
        subscribe(model.searchOrder(uin), object : DisposableSingleObserver<PayByOrderInfo>() {

            override fun onStart() {
                super.onStart()
                viewState.setLoading(true)
            }

            override fun onSuccess(t: PayByOrderInfo) {
                viewState.setLoading(false)
                // Any payment number is saved before navigation, whichever screen opens next.
                handleOrderInfo(t)

                // isFine picks the target: true passes the whole info to prepayment, false passes
                // the searched uin and the possibly null payment number info to the paid screen.
                if (t.isFine) {
                    viewState.openPrepay(t)
                } else {
                    viewState.openPaidScreen(uin, t.paymentNumberInfo)
                }
            }

            override fun onError(e: Throwable) {
                viewState.setLoading(false)

                // Network failures (unknown host, refused connection, TLS) are matched first, then
                // HTTP status errors, then the server's own error and an empty result; anything
                // else falls through to the generic message.
                when {
                    e is UnknownHostException || e is ConnectException || e is SSLException -> {
                        showConnectionError()
                    }
                    e is HttpException -> {
                        showHttpError()
                    }
                    e is InternalServerException -> {
                        // The server's message becomes the title, and a null message gives an
                        // empty title; the description is always the fixed not-found text.
                        showUinNotFoundError(e.error.errorMessage ?: "")
                    }
                    e is EmptyResultException -> {
                        showUinNotFound()
                    }
                    else -> {
                        showUnknownError()
                    }
                }

                // Every search error logs the fail event and the exception, and only after the
                // error screen is shown.
                trackFailScreen()
                AppUtils.logException(e)
            }
        })
    }

    open fun onScanClick() {
        trackScanClick()
        // The view answers the permission request through one of the camera permission callbacks
        // below.
        viewState.requestCameraPermission()
    }

    open fun onCameraPermissionAvailable() {
        // This path handles permission that is already held, so unlike onCameraPermissionGranted
        // it logs no granted event.
        viewState.openQrScanner()
    }

    open fun onCameraPermissionDenied() {
        trackCameraPermissionDenied()
    }

    open fun onCameraPermissionGranted() {
        trackCameraPermissionGranted()
        viewState.openQrScanner()
    }

    open fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only an OK result with request code 999 is handled; a null intent is ignored, and a
        // missing "UIN" extra sets an empty input.
        if (requestCode == RC_BARCODE_CAPTURE && resultCode == Activity.RESULT_OK) {
            data ?: return

            val uin = data.getStringExtra("UIN") ?: ""
            viewState.setUin(uin)
        }
    }

    open fun onInputLengthChanged(length: Int) {
        // The bottom bar enables at 20 characters or more: a length of 19 disables it and 20
        // enables it. The input is shown again on every change.
        viewState.setBottomBarEnabled(length >= MIN_UIN_LENGTH)
        viewState.showUinInput()
    }

    /**
     * Сохраняет данные о платеже, если такие есть
     */
    private fun handleOrderInfo(orderInfo: PayByOrderInfo) {
        orderInfo.paymentNumberInfo?.let { model.savePaymentNumber(it) }
    }

    /**
     * These helpers pair a title resource with a description resource; only showUinNotFoundError
     * takes its title as raw text.
     */
    private fun showUinNotFound() {
        viewState.showNotFoundRes(
            R.string.pay_by_order_title_error_uin_not_found,
            R.string.pay_by_order_desc_error_uin_not_found
        )
    }

    private fun showUinNotFoundError(message: String) {
        viewState.showNotFoundText(message, R.string.pay_by_order_desc_error_uin_not_found)
    }

    private fun showConnectionError() {
        viewState.showNotFoundRes(
            R.string.pay_by_order_title_error_connection,
            R.string.pay_by_order_desc_error_connection
        )
    }

    private fun showUnknownError() {
        viewState.showNotFoundRes(
            R.string.pay_by_order_title_error_unknown,
            R.string.pay_by_order_desc_error_unknown
        )
    }

    private fun showHttpError() {
        viewState.showNotFoundRes(
            R.string.pay_by_order_title_error_http,
            R.string.pay_by_order_desc_error_http
        )
    }

    /**
     * Being open, this lets a subclass replace the screen event that onFirstViewAttach logs.
     */
    open fun trackScreenView() {
        analyticsManager.logEvent(R.string.event_pay_by_order_screen)
    }

    private fun trackUinAdded() {
        analyticsManager.logEvent(R.string.event_pay_by_order_uin_added)
    }

    private fun trackScanClick() {
        analyticsManager.logEvent(R.string.event_pay_by_order_scan_click)
    }

    private fun trackCameraPermissionGranted() {
        analyticsManager.logEvent(R.string.event_pay_by_order_permission_camera_granted)
    }

    private fun trackCameraPermissionDenied() {
        analyticsManager.logEvent(R.string.event_pay_by_order_permission_camera_denied)
    }

    private fun trackFailScreen() {
        analyticsManager.logEvent(R.string.event_pay_by_order_fail_screen)
    }

}

/*
 * Drives the screen for adding an INN, passport data or a UIN. It validates input locally, calls
 * the models through RxJava Singles and pushes the results to the view state. setArguments must
 * run before onFirstViewAttach, which reads the registration flag and the starting tab from that
 * Bundle. When an INN is found, by number or by passport data, it is saved through the model
 * before taxes and widgets are synced and the view gets the number. In registration mode the terms
 * are then accepted and the screen finishes. For a UIN, the pay-by-order status decides between
 * the payment screen and the order details, and each failure is mapped to a dialog and a
 * fail-screen analytics event.
 */
package ru.syredex.android.taxes.add

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.os.Bundle
import io.reactivex.Single
import io.reactivex.observers.DisposableSingleObserver
import java.net.ConnectException
import java.net.UnknownHostException
import javax.net.ssl.SSLException
import unnamed.EventTracker as AnalyticsManager
import retrofit2.HttpException
import ru.syredex.android.R
import ru.syredex.android.common.entities.Inn
import ru.syredex.android.common.mvp.BasePresenter
import ru.syredex.android.common.network.EmptyResultException
import ru.syredex.android.common.network.InternalServerException
import ru.syredex.android.common.network.sync.TaxSyncModel
import ru.syredex.android.common.notification.NotificationHelper
import ru.syredex.android.common.notification.NotificationModel
import unnamed.AppUtils
import ru.syredex.android.common.utils.TermsOfUseManager
import ru.syredex.android.feed.widget.WidgetSyncModel
import ru.syredex.android.loading.LoadingObserver
import ru.syredex.android.order.PayByOrderModel
import ru.syredex.android.order.entity.PayByOrderStatus
import ru.syredex.android.taxes.search.entities.SearchInnRequest

class AddInnPresenter(
    private val context: Context,
    private val model: AddInnModel,
    private val analyticsManager: AnalyticsManager,
    private val termsOfUseManager: TermsOfUseManager,
    private val taxSyncModel: TaxSyncModel,
    private val widgetSyncModel: WidgetSyncModel,
    private val notificationModel: NotificationModel,
    private val notificationHelper: NotificationHelper,
    private val payByOrderModel: PayByOrderModel
) : BasePresenter<AddInnView>() {

    /**
     * Set by setArguments; reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var arguments: Bundle
    /**
     * Copied from the Bundle in onFirstViewAttach. It decides whether a found or cancelled INN
     * accepts the terms and finishes the screen, and it is reported as the A/B test param.
     */
    private var isRegistration: Boolean = false
    /**
     * Computed once while the presenter is constructed, so the camera service is queried before
     * any view attaches; the same result goes to every showUinTab call.
     */
    private val hasBackCamera = checkBackCamera()

    override fun onFirstViewAttach() {
        isRegistration = arguments.getBoolean("argument_is_registration")
        viewState.setRegistrationMode(isRegistration)
        // A Bundle without the add type falls back to the INN tab.
        val addType = arguments.getParcelable<AddInnActivity.AddType>("argument_add_type")
            ?: AddInnActivity.AddType.INN

        when (addType) {
            AddInnActivity.AddType.UIN -> viewState.showUinTab(hasBackCamera)
            AddInnActivity.AddType.INN -> viewState.showInnTab()
            AddInnActivity.AddType.PASSPORT -> viewState.showPassportTab()
        }

        AppUtils.setupNotifications(arguments, notificationModel, notificationHelper)
        trackCheckInnScreen()
        viewState.showContent()
    }

    fun setArguments(arguments: Bundle) {
        this.arguments = arguments
    }

    /**
     * Gets a map from input-layout view id to its text, marks each field valid by minimum length,
     * and enables submit only when all pass. An id outside the five known layouts makes both
     * helpers throw IllegalArgumentException.
     */
    fun submitFields(fields: Map<Int, String>) {
        fun getFieldKey(viewId: Int): String {
            return when (viewId) {
                R.id.tilSurname -> FIELD_SURNAME
                R.id.tilName -> FIELD_NAME
                R.id.tilPatronymic -> FIELD_PATRONYMIC
                R.id.tilBirthDate -> FIELD_BIRTH_DATE
                R.id.tilPassportNumber -> FIELD_PASSPORT_NUMBER
                else -> throw IllegalArgumentException("Unknown view id")
            }
        }

        fun getMinLength(viewId: Int): Int {
            return when (viewId) {
                R.id.tilSurname -> 2
                R.id.tilName -> 2
                // A minimum of 0 makes the patronymic optional: it always passes, even when empty.
                R.id.tilPatronymic -> 0
                // Ten characters fits a dotted date such as 01.02.1990; only the length is
                // checked, not the digits.
                R.id.tilBirthDate -> 10
                R.id.tilPassportNumber -> 11
                else -> throw IllegalArgumentException("Unknown view id")
            }
        }

        fun isValidLength(viewId: Int, value: String): Boolean {
            return value.length >= getMinLength(viewId)
        }

        // mapValues keeps the view ids as keys, so showFields gets a per-layout validity map, for
        // example tilSurname to true and tilName to false.
        val results = fields.mapValues { (viewId, value) ->
            isValidLength(viewId, value)
        }

        viewState.showFields(results)

        // The analytics copy swaps view ids for fixed field names such as "surname".
        val resultsMap = results.map { (viewId, isValid) ->
            getFieldKey(viewId) to isValid
        }.toMap()

        analyticsManager.trackEvent(R.string.event_find_inn_input_click, params = resultsMap)

        // all() is true for an empty map, so an empty fields map also enables submit.
        if (results.all { (_, isValid) -> isValid }) {
            analyticsManager.trackEvent(R.string.event_find_inn_validated)
            viewState.enableSubmit()
        }
    }

    fun selectInnTab() {
        viewState.showInnTab()
        trackProfileTab(R.string.event_profile_add_inn_tab_param_inn)
    }

    fun selectPassportTab() {
        viewState.showPassportTab()
        trackProfileTab(R.string.event_profile_add_inn_tab_param_passport)
    }

    fun selectUinTab() {
        viewState.showUinTab(hasBackCamera)
        trackProfileTab(R.string.event_profile_add_inn_tab_param_uin)
    }

    fun showSearchPage() {
        viewState.showSearchPage()
    }

    fun showScanHint() {
        viewState.showScanHint()
    }

    fun showInnHint() {
        viewState.showInnHint()
    }

    fun showPassportHint() {
        viewState.showPassportHint()
    }

    fun showNameForm() {
        viewState.showNameForm()
    }

    fun searchInnByPassport(
        surname: String,
        name: String,
        patronymic: String,
        birthDate: String,
        passport: String
    ) {
        // Converts the dotted birth date to a dash-separated, year-first form: "01.02.1990" splits
        // into 01, 02, 1990, reverses and joins as "1990-02-01". Spaces are dropped from the
        // passport, so "1234 567890" becomes "1234567890".
        val request = SearchInnRequest(
            surname = surname,
            name = name,
            patronymic = patronymic,
            birthDate = birthDate.split(".").reversed().joinToString("-"),
            passport = passport.replace(" ", "")
        )

        val request2 = model.searchInnByPassport(request)
            .flatMap { response ->
                val inn = response.profile.documents.map { it.inn }.filterNotNull().first { it.number == response.inn }
                // andThen emits the number only after saving completes, so onSuccess never gets an
                // unsaved INN.
                model.saveInn(inn).andThen(Single.just(inn.number))
            }

        subscribe(request2, object : LoadingObserver<String>({ viewState }) {

            override fun onError(throwable: Throwable) {
                // The superclass call runs the LoadingObserver error handling before the analytics
                // event is sent.
                super.onError(throwable)

                // Only InternalServerException carries a server message; any other error logs the
                // event with an empty params map.
                val message = (throwable as? InternalServerException)?.error?.message

                val resultsMap = mutableMapOf<String, Any>().apply {
                    message?.let { put(context.getString(R.string.event_find_inn_error_message), it) }
                }

                analyticsManager.trackEvent(R.string.event_find_inn_error, params = resultsMap)
            }

            override fun onSuccess(t: String) {
                analyticsManager.trackEvent(R.string.event_find_inn_success)

                taxSyncModel.syncTaxes()
                widgetSyncModel.syncWidgets()
                // In registration mode this also finishes the screen, before setInn runs.
                acceptTermsIfRegistration()
                viewState.setInn(t)
            }
        })
    }

    /**
     * Shared by both lookup paths and by cancel. Outside registration mode it does nothing, so the
     * screen stays open.
     */
    private fun acceptTermsIfRegistration() {
        if (isRegistration) {
            termsOfUseManager.acceptTerms()
            viewState.finishWithResult()
        }
    }

    fun openTaxesHelp() {
        analyticsManager.trackEvent(R.string.event_taxes_help_click)
        viewState.showTaxesHelp()
    }

    // Camera permission

    fun requestCameraPermission() {
        trackCameraDenied()
    }

    fun onCameraPermissionGranted() {
        trackCameraGranted()
        // Once camera access is granted, the view moves straight to the search page.
        viewState.showSearchPage()
    }

    // Inn input

    fun submitInn(number: String) {
        viewState.clearInputErrors()

        // A number shorter than 12 characters is rejected locally and no request is sent. Empty
        // input gets its own message, while a 10-digit number gets the invalid message; both are
        // logged with the raw input.
        if (number.length < 12) {
            if (number.isEmpty()) {
                viewState.showInputError(R.string.taxes_inn_input_error_empty)
            } else {
                viewState.showInputError(R.string.taxes_inn_input_error_invalid)
            }

            analyticsManager.trackEvent(
                R.string.event_profile_add_inn_validation_fail,
                params = mapOf(context.getString(R.string.event_profile_add_inn_input) to number)
            )
            return
        }

        // checkInn resolves the number, then saveInn must complete before the Inn is emitted, so
        // the view only gets a stored number.
        subscribe(
            AppUtils.applySchedulers(model.checkInn(number)
                .flatMap { savedInn ->
                    model.saveInn(savedInn).andThen(Single.just(savedInn))
                }), object : LoadingObserver<Inn>({ viewState }) {

                override fun onSuccess(t: Inn) {

                    // The A/B params record whether the INN was added during registration.
                    analyticsManager.trackEvent(R.string.event_pay_by_order_inn_added, params = buildAbTestParams())

                    taxSyncModel.syncTaxes()
                    widgetSyncModel.syncWidgets()

                    viewState.setInn(t.number)
                    // Here the terms are accepted after setInn, the reverse of the order in the
                    // passport path.
                    acceptTermsIfRegistration()
                }
            })
    }

    fun cancelInnInput() {
        analyticsManager.trackEvent(R.string.event_pay_by_order_inn_cancel)
        viewState.hideInput()
        // Cancelling still counts as finishing registration, so in that mode the terms are
        // accepted and the screen closes.
        acceptTermsIfRegistration()
    }

    fun resetInputState() {
        viewState.clearInputErrors()
        viewState.resetInput()
    }

    // Uin input

    fun submitUin(uin: String) {
        viewState.clearInputErrors()
        // Only input that passes isValidUin reaches the network. Anything else shows an inline
        // error and logs a fail screen with isUinValid false.
        if (isValidUin(uin)) {
            trackUinAdded()
            subscribe(
                payByOrderModel.getPayByOrderStatus(uin),
                object : DisposableSingleObserver<PayByOrderStatus>() {

                    // Loading is shown when the subscription starts, and each callback below hides
                    // it first.
                    override fun onStart() {
                        super.onStart()
                        viewState.showLoading()
                    }

                    override fun onError(t: Throwable) {
                        viewState.hideLoading()
                        // Network-level failures, HTTP errors, server errors and empty results
                        // each get their own feedback. Only a server error yields a message for
                        // analytics, and that message is shown inline instead of in a dialog.
                        val message = when (t) {
                            is SSLException,
                            is UnknownHostException, is ConnectException -> {
                                showConnectionError()
                                null
                            }
                            is HttpException -> {
                                showHttpError()
                                null
                            }
                            is InternalServerException -> {
                                showUinError(t.error.message.orEmpty())
                                t.error.message
                            }
                            is EmptyResultException -> {
                                showUinNotFound()
                                null
                            }
                            else -> {
                                showUnknownError()
                                null
                            }
                        }

                        // Logged with isUinValid true because the input passed the local checks
                        // before the request failed.
                        logFailScreen(uin, true, message)
                        AppUtils.logError(t)
                    }

                    override fun onSuccess(t: PayByOrderStatus) {
                        viewState.hideLoading()
                        // The payment, when present, is saved before either screen opens.
                        saveOrderPayment(t)
                        // isPayable chooses between the payment screen and the order details for
                        // this UIN.
                        if (t.isPayable) {
                            viewState.showPaymentScreen(t)
                        } else {
                            viewState.showOrderDetails(uin, t.payment)
                        }
                    }
                })
        } else {
            viewState.showUinInvalid()
            logFailScreen(uin, false, null)
        }
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // With RESULT_OK, request 999 plus data fills the UIN field from the "UIN" extra, using an
        // empty string when that extra is missing. Request 101 switches to the passport tab, and
        // any other result is ignored.
        if (requestCode == 999 && resultCode == Activity.RESULT_OK && data != null) {
            viewState.setUin(data.getStringExtra("UIN").orEmpty())
        } else if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            viewState.showPassportTab()
        }
    }

    private fun buildAbTestParams(): Map<String, Boolean> {
        return mapOf(
            context.getString(R.string.event_registration_taxes_ab_test) to isRegistration
        )
    }

    private fun isValidUin(uin: String): Boolean {
        // Needs at least 20 characters and one of six listed prefixes. A 20-character value
        // starting with "188" passes, while the same prefix at 19 characters, or a 25-character
        // value starting with "123", fails.
        return uin.length >= 20 &&
            (
                uin.startsWith("182") ||
                    uin.startsWith("322") ||
                    uin.startsWith("188") ||
                    uin.startsWith("106") ||
                    uin.startsWith("0355") ||
                    uin.startsWith("0356")
                )
    }

    fun onScanClick() {
        trackScanClick()
        viewState.openScanner()
    }

    private fun checkBackCamera(): Boolean {
        val cManager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager

        // Maps every camera id to whether its lens faces back, then checks for any true; a device
        // with no cameras yields false.
        return cManager.cameraIdList.map { id ->
            val characteristics = cManager.getCameraCharacteristics(id)
            characteristics.get(CameraCharacteristics.LENS_FACING) == CameraCharacteristics.LENS_FACING_BACK
        }.contains(true)
    }

    private fun showConnectionError() {
        viewState.showErrorDialog(
            R.string.pay_by_order_title_error_connection,
            R.string.pay_by_order_desc_error_connection
        )
    }

    private fun showUinError(message: String) {
        // The server message is passed as the uin argument, paired with the not-found description.
        viewState.showUinMessage(uin = message, errorMessageId = R.string.pay_by_order_desc_error_uin_not_found)
    }

    private fun showHttpError() {
        viewState.showErrorDialog(
            R.string.pay_by_order_title_error_http,
            R.string.pay_by_order_desc_error_http
        )
    }

    private fun showUinNotFound() {
        viewState.showErrorDialog(
            R.string.pay_by_order_title_error_uin_not_found,
            R.string.pay_by_order_desc_error_uin_not_found
        )
    }

    private fun showUnknownError() {
        viewState.showErrorDialog(
            R.string.pay_by_order_title_error_unknown,
            R.string.pay_by_order_desc_error_unknown
        )
    }

    private fun saveOrderPayment(status: PayByOrderStatus) {
        // A status without a payment saves nothing.
        status.payment?.let {
            payByOrderModel.savePayment(it)
        }
    }

    private fun logFailScreen(
        uin: String?,
        isUinValid: Boolean?,
        errorMessage: String?
    ) {
        // Each param is added only when it is non-null; an invalid UIN logs the input and false,
        // with no message.
        val params = mutableMapOf<String, Any>().apply {
            uin?.let {
                put(
                    context.getString(R.string.event_profile_add_inn_input),
                    it
                )
            }
            isUinValid?.let {
                put(
                    context.getString(R.string.event_pay_by_order_fail_screen_is_valid_input),
                    it
                )
            }
            errorMessage?.let {
                put(
                    context.getString(R.string.event_pay_by_order_fail_screen_error_message),
                    it
                )
            }
        }
        analyticsManager.logEvent(R.string.event_pay_by_order_fail_screen, params)
    }

    private fun trackCheckInnScreen() {
        analyticsManager.logEvent(R.string.event_check_inn_screen, buildAbTestParams())
    }

    private fun trackProfileTab(tabNameId: Int) {
        // Both the key and the value are resolved strings, so the event carries the tab's text
        // rather than its resource id.
        val params = mapOf<String, Any>(
            context.getString(R.string.event_profile_add_inn_tab_param) to context.getString(tabNameId)
        )
        analyticsManager.sendEvent(R.string.event_profile_add_inn_tab_click, null, params)
    }

    private fun trackUinAdded() {
        analyticsManager.reportEvent(R.string.event_pay_by_order_uin_added)
    }

    private fun trackScanClick() {
        analyticsManager.reportEvent(R.string.event_pay_by_order_scan_click)
    }

    private fun trackCameraDenied() {
        analyticsManager.reportEvent(R.string.event_pay_by_order_permission_camera_denied)
    }

    private fun trackCameraGranted() {
        analyticsManager.reportEvent(R.string.event_pay_by_order_permission_camera_granted)
    }

    companion object {
        private const val FIELD_SURNAME = "surname"
        private const val FIELD_NAME = "name"
        private const val FIELD_PATRONYMIC = "patronymic"
        private const val FIELD_BIRTH_DATE = "birth_date"
        private const val FIELD_PASSPORT_NUMBER = "passport_number"
    }
}

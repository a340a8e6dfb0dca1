/*
 * Drives manual UIN entry. It enables submit once the input reaches 20, checks the text, and loads
 * UIN details through PayByUinModel in presenterScope, then turns the ApiResult into a result, an
 * error or a message on the view. A string result under "uin_request_key" can fill the field from
 * another screen. Outcomes are reported to the tracker, with string resource ids used as action
 * ids.
 */
package ru.syredex.android.uin.second

import unnamed.EventTracker as AnalyticsManager
import android.content.Context
import apiresult.ApiResult
import connectivity.NoNetworkException
import unnamed.DispatcherProvider as CoroutineDispatcherProvider
import moxy.presenterScope
import java.net.ConnectException
import java.net.UnknownHostException
import javax.net.ssl.SSLException
import kotlinx.coroutines.launch
import managers.CameraServiceManager
import network.MaintenanceException
import network.ServerException
import results.ResultListenerDelegate
import results.ResultListenerRegistry
import ru.syredex.android.R
import ru.syredex.android.common.mvp.moxy.coroutine.BaseCoroutinePresenter
import strings.StringProvider
import uinmodel.PayByUinModel
import uinresult.UinResult
import uinsecond.SecondPayByUinView
import utils.TermsOfUseManager
import unnamed.logError

class SecondPayByUinPresenter(
    val context: Context,
    val model: PayByUinModel,
    private val termsOfUseManager: TermsOfUseManager,
    private val analyticsManager: AnalyticsManager,
    private val cameraServiceManager: CameraServiceManager,
    private val stringProvider: StringProvider,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) :
    BaseCoroutinePresenter<SecondPayByUinView>(coroutineDispatcherProvider),
    ResultListenerRegistry by ResultListenerDelegate(SecondPayByUinPresenter) {

    /**
     * Registered at construction; a delivered string is put into the input, and a null result is
     * dropped.
     */
    private val resultRegistration: ResultListenerRegistry.Registration =
        registerStringResultListener(
            requestKey = "uin_request_key",
            callback = { _, result ->

                result?.let {
                    viewState.setUin(it)
                }
            },
        )


    /**
     * Passes when any listed digit group appears anywhere in the text, not only at the start. For
     * example, "01823" passes because it contains "182", while "12345" fails.
     */
    private fun checkUin(uin: String): Boolean =
        uin.contains("182") || uin.contains("322") || uin.contains("188") || uin.contains("106") || uin.contains(
            "0355"
        ) || uin.contains(
            "0356"
        )

    /**
     * An error result is shown together with the screen's analytics name; otherwise the view gets
     * the entered UIN and the payload.
     */
    private fun processUinResult(result: UinResult, uin: String) {
        if (result.isError) {
            viewState.showErrorResult(result, stringProvider.getString(R.string.analytics_uin_entry_openScreen))
        } else {
            viewState.showUinResult(uin, result.data)
        }
    }

    private fun showMessage(message: String) {
        viewState.showError(message)
    }

    /**
     * A result without data saves nothing.
     */
    private fun preSaveResult(result: UinResult) {
        result.data?.let {
            model.saveInfo(it)
        }
    }

    private fun sendAnalytics(actionId: Int) {
        analyticsManager.trackEvent(actionId)
    }

    /**
     * Terms of use are checked on every submit, before validation. Text that fails checkUin never
     * reaches the network and only shows the wrong-UIN error.
     */
    fun editTextPreparing(uin: String) {
        termsOfUseManager.checkTermsOfUse()

        if (checkUin(uin)) {
            presenterScope.launch {
                viewState.setLoading(isLoading = true)
                when (val apiResult = model.loadUinInfo(uin)) {
                    is ApiResult.Failure -> {

                        // Loading is cleared before any message. All network-level exceptions
                        // share one no-connection text, and a ServerException without a message
                        // shows an empty string.
                        val e: Exception = apiResult.value
                        viewState.setLoading(isLoading = false)
                        when (e) {

                            is UnknownHostException,
                            is ConnectException,
                            is NoNetworkException,
                            is SSLException -> {

                                showMessage(
                                    context.getString(R.string.error_no_connection_message)
                                )
                            }
                            is ServerException -> {
                                showMessage(
                                    e.error.message ?: ""
                                )
                            }
                            is MaintenanceException -> {
                                viewState.showErrorResource(R.string.error_maintenance_message)
                            }
                            else -> {

                                showMessage(
                                    context.getString(R.string.error_default_message)
                                )
                            }
                        }

                        // Every failure type, whatever message it showed, ends with the same error
                        // event and a log entry.
                        sendAnalytics(R.string.analytics_uin_entry_errorEntry)
                        e.logError()
                    }

                    is ApiResult.Success<UinResult> -> {

                        // The data is saved to the model before processUinResult displays it.
                        val result: UinResult = apiResult.value
                        sendAnalytics(R.string.analytics_uin_entry_successEntry)
                        viewState.setLoading(isLoading = false)
                        preSaveResult(result)
                        processUinResult(result, uin)
                    }
                }
            }
        } else {
            viewState.showErrorResource(R.string.error_wrong_uin)
            sendAnalytics(R.string.analytics_uin_entry_errorEntry)
        }
    }

    fun onBtnRetryClick() {
        sendAnalytics(R.string.analytics_uin_entry_clickRetryBtn)
        viewState.showNoResults()
    }

    fun onBtnClearClick() {
        sendAnalytics(R.string.analytics_uin_entry_clickClearBtn)
        viewState.clearUin()
    }

    /**
     * A progress of 19 keeps submit disabled, while 20 or more enables it; every change also hides
     * the progress indicator.
     */
    fun onEditTextChange(progress: Int) {
        val uinAvailable: Boolean = progress >= 20
        viewState.setSubmitEnabled(uinAvailable)
        viewState.hideProgress()
    }

    /**
     * Submit starts disabled and stays so until onEditTextChange reports at least 20.
     */
    override fun onFirstViewAttach() {

        viewState.setCameraAvailable(cameraServiceManager.isCameraAvailable())
        viewState.setSubmitEnabled(false)
        sendAnalytics(R.string.analytics_uin_entry_openScreen)
    }

    /**
     * Empty, but the class name in the header resolves to this object, which is passed to
     * ResultListenerDelegate.
     */
    companion object
}

/*
 * Handles the remind dialog's taps. On accept it logs an analytics event and subscribes to
 * grzModel's data stream: a Reload item sends an add-or-update transport request built from the
 * model's grz and region, whose success stores Remind with the new id back in grzModel, and a
 * Remind item starts the status check for that car. When the check finishes the view reports
 * success and closes, and a preference flag is saved; errors from either use case end the loading
 * state and show a message from describeError.
 */
package ru.syredex.android.registration.inner.sts.remind

import android.content.Context
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import javax.net.ssl.SSLException
import retrofit2.HttpException
import ru.syredex.android.R
import ru.syredex.android.common.mvp.BasePresenter
import unnamed.logError
import ru.syredex.android.registration.domain.AddGrzModel
import ru.syredex.android.registration.domain.AddOrUpdateTransportUseCase
import ru.syredex.android.registration.inner.sts.remind.domain.RemindAddStsUseCase
import unnamed.ApiException
import unnamed.Preferences as PreferencesManager
import unnamed.EventTracker as AnalyticsManager

class AddStsRemindBottomPresenter(
    private val context: Context,
    private val grzModel: AddGrzModel,
    private val analyticsManager: AnalyticsManager,
    private val preferencesManager: PreferencesManager,
    private val addOrUpdateTransportUseCase: AddOrUpdateTransportUseCase,
    private val remindAddStsUseCase: RemindAddStsUseCase
) : BasePresenter<AddStsRemindView>() {

    /**
     * The current grzModel subscription, kept so a later tap can take it out of disposables.
     */
    private var grzDisposable: Disposable? = null

    private fun sendAddStsRequest(grz: String?, region: String?) {
        // A null region sends nothing; a null grz is passed on as is.
        if (region != null) {
            addOrUpdateTransportUseCase.requestAndTrack(AddOrUpdateTransportUseCase.Params(grz, region)) {
                configureStart(false)
                dismissOnError = false
                onSuccess = { model ->
                    grzModel.updateData(AddGrzModel.Data.Remind(model.id))
                }
                configureError(cancelOnDestroy = false) { error ->
                    viewState.setLoading(false)
                    viewState.showMessage(describeError(error))
                }
            }
        }
    }

    /**
     * Network failures (unknown host, refused connection, HTTP error status, TLS) map to the
     * connection message; an ApiException shows the server's message, or the unknown-list text
     * when that is null; anything else gets the generic text.
     */
    private fun describeError(throwable: Throwable): String {
        return when (throwable) {
            is java.net.UnknownHostException, is java.net.ConnectException, is HttpException, is SSLException -> context.getString(R.string.error_connection)
            is ApiException -> throwable.error.errorMessage ?: context.getString(R.string.error_list_unknown)
            else -> context.getString(R.string.error_unknown)
        }
    }

    private fun checkRemindStatus(carId: Long) {
        remindAddStsUseCase.observeAndTrack(carId) {
            configureStart(false)
            dismissOnError = false
            // Success is reported to the listener before the sheet closes, and the flag is saved
            // last.
            onFinish = {
                viewState.onAddSuccess()
                viewState.close()
                saveRequestSent()
            }
            cancelOnDestroy = false
            onError = { error ->
                viewState.setLoading(false)
                viewState.showMessage(describeError(error))
            }
        }
    }

    private fun saveRequestSent() {
        // Repeated successes write the same true value.
        preferencesManager.putBoolean("pref_add_sts_remind_request_has_been_sent", true)
    }

    private fun logAddClick() {
        analyticsManager.logEvent(R.string.event_registration_add_sts_remind_click)
    }

    fun onCloseClicked() {
        viewState.close()
    }

    fun onAcceptClicked() {
        logAddClick()

        // Each tap subscribes to grzModel. Reload leads to the add request and Remind leads to the
        // status check.
        // The base presenter's disposables dispose the subscription at destroy; a new tap replaces it.
        grzDisposable?.let(disposables::remove)
        // CompositeDisposable.remove also disposes, so the earlier subscription stops before this
        // one starts; items are read on io and handled on the main thread, where the view is
        // touched.
        grzDisposable = grzModel.observeData()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableObserver<AddGrzModel.Data>() {

                override fun onStart() {
                    // Runs when the subscription is made, so loading shows before any item
                    // arrives.
                    viewState.setLoading(true)
                }

                override fun onError(throwable: Throwable) {
                    viewState.setLoading(false)
                    // A stream error is only logged; the user sees no message.
                    logError(throwable)
                }

                override fun onNext(data: AddGrzModel.Data) {
                    when (data) {
                        is AddGrzModel.Data.Add, is AddGrzModel.Data.Throttle -> {
                            // These states need no action here
                        }
                        is AddGrzModel.Data.Reload -> {
                            sendAddStsRequest(grzModel.grz(), grzModel.region())
                        }
                        is AddGrzModel.Data.Remind -> {
                            checkRemindStatus(data.carId)
                        }
                    }
                }

                override fun onComplete() {

                }

            }).also(disposables::add)
    }
}

/*
 * Requests an STS reminder for the car being registered from a bottom sheet. onAcceptClick reads
 * the registration session state once. A finished registration gives the car id directly, an error
 * state is shown, and otherwise the car is first created from the pending plate and phone number.
 * remind then sends the request, stores a flag and closes the sheet. Every failure ends in
 * showError, which turns the exception into a message through getErrorMessage.
 */
package ru.syredex.android.registration.inner.car.sts.remind

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.net.ConnectException
import java.net.UnknownHostException
import javax.net.ssl.SSLException
import ru.syredex.android.R
import ru.syredex.android.common.app.App
import ru.syredex.android.common.mvp.moxy.coroutine.BaseCoroutineWithRxPresenter
import unnamed.ApiException
import unnamed.DispatcherProvider
import unnamed.EntityLookupAdapter
import unnamed.FeedbackView
import unnamed.EventTracker as AnalyticsManager
import unnamed.PaymentStateHolder
import unnamed.PreferenceStore2
import unnamed.ResultRegistry
import unnamed.ReviewListenerRegistry
import unnamed.TransportInfoUseCase

class AddStsRemindBottomPresenter(
    dispatcherProvider: DispatcherProvider,
    private val app: App,
    private val session: PaymentStateHolder,
    private val messenger: AnalyticsManager,
    private val storage: PreferenceStore2,
    private val parser: TransportInfoUseCase,
    private val intentHelper: EntityLookupAdapter
) : BaseCoroutineWithRxPresenter<FeedbackView>(dispatcherProvider),
    ReviewListenerRegistry by ResultRegistry(AddStsRemindBottomPresenter::class.java.name) {

    /**
     * This is passed with the pending plate when the car has to be added first, and it may stay
     * null.
     */
    var phoneNumber: String? = null

    /**
     * A captcha passed on the sheet sends the reminder request again.
     */
    private val bundleStore = registerListener(listener = { _, _ -> onAcceptClick() })

    /**
     * The car of the registration (the cache's Complete state) gets the reminder; a car known only
     * by its plate is added first.
     */
    fun onAcceptClick() {
        messenger.logEvent(R.string.event_registration_add_sts_remind_click)
        viewState.setProgressVisible(true)
        // DoneState values are skipped and the first other state is taken. If the stream completes
        // without one, firstOrError fails and showError runs. The work subscribes on io, and the
        // result is handled on the main thread.
        val observer = session.state
            .filter { it !is PaymentStateHolder.State.DoneState }
            .firstOrError()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ state ->
                when (state) {
                    is PaymentStateHolder.State.Complete -> remind(state.transportId)
                    is PaymentStateHolder.State.Error -> showError(state.throwable)
                    else -> interact(parser, TransportInfoUseCase.Params(null, session.pendingVehicle.orEmpty(), phoneNumber)) {
                        onSuccess(false) { result -> remind(result.transportId) }
                        onError(false, ::showError)
                    }
                }
            }, ::showError)
        disposables.add(observer)
    }

    private fun remind(carId: Long) {
        interact(intentHelper, carId) {
            onSuccess(false) {
                // The flag records that the reminder was asked for; the parent is told by
                // showEmptyState.
                storage.writeBoolean("pref_add_sts_remind_request_has_been_sent", true)
                viewState.showEmptyState()
                viewState.close()
            }
            onError(false, ::showError)
        }
    }

    private fun showError(e: Throwable) {
        // Progress is hidden only here; on success the sheet closes instead.
        viewState.setProgressVisible(false)
        viewState.showText(getErrorMessage(e))
    }

    /**
     * For example, an UnknownHostException gives the connection error text, and an ApiException
     * without an errorMessage gives notice_error. An IllegalStateException falls through to
     * notice_known_error.
     */
    fun getErrorMessage(e: Throwable): String = when (e) {
        is UnknownHostException, is ConnectException, is SSLException
        -> app.getString(R.string.dialog_message_connection_error)

        is ApiException -> e.error.errorMessage ?: app.getString(R.string.notice_error)
        else -> app.getString(R.string.notice_known_error)
    }

}

/*
 * Runs a user transfer and polls its status. On first attach it parses the code argument, checks a
 * 30-second cooldown kept in preferences, and asks the server for the current status. It starts
 * the transfer only when that status is not active, then polls every 5 seconds after a 1-second
 * delay and maps each status to a view call. The one requestDisposable is shared and is disposed
 * on finish, error, cancel and destroy.
 */
package ru.syredex.android.registration.inner

import android.content.Context
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import unnamed.Preferences as PreferencesManager
import unnamed.EventTracker as AnalyticsManager
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import ru.syredex.android.R
import ru.syredex.android.common.mvp.BasePresenter
import unnamed.ApiException
import unnamed.BackendApi
import ru.syredex.android.common.network.response.UserTransferStatusResponse
import unnamed.isNetworkError

class UserTransferPresenter(
    private val context: Context,
    private val api: BackendApi,
    private val analyticsManager: AnalyticsManager,
    private val preferencesManager: PreferencesManager
) : BasePresenter<UserTransferView>() {

    /**
     * Must be set before onFirstViewAttach, or reading it throws.
     */
    lateinit var arguments: Bundle
    private var requestDisposable: Disposable? = null

    override fun onFirstViewAttach() {
        startPolling()
    }

    private fun startPolling() {
        // A missing code becomes empty, falls below the minimum length and keeps the id -1 and the
        // code "-1".
        val code = arguments.getString("argument_code").orEmpty()
        var userTransferId = -1
        var userTransferCode = "-1"

        // The last two characters are the transfer code, the part before them is the transfer id
        if (code.length >= getMinCodeLength()) {
            // "12345AB" gives id 12345 and code "AB". "7XY" gives id 7. A non-digit or overflowing
            // prefix such as "99999999999AB" gives id -1.
            val startIndex = code.length - 2
            val idString = code.substring(0, startIndex)
            userTransferId = if (TextUtils.isDigitsOnly(idString)) idString.toIntOrNull() ?: -1 else -1
            userTransferCode = code.substring(startIndex)
        }

        if (isCooldownExpired()) {
            val defaultError = context.getString(R.string.registration_user_transfer_def_error_status)

            // The time is saved before the request, so even a failed attempt starts the cooldown.
            saveStartTime()
            requestDisposable = api.getUserTransferStatus()
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext {
                    Single.just(
                        UserTransferStatusResponse(UserTransferStatusResponse.TransferStatus.ERROR)
                    )
                }
                .map { UserTransferStatusResponse.TransferStatus.isActive(it.status) }
                .flatMapCompletable { transferIsRunOrFinished ->
                    if (transferIsRunOrFinished) {
                        Completable.complete()
                    } else {
                        api.startUserTransferCompletable(userTransferId, userTransferCode)
                    }
                }
                .andThen(
                    Observable.interval(1, 5, TimeUnit.SECONDS)
                        .flatMapSingle { api.getUserTransferStatus() }
                )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response ->
                        when (response.status) {
                            // Goes through showError, which also disposes the subscription and so
                            // stops polling.
                            UserTransferStatusResponse.TransferStatus.ERROR -> showError(response.description ?: defaultError)
                            // These statuses leave polling running and only update the shown
                            // description.
                            UserTransferStatusResponse.TransferStatus.ADDED,
                            UserTransferStatusResponse.TransferStatus.PROCESSING -> viewState.showProcessing(response.description)
                            UserTransferStatusResponse.TransferStatus.FINISHED -> {
                                // Stops the interval before the view is told the transfer is
                                // finished.
                                requestDisposable?.dispose()
                                viewState.finishTransfer()
                            }
                        }
                    },
                    { error ->
                        val apiException = error as? ApiException
                        // Reached by errors from the start call or from a poll. For example, error
                        // code 3801 with message M shows the formatted status string with M, while
                        // a listed code without a message shows defaultError.
                        val errorCode = apiException?.error?.errorCode

                        val message = when {
                            errorCode != null && errorCode in errorCodes -> {
                                apiException?.error?.errorMessage?.let {
                                    context.getString(R.string.registration_user_transfer_error_status, it)
                                } ?: defaultError
                            }
                            error.isNetworkError() -> context.getString(R.string.error_connection)
                            else -> defaultError
                        }
                        showError(message)
                    }
                )
        } else {
            // Inside the cooldown nothing is requested and the saved start time is left unchanged.
            showError(context.getString(R.string.registration_user_transfer_error_timeout_interval))
        }
    }

    fun cancelPolling() {
        requestDisposable?.dispose()
        // Navigation happens even when no request was running.
        viewState.navigateBack()
    }

    override fun onDestroy() {
        requestDisposable?.dispose()
        super.onDestroy()
    }

    private fun isCooldownExpired(): Boolean {
        // elapsedRealtime restarts from zero at boot, which is why the later check also accepts a
        // saved time above it.
        val nowTime = SystemClock.elapsedRealtime()
        val lastTime = preferencesManager.getLong("sp_key_user_transfer_last_start_time")
        val thirtySeconds = TimeUnit.SECONDS.toMillis(30)
        // Strictly greater: with a saved time of 100000 ms, a new start is allowed from 130001 ms.
        // A saved time ahead of the clock means the device rebooted since then.
        return nowTime > lastTime + thirtySeconds || nowTime < lastTime
    }

    private fun saveStartTime() {
        preferencesManager.putLong("sp_key_user_transfer_last_start_time", SystemClock.elapsedRealtime())
    }

    private fun showError(message: String) {
        // Every error shown through this method is also tracked as an analytics event.
        analyticsManager.trackEvent(R.string.event_registration_user_transfer_error)
        requestDisposable?.dispose()
        viewState.showError(message)
    }

    companion object {
        /**
         * Three is the smallest length that leaves at least one id character before the two code
         * characters.
         */
        fun getMinCodeLength() = 3

        /**
         * Only these server error codes have their server message shown to the user. All other
         * codes fall back to the default text.
         */
        private val errorCodes = setOf(3801, 3802, 3805, 3806, 3809)
    }
}

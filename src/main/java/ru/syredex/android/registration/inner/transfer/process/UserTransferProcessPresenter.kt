/*
 * Starts a user transfer on the backend for the transfer code in args, polls its status, and then
 * routes back with a success or failure result. onFirstViewAttach splits the code into region and
 * data and limits how often a start may happen, using a timestamp kept in prefs. It builds one Rx
 * chain: a status check, an optional start, then interval polling, and the subscription goes into
 * disposables. Status responses lead to finishWithResult or showError, and both clear disposables
 * first so polling stops. args is delegated to argsHolder and is read both when the view first
 * attaches and when finishing.
 */
package ru.syredex.android.registration.inner.transfer.process

import android.text.TextUtils
import android.os.Bundle
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import ru.syredex.android.R
import ru.syredex.android.common.app.App
import ru.syredex.android.common.mvp.moxy.coroutine.BaseCoroutineWithRxPresenter
import ru.syredex.android.common.network.response.UserTransferStatusResponse
import unnamed.EventTracker as AnalyticsManager
import unnamed.ArgsHolder
import unnamed.ArgsHolder2
import unnamed.BackendApi
import unnamed.DispatcherProvider
import unnamed.ErrorDialogView
import unnamed.NamedValue
import unnamed.Analytics
import unnamed.Preferences as PreferencesStore
import unnamed.TransferProcessArgs

class UserTransferProcessPresenter(
    dispatcherProvider: DispatcherProvider,
    private val app: App,
    private val toaster: AnalyticsManager,
    private val prefs: PreferencesStore,
    private val api: BackendApi,
    private val resultRouter: Analytics,
) : BaseCoroutineWithRxPresenter<ErrorDialogView>(dispatcherProvider), ArgsHolder<TransferProcessArgs> {

    companion object {
        /**
         * Minimum gap between two starts: an attach within 30 s of the stored start time gets the
         * limit error instead of a request.
         */
        private const val ERROR_DELAY_MILLIS = 30_000L

        @JvmField
        val errorCodes = setOf(3801, 3802, 3805, 3806, 3809)
    }

    val argsHolder = ArgsHolder2<TransferProcessArgs>()

    override fun onFirstViewAttach() {
        viewState.hideDialog()
        val transferCode = args.transferCode
        // The code is the region number followed by two data characters
        var region = -1
        val data: String
        if (transferCode.length >= 3) {
            val splitIndex = transferCode.length - 2
            val regionPart = transferCode.substring(0, splitIndex)
            if (TextUtils.isDigitsOnly(regionPart)) {
                region = regionPart.toInt()
            }
            data = transferCode.substring(splitIndex)
        } else {
            data = "-1"
        }

        val lastStartTime = prefs.getLong("sp_key_user_transfer_last_start_time")
        // Example: last start at t and now t+29 999 gives false and the limit error, while t+30
        // 001 goes ahead.
        val isMoreThanDelay = System.currentTimeMillis() > ERROR_DELAY_MILLIS + lastStartTime
        if (isMoreThanDelay) {
            // The timestamp is stored before any request, so a start that later fails still counts
            // toward the limit.
            prefs.putLong("sp_key_user_transfer_last_start_time", System.currentTimeMillis())
            // A transfer already running (or done) is not started again.
            val startTransfer = api.getUserTransferStatus()
                .onErrorResumeNext { Single.just(UserTransferStatusResponse(UserTransferStatusResponse.TransferStatus.ERROR)) }
                .flatMapCompletable { response ->
                    if (UserTransferStatusResponse.TransferStatus.isActive(response.status)) Completable.complete()
                    else api.startUserTransferCompletable(region, data)
                }
            // Polls the transfer status every 5 seconds once the transfer is started
            val statusUpdates = Flowable.interval(1, 5, TimeUnit.SECONDS)
                .flatMapSingle { api.getUserTransferStatus() }
            // andThen starts polling only after the start step completes, with the first poll 1 s
            // later. A failed first status check is turned into an ERROR response so that
            // isActive, not an error, decides whether to start. Work runs on io and callbacks run
            // on the main thread.
            val flowable = startTransfer.andThen(statusUpdates)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
            // Any failure of the start call or of a poll goes to the error callback. Otherwise the
            // subscription runs until disposables is cleared.
            val subscriber = flowable.subscribe(
                { response ->
                    when (response.status) {
                        // An ERROR status from a poll ends with a failure result.
                        UserTransferStatusResponse.TransferStatus.ERROR -> finishWithResult(isSuccess = false)
                        // ADDED and PROCESSING keep polling.
                        UserTransferStatusResponse.TransferStatus.ADDED,
                        UserTransferStatusResponse.TransferStatus.PROCESSING -> Unit
                        UserTransferStatusResponse.TransferStatus.FINISHED -> finishWithResult(isSuccess = true)
                    }
                },
                { showError(app.getString(R.string.default_error)) },
                { finishWithResult(isSuccess = true) }
            )
            // Registering the subscription lets showError and finishWithResult stop polling by
            // clearing disposables.
            disposables.add(subscriber)
        } else {
            // Inside the delay window no request is made at all.
            showError(app.getString(R.string.user_transfer_process_error_limit))
        }
    }

    override var args: TransferProcessArgs
        get() = argsHolder.args
        set(value) {
            argsHolder.args = value
        }

    /**
     * Logs the event through toaster, stops polling and shows the message; it does not navigate
     * away.
     */
    fun showError(message: String) {
        toaster.logEvent(R.string.default_error)
        disposables.clear()
        viewState.showInfoMessage(message)
    }

    fun finishWithResult(isSuccess: Boolean) {
        // Cleared first so that a later poll cannot call this again.
        disposables.clear()
        val args = this.args
        val resultData = args.resultData
        // When resultData is present, the caller gets an empty bundle on success and its own data back
        // on failure. In this case resultKey must be set, or an IllegalStateException is thrown
        // before anything is sent.
        if (resultData != null) {
            val result = when {
                isSuccess -> Bundle.EMPTY
                else -> resultData
            }
            val resultKey = args.resultKey ?: error("resultKey is null, data: $result")
            resultRouter.sendResult(NamedValue<Bundle>(resultKey, result))
            resultRouter.exit()
        } else {
            if (isSuccess) {
                // Without resultData, success resets to the root and opens the main activity by
                // class name, while failure only exits.
                resultRouter.backToRoot()
                resultRouter.router.openActivity("ru.syredex.android.main.MainActivity")
            } else {
                resultRouter.exit()
            }
        }
    }
}

/*
 * Presenter for the add-SNILS screen. On first attach it processes notification data from the args
 * set through setArgs, records screen-open analytics and sets the loading state from the document
 * checker. submitSnils logs analytics, refreshes the progress cache and input lock, then launches
 * AddSnilsSuccessCoroutine. A result listener registered under this class's name receives captcha
 * results, attaches a returned token to pendingDocument and relaunches SnilsCheckCoroutine with
 * it.
 */
package ru.syredex.android.taxes.add.snils

import android.os.BadParcelableException
import kotlinx.coroutines.launch
import ru.syredex.android.R
import ru.syredex.android.common.mvp.moxy.coroutine.BaseCoroutinePresenter
import ru.syredex.android.common.notification.NotificationSender
import ru.syredex.android.common.notification.PushNotificationManager
import ru.syredex.android.webview.captcha.CaptchaState
import unnamed.AddSnilsSuccessCoroutine
import unnamed.ArgsHolder
import unnamed.ArgsHolderImpl
import unnamed.BundleParcels
import unnamed.ControlNumberGenerator
import unnamed.CoroutineContextProvider
import unnamed.DispatcherProvider
import unnamed.DocumentChecker
import unnamed.InputLocker
import unnamed.LogicNotifier
import unnamed.MarketFragmentArgs
import unnamed.ProgressController
import unnamed.ResultListenerRegistry
import unnamed.ResultRegistry
import unnamed.ResultStore
import unnamed.SnilsCheckCoroutine
import unnamed.SnilsCheckInteractor
import unnamed.TaxDetailsView
import unnamed.applySourceFromIntent
import unnamed.handleNotificationBundle
import moxy.presenterScope

internal class AddSnilsPresenter(
    dispatcherProvider: CoroutineContextProvider,
    private val notifier: LogicNotifier,
    private val snilsInteractor: SnilsCheckInteractor,
    private val controlNumberGenerator: ControlNumberGenerator,
    private val notificationSender: NotificationSender,
    private val notificationManager: PushNotificationManager,
    private val documentChecker: DocumentChecker,
    private val progressController: ProgressController,
    private val inputLocker: InputLocker,
    private val resultStore: ResultStore,
    private val dispatchers: DispatcherProvider
) : BaseCoroutinePresenter<TaxDetailsView>(dispatcherProvider), ArgsHolder<MarketFragmentArgs>,
    ResultListenerRegistry by ResultRegistry(AddSnilsPresenter::class.java.name) {

    // Once the captcha is solved, the pending SNILS check is retried with its token
    private val resultListener = registerListener(null) { _, bundle ->
        val state = try {
            // Unparcelling CaptchaState requires its own class loader on the bundle; an unreadable
            // parcel is caught and becomes null, so the result is ignored.
            bundle.classLoader = CaptchaState::class.java.classLoader
            BundleParcels.getParcelable(bundle, "KEY_DATA", CaptchaState::class.java)
        } catch (e: BadParcelableException) {
            null
        }
        // Only a Token state triggers a retry; null or any other captcha state leaves the
        // presenter unchanged.
        if (state is CaptchaState.Token) presenterScope.launch {
            pendingSnils = state.token
            // With no stored document parameters, the token is kept but no check is restarted.
            pendingDocument?.let {
                it.captchaToken = state.token
                presenterScope.launch(block = SnilsCheckCoroutine(this@AddSnilsPresenter, it, null))
            }
        }
    }

    var pendingSnils: String? = null
    /**
     * Check parameters waiting for a captcha token; the listener mutates this same object before
     * relaunching the check.
     */
    var pendingDocument: SnilsCheckInteractor.Params? = null
    /**
     * Holds the args read by getArgs, so setArgs must be called before onFirstViewAttach.
     */
    private val stateHolder = ArgsHolderImpl<MarketFragmentArgs>()

    override fun getArgs(): MarketFragmentArgs = stateHolder.getArgs()

    override fun setArgs(args: MarketFragmentArgs) {
        stateHolder.setArgs(args)
    }

    override fun onFirstViewAttach() {
        presenterScope.launch {
            getArgs().apply {
                handleNotificationBundle(
                    notificationSender,
                    notificationManager
                )
                applySourceFromIntent(notifier)
            }
            notifier.trackEvent(R.string.event_taxes_screenOpen)
            // Every source except TAX_DOCS also logs the tax payment page event.
            if (getArgs().sourceFrom != MarketFragmentArgs.SourceType.TAX_DOCS)
                notifier.logEvent(R.string.event_taxes_pageTaxPayment)
            // The view shows loading while the document checker reports that review is not
            // allowed.
            viewState.setLoading(!documentChecker.isReviewAllowed())
        }
    }

    fun submitSnils(snils: String) {
        notifier.logEvent(R.string.event_taxes_statisticSnils)
        notifier.trackEvent(R.string.taxes_event_addDocument)
        progressController.refreshCache()
        inputLocker.refreshIfNotLoading(true)
        // The coroutine gets this presenter and the SNILS exactly as entered.
        presenterScope.launch(block = AddSnilsSuccessCoroutine(this, snils, null))
    }
}

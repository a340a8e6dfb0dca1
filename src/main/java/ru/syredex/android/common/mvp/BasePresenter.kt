package ru.syredex.android.common.mvp

import moxy.MvpPresenter
import moxy.MvpView
import unnamed.BackgroundSchedulers
import unnamed.CompletableUseCase
import unnamed.DisposableContainer
import unnamed.MainScheduler
import unnamed.MvpBaseView
import unnamed.ResultObserver
import unnamed.Single
import unnamed.SingleUseCase
import unnamed.errorToBundle

abstract class BasePresenter<V : MvpView> : MvpPresenter<V>() {
    private val disposables = DisposableContainer()

    /**
     * Work runs on the background worker and results arrive on the main scheduler; tracking the
     * observer lets onDestroy dispose it.
     */
    fun <T> Single<T>.subscribeAndTrack(observer: ResultObserver<T>) {
        this.subscribeOn(BackgroundSchedulers.worker).observeOn(MainScheduler.get()).subscribe(observer)
        disposables.add(observer)
    }

    /**
     * No schedulers are applied here; the single runs as build returns it.
     */
    fun <P, R> SingleUseCase<P, R>.requestAndTrack(params: P, init: CallbackConfig<R>.() -> Unit) {
        val single = this.build(params)
        // The view is looked up through getViewState at callback time, not captured now.
        val observer = PresenterSingleObserver(CallbackConfig<R>(this@BasePresenter::getViewState).apply(init))
        single.subscribe(observer)
        disposables.add(observer)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes every tracked observer, so callbacks stop after destroy.
        disposables.dispose()
    }

    fun <P> CompletableUseCase<P>.observeAndTrack(params: P, init: LaunchConfig.() -> Unit) {
        val completable = this.build(params)
        val observer = PresenterCompletableCallbacks(LaunchConfig(this@BasePresenter::getViewState).apply(init))
        completable.subscribe(observer)
        disposables.add(observer)
    }

    class CallbackConfig<T>(viewProvider: () -> MvpView) {
        val errorHandler: ErrorHandler = ErrorHandler(viewProvider)
        var showProgress = true
        var onStart: () -> Unit = {}
        var onSuccess: (T) -> Unit = {}
        var onError: (Throwable) -> Unit = {}
        var dismissOnError = true
        var cancelOnDestroy = true

        /**
         * Calling this with no onError replaces any earlier handler with a no-op.
         */
        fun configureError(cancelOnDestroy: Boolean = true, onError: (Throwable) -> Unit = {}) {
            this.cancelOnDestroy = cancelOnDestroy
            this.onError = onError
        }

        fun configureStart(showProgress: Boolean) {
            this.showProgress = showProgress
            // Clears any onStart set earlier.
            this.onStart = {}
        }
    }

    class ResultConfig<T>(val viewProvider: () -> MvpView) {
        val errorHandler = ErrorHandler(viewProvider)
        var showProgress = true
        var onStart: () -> Unit = {}
        var onSuccess: (T) -> Unit = {}
        var onFinish: () -> Unit = {}
        var onError: (Throwable) -> Unit = {}
        var dismissOnError = true
        var cancelOnDestroy = true
    }

    /**
     * The view state must be an MvpBaseView, or the casts throw ClassCastException.
     */
    class ErrorHandler(private val viewProvider: () -> MvpView) {
        fun handleError(e: Throwable) {
            e.printStackTrace()
            (viewProvider() as MvpBaseView).hideLoading()
            (viewProvider() as MvpBaseView).showError(e.errorToBundle())
        }
    }

    class LaunchConfig(viewProvider: () -> MvpView) {
        val errorHandler = ErrorHandler(viewProvider)
        var showProgress = true
        var onStart: () -> Unit = {}
        var onFinish: () -> Unit = {}
        var onError: (Throwable) -> Unit = {}
        var dismissOnError = true
        var cancelOnDestroy = true

        fun configureStart(showProgress: Boolean = true, onStart: () -> Unit = {}) {
            this.showProgress = showProgress
            this.onStart = onStart
        }
    }
}

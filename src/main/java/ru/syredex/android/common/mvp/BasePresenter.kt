/*
 * Base Moxy presenter that runs RxJava Single and Completable work and keeps every observer it
 * subscribes in one CompositeDisposable, which onDestroy disposes. Use cases are fun interfaces
 * whose build turns params into a Single or Completable. requestAndTrack and observeAndTrack fill
 * a config from a builder block, wrap it in an observer and track that observer. The interact
 * overloads put an Interaction in front of that config so callers can name start, success and
 * error callbacks. ErrorHandler logs an error and shows it on the view state.
 */
package ru.syredex.android.common.mvp

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import moxy.MvpPresenter
import moxy.MvpView
import unnamed.AppUtils
import unnamed.MvpBaseView

abstract class BasePresenter<V : MvpView> : MvpPresenter<V>() {
    /**
     * After onDestroy disposes this container, any observer added later is disposed at once
     * instead of being kept.
     */
    protected val disposables = CompositeDisposable()

    /**
     * The observer must also be a Disposable so it can be tracked. Work runs on the io scheduler,
     * and results arrive on the Android main thread.
     */
    fun <T, O> Single<T>.subscribeAndTrack(observer: O) where O : SingleObserver<T>, O : Disposable {
        this.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer)
        disposables.add(observer)
    }

    fun <T, O> subscribe(single: Single<T>, observer: O) where O : SingleObserver<T>, O : Disposable =
        single.subscribeAndTrack(observer)

    fun interface SingleUseCase<P, R> {
        fun build(params: P): Single<R>
    }

    fun interface CompletableUseCase<P> {
        fun build(params: P): Completable
    }

    /**
     * Unlike subscribeAndTrack, no schedulers are applied here, so threading is whatever the use
     * case's build sets up. getViewState is passed as a function, so the view is looked up when a
     * callback needs it.
     */
    fun <P, R> SingleUseCase<P, R>.requestAndTrack(params: P, init: CallbackConfig<R>.() -> Unit) {
        val single = this.build(params)
        val observer = PresenterSingleObserver(CallbackConfig<R>(this@BasePresenter::getViewState).apply(init))
        single.subscribe(observer)
        disposables.add(observer)
    }

    /**
     * super.onDestroy runs first, then every tracked observer is disposed.
     */
    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }

    /**
     * This is the Completable counterpart of requestAndTrack, and it also applies no schedulers.
     */
    fun <P> CompletableUseCase<P>.observeAndTrack(params: P, init: LaunchConfig.() -> Unit) {
        val completable = this.build(params)
        val observer = PresenterCompletableCallbacks(LaunchConfig(this@BasePresenter::getViewState).apply(init))
        completable.subscribe(observer)
        disposables.add(observer)
    }

    /**
     * The interact{} DSL: runs the use case as requestAndTrack / observeAndTrack do. In the block,
     * onStart / onSuccess / onError set the callbacks; their flag says whether the base handling
     * shows progress, hides it on success, or shows the error.
     */
    fun <P, R> interact(useCase: SingleUseCase<P, R>, params: P, init: Interaction<R>.() -> Unit) =
        useCase.requestAndTrack(params) { Interaction(this).init() }

    /**
     * LaunchConfig has no onSuccess, so the block first fills a temporary CallbackConfig<Unit>
     * whose values are copied across. onFinish then calls its onSuccess with Unit.
     */
    fun <P> interact(useCase: CompletableUseCase<P>, params: P, init: Interaction<Unit>.() -> Unit) =
        useCase.observeAndTrack(params) {
            val config = CallbackConfig<Unit>(errorHandler.viewStateProvider).also { Interaction(it).init() }
            showProgress = config.showProgress
            onStart = config.onStart
            onFinish = { config.onSuccess(Unit) }
            onError = config.onError
            dismissOnError = config.dismissOnError
            cancelOnDestroy = config.cancelOnDestroy
        }

    /**
     * Each method sets one flag and one callback on the wrapped config; calling a method twice
     * keeps the last values.
     */
    class Interaction<T>(private val config: CallbackConfig<T>) {
        fun onStart(showProgress: Boolean = true, block: () -> Unit = {}) {
            config.showProgress = showProgress
            config.onStart = block
        }

        fun onSuccess(hideProgress: Boolean = true, block: (T) -> Unit = {}) {
            config.dismissOnError = hideProgress
            config.onSuccess = block
        }

        fun onError(showError: Boolean = true, block: (Throwable) -> Unit = {}) {
            config.cancelOnDestroy = showError
            config.onError = block
        }
    }

    /**
     * By default progress is shown, every callback is a no-op and both flags are true.
     * configureStart always resets onStart to a no-op.
     */
    class CallbackConfig<T>(viewProvider: () -> MvpView) {
        @JvmField val errorHandler: ErrorHandler = ErrorHandler(viewProvider)
        @JvmField var showProgress = true
        @JvmField var onStart: () -> Unit = {}
        @JvmField var onSuccess: (T) -> Unit = {}
        @JvmField var onError: (Throwable) -> Unit = {}
        @JvmField var dismissOnError = true
        @JvmField var cancelOnDestroy = true

        fun configureError(cancelOnDestroy: Boolean = true, onError: (Throwable) -> Unit = {}) {
            this.cancelOnDestroy = cancelOnDestroy
            this.onError = onError
        }

        fun configureStart(showProgress: Boolean) {
            this.showProgress = showProgress
            this.onStart = {}
        }
    }

    /**
     * This works like CallbackConfig but adds an onFinish callback and has no configure helpers.
     */
    class ResultConfig<T>(val viewProvider: () -> MvpView) {
        @JvmField val errorHandler = ErrorHandler(viewProvider)
        @JvmField var showProgress = true
        @JvmField var onStart: () -> Unit = {}
        @JvmField var onSuccess: (T) -> Unit = {}
        @JvmField var onFinish: () -> Unit = {}
        @JvmField var onError: (Throwable) -> Unit = {}
        @JvmField var dismissOnError = true
        @JvmField var cancelOnDestroy = true
    }

    /** A Single's callbacks, run by SingleRequestObserver: a success, and errors the caller handles (errorHandled) or that are only logged. */
    class SingleRequest<T>(@JvmField val onSuccess: (T) -> Unit) {
        @JvmField var showProgress = false
        @JvmField var showLoadingDialog = false
        @JvmField var errorHandled = false
        @JvmField var onError: (Throwable) -> Unit = {}
        fun withProgress(show: Boolean) { showProgress = show }
        fun withLoadingDialog(show: Boolean) { showLoadingDialog = show }
    }

    /** A Flowable's callbacks, run by FlowableRequestSubscriber. */
    class FlowableRequest<T>(@JvmField val onNext: (T) -> Unit) {
        @JvmField var showErrors = true
        @JvmField var onError: (Throwable) -> Unit = {}
        @JvmField var onComplete: () -> Unit = {}
        @JvmField var showProgressOnSubscribe = false
        @JvmField var onSubscribe: () -> Unit = {}
        @JvmField var hideProgressOnFinally = false
        @JvmField var onFinally: () -> Unit = {}
    }

    /**
     * handleError reads the view state twice and casts it to MvpBaseView each time, so the view
     * must implement MvpBaseView or a ClassCastException follows.
     */
    class ErrorHandler(@JvmField val viewStateProvider: () -> MvpView) {
        fun handleError(e: Throwable) {
            e.printStackTrace()
            (viewStateProvider() as MvpBaseView).hideLoading()
            (viewStateProvider() as MvpBaseView).showError(AppUtils.errorToBundle(e))
        }
    }

    /**
     * Here onFinish takes the place of a success callback. Unlike CallbackConfig.configureStart,
     * configureStart sets both the progress flag and the start callback.
     */
    class LaunchConfig(viewProvider: () -> MvpView) {
        @JvmField val errorHandler = ErrorHandler(viewProvider)
        @JvmField var showProgress = true
        @JvmField var onStart: () -> Unit = {}
        @JvmField var onFinish: () -> Unit = {}
        @JvmField var onError: (Throwable) -> Unit = {}
        @JvmField var dismissOnError = true
        @JvmField var cancelOnDestroy = true

        fun configureStart(showProgress: Boolean = true, onStart: () -> Unit = {}) {
            this.showProgress = showProgress
            this.onStart = onStart
        }
    }
}

/*
 * Bridges a single-result Rx source to presenter callbacks held in one CallbackConfig. onStart may
 * show the view's loading indicator, then onSuccess or onError forwards the outcome to the
 * matching callback. The view comes from the error handler's viewStateProvider and is cast to
 * MvpBaseView, so that provider must return one.
 */
package ru.syredex.android.common.mvp;

import io.reactivex.observers.DisposableSingleObserver;
import unnamed.MvpBaseView;

public final class PresenterSingleObserver<T> extends DisposableSingleObserver<T> {

    public final BasePresenter.CallbackConfig<T> callbacks;

    public PresenterSingleObserver(final BasePresenter.CallbackConfig<T> callbacks) {
        this.callbacks = callbacks;
    }

    /**
     * Shows progress if configured, then calls the onStart callback.
     */
    @Override
    public void onStart() {
        final BasePresenter.CallbackConfig<T> callbacks = this.callbacks;
        if (callbacks.showProgress) {
            Object o = callbacks.errorHandler.viewStateProvider.invoke();
            ((MvpBaseView) o).showLoading();
        }
        callbacks.onStart.invoke();
    }

    /**
     * Passes the error to the error handler if configured, then calls the onError callback.
     * @param e Throwable error instance
     */
    @Override
    public void onError(Throwable e) {
        final BasePresenter.CallbackConfig<T> callbacks = this.callbacks;
        // The error handler runs only when cancelOnDestroy is set, and the onError callback runs
        // after it either way.
        if (callbacks.cancelOnDestroy) {
            callbacks.errorHandler.handleError(e);
        }
        callbacks.onError.invoke(e);
    }

    @Override
    public void onSuccess(T success) {
        final BasePresenter.CallbackConfig<T> callbacks = this.callbacks;
        // Loading is hidden here only when dismissOnError is set; the value is then passed to
        // onSuccess either way.
        if (callbacks.dismissOnError) {
            Object o = callbacks.errorHandler.viewStateProvider.invoke();
            ((MvpBaseView) o).hideLoading();
        }
        callbacks.onSuccess.invoke(success);
    }
}

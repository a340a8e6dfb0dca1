package ru.syredex.android.common.mvp;

import io.reactivex.subscribers.DisposableSubscriber;
import unnamed.MvpBaseView;

/**
 * Same shape as the Completable adapter, but delivers items through onNext. No progress change
 * happens per item.
 */
public final class PresenterObserver<T> extends DisposableSubscriber<T> {

    public final BasePresenter.ResultConfig<T> callbacks;

    public PresenterObserver(final BasePresenter.ResultConfig<T> callbacks) {
        this.callbacks = callbacks;
    }

    /**
     * Calls the onSuccess callback with the received item.
     * @param success Success|Result
     */
    @Override
    public void onNext(T success) {
        // Called once per emitted item, so onSuccess may fire several times before onFinish.
        callbacks.onSuccess.invoke(success);
    }

    /**
     * In addition to the super class call onStart callback and show progress if needed.
     */
    @Override
    public void onStart() {
        // Progress and onStart are handled first; the base onStart then requests the items, so a
        // source that completes at once hides the progress after it is shown.
        final BasePresenter.ResultConfig<T> callbacks = this.callbacks;
        if (callbacks.showProgress) {
            Object o = callbacks.errorHandler.viewStateProvider.invoke();
            ((MvpBaseView) o).showLoading();
        }
        callbacks.onStart.invoke();
        super.onStart();
    }

    /**
     * Hides progress if configured, then calls the onFinish callback.
     */
    @Override
    public void onComplete() {
        final BasePresenter.ResultConfig<T> callbacks = this.callbacks;
        if (callbacks.cancelOnDestroy) {
            Object o = callbacks.errorHandler.viewStateProvider.invoke();
            ((MvpBaseView) o).hideLoading();
        }
        callbacks.onFinish.invoke();
    }

    /**
     * Passes the error to the error handler if configured, then calls the onError callback.
     * @param e Throwable error instance
     */
    @Override
    public void onError(Throwable e) {
        final BasePresenter.ResultConfig<T> callbacks = this.callbacks;
        if (callbacks.dismissOnError) {
            callbacks.errorHandler.handleError(e);
        }
        // onError always runs, whether or not the error handler was called.
        callbacks.onError.invoke(e);
    }
}

package ru.syredex.android.common.mvp;

import io.reactivex.observers.DisposableCompletableObserver;
import unnamed.MvpBaseView;

/**
 * Adapts a LaunchConfig to SubscriptionSlot hooks. Each hook does its progress or error-handler
 * step before the matching user callback, so the callback runs after that step.
 */
public final class PresenterCompletableCallbacks extends DisposableCompletableObserver {

    public final BasePresenter.LaunchConfig callbacks;

    public PresenterCompletableCallbacks(final BasePresenter.LaunchConfig callbacks) {
        this.callbacks = callbacks;
    }

    /**
     * Shows progress if configured, then calls the onStart callback.
     */
    @Override
    public void onStart() {
        final BasePresenter.LaunchConfig callbacks = this.callbacks;
        if (callbacks.showProgress) {
            // The view state is fetched through the provider on every call, not cached. A provider
            // returning anything but a ViewStateHolder fails this cast.
            Object o = callbacks.errorHandler.viewStateProvider.invoke();
            ((MvpBaseView) o).showLoading();
        }
        callbacks.onStart.invoke();
    }

    /**
     * Hides progress if configured, then calls the onFinish callback.
     */
    @Override
    public void onComplete() {
        final BasePresenter.LaunchConfig callbacks = this.callbacks;
        if (callbacks.dismissOnError) {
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
        final BasePresenter.LaunchConfig callbacks = this.callbacks;
        if (callbacks.cancelOnDestroy) {
            callbacks.errorHandler.handleError(e);
        }
        // onError always runs, whether or not the error handler was called.
        callbacks.onError.invoke(e);
    }
}

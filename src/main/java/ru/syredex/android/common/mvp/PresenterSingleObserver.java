package ru.syredex.android.common.mvp;

import unnamed.SubscriptionSlot;
import unnamed.ViewStateHolder;

/**
 * Single-result adapter: there is no onFinish override, so onSuccess is the only place progress
 * gets hidden.
 */
public final class PresenterSingleObserver extends SubscriptionSlot {

    public final BasePresenter.CallbackConfig<Object> callbacks;

    public PresenterSingleObserver(final BasePresenter.CallbackConfig<Object> callbacks) {
        super(2);
        this.callbacks = callbacks;
    }

    /**
     * Shows progress if configured, then calls the onStart callback.
     */
    @Override
    public void requestMax() {
        final BasePresenter.CallbackConfig<Object> callbacks = this.callbacks;
        if (callbacks.showProgress) {
            Object o = callbacks.errorHandler.viewStateProvider.invoke();
            ((ViewStateHolder) o).showProgress();
        }
        callbacks.onStart.invoke();
    }

    /**
     * Passes the error to the error handler if configured, then calls the onError callback.
     * @param e Throwable error instance
     */
    @Override
    public void onError(Throwable e) {
        final BasePresenter.CallbackConfig<Object> callbacks = this.callbacks;
        if (callbacks.cancelOnDestroy) {
            callbacks.errorHandler.handleError(e);
        }
        // onError always runs, whether or not the error handler was called.
        callbacks.onError.invoke(e);
    }

    @Override
    public void onSuccess(Object success) {
        final BasePresenter.CallbackConfig<Object> callbacks = this.callbacks;
        if (callbacks.dismissOnError) {
            Object o = callbacks.errorHandler.viewStateProvider.invoke();
            ((ViewStateHolder) o).hideProgress();
        }
        // The progress step comes first, so onSuccess runs only after it.
        callbacks.onSuccess.invoke(success);
    }
}

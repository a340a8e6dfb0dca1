package unnamed;

import android.os.Bundle;

import moxy.MvpView;

/**
 * A screen that can show loading and errors. A view without a loader or an error UI keeps the
 * defaults, which ignore the call; onLoadError shows the error by default.
 */
public interface MvpBaseView extends MvpView {
    default void showLoading() {
    }

    default void hideLoading() {
    }

    default void showError(Bundle payload) {
    }

    default void onLoadError(Bundle payload) {
        showError(payload);
    }
}

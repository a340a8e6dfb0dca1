/*
 * View contract for the policy info screen, driven by its presenter through the view state.
 * Commands run once on the attached view unless marked otherwise. The list, error and details
 * commands keep their latest call so it can be replayed when a view reattaches. Default methods do
 * nothing, so views implement only what they use.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import java.util.List;

import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.OneExecution;

/**
 * At type level, OneExecution sends each unannotated command to the current view once and does not
 * replay it on reattach.
 */
@OneExecution
public interface OsagoPolicyInfoView extends MvpBaseView {

    void setEnabled(boolean enabled);

    void showRetry();

    default void showContent() {
    }

    default void showMessage(String message) {
    }

    /**
     * AddToEndSingle keeps only the most recent call, so a recreated view shows the latest items.
     */
    @AddToEndSingle
    void showItems(List<? extends Object> items);

    void closeScreen();

    default void showTitle(String title) {
    }

    void showEmpty();

    default void showOffline() {
    }

    default void showProgress() {
        // Progress is shown through the base view's loading state unless an implementation
        // overrides this.
        showLoading();
    }

    void hideProgress();

    void hideRefresh();

    @AddToEndSingle
    default void showError(String msg) {
    }

    @AddToEndSingle
    void showDetails(PolicyViewObject details);

    void showInfo(PhotoVO item);

    void openIntent(Intent intent);

    default void showToast(String text) {
    }

    void showSuccess();

    void showEmptyState();

    /** An error (its message under "error_message") shown to the user. */
    void startActivityFromBundle(Bundle bundle);

    void requestCameraPermission();

    void takePhoto();

    void hideContent();

    /** The series menu. */
    void hideRefresh2();

    void showSeriesError(String message);

    void showDateError(String message);

    void showNumberError(String message);

    void showDateInfo(String message);
}

/*
 * Moxy view with two commands, showContent and hideDialog, both under the AddToEndSingle strategy.
 */
package ru.syredex.android.loading.bottomsheet;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.AddToEndSingle;

@AddToEndSingle
public interface LoadingBottomSheetView extends MvpView {
    void showContent(LoadingDialogPresenter.Args args);

    void hideDialog();
}

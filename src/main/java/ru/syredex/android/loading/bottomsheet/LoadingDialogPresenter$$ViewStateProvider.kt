/*
 * Gives Moxy a LoadingBottomSheetViewState to sit between the presenter and the view.
 */
package ru.syredex.android.loading.bottomsheet

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `LoadingDialogPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = LoadingBottomSheetViewState()
}

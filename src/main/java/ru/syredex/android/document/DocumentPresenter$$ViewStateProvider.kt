/*
 * Supplies Moxy with the document presenter's view state, which is a new LoadingViewState on each
 * call.
 */
package ru.syredex.android.document

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import unnamed.LoadingViewState

class `DocumentPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return LoadingViewState()
    }
}

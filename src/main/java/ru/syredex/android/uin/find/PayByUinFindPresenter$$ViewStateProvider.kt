/*
 * Gives Moxy a new PayByUinFindView$$State each time it asks this provider for a view state.
 */
package ru.syredex.android.uin.find

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

import unnamed.`PayByUinFindView$$State`

open class `PayByUinFindPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> =
        `PayByUinFindView$$State`()
}

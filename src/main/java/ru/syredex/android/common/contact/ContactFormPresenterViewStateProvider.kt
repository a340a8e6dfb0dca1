/*
 * Gives Moxy a new ContactFormViewState each time the presenter's view state is asked for.
 */
package ru.syredex.android.common.contact

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import unnamed.ContactFormViewState

open class `ContactFormPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return ContactFormViewState()
    }
}

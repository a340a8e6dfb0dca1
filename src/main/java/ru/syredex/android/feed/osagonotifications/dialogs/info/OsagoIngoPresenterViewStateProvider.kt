package ru.syredex.android.feed.osagonotifications.dialogs.info

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy finds this provider by the presenter's class name plus "$$ViewStateProvider"
open class `OsagoIngoPresenter$$ViewStateProvider`: ViewStateProvider() {
	/**
	 * Each call returns a new OsagoIngoViewState instance.
	 */
	override fun getViewState(): MvpViewState<out MvpView> = OsagoIngoViewState()
}

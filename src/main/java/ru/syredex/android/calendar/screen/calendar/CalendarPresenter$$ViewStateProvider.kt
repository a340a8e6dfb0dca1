/*
 * Hands Moxy a new CalendarViewState on every request, so each calendar presenter gets its own
 * command queue.
 */
package ru.syredex.android.calendar.screen.calendar

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import unnamed.CalendarViewState

class `CalendarPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return CalendarViewState()
    }
}

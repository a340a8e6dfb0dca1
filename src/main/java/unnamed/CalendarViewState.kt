package unnamed

import moxy.MvpView

/**
 * Moxy's view state for CalendarPresenter: the calendar view has no commands of its own.
 */
class CalendarViewState : CommandViewState<MvpView>(), MvpView

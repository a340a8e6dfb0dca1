package ru.syredex.android.calendar.screen.calendar

import moxy.MvpView
import ru.syredex.android.common.mvp.moxy.coroutine.BaseCoroutinePresenter
import unnamed.DispatcherProvider

/**
 * Adds nothing to BaseCoroutinePresenter; the view is a plain MvpView.
 */
class CalendarPresenter (
    dispatcherProvider: DispatcherProvider,
) : BaseCoroutinePresenter<MvpView>(dispatcherProvider){}

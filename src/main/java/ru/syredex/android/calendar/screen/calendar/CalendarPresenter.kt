package ru.syredex.android.calendar.screen.calendar

import ru.syredex.android.common.mvp.moxy.coroutine.BaseCoroutinePresenter
import unnamed.DispatcherProvider

/**
 * Adds nothing to BaseCoroutinePresenter; the view type stays Any.
 */
class CalendarPresenter (
    dispatcherProvider: DispatcherProvider,
) : BaseCoroutinePresenter<Any>(dispatcherProvider){}

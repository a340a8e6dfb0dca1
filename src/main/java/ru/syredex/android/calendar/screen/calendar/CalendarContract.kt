package ru.syredex.android.calendar.screen.calendar

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import unnamed.ScreenParams

/**
 * The calendar screen (CalendarFragment2, a configurable screen).
 */
object CalendarContract {

    /** The screen's args: the opening deep link's query params, handed on to the web variant. */
    @Parcelize
    data class Args(val queryParams: Map<String, String> = emptyMap()) : Parcelable {
        val initialState: ScreenParams
            get() = ScreenParams(queryParams)
    }
}

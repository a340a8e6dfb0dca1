/*
 * Presenter for the map screen. On first view attach it shows the empty state and tracks one event
 * by string resource id. Its MapArgs live in an ArgsHolder2 and are written by setArgs and read by
 * getArgs.
 */
package ru.syredex.android.fines.details.map

import android.os.Parcelable
import ru.syredex.android.R
import ru.syredex.android.common.mvp.BasePresenter
import unnamed.ArgsHolder2
import unnamed.Analytics
import unnamed.EventTracker
import unnamed.MapArgs
import unnamed.OsagoMapView

class MapPresenter(
    val messages: EventTracker,
    val router: Analytics
) : BasePresenter<OsagoMapView>() {

    val state = ArgsHolder2<MapArgs>()

    fun getArgs(): MapArgs {
        return state.args
    }

    override fun onFirstViewAttach() {
        viewState.showEmptyState()
        messages.trackEventById(R.string.before_osago_opening_map)
    }

    fun setArgs(args: Parcelable) {
        // The cast throws ClassCastException for any Parcelable that is not MapArgs.
        state.args = args as MapArgs
    }
}

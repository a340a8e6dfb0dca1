/*
 * Records the network-error popup screen through the router once, on the first view attach, after
 * the base presenter's own first-attach work.
 */
package ru.syredex.android.feed.osagonotifications.dialogs.error

import moxy.MvpView
import ru.syredex.android.R
import ru.syredex.android.common.mvp.BasePresenter
import unnamed.EventTracker

class ErrorDialogPresenter(
    private val router: EventTracker
) : BasePresenter<MvpView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        router.trackEventId(R.string.screen_popup_osagoMonitoring_networkErrorvoid)
    }
}

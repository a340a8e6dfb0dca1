package ru.syredex.android.main.popup.v2.view.content.simple

import android.net.Uri
import ru.syredex.android.common.mvp.BasePresenter
import unnamed.Analytics
import unnamed.AppUtils
import unnamed.EventTracker
import unnamed.SimplePopupView

class SimplePopupPresenter(
    val router: EventTracker,
    private val linkOpener: Analytics
) : BasePresenter<SimplePopupView>() {

    /** The analytics event names sent when the popup is shown and when it is closed. */
    var showEvent: String? = null
    var closeEvent: String? = null

    override fun onFirstViewAttach() {
        // The event is tracked only if showEvent was set before the first attach.
        showEvent?.let { router.trackEventByName(it) }
    }

    fun handleUrl(url: String) {
        // Blank input is ignored and the popup stays open.
        if (url.isBlank()) return

        when {
            // The prefix check is case-sensitive and also matches https; the popup closes before
            // any navigation.
            url.startsWith("http") -> {
                viewState.close()
                linkOpener.navigator().openExternalUrl(url)
            }
            AppUtils.isActionUri(Uri.parse(url)) -> {
                viewState.close()

            }
            else -> {
                viewState.close()
                linkOpener.navigator().openInternalUrl(url)
            }
        }
    }
}

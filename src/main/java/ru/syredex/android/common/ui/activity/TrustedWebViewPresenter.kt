/*
 * On first attach, presents a page from the holder's ExternalLinkArgs. It hands the args to the
 * notification and source handlers, sets the title, and asks the view to open the url.
 */
package ru.syredex.android.common.ui.activity

import ru.syredex.android.common.mvp.BasePresenter
import ru.syredex.android.common.notification.NotificationModel
import ru.syredex.android.common.notification.PushNotifier
import ru.syredex.android.common.test.TestHelper
import unnamed.Analytics
import unnamed.ArgsHolder
import unnamed.ArgsHolder2
import unnamed.EventTracker
import unnamed.ExternalLinkArgs
import unnamed.UrlView
import unnamed.applySourceFromIntent
import unnamed.handleNotificationBundle

class TrustedWebViewPresenter(
    private val notifier: NotificationModel,
    private val analytics: PushNotifier,
    private val messenger: EventTracker,
    private val testHelper: TestHelper,
    val router: Analytics
) : BasePresenter<UrlView>(), ArgsHolder<ExternalLinkArgs> by ArgsHolder2() {

    override fun onFirstViewAttach() {
        with(args) {
            handleNotificationBundle(notifier, analytics)
            applySourceFromIntent(messenger)

            viewState.setTitle(title.orEmpty())
            // Only a non-null url starting with http is opened, which also admits https. Any other
            // value leaves the view without a page, though the title is still set.
            if (url != null && url.startsWith("http")) {
                viewState.openUrl(url)
            }
        }
    }
}

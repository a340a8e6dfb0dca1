/*
 * Presenter for the about-taxes screen whose only behaviour is reporting one analytics event, by
 * string-resource id, the first time a view attaches.
 */
package ru.syredex.android.taxes.about

import ru.syredex.android.R
import ru.syredex.android.common.mvp.moxy.coroutine.BaseCoroutinePresenter
import unnamed.Analytics
import unnamed.DispatcherProvider
import unnamed.EventTracker

class AboutTaxesPresenter(
    dispatchers: DispatcherProvider,
    private val analyticsEventTracker: EventTracker,
    val router: Analytics
) : BaseCoroutinePresenter<AboutTaxesView>(dispatchers) {

    override fun onFirstViewAttach() {
        analyticsEventTracker.trackEventById(R.string.analytics_taxes_open_about)
    }
}

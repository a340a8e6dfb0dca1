/*
 * Presenter for a DocumentView, built on BaseCoroutinePresenter with the given dispatcher
 * provider. It keeps the policy series, number and vehiclePlate as mutable nullable fields, each
 * null until assigned.
 */
package ru.syredex.android.osago.policy.info

import ru.syredex.android.common.app.App
import ru.syredex.android.common.mvp.moxy.coroutine.BaseCoroutinePresenter
import unnamed.AnalyticsTracker
import unnamed.DispatcherProvider
import unnamed.DocumentView
import unnamed.SuspendRunner
import unnamed.UserSession

class OsagoPhotoPresenter(
    dispatcherProvider: DispatcherProvider,
    private val app: App,
    private val repository: UserSession,
    private val navigator: AnalyticsTracker,
    private val analytics: SuspendRunner
) : BaseCoroutinePresenter<DocumentView>(dispatcherProvider) {
    var series: String? = null
    var number: String? = null
    var vehiclePlate: String? = null
}

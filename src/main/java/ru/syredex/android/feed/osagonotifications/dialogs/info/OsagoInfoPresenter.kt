package ru.syredex.android.feed.osagonotifications.dialogs.info

import ru.syredex.android.common.mvp.moxy.coroutine.BaseCoroutineWithRxPresenter
import unnamed.Analytics
import unnamed.DispatcherProvider
import unnamed.EventTracker
import unnamed.FineSyncModel
import unnamed.OsagoInfoView
import unnamed.PolicyInteractor
import unnamed.StringKeyedSource

/**
 * Coroutine-based presenter; dispatcherProvider goes only to the base class and is not kept as a
 * field.
 */
class OsagoInfoPresenter(
    private val policyInteractor: PolicyInteractor,
    private val carInteractor: StringKeyedSource,
    private val analytics: Analytics,
    private val resources: FineSyncModel,
    private val router: EventTracker,
    dispatcherProvider: DispatcherProvider
) : BaseCoroutineWithRxPresenter<OsagoInfoView>(dispatcherProvider) {

    /**
     * Both numbers start null and are set from outside after construction.
     */
    var policyNumber: String? = null
    var carNumber: String? = null

}

package ru.syredex.android.osago.policy.add

import android.content.res.Resources
import ru.syredex.android.R
import unnamed.EventTracker as AnalyticsManager
import unnamed.DispatcherProvider
import ru.syredex.android.common.mvp.moxy.coroutine.BaseCoroutinePresenter
import ru.syredex.android.common.navigation.Navigator

class AddOsagoPolicyPresenter(
    dispatchers: DispatcherProvider,
    private val resources: Resources,
    analytics: AnalyticsManager,
    private val policyRepository: PolicyRepository?,
    private val router: Navigator
) : BaseCoroutinePresenter<AddOsagoView>(dispatchers) {

    private var timestamp: Long = 0
    private var title: String? = null

    /**
     * Runs once, on first view attach; shows the add_osago_policy_hint_osago_pref string as the
     * series.
     */
    override fun onFirstViewAttach() {
        viewState.showSeries(resources.getString(R.string.add_osago_policy_hint_osago_pref))
    }
}

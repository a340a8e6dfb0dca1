package ru.syredex.android.osago.policy.add

import android.content.res.Resources
import android.text.TextUtils
import kotlinx.coroutines.launch
import moxy.presenterScope
import ru.syredex.android.R
import unnamed.EventTracker as AnalyticsManager
import unnamed.DispatcherProvider
import ru.syredex.android.common.mvp.moxy.coroutine.BaseCoroutinePresenter
import unnamed.Analytics
import unnamed.AddOsagoPolicyCoroutine
import unnamed.DateFormatter
import unnamed.PolicyView

class AddOsagoPolicyPresenter(
    dispatchers: DispatcherProvider,
    val resources: Resources,
    analytics: AnalyticsManager,
    val policyRepository: PolicyRepository,
    private val router: Analytics
) : BaseCoroutinePresenter<PolicyView>(dispatchers) {

    var timestamp: Long = 0
    private var title: String? = null

    /** The car the policy is added to; the form is opened for one plate. */
    lateinit var vehiclePlate: String

    /**
     * Runs once, on first view attach; shows the add_osago_policy_hint_osago_pref string as the
     * series.
     */
    override fun onFirstViewAttach() {
        viewState.showSeries(resources.getString(R.string.add_osago_policy_hint_osago_pref))
    }

    fun onSeriesClicked() {
        viewState.showSeriesPopup()
    }

    fun onSeriesSelected(series: String) {
        viewState.showSeries(series)
    }

    fun onDateClicked() {
        viewState.hideKeyboard()
        viewState.showCalendar()
    }

    /** The end date picked in the calendar (UTC millis of the day). */
    fun onDateSelected(selection: Long) {
        timestamp = selection
        viewState.showEndDate(DateFormatter.format(selection, "dd.MM.yyyy"))
    }

    fun onCloseClicked() {
        viewState.close()
    }

    /**
     * All three fields are checked before anything returns, so every empty or bad field shows its
     * error at once, not just the first. The policy is requested only when all three checks pass.
     */
    fun onAddClicked(series: String, number: String, date: String) {
        var seriesValid = true
        if (series.isBlank()) {
            viewState.showPolicySeriesError(resources.getString(2131951686))
            seriesValid = false
        }
        var numberValid = true
        if (number.isBlank()) {
            viewState.showPolicyNumberError(resources.getString(2131951684))
            numberValid = false
        } else if (!TextUtils.isDigitsOnly(number) || number.length != 10) {
            // the number must consist of exactly ten digits
            viewState.showPolicyNumberError(resources.getString(2131951685))
            numberValid = false
        }
        var dateValid = true
        if (date.isBlank()) {
            viewState.showPolicyExpirationError(resources.getString(2131951683))
            dateValid = false
        }
        if (seriesValid && numberValid && dateValid) {
            presenterScope.launch { AddOsagoPolicyCoroutine(this@AddOsagoPolicyPresenter, series, number)() }
        }
    }
}

/*
 * Runs a form for entering or updating an insurance policy's series and number, optionally tied to
 * a transport picked from a loaded list. On first attach it logs an analytics event, sets the
 * title and prefilled fields from the arguments Bundle, and either loads transports or hides the
 * transport field. Each form change validates both fields and, only when both pass, submits them
 * through the add-or-update use case, then finishes the view with the result and logs an event.
 * The arguments must be assigned before the first attach, and the transports list and selected
 * transport are shared between loading, selection and submission.
 */
package ru.syredex.android.profile.transport.policy.add

import android.content.Context
import android.os.Bundle
import ru.syredex.android.R
import ru.syredex.android.common.mvp.BasePresenter
import ru.syredex.android.profile.entities.Transport
import ru.syredex.android.profile.transport.policy.add.usecase.AddOrUpdatePolicyUseCase
import ru.syredex.android.profile.transport.policy.add.usecase.GetInsuranceLinkUseCase
import ru.syredex.android.profile.transport.policy.add.usecase.GetTransportsUseCase
import unnamed.EventTracker as AnalyticsManager

class PolicyAddingPresenter(
    private val context: Context,
    private val analyticsManager: AnalyticsManager,
    private val addOrUpdatePolicyUseCase: AddOrUpdatePolicyUseCase,
    private val getTransportsUseCase: GetTransportsUseCase,
    private val getInsuranceLinkUseCase: GetInsuranceLinkUseCase
) : BasePresenter<PolicyAddingView>() {

    /**
     * Must be assigned before onFirstViewAttach, or the lateinit access throws; keys read are
     * argument_series, argument_number and argument_transport_id.
     */
    lateinit var arguments: Bundle
    private val transports = mutableListOf<Transport>()
    private var selectedTransport: Transport? = null


    // =============================================================================================
    // MARK: Override
    // =============================================================================================

    override fun onFirstViewAttach() {
        trackScreenOpened()

        // Counts as adding only when both series and number are missing or empty; a series with an
        // empty number still gets the update title.
        val isPolicyAdding = arguments.run { getString("argument_series").orEmpty().isEmpty() && getString("argument_number").orEmpty().isEmpty() }
        val placeNumber = context.getString(R.string.policy_adding_series_x)

        viewState.setTitle(if (isPolicyAdding) R.string.policy_adding_title else R.string.policy_update_title)
        // A missing or empty series is shown as the placeholder string resource instead.
        viewState.setPolicy(arguments.getString("argument_series").takeUnless { it.isNullOrEmpty() } ?: placeNumber, arguments.getString("argument_number").orEmpty())
        viewState.showKeyboard()

        // getLong without a default returns 0 for an absent key, so an absent id hides the field
        // rather than loading transports.
        if (arguments.getLong("argument_transport_id") == -1L) {
            loadTransports()
        } else {
            viewState.hideTransportField()
        }
    }

    // =============================================================================================
    // MARK: Public
    // =============================================================================================

    fun onTransportFieldClick() = viewState.showTransportChooser()

    fun onInfoClick() = viewState.showKeyboard()

    fun onInsuranceLinkClick() {
        interact(getInsuranceLinkUseCase) {
            onSuccess { viewState.openLink(it) }
        }
    }

    fun onBackClick() = viewState.close()

    fun onFormChanged(series: String, number: String) {
        val hasSeriesError = series.isEmpty()
        // The number needs at least 10 characters; with 9 an error is flagged and nothing is
        // submitted.
        val hasNumberError = number.length < 10

        viewState.showFieldErrors(hasSeriesError, hasNumberError)

        if (!hasSeriesError && !hasNumberError) {
            // A transport id from the arguments wins, then the selected transport's id, then 0
            // when nothing is selected.
            val transportId = arguments.getLong("argument_transport_id", -1L).takeIf { it != -1L } ?: selectedTransport?.id ?: 0L
            interact(addOrUpdatePolicyUseCase, AddOrUpdatePolicyUseCase.Params(transportId, series, number)) {
                onProcessing { viewState.hideKeyboard() }
                onSuccess {
                    viewState.finishWithPolicy(it)

                    // Here an absent key defaults to -1, so it is logged as adding, unlike the
                    // check when the screen opens.
                    val isPolicyAdding = arguments.getLong("argument_transport_id", -1L) == -1L
                    trackAddPolicy(isPolicyAdding)
                }
            }
        }
    }

    fun onNumberChanged(number: String) {
        val hasNumberError = number.length < 10

        if (!hasNumberError) viewState.hideKeyboard()
    }

    fun updateTransportNames() = viewState.setTransportNames(transports.map { it.name })

    /**
     * The position must index the loaded list; an out-of-range value throws.
     */
    fun onTransportSelected(position: Int) = selectTransport(transports[position])

    fun onCloseClick() = viewState.close()

    fun onRetryClick() = loadTransports()

    // =============================================================================================
    // MARK: Private
    // =============================================================================================

    private fun loadTransports() {
        interact(getTransportsUseCase) {
            onProcessing(false)
            onSuccess(false) {
                // Results are appended. This is safe because loading runs only from the first view
                // attach or from a retry after a failed load.
                transports.addAll(it)

                // Prefers the first transport that has no policy yet
                (transports.firstOrNull { t -> t.policy == null } ?: it.firstOrNull())?.let(::selectTransport)
            }
        }
    }

    /**
     * Null, or a transport without a policy, resets the fields to the placeholder series and an
     * empty number.
     */
    private fun selectTransport(transport: Transport?) {
        selectedTransport = transport
        viewState.showTransportName(transport?.name.orEmpty())
        with(transport?.policy) {
            if (this == null) {
                viewState.setPolicy(context.getString(R.string.policy_adding_series_x), "")
            } else {
                viewState.setPolicy(series, number)
            }
        }
    }

    private fun trackScreenOpened() {
        analyticsManager.logEvent(R.string.event_profile_osago_add_screen)
    }

    private fun trackAddPolicy(isAdding: Boolean) {
        val eventId = if (isAdding) R.string.event_offer_osago_added else R.string.event_profile_osago_add

        analyticsManager.logEvent(eventId, mapOf())
    }
}

/*
 * Presenter of one transport's profile screen. On first attach it combines four flows: the
 * transport row, the profile batch, repository changes and transportCombiner. Each update binds
 * the transport's documents, warnings, info dialog and policy list to the view. A changed
 * transport with a non-empty plate triggers a policy fetch and save. Back, next-step and click
 * handlers navigate according to args (uinType, paymentType) and the current transport. Args live
 * in stateHolder, and all of them must be set before the first attach.
 */
package ru.syredex.android.profile.transport

import android.os.Bundle
import android.os.Parcelable
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import moxy.presenterScope
import moxy.InjectViewState
import ru.syredex.android.R
import ru.syredex.android.common.app.App
import ru.syredex.android.common.mvp.moxy.coroutine.BaseCoroutineWithRxPresenter
import ru.syredex.android.policy.status.entity.PolicyStatusItem
import ru.syredex.android.profile.entities.Transport
import ru.syredex.android.profile.top.ProfileSection
import unnamed.Analytics
import unnamed.BuyPolicyVO
import unnamed.ArgsHolder
import unnamed.ArgsHolder2
import unnamed.DatabaseSearch
import unnamed.DispatcherProvider
import unnamed.EventTracker
import unnamed.FeatureToggles
import unnamed.NavArgs
import unnamed.OrganizationDeleter
import unnamed.PaymentType
import unnamed.PolicyCalculationsOffersVO
import unnamed.PolicyOfferUnpaidVO
import unnamed.PolicyOfferVo
import unnamed.PolicyStatusVo
import unnamed.PolicyDocumentVO
import unnamed.PolicyProlongationVO
import unnamed.OfferPaidVO
import unnamed.PolicyReceivedVO
import unnamed.PolicyStatusUseCase
import unnamed.UinInfoType
import unnamed.ProfileArgs
import unnamed.ProfileTransportView
import unnamed.Result
import unnamed.ResultContext
import unnamed.SavePoliciesInfoContinuation
import unnamed.errorToBundle
import unnamed.ResultRegistry
import unnamed.ReviewListenerRegistry
import unnamed.TaxesArgs
import unnamed.TransportParams
import unnamed.WidgetSyncModel
import unnamed.isHttpUrl
import unnamed.removeWhitespace
import unnamed.transportCombiner

@InjectViewState
class ProfileTransportPresenter(
    dispatchers: DispatcherProvider,
    private val app: App,
    private val repository: PolicyStatusUseCase,
    private val service: FeatureToggles,
    private val messages: EventTracker,
    private val tracker: DatabaseSearch,
    private val resources: WidgetSyncModel,
    private val router: Analytics,
    private val clock: OrganizationDeleter,
) : BaseCoroutineWithRxPresenter<ProfileTransportView>(dispatchers), ArgsHolder<TransportParams>, ReviewListenerRegistry {

    /**
     * Last transport seen from the combined flow. It stays null until an update carries one, and
     * handlers that need it return early while it is null.
     */
    var transport: Transport? = null
    /**
     * Read once from toggle 290 on first attach. It gates the check for other transports with the
     * same STS.
     */
    private var hasPermission = false
    /**
     * Keeps the info dialog to one showing per presenter, however many updates arrive.
     */
    private var infoDialogShown = false

    /** Must be set before the first attach. */
    override var args: TransportParams
        get() = stateHolder.args
        set(value) {
            stateHolder.args = value
        }

    private val state: TransportParams
        get() = args

    /**
     * Shows at most one warning, and the toggle-301 case wins over the missing-STS case. For
     * example, a non-empty plate with sts null and toggle 301 off gives the STS title and
     * subtitle. An empty plate with sts null gives no warning.
     */
    private suspend fun showTransportWarnings(transport: Transport) {
        val has127 = service.isEnabled(301) && transport.sts?.is127Error == true
        val hasSts = transport.plateText.isNotEmpty() && transport.sts == null

        var title: String? = null
        var text: String? = null

        if (has127) {
            title = app.getString(R.string.view_android_error_title_kbm)
            text = app.getString(R.string.view_android_error_text_kbm)
        } else if (hasSts) {
            title = app.getString(R.string.view_transport_sts_error_title)
            text = app.getString(R.string.view_transport_sts_error_subtitle)
        }

        // When neither condition holds, the error view is cleared and hidden.
        if (has127 || hasSts) {
            viewState.bindTitles(title, text, true)
        } else {
            viewState.bindTitles(null, null, false)
        }
    }

    /**
     * A manual back only hides the keyboard. Otherwise the route depends on uinType. For UIN,
     * fines or taxes opens according to paymentType, and home opens for any other payment type.
     */
    fun handleBack(manual: Boolean) {
        if (manual) {
            viewState.hideKeyboard()
            return
        }

        when (state.uinType) {
            UinInfoType.FINE_DETAILS -> router.reset()
            UinInfoType.OTHER -> router.reset()
            UinInfoType.UIN -> {
                router.reset()
                router.reset()
                when (state.paymentType) {
                    PaymentType.FINE -> router.currentRouter().openFines(NavArgs())
                    PaymentType.TAX -> router.currentRouter().openTaxes(TaxesArgs())
                    else -> {
                        // это на случай, если тут вообще-таки окажется не fine и не tax
                        router.currentRouter().openHome()
                    }
                }
            }
        }
    }

    /**
     * Only FINE_DETAILS opens fines after the reset. OTHER and UIN only reset.
     */
    fun openNextStep() {
        when (state.uinType) {
            UinInfoType.FINE_DETAILS -> {
                router.reset()
                router.currentRouter().openFines(NavArgs())
            }
            UinInfoType.OTHER -> router.reset()
            UinInfoType.UIN -> router.reset()
        }
    }

    override fun onFirstViewAttach() {
        presenterScope.launch {
            // Read before collecting starts, so every update uses the same value.
            hasPermission = service.isEnabled(290)

            // combine emits nothing until each of the four flows has emitted once.
            // distinctUntilChanged drops repeated values from each source.
            val observeUpdates = repository.database.run {
                combine(
                    getOrganizationDao().observeById(state.profileId).map { it?.toTransport() }.distinctUntilChanged(),
                    getProfileDao().observeBatch(state.profileId).distinctUntilChanged(),
                    repository.changes().distinctUntilChanged(),
                    transportCombiner(repository),
                )
            }

            // Each update is handled in its own child coroutine, so collection does not wait on
            // the view calls, and handling of consecutive updates can overlap.
            observeUpdates.collect { update ->
                presenterScope.launch {
                    val oldTransport = transport
                    val newTransport = update.transport
                    // Policies are reloaded only when the transport value changes, not on every
                    // update. removeWhitespace is applied to the plate first, and an empty result
                    // skips the fetch.
                    if (oldTransport != newTransport) {
                        transport = newTransport

                        if (newTransport != null) {
                            val plate = newTransport.plateText.removeWhitespace()
                            if (plate.isNotEmpty()) {
                                loadPolicies(plate)
                            }
                        }
                    }

                    // With no transport, nothing is bound and the view keeps what it last showed.
                    if (newTransport == null) return@launch

                    viewState.bindTransport(newTransport)
                    viewState.bindSts(newTransport.sts)
                    viewState.bindPts(newTransport.pts)
                    viewState.bindDc(newTransport.dc)
                    // Shown only when args allow adding a policy, and only once.
                    if (state.canAddPolicy && !infoDialogShown) {
                        transport?.let { infoDialogShown = true; viewState.showInfoDialog(it.plateText) }
                    }
                    viewState.setToolbarMenu(R.menu.menu_profile_transport)

                    showTransportWarnings(newTransport)

                    val sts = newTransport.sts
                    if (hasPermission && sts != null) {
                        presenterScope.launch {
                            // The plate is checked again inside this coroutine, because transport
                            // may have changed by the time it runs.
                            if (transport?.plateText.isNullOrBlank()) return@launch

                            // The STS card is marked while another transport holds the same STS number.
                            viewState.setProgressVisible(tracker.hasOtherTransportWithSts(sts.number, sts.transportId))
                        }
                    }

                    // Submitted on every non-null update, even when the transport itself is
                    // unchanged.
                    viewState.submitItems(update.policies)
                }
            }
        }
    }

    /**
     * The plate's policies are fetched and saved for the transport, and the policy status cards
     * (of all the user's plates) requested again; the list follows through the screen's combine.
     */
    private fun loadPolicies(plate: String) {
        // Called directly, before the fetch coroutine is launched.
        repository.refresh()
        presenterScope.launch {
            val result = repository.api.getInsurancePolicies(plate)
            // Only a Success is saved, through SavePoliciesInfoContinuation. A Failure leaves the
            // stored policies as they are.
            if (result is Result.Success) SavePoliciesInfoContinuation(repository, plate)(result.value.items)
        }
    }

    /** The policies of the transport's plate are looked up again; without a plate nothing happens. */
    fun refreshPolicies() {
        val plate = transport?.plateText?.removeWhitespace().orEmpty()
        if (plate.isNotEmpty()) loadPolicies(plate)
    }

    /** The menu's info item shows the transport's information, naming it. */
    fun onInfoButtonClick() {
        viewState.showTransportTypeDialog(transport?.getDisplayName() ?: "")
    }

    /** The transport is deleted on the server and from the database, then the screen closes. */
    fun onDeleteConfirmed() {
        // Captured before launch, so the delete uses the id of the transport shown when the user
        // confirmed.
        val current = transport ?: return
        presenterScope.launch {
            viewState.showLoadingDialog()
            val result = repository.api.deleteTransport(current.id)
            // Dismissed before the result is examined, so both branches run with the loading
            // dialog closed.
            viewState.dismissLoadingDialog()
            when (result) {
                is Result.Success -> {
                    // The local row is removed only after the server reports success, and the
                    // screen then exits.
                    repository.database.getOrganizationDao().deleteByIds(listOf(current.id))
                    router.exit()
                }
                is Result.Failure -> viewState.launchIntentFromBundle(result.error.errorToBundle())
            }
        }
    }

    /** Buying a policy starts with adding one for the transport's plate. */
    fun onBuyPolicyClick() {
        transport?.let { viewState.showInfoDialog(it.plateText) }
    }

    fun onAddDcClick() = openDocument(ProfileSection.DC, null)

    fun onEditDcClick() = openDocument(ProfileSection.DC, transport?.dc?.id)

    fun onAddPtsClick() = openDocument(ProfileSection.PTS, null)

    fun onEditPtsClick() = openDocument(ProfileSection.PTS, transport?.pts?.id)

    fun onAddStsClick() = openDocument(ProfileSection.STS, null)

    fun onEditStsClick() = openDocument(ProfileSection.STS, transport?.sts?.id)

    /** The screen of one of the transport's documents; a null id adds the document. */
    private fun openDocument(section: ProfileSection, id: Long?) {
        val current = transport ?: return
        // The document screen is bound to this transport through transportId. With no transport,
        // nothing opens.
        router.router().openProfile(ProfileArgs(section, id, transportId = current.id))
    }

    /** A tapped policy status (or a status card holding one) opens its action; other rows do nothing here. */
    fun onItemClick(item: Any) {
        when (item) {
            is PolicyStatusItem -> showPolicyStatus(item)
            is PolicyStatusVo -> showPolicyStatus(item.policyStatusItem)
            is BuyPolicyVO -> showPolicyStatus(item.status)
            is PolicyCalculationsOffersVO -> showPolicyStatus(item.status)
            is PolicyOfferUnpaidVO -> showPolicyStatus(item.status)
            is PolicyDocumentVO -> showPolicyStatus(item.status)
            is PolicyProlongationVO -> showPolicyStatus(item.status)
            is OfferPaidVO -> showPolicyStatus(item.status)
            is PolicyReceivedVO -> showPolicyStatus(item.status)
            // An offer opens its own action the way a status does; an offer without one does nothing.
            is PolicyOfferVo -> item.policyOffer.action?.let {
                if (it.isHttpUrl()) viewState.openUrl(it) else router.currentRouter().openDeepLink(it)
            }
        }
    }

    /**
     * Tracks an event made of the action_fine string followed by the item's eventClick. It then
     * opens action in the view if isHttpUrl accepts it, and otherwise as a deep link.
     */
    fun showPolicyStatus(policyStatus: PolicyStatusItem) {
        messages.trackEvent(app.getString(R.string.action_fine) + policyStatus.eventClick)

        with(policyStatus) {
            if (action.isHttpUrl()) {
                viewState.openUrl(action)
            } else {
                router.currentRouter().openDeepLink(action)
            }
        }
    }

    /**
     * This is filled through args, and state reads from it, so args must be set before state is
     * accessed.
     */
    private val stateHolder = ArgsHolder2<TransportParams>()

    /**
     * getItems and saveState are served by the ResultRegistry delegate.
     */
    override fun getItems(): ArrayList<*> = delegate.items

    override fun saveState(extras: Bundle, key: String) {
        delegate.saveState(extras, key)
    }

    override fun registerListener(importance: String?, listener: (ResultContext, Bundle) -> Unit) = delegate.registerListener(null, listener)

    /**
     * The registry is keyed by this class's full name.
     */
    private val delegate = ResultRegistry(ProfileTransportPresenter::class.java.name)
}

package ru.syredex.android.profile.transport

import android.os.Bundle
import android.os.Parcelable
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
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
import unnamed.LicensePlate
import unnamed.OrganizationDeleter
import unnamed.PaymentType
import unnamed.PolicyCalculationsOffersVO
import unnamed.PolicyListItem
import unnamed.PolicyOfferUnpaidVO
import unnamed.PolicyOfferVo
import unnamed.PolicyStatusVo
import unnamed.PolicyRequest
import unnamed.UinInfoType
import unnamed.ProfileArgs
import unnamed.ProfileArguments
import unnamed.ProfilePolicyRepository
import unnamed.ProfileTransportView
import unnamed.ProfileUpdates
import unnamed.ResultContext
import unnamed.ResultRegistry
import unnamed.ReviewListenerRegistry
import unnamed.SuspendRunner
import unnamed.TransportCache
import unnamed.TransportRepository
import unnamed.TransportParams
import unnamed.UinContact
import unnamed.UsageItemEdit
import unnamed.WidgetSyncModel
import unnamed.defaultErrorText
import unnamed.defaultErrorTitle
import unnamed.getParcelableCompat
import unnamed.isHttpUrl
import unnamed.mapToModel
import unnamed.removeWhitespace
import unnamed.transportCombiner

@InjectViewState
class ProfileTransportPresenter(
    dispatchers: DispatcherProvider,
    private val app: App,
    private val repository: TransportRepository,
    private val cache: TransportCache,
    private val policyRequest: PolicyRequest,
    private val navigator: ProfilePolicyRepository,
    private val service: FeatureToggles,
    private val messages: EventTracker,
    private val tracker: DatabaseSearch,
    private val resources: WidgetSyncModel,
    private val router: Analytics,
    private val preferences: SuspendRunner,
    private val clock: OrganizationDeleter,
) : BaseCoroutineWithRxPresenter<ProfileTransportView>(dispatchers), ArgsHolder<TransportParams>, ReviewListenerRegistry {

    var transport: Transport? = null
    private var ownerPhone: String? = null

    /**
     * Set to true once an owner contact is found and never set back to false here.
     */
    private var includePersonal = false
    private var hasPermission = false

    /** Must be set before the first attach. */
    override var args: TransportParams
        get() = stateHolder.args
        set(value) {
            stateHolder.args = value
        }

    private val state: TransportParams
        get() = args

    private suspend fun showTransportWarnings(transport: Transport) {
        // The KBM warning needs toggle 301 and takes priority over the missing-STS warning when
        // both hold.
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

        // When neither condition holds, no error view is shown.
        if (has127 || hasSts) {
            viewState.bindTitles(title, text, true)
        }
    }

    fun handleBack(manual: Boolean) {
        // A manual back only hides the keyboard and never navigates.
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
                    PaymentType.FINE -> Analytics.RouterBuilder.openFine(router.currentRouter())
                    PaymentType.TAX -> Analytics.RouterBuilder.openTax(router.currentRouter())
                    else -> {
                        // это на случай, если тут вообще-таки окажется не fine и не tax
                        router.prepareFlow()
                        Analytics.RouterBuilder.openOther(router.currentRouter())
                        Analytics.fallbackStep.open(router.flowId())
                    }
                }
            }
        }
    }

    fun openNextStep() {
        when (state.uinType) {
            UinInfoType.FINE_DETAILS -> {
                router.reset()
                Analytics.RouterBuilder.openFine(router.currentRouter())
            }
            UinInfoType.OTHER -> router.reset()
            UinInfoType.UIN -> router.reset()
        }
    }

    /**
     * These hold the last requested values so that the retry in onFailure can repeat the request.
     */
    private var licensePlate: String = ""
    private var documentNumber: String = ""

    fun loadPolicyInfo(licensePlate: String, documentNumber: String) {
        this.licensePlate = licensePlate
        this.documentNumber = documentNumber

        val sts = transport?.sts
        val plate = LicensePlate(licensePlate)
        // stsId falls back to 0 when there is no STS. Plate number and region are sent only when
        // includePersonal is true, otherwise null.
        val params = PolicyRequest.Params(
            profileId = state.profileId,
            stsId = sts?.id ?: 0L,
            series = plate.series,
            region = plate.region,
            documentNumber = documentNumber,
            plateNumber = transport?.plateNumber.takeIf { includePersonal },
            plateRegion = transport?.plateRegion.takeIf { includePersonal },
            email = ownerPhone,
            emailOnly = includePersonal,
        )

        execute(policyRequest, params) {
            onLoading {
                viewState.showLoadingPolicy()
            }
            onSuccess {
                viewState.showPolicyInfo(it)
            }
            onFailure {
                viewState.showErrorPolicy(title = it.defaultErrorTitle, text = it.defaultErrorText) {
                    // The retry reads the fields, not the captured params, so it repeats the
                    // latest request.
                    loadPolicyInfo(
                        this@ProfileTransportPresenter.licensePlate,
                        this@ProfileTransportPresenter.documentNumber,
                    )
                }
            }
        }
    }

    override fun onFirstViewAttach() {
        presenterScope.launch {
            hasPermission = service.isEnabled(290)

            // Each source is deduplicated so that an unchanged emission does not re-render.
            // combine emits only after every source has emitted once.
            val observeUpdates = repository.database.run {
                combine(
                    traceOrganizationDao.observeByProfileId(state.profileId).mapToModel().distinctUntilChanged(),
                    policyDao.observePolicies(state.profileId).distinctUntilChanged(),
                    repository.syncer.changes().distinctUntilChanged(),
                    transportCombiner(repository),
                )
            }

            observeUpdates.collect { update ->
                presenterScope.launch {
                    val oldTransport = transport
                    val newTransport = update.transport
                    // The policy lookup reruns only when the transport changes. The rendering
                    // below runs on every update.
                    if (oldTransport != newTransport) {
                        transport = newTransport

                        if (newTransport != null) {
                            // Both the policy search and the contact preference key use the plate
                            // without whitespace, for example "А 123 ВС" becomes "А123ВС".
                            val plate = newTransport.plateText.removeWhitespace()
                            if (plate.isNotEmpty()) {
                                loadPolicies(plate)
                            }
                        }
                    }

                    // A null transport is stored above but nothing is rendered.
                    if (newTransport == null) return@launch

                    viewState.bindTransport(newTransport)
                    viewState.bindSts(newTransport.sts)
                    viewState.bindPts(newTransport.pts)
                    viewState.bindDc(newTransport.dc)
                    if (state.canAddPolicy) {
                        transport?.let { viewState.showInfoDialog(it.plateText) }
                    }
                    viewState.setToolbarMenu(R.menu.menu_usage_item_edit)

                    showTransportWarnings(newTransport)

                    val sts = newTransport.sts
                    if (hasPermission && sts != null) {
                        presenterScope.launch {
                            // This reads the current field rather than newTransport, since it may
                            // have changed by now. A blank plate skips the duplicate check.
                            if (transport!!.plateText.isBlank()) return@launch

                            viewState.showDuplicateCheck()
                            val result = tracker.findPolicyCount(
                                plate = sts.plateText.removeWhitespace(),
                                documentNumber = sts.documentId,
                                date = clock.currentDate()
                            )
                            // A failed lookup shows no duplicate result.
                            if (result.isSuccess) viewState.showDuplicateResult(result.count > 0)
                        }
                    }

                    viewState.submitItems(update.policies)
                }
            }
        }
    }

    /**
     * Looks up the policies of a plate (without whitespace) and shows them, with the personal
     * item last when the owner's contact is known.
     */
    private fun loadPolicies(plate: String) {
        presenterScope.launch {
            val insurances = tracker.findPolicyByPlate(plate)
            var policies = insurances.mapNotNull { PolicyListItem.Builder.createAuto(app, it) }
            var ownerPhone: String? = null
            if (service.isEnabled(FeatureToggles.USER_PHONE_VERIFIED)) {
                val bundle = preferences.box(UinContact.PREF_TRANSPORT_NUMBER_KEY_PREFIX + plate).get()
                ownerPhone = if (UinContact(bundle).hasEmail) bundle.getString(UinContact.STR_CONTACT_VALUE) else null
                this@ProfileTransportPresenter.ownerPhone = ownerPhone
            }

            // With an owner contact, found auto policies are kept only if
            // toggle 290 is on, and the personal item is always appended
            // last.
            if (ownerPhone != null) {
                includePersonal = true
                policies = if (hasPermission) policies else emptyList()
                policies = policies + listOf(PolicyListItem.Builder.createPersonal())
            }
            viewState.showResultItems(policies)
        }
    }

    /** The policies of the transport's plate are looked up again; without a plate nothing happens. */
    fun refreshPolicies() {
        val plate = transport?.plateText?.removeWhitespace().orEmpty()
        if (plate.isNotEmpty()) loadPolicies(plate)
    }

    /** The menu's info item asks whether to delete the transport, naming it. */
    fun onInfoButtonClick() {
        viewState.showTransportTypeDialog(transport?.getDisplayName() ?: "")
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
            // An offer opens its own action the way a status does; an offer without one does nothing.
            is PolicyOfferVo -> item.policyOffer.action?.let {
                if (it.isHttpUrl()) viewState.openUrl(it) else router.currentRouter().openDeepLink(it)
            }
        }
    }

    fun showPolicyStatus(policyStatus: PolicyStatusItem) {
        messages.trackEvent(app.getString(R.string.action_fine) + policyStatus.eventClick)

        with(policyStatus) {
            // http(s) actions open as web pages, and anything else is passed to the router as a
            // deep link.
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

    override fun getItems(): ArrayList<*> = delegate.items

    override fun saveState(extras: Bundle, key: String) {
        delegate.saveState(extras, key)
    }

    /**
     * The importance argument is ignored, and listeners are always registered with null.
     */
    override fun registerListener(importance: String?, listener: (ResultContext, Bundle) -> Unit) = delegate.registerListener(null, listener)

    /**
     * This must be declared before subscription. Initializers run in declaration order, and
     * subscription calls delegate while the object is being constructed.
     */
    private val delegate = ResultRegistry(ProfileTransportPresenter::class.java.name)
    private val subscription = delegate.registerListener(null) { context, data ->
        transport = data.getParcelableCompat<ProfileUpdates>(UsageItemEdit.TAG)?.transport

        context.applyResult {
            result = data.getInt(UsageItemEdit.RESULT_CONTEXT)
            args = ProfileArguments(transport!!.isVisibleInAppWidget, transport!!.calendarReminderId, true)
            destinationId = R.id.usageItemEdit
        }
    }
}

/*
 * Presents the result of a UIN search and decides where the user goes next. The search data comes
 * lazily from the args delegate. onFirstViewAttach uses it to build the status, the texts and the
 * analytics event. initParams either closes the screen, opens the next payment screen at once, or
 * first runs LoadAndEditTransportAction for an STS number without a vehicle plate. openNextScreen
 * always closes the current screen before opening fines, taxes or roads, and it prefers the route
 * type over the searched number type.
 */
package ru.syredex.android.uin.find

import java.util.LinkedHashMap

import moxy.InjectViewState

import ru.syredex.android.common.mvp.moxy.coroutine.BaseCoroutinePresenter
import ru.syredex.android.uin.UinRepository2

import unnamed.Analytics
import unnamed.ArgsHolder
import unnamed.ArgsHolder2
import unnamed.DispatcherProvider
import unnamed.EventTracker
import unnamed.FeatureToggles
import unnamed.NavArgs
import unnamed.LoadAndEditTransportAction
import unnamed.PayByUinFindView
import unnamed.PaymentType
import unnamed.ResourceFormatter
import unnamed.RoadsArgs
import unnamed.TaxesArgs
import ru.syredex.android.uin.entity.UinInfoNumberData
import unnamed.formatStsNumber
import kotlinx.coroutines.launch
import moxy.presenterScope

@InjectViewState
class PayByUinFindPresenter(
    val router: UinRepository2,
    private val analytics: EventTracker,
    val repository: FeatureToggles,
    val paramsFactory: Analytics.ProfileNavigator,
    val navigator: Analytics,
    private val stringProvider: ResourceFormatter,
    val screenRouter: Analytics.RouterTransaction,
    private val finesFlow: Analytics.FinesFlow,
    qc: DispatcherProvider,
) : BaseCoroutinePresenter<PayByUinFindView>(qc), ArgsHolder<UinFindArgs> by ArgsHolder2() {

    /**
     * Read from args on first access and cached after that, so a later change to args is not seen
     * here.
     */
    val searchParams: UinInfoNumberData by lazy { args.searchParams }

    /**
     * When this is non-null, it overrides the number type as the choice of destination in
     * openNextScreen.
     */
    val routeType: PaymentType? by lazy { args.routeType }

    fun initParams(isForTaxes: Boolean) {
        // Branch order matters. A simple-close request wins even when isForTaxes is true, and the
        // STS check applies only when neither earlier case holds.
        when {
            args.isNeedSimpleCloseScreen -> navigator.close()
            isForTaxes -> openNextScreen()
            searchParams.newNumberType == "STS_NUMBER" && !searchParams.hasVehiclePlate ->
                presenterScope.launch {
                    // The action runs in presenterScope. Only a false result leads on to
                    // openNextScreen, and a true result opens nothing here.
                    if (!LoadAndEditTransportAction(this@PayByUinFindPresenter)())
                        openNextScreen()
                }
            else -> openNextScreen()
        }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // The same three cases drive the status, details and title: no extra INN; an extra INN
        // with a non-blank number; and an extra INN with a blank number.
        viewState.showStatus(
            if (searchParams.extraInnNumber == null) {
                when (searchParams.newNumberType) {
                    "INN_NUMBER" -> 2131953123
                    "STS_NUMBER" -> 2131953124
                    "DRIVER_NUMBER" -> 2131953121
                    else -> 2131953124
                }
            } else if (!searchParams.number.isBlank()) {
                2131953122
            } else {
                2131953123
            }
        )
        // For example, a DRIVER_NUMBER search with number A and extra INN B takes the middle
        // branch and gives two lines. The first is labelled by getString(2131953460) and ends in
        // A, and the second is labelled by getString(2131953461) and ends in B.
        val details = if (searchParams.extraInnNumber == null) {
            if (searchParams.newNumberType == "STS_NUMBER") formatStsNumber(searchParams.number) else searchParams.number
        } else if (!searchParams.number.isBlank()) {
            // Both numbers are shown, each with its own label
            val numberLabel = stringProvider.getString(
                if (searchParams.newNumberType == "STS_NUMBER") 2131953371
                else if (searchParams.newNumberType == "DRIVER_NUMBER") 2131953460
                else 2131953461
            )
            "$numberLabel: ${searchParams.number}\n${stringProvider.getString(2131953461)}: ${searchParams.extraInnNumber}"
        } else {
            // In this branch the number is blank and extraInnNumber is set, so the result is the
            // INN itself.
            searchParams.number.takeIf { !it.isBlank() } ?: searchParams.extraInnNumber ?: ""
        }
        val title = if (searchParams.extraInnNumber == null) {
            stringProvider.getString(
                when (searchParams.newNumberType) {
                    "INN_NUMBER" -> 2131953132
                    "STS_NUMBER" -> 2131953133
                    "DRIVER_NUMBER" -> 2131953126
                    else -> 2131953133
                }
            )
        } else if (!searchParams.number.isBlank()) {
            stringProvider.getString(2131953127)
        } else {
            stringProvider.getString(2131953132)
        }
        // The STS-without-plate description applies only when there is no extra INN. The combined
        // description needs both an INN and a non-blank number.
        val description = stringProvider.getString(
            if (searchParams.newNumberType == "STS_NUMBER" && !searchParams.hasVehiclePlate && searchParams.extraInnNumber == null) 2131953110
            else if (searchParams.extraInnNumber != null && !searchParams.number.isBlank()) 2131953114
            else 2131953105
        )
        viewState.showDetails(
            if (searchParams.newNumberType == "STS_NUMBER" && !searchParams.hasVehiclePlate && searchParams.extraInnNumber == null) 2131953103
            else 2131953104,
            details,
            title,
            description
        )
        // An unrecognized number type gives no search type, so the event is sent without a "type"
        // entry.
        val searchType = when (searchParams.newNumberType) {
            "INN_NUMBER" -> EventTracker.SearchType.INN_NUMBER
            "STS_NUMBER" -> EventTracker.SearchType.STS_NUMBER
            "DRIVER_NUMBER" -> EventTracker.SearchType.DRIVER_NUMBER
            else -> null
        }
        val params = LinkedHashMap<String, Any>().apply {
            if (searchType != null) put("type", searchType.value)
        }
        // This event is sent on every first attach. The extra logEvent fires only for INN
        // searches.
        analytics.sendEvent(params, 2131952202)
        if (searchType == EventTracker.SearchType.INN_NUMBER) analytics.logEvent(2131952203)
    }

    // Opens the payment screen for the route type, or else for the searched document type
    fun openNextScreen() {
        val paymentType = routeType
        if (paymentType != null) {
            // Each route type closes this screen before opening its destination, and the method
            // returns without checking the number type.
            when (paymentType) {
                PaymentType.FINE -> {
                    navigator.closeCurrentScreen()
                    navigator.transaction().openFines(NavArgs())
                }
                PaymentType.TAX -> {
                    navigator.closeCurrentScreen()
                    navigator.transaction().openTaxes(TaxesArgs())
                }
                PaymentType.ROAD -> {
                    navigator.closeCurrentScreen()
                    navigator.transaction().openRoads(RoadsArgs(null))
                }
            }
            return
        }
        val type = searchParams.newNumberType
        if (type == "DRIVER_NUMBER") {
            navigator.closeCurrentScreen()
            navigator.transaction().openFines(NavArgs())
            return
        }
        // An STS number with a plate goes to fines. Without a plate, it opens roads and then also
        // starts finesFlow.
        if (type == "STS_NUMBER") {
            if (searchParams.hasVehiclePlate) {
                navigator.closeCurrentScreen()
                navigator.transaction().openFines(NavArgs())
                return
            }
            navigator.closeCurrentScreen()
            navigator.transaction().openRoads(RoadsArgs(null))
            finesFlow.start()
            return
        }
        // Any other number type, including INN_NUMBER, falls through to taxes.
        navigator.closeCurrentScreen()
        navigator.transaction().openTaxes(TaxesArgs())
    }

}

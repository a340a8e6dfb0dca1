/*
 * Keeps the extra-service selections for a payment screen in two shared flows and routes user
 * actions on a service item to the matching handler. Every list change follows the same pattern:
 * read the current value with first(), build a new list, then emit it back to the flow.
 * handleAction resolves the service from a freshly loaded config, then either launches work in the
 * injected scope or builds MarketScreenArgs and passes them to onResult. Three listeners are
 * registered with the registry while the object is constructed, each given this instance.
 */
package unnamed

import android.os.BadParcelableException
import android.os.Build
import android.os.Bundle
import androidx.core.os.BundleCompat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import ru.syredex.android.common.entities.extraservice.ExtraService
import ru.syredex.android.common.entities.extraservice.ExtraServicesConfig
import ru.syredex.android.common.entities.extraservice.ExtraTextConfigs
import ru.syredex.android.payment.usecase.ServiceInfo
import ru.syredex.android.prepay.revolution.extraservices.marketscreen.MarketScreenArgs

class ExtraServicesViewModel(
    reviewListenerRegistry: ReviewListenerRegistry,
    private val repository: TaxDocumentView,
    private val scope: CoroutineScope,
    private val resourceProvider: ResourceFormatter,
    private val analytics: AnalyticsTracker,
    private val configLoader: suspend () -> ExtraServicesConfig,
    private val servicesFlow: MutableSharedFlow<List<ServiceInfo>>,
    private val marketServicesFlow: MutableSharedFlow<List<ServiceInfo>>,
    private val sourceId: Int,
    private val onResult: (MarketScreenArgs) -> Unit,
    private val marketTypeProvider: () -> PaymentType
) {

    /**
     * Must be assigned before a KEY_FAG action arrives, since that branch reads it and would throw
     * UninitializedPropertyAccessException otherwise.
     */
    lateinit var extraTextConfigs: ExtraTextConfigs

    /**
     * The three registrations run in declaration order during construction, each with a null first
     * argument; only redirectState is read again, for its key.
     */
    private val serviceInfoState = reviewListenerRegistry.registerListener(null, BundleStateRestorer(this))
    private val redirectState = reviewListenerRegistry.registerListener(null, RedirectStateRestorer(this))
    private val mutationState = reviewListenerRegistry.registerListener(null, ArgumentsReceiver(this))

    private suspend fun addServiceIfAbsent(serviceInfo: ServiceInfo) {
        // first() suspends until the shared flow has a value, so every helper here waits for an
        // initial emission.
        val currentServices = servicesFlow.first()
        val alreadyExists = currentServices.any { it.id == serviceInfo.id }

        if (!alreadyExists) {
            // List plus Set appends the element, so the new service lands at the end; a service
            // whose id is already present is skipped and nothing is emitted.
            val updatedServices = currentServices + setOf(serviceInfo)
            servicesFlow.emit(updatedServices)
        }
    }

    private suspend fun findServiceInfoById(id: String): ServiceInfo? =
        servicesFlow.first().find { it.id == id }

    private suspend fun findServiceInfoInConfig(extraService: ExtraService): ServiceInfo? =
        servicesFlow.first().find { it.id == extraService.id }

    private suspend fun removeService(id: String) {
        val currentList = servicesFlow.first()

        // Emitting only when the id is present keeps collectors from seeing an unchanged list.
        if (currentList.any { it.id == id }) {
            val updatedList = currentList.filter { it.id != id }
            servicesFlow.emit(updatedList)
        }
    }

    private suspend fun updateServiceInfos(serviceInfo: ServiceInfo) {

        val currentServices = servicesFlow.first()

        // Only the option is taken from the argument; every other field of the matching item is
        // kept. If no id matches, the mapped list equals the current one and nothing is emitted.
        val updatedList = currentServices.map { item ->
            if (item.id == serviceInfo.id) {
                item.copy(option = serviceInfo.option)
            } else {
                item
            }
        }

        // Compared against a fresh read of the flow, not the snapshot above
        if (updatedList.toSet() != servicesFlow.first().toSet()) {
            servicesFlow.emit(updatedList)
        }
    }

    private suspend fun updateMarketServiceInfos(serviceInfo: ServiceInfo) {
        val currentServices = marketServicesFlow.first()

        val updatedList = currentServices.map { item ->
            if (item.id == serviceInfo.id) {
                item.copy(option = serviceInfo.option)
            } else {
                item
            }
        }

        // Compared against a fresh read of the flow, not the snapshot above
        if (updatedList.toSet() != marketServicesFlow.first().toSet()) {
            marketServicesFlow.emit(updatedList)
        }
    }

    private suspend fun findServiceInfoFromState(service: ExtraService): ServiceInfo? {
        // Reads the market flow, not servicesFlow, so the selection shown on the market screen
        // comes from the market list.
        return marketServicesFlow.first().find { it.id == service.id }
    }

    suspend fun handleAction(vo: ExtraServiceVo, data: Bundle) {
        // requireNotNull throws IllegalArgumentException when KEY_DATA is missing or not a
        // FeedbackTab; API 33 and later use the typed getSerializable overload.
        val action = requireNotNull(
            if (Build.VERSION.SDK_INT >= 33) {
                data.getSerializable("KEY_DATA", FeedbackTab::class.java)
            } else {
                data.getSerializable("KEY_DATA") as? FeedbackTab
            }
        )

        // The config is loaded on every call, and first() throws NoSuchElementException when no
        // service has vo.serviceId.
        val config = configLoader()
        val service = config.extraServices.first { it.id == vo.serviceId }

        when (action) {
            FeedbackTab.KEY_CONTOUR -> {
                // Each launched branch returns at once; its work runs in the injected scope.
                scope.launch(block = ExtraServiceAboutInvoker(this, service))
            }
            FeedbackTab.KEY_ANSWERS -> {
                scope.launch(block = ExtraServiceClickContinuation(this, service))
            }
            FeedbackTab.KEY_AGREEMENT_PROVIDER -> {
                val serviceInfo = try {
                    // The bundle needs a class loader that can see ServiceInfo before it is
                    // unparceled. A BadParcelableException is rethrown as an
                    // IllegalStateException that keeps it as the cause.
                    data.classLoader = ServiceInfo::class.java.classLoader
                    BundleCompat.getParcelable(data, "key_service_info", ServiceInfo::class.java)
                } catch (e: BadParcelableException) {
                    throw IllegalStateException("Unable to read service info", e)
                }
                // The !! throws NullPointerException when the bundle has no key_service_info
                // entry.
                scope.launch(block = ClickOptionCoroutine(this, serviceInfo!!, service))
            }
            FeedbackTab.KEY_FAG -> {
                analytics.logWarning(sourceId, service.id)

                // This mapping must cover every PaymentType value, since when is used as an
                // expression; FINE and ROAD both map to the FINE charge type.
                val type = when (marketTypeProvider()) {
                    PaymentType.TAX -> MarketScreenArgs.ServiceChargeType.TAX
                    PaymentType.FINE, PaymentType.ROAD -> MarketScreenArgs.ServiceChargeType.FINE
                }

                val additionalInfo = MarketScreenArgs.AdditionalInfo(
                    selectedService = findServiceInfoFromState(service),
                    showAddedButton = vo.isAdded,
                    extraTextConfigs = extraTextConfigs
                )

                onResult.invoke(
                    MarketScreenArgs(
                        serviceId = service.id,
                        type = type,
                        additionalInfo = additionalInfo,
                        requestKey = redirectState.key,
                        extraAnalyticsParams = analytics.getParams()
                    )
                )
            }
        }
    }
}

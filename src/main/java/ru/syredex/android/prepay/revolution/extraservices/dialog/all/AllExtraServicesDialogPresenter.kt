/*
 * Shows a dialog that lists extra services in two groups, renewable ones and all others, with
 * optional theme filter tags above them. On first view attach it sends the selected and available
 * service lists from the arguments into two event flows. It then keeps only services that have a
 * theme, sorts them, and starts rendering. Rendering combines both flows and rebuilds the whole
 * item list whenever either one emits, so a selection change redraws the list without filtering
 * again. A helper view model is built over the same flows, view state and scope, and is given
 * lambdas that re-render the stored services and return the current tags.
 */
package ru.syredex.android.prepay.revolution.extraservices.dialog.all

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import ru.syredex.android.R
import ru.syredex.android.common.entities.extraservice.ExtraService
import ru.syredex.android.common.mvp.moxy.coroutine.BaseCoroutinePresenter
import ru.syredex.android.payment.usecase.ServiceInfo
import ru.syredex.android.prepay.revolution.extraservices.ExtraServicesLayout
import unnamed.AnalyticsTracker
import unnamed.ArgsHolder
import unnamed.BindingHelper
import unnamed.DispatcherProvider
import unnamed.ExtraServicesArgs
import unnamed.ExtraServicesViewModel
import unnamed.HeaderItem
import unnamed.ResourceFormatter
import unnamed.ResultRegistry
import unnamed.ReviewListenerRegistry
import unnamed.SavedArgsHolder
import unnamed.ServiceComparator
import unnamed.createEventFlow
import moxy.presenterScope
import unnamed.setActionButton

class AllExtraServicesDialogPresenter(
    dispatchers: DispatcherProvider,
    private val analytics: AnalyticsTracker,
    private val resources: ResourceFormatter
) :
    BaseCoroutinePresenter<AllExtraServicesDialogView>(dispatchers),
    ArgsHolder<ExtraServicesArgs> by SavedArgsHolder<ExtraServicesArgs>(),
    ReviewListenerRegistry by ResultRegistry(AllExtraServicesDialogPresenter::class.java.name) {
    /**
     * Holds the themed, sorted list built in onFirstViewAttach; the helper's action lambda
     * re-renders from this field.
     */
    private var services: List<ExtraService> = emptyList()
    /**
     * Stays empty unless themes exist and at least four services have a theme.
     */
    private var tagItems: List<FilterTag> = emptyList()
    /**
     * Kept so each new showServiceList call can cancel the previous collection; otherwise two
     * combines would both push items to the view.
     */
    private var serviceListJob: Job? = null

    private val selectedFlow = createEventFlow<List<ServiceInfo>>()
    private val availableFlow = createEventFlow<List<ServiceInfo>>()

    /**
     * The lambdas read services and tagItems when they are called, not at construction, so they
     * see values assigned later.
     */
    private val presenterHelper: ExtraServicesViewModel =
        ExtraServicesViewModel(
            this, viewState, presenterScope, resources, analytics, args = { args.servicesData },
            selectedServicesFlow = selectedFlow,
            availableServicesFlow = availableFlow,
            showAdsTextRes = R.string.main__ads_text_2,
            actionRef = { showServiceList(services) },
            itemClickRef = { tagItems }
        )

    fun showServiceList(list: List<ExtraService>) {
        // The removal label comes from the argument text configs and falls back to the common
        // remove string.
        val text = args.textConfigs?.removeText ?: resources.getString(R.string.common__remove)

        serviceListJob?.cancel()
        serviceListJob = presenterScope.launch {
            // combine produces nothing until both flows have emitted at least once; after that,
            // any emission from either flow rebuilds the list.
            combine(selectedFlow, availableFlow) { selected, available ->
                val renewServices = list.filter { it.isRenewable }
                // Everything that is not renewable; both groups keep the order of the list passed
                // in.
                val otherServices = list - renewServices
                // The same display params are applied to every item in both groups.
                val displayParams = ExtraServicesLayout.DisplayParams(
                    ExtraServicesLayout.DisplayVariant.MEDIUM,
                    0,
                    false,
                    null,
                    2131166557
                )
                val items = buildList<Any> {
                    if (renewServices.isNotEmpty()) {
                        add(HeaderItem(resources.getString(R.string.prepay_revolution__extra_service_renew_services_title)))
                        addAll(
                            renewServices.map { service ->
                                val isSelected = selected.any { it.id == service.id }
                                BindingHelper.createServiceItem(service, isSelected,
                                    available.firstOrNull { it.id == service.id }, text, displayParams)
                            }
                        )
                    }
                    if (otherServices.isNotEmpty()) {
                        // Example: enabled args and no renewable services give the "included
                        // services" title; with any renewable service, the plural title is chosen
                        // by count, e.g. the form for 3 when three other services remain.
                        val headerText = if (args.isEnabled && renewServices.isEmpty()) {
                            resources.getString(R.string.prepay_revolution__extra_service_included_services_title)
                        } else {
                            resources.getPlural(
                                R.plurals.prepay_revolution__extra_service_renew_other_services_title,
                                otherServices.size
                            )
                        }

                        add(HeaderItem(headerText))
                        addAll(
                            otherServices.map { service ->
                                val isSelected = selected.any { it.id == service.id }
                                BindingHelper.createServiceItem(service, isSelected,
                                    available.firstOrNull { it.id == service.id }, text, displayParams)
                            }
                        )
                    }
                }
                // The whole list is replaced on each emission.
                viewState.setupServices(items)
                // Runs in its own coroutine, so the combine transform returns without waiting for
                // it.
                presenterScope.launch {
                    setActionButton()
                }
            }.collect()
        }
    }

    override fun onFirstViewAttach() {
        args.also { each ->
            presenterHelper.also { it.extraTextConfigs = each.textConfigs }
                viewState.setupListeners()
                viewState.initAdapters()
            // Each emission runs in its own coroutine; the render started below waits in combine
            // until both values are present.
            presenterScope.launch {
                selectedFlow.emit(args.selectedServices)
            }
            presenterScope.launch {
                availableFlow.emit(args.availableServices)
            }

            // Services without a theme are dropped before sorting.
            services = each.servicesData.services
                .filter { it.theme != null }
                .sortedWith(ServiceComparator())
            showServiceList(services)

            each.servicesData.themes?.also { themes ->
                if (each.servicesData.services.count { it.theme != null } >= 4) {
                    val items = buildList {
                        add(
                            FilterTag(
                                resources.getString(R.string.common__all_filter),
                                true,
                                true
                            )
                        )
                        addAll(
                            themes.map {
                                FilterTag(it, false, false)
                            }
                        )
                    }
                    tagItems = items
                    viewState.setupTags(tagItems)
                }
            }

            analytics.setEnabled(each.isEnabled)
        }

    }

    /**
     * isSelected is mutable, so a tag's selection can change without building a new list.
     */
    data class FilterTag(val title: String, val isAllItem: Boolean, var isSelected: Boolean) {
        // String form is labelled "Tag"
        override fun toString(): String =
            "Tag(title=$title, isAllItem=$isAllItem, isSelected=$isSelected)"
    }
}

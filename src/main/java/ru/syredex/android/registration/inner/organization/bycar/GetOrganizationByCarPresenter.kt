/*
 * Runs a registration step that looks up the organization tied to a car and offers to add it. On
 * first attach it tracks a show event, reads a feature flag inside a coroutine, and only then
 * loads the organization by car id. A response with an organization fills the screen. A response
 * without one, a load error, a retry click and a finished add all end in navigateAfterAdd, which
 * hides the screen and routes by flow type. Adding sends fields of the organization kept from the
 * load.
 */
package ru.syredex.android.registration.inner.organization.bycar

import android.os.Bundle
import dw.GetOrganizationByCarUseCase
import es.RegistrationParams
import fy.GetOrganizationByCarView
import hy.AddOrganizationUseCase
import kotlinx.coroutines.launch
import unnamed.FeatureToggles as FeatureManager
import unnamed.EventTracker as AnalyticsManager
import no.StringProvider
import ru.syredex.android.R
import ru.syredex.android.common.entities.Organization
import ru.syredex.android.common.mvp.BasePresenter
import ru.syredex.android.common.mvp.moxy.coroutine.BaseCoroutineWithRxPresenter
import ru.syredex.android.common.network.response.OrganizationByCarResponse
import rx.FlowType
import unnamed.DispatcherProvider as CoroutineDispatcherProvider
import sl.scopeFor
import sn.Navigator

class GetOrganizationByCarPresenter(
        coroutineDispatcherProvider: CoroutineDispatcherProvider,
        private val addOrganizationUseCase: AddOrganizationUseCase,
        private val getOrganizationByCarUseCase: GetOrganizationByCarUseCase,
        private val analyticsManager: AnalyticsManager,
        private val featureManager: FeatureManager,
        private val navigator: Navigator,
        private val stringProvider: StringProvider
) : BaseCoroutineWithRxPresenter<GetOrganizationByCarView>(coroutineDispatcherProvider) {

    private var carId: Long = 0
    private var flowType: FlowType = FlowType.ADD
    private var isFeatureEnabled: Boolean = false
    private var isAddOrganization: Boolean = false
    private var openNotificationSettings: Boolean = false
    /**
     * Assigned only when a load returns a non-null organization, so onAddClick must run only after
     * that.
     */
    private lateinit var organization: Organization

    fun readArguments(bundle: Bundle?) {
        // A null bundle leaves carId at 0 and both booleans false.
        carId = bundle?.getLong("argument_car_id") ?: 0
        flowType = FlowType.find(bundle?.getString("argument_type"))
        isAddOrganization = bundle?.getBoolean("argument_is_add_organization") ?: false
        openNotificationSettings =
                bundle?.getBoolean("argument_open_notification_settings") ?: false
    }

    override fun onFirstViewAttach() {
        trackEvent(R.string.event_registration_get_organization_by_car_screen_show)
        scopeFor(this).launch {
            // Decides whether the registration flow continues to the driver licence screen
            isFeatureEnabled = featureManager.isEnabled(322)
            // Started after the flag is read in the same coroutine, so load outcomes route with
            // the fetched flag value.
            loadOrganizationByCar()
        }
    }

    private fun loadOrganizationByCar() {
        loadInteract(getOrganizationByCarUseCase, carId) { interact -> onLoadInteract(interact) }
    }

    private fun onLoadInteract(interact: BasePresenter.LoadInteraction<OrganizationByCarResponse>) {
        interact.doOnStart(false) { onLoadStarted() }
        interact.doOnSuccess(false) { onLoadSuccess(it) }
        interact.doOnError(false) { onLoadError(it) }
    }

    private fun onLoadStarted() {
        viewState.showLoading()
    }

    private fun onLoadSuccess(it: OrganizationByCarResponse) {
        val organization = it.organization
        if (organization != null) {
            this.organization = organization
            viewState.showOrganization(it.title.orEmpty(), it.subtitle.orEmpty(), it.details)
            viewState.showContent()
            viewState.hideLoading()
        } else {
            // A null organization skips this screen entirely instead of showing empty content.
            navigateAfterAdd()
        }
    }

    private fun onLoadError(it: Throwable) {
        // A failed lookup moves on the same way as an empty result.
        navigateAfterAdd()
    }

    fun onAddClick() {
        trackEvent(R.string.event_registration_get_organization_by_car_add_click)
        actionInteract(
                addOrganizationUseCase,
                AddOrganizationUseCase.Params(
                        organization.code,
                        organization.inn,
                        organization.ogrn,
                        organization.directorFullName,
                        organization.directorPosition
                )
        ) {
            onAddInteract(it)
        }
    }

    fun onRetryClick() {
        // Moves on without reloading and without calling the add use case.
        navigateAfterAdd()
    }

    private fun onAddInteract(interact: BasePresenter.ActionInteraction) {
        interact.doOnSuccess { onAddFinished() }
    }

    private fun onAddFinished() {
        navigateAfterAdd()
    }

    private fun navigateAfterAdd() {
        viewState.hideContent()
        viewState.hideLoading()
        // ADD exits and reopens the add flow. REGISTRATION opens the driver licence screen without
        // exiting when the flag is on, and otherwise exits and reopens the registration flow. Both
        // reopen paths pass the car id and the notification-settings choice read from the
        // arguments.
        when (flowType) {
            FlowType.ADD -> {
                // Leaves this screen before opening the next one through the add router.
                navigator.exit()
                navigator.addRouter()
                        .open(RegistrationParams(carId, openNotificationSettings))
            }
            FlowType.REGISTRATION -> {
                if (isFeatureEnabled) {
                    openAddDlScreen(isAddOrganization, carId)
                } else {
                    navigator.exit()
                    navigator.registrationRouter()
                            .open(RegistrationParams(carId, openNotificationSettings))
                }
            }
        }
    }

    private fun openAddDlScreen(isAdd: Boolean, carId: Long) {
        // Reached only from the REGISTRATION branch, so the flow type passed is fixed rather than
        // read from state.
        navigator.registrationRouter()
                .openAddDriverLicense(
                        FlowType.REGISTRATION,
                        stringProvider.getString(R.string.event_add_dl_screen_from_registration),
                        isAdd,
                        true,
                        carId,
                )
    }

    private fun trackEvent(eventId: Int) {
        analyticsManager.track(eventId)
    }

    fun showDetails() {
        viewState.showDetails()
    }
}

/*
 * Handles a tap on an extra service. When findServiceInfoInConfig returns an error, it logs a
 * failure and shows the service details with configured or default button labels. Otherwise it
 * adds the service's info from state and logs the service with its price.
 */
package unnamed

import ru.syredex.android.common.entities.extraservice.ExtraService
import ru.syredex.android.payment.usecase.ServiceInfo

private suspend fun ExtraServicesViewModel.extraServiceClick(extraService: ExtraService) {
    val serviceAlias = extraService.id
    val error = findServiceInfoInConfig(extraService)

    if (error != null) {
        analytics.logFailure(sourceId, serviceAlias)

        // Each label falls back to a string resource when there is no text config or the label is
        // unset.
        val okText = extraTextConfigs?.okButtonText ?: resourceProvider.getString(R.string.extra_services_details_button_ok)
        val cancelText = extraTextConfigs?.cancelButtonText ?: resourceProvider.getString(R.string.common_cancel)

        repository.showDetails(ServiceDetails(serviceAlias, extraService.title, extraService.description, okText, cancelText), mutationState.value)
    } else {
        // Returns early, adding and logging nothing, when the state holds no info for this
        // service.
        val serviceInfo = findServiceInfoFromState(extraService) ?: return
        val servicePrice = serviceInfo.option
        val newServiceInfo = ServiceInfo(serviceAlias, servicePrice, extraService.isEnabled)

        addServiceIfAbsent(newServiceInfo)
        analytics.logError(sourceId, serviceAlias, servicePrice)
    }
}

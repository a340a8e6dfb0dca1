/*
 * Applies the outcome of an extra-service dialog to the view model. It reads the service id and
 * info from the dialog result and compares them with the service the model already holds.
 * Depending on that comparison, it removes, updates or adds the service. Any applied change
 * updates the market service infos first and then the regular ones.
 */
package unnamed

import ru.syredex.android.payment.usecase.ServiceInfo

class ExtraServiceClickContinuation2(
    private val presenter: ExtraServicesViewModel,
    private val clickHelper: ExtraServiceDialogResult
) {
    suspend operator fun invoke() {
        val serviceId = clickHelper.serviceId
        val serviceInfo = clickHelper.serviceInfo
        val old = presenter.findServiceInfoById(serviceId)
        if (old != null) {
            // A null info for a service that is already known means removal.
            if (serviceInfo == null) {
                presenter.removeService(serviceId)
            } else if (old.option != serviceInfo.option) {
                presenter.updateMarketServiceInfos(serviceInfo)
                presenter.updateServiceInfos(serviceInfo)
            }
        } else {
            // For an unknown service with no info, one is built from the dialog's option id and
            // renewal flag.
            if (serviceInfo == null) {
                val info = ServiceInfo(
                    serviceId = serviceId,
                    option = clickHelper.optionId,
                    isAutoRenewal = clickHelper.isRenew
                )
                presenter.updateMarketServiceInfos(info)
                presenter.updateServiceInfos(info)
            } else {
                presenter.addServiceIfAbsent(serviceInfo)
                presenter.updateMarketServiceInfos(serviceInfo)
                presenter.updateServiceInfos(serviceInfo)
            }
        }
    }

}

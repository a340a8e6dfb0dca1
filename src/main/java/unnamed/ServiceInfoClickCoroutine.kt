/*
 * Handles a tap on a service's info. It logs an analytics event and then checks the selected
 * services. Only when this service is not selected and has extra info does it ask the view to show
 * that info's title and text.
 */
package unnamed

import ru.syredex.android.prepay.revolution.paymethods.PayMethodsPresenter

class ServiceInfoClickCoroutine(private val presenter: PayMethodsPresenter, private val serviceInfo: ServiceInfoVO) {
    suspend operator fun invoke() {
        val extraInfo = serviceInfo.extraInfo
        presenter.analytics.trackServiceInfoClick()

        val selectedServices = presenter.selectedServicesIdsFlow.k()
        val isSelected = selectedServices.any { it.id == serviceInfo.serviceID }
        if (!isSelected && extraInfo != null) {
            (presenter.getViewState() as PayMethodsView).showServiceInfo(TotalInfo2(extraInfo.title, extraInfo.text))
        }
    }
}

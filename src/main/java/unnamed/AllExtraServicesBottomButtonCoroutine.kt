/*
 * Sends the presenter's current selected and available values (the first emission of each flow)
 * and its preselected services as one full result, then closes the dialog.
 */
package unnamed

import kotlinx.coroutines.flow.first
import ru.syredex.android.prepay.revolution.extraservices.dialog.all.AllExtraServicesDialogPresenter

suspend fun onClickBottomButton(presenter: AllExtraServicesDialogPresenter) {
    presenter.viewState.sendResult(
        ExtraServicesResult(
            selected = presenter.selectedFlow.first(),
            available = presenter.availableFlow.first(),
            preselectedServices = presenter.viewModelState.preselectedServices,
            fullResult = true
        )
    )
    presenter.viewState.closeDialog()
}

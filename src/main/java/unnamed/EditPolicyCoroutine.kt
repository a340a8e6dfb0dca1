/*
 * Sends the edited policy through resourceProvider while a progress indicator is shown. On success
 * it clears loading and reloads the policy in presenterScope. On failure it prints the stack trace
 * and shows the error as a bundle.
 */
package unnamed

import kotlinx.coroutines.launch
import moxy.presenterScope
import ru.syredex.android.osago.policy.info.OsagoPolicyInfoPresenter

internal suspend fun OsagoPolicyInfoPresenter.editPolicyCoroutine(currentPolicy: OsagoProductPolicyScreenModel, lastName: String, firstName: String, beginDate: String) {
    viewState.showProgress()

    // The begin date is parsed as dd.MM.yyyy. If parsing returns null, 0L is sent as the start
    // time.
    val includeResult =
        resourceProvider.editPolicy(EditOsagoPolicyInteractor.EditParams(vehiclePlate.normalizePlate(), currentPolicy, lastName, firstName, DateTimeHelper.parseDate(beginDate, "dd.MM.yyyy")?.time ?: 0L))

    when (includeResult) {
        is Result2.Success -> {
            viewState.hideProgress()
            viewState.setLoading(isLoading = false)
            presenterScope.launch { loadPolicy(currentPolicy.id) }
        }
        is Result2.Failure -> {
            val error = includeResult.error as Exception

            error.printStackTrace()
            viewState.hideProgress()
            viewState.showError(error.errorToBundle())
        }
    }
}

/*
 * Asks the policy API to invalidate a policy by its number and passes the outcome to the view. On
 * success it logs analytics and then shows the invalidation dialog; on failure it shows an error.
 */
package unnamed

import ru.syredex.android.feed.osagonotifications.dialogs.info.OsagoInfoPresenter
import ru.syredex.android.osago.settings.entity.InvalidatePolicyRequest

private suspend fun OsagoInfoPresenter.invalidatePolicy(policyNumber: String) {
    policyInteractor.api.invalidatePolicy(InvalidatePolicyRequest(policyNumber)).let { result ->
        when (result) {
            is Result.Success -> {
                analytics.logInvalidateSuccess()
                viewState.showInvalidatePolicyDialog()
            }
            is Result.Failure -> viewState.showInvalidationError()
        }
    }
}

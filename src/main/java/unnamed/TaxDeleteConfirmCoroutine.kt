/*
 * Deletes the presenter's current tax and drives its view through the outcome. Loading is shown
 * first; a failure becomes an Error shown on the view, while success refreshes the sync cache,
 * tells the view the tax is gone, and submits a built route.
 */
package unnamed

import ru.syredex.android.common.entities.Error
import ru.syredex.android.taxes.details.TaxDetailsPresenter

class TaxDeleteConfirmCoroutine(private val presenter: TaxDetailsPresenter) {
    suspend fun invokeSuspend() {
        (presenter.viewState as TaxDetailsView).showLoading()
        val repository = presenter.taxesRepository
        val taxId = presenter.currentTax().id.toString()
        val result = repository.deleteTax(taxId)
        if (result is Result2.Failure<*>) {
            val exception = result.error as Exception
            val numberFormat = AppUtils.numberFormat
            // An ApiException gives code 0 with its message, or an empty string when that message
            // is null; any other exception gives code 1 with no text.
            val error = if (exception is ApiException) Error(0, exception.error.message ?: "") else Error(1, null)
            (presenter.viewState as TaxDetailsView).showError(error)
        } else if (result is Result2.Success<*>) {
            val syncManager = presenter.taxesSyncManager
            val routerBuilder = presenter.routerBuilder
            syncManager.refreshCache()
            (presenter.viewState as TaxDetailsView).onTaxDeleted()
            routerBuilder.prepare()
            RouterBuilder.submit(routerBuilder.build())
        } else {
            throw NoWhenBranchMatchedException()
        }
    }
}

/*
 * Loads one tax by id through the presenter's repository, keeps only the tax from the response,
 * and hands it to a step that writes it into the local tax table.
 */
package unnamed

import ru.syredex.android.taxes.details.movetopaid.MoveToPaidTaxPresenter

private class MoveTaxToPaidContinuation(
    private val presenter: MoveToPaidTaxPresenter,
    private val taxId: Long,
) {

    suspend fun run(): ApiResult<Unit> {
        // The id is sent as a string, and a failure keeps its error.
        val taxResult = when (val result = presenter.repository.getTax(taxId.toString())) {
            is ApiResult.Failure -> ApiResult.Failure(result.error)
            is ApiResult.Success -> ApiResult.Success(result.data.tax)
        }
        return taxResult
            .mapSuspend { tax ->
                presenter.database.taxDao().insert(listOf(tax.toDbModel()))
            }
    }
}

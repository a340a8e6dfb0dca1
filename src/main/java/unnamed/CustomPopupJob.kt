/*
 * A suspend job that loads the tax-list popup through the presenter's use case and shows it only
 * when the load succeeds.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

import ru.syredex.android.taxes.pager.TaxesPagerPresenter

class CustomPopupJob(
    private val presenter: TaxesPagerPresenter
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (val result = presenter.customPopupUseCase.loadPopup(ListKind.TAX_LIST)) {
            // A failed load shows no popup
            is LoadResult.Failure -> Unit
            is LoadResult.Success -> presenter.viewState.showPopup(result.data)
        }
    }
}

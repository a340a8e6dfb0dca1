/*
 * Loads the fine-list popup from the presenter's repository and shows it on the view state; on
 * failure nothing is shown.
 */
package unnamed

import ru.syredex.android.fines.pager.FinesPagerPresenter

class FinesPagerCustomPopupLoader(private val presenter: FinesPagerPresenter) {

    suspend fun load() {
        when (val result = presenter.fineRepository.loadPopup(ListKind.FINE_LIST)) {
            is LoadResult.Failure -> {
                // The error is ignored
            }
            is LoadResult.Success -> {
                presenter.viewState.showCustomPopup(result.data)
            }
        }
    }

}

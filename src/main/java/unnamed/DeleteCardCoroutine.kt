/*
 * Deletes the presenter's selected bank card through the card API. On failure it shows the error;
 * on success it clears the stored card, shows a success message and closes the view.
 */
package unnamed

import ru.syredex.android.R
import ru.syredex.android.profile.bankcard.ProfileBankCardPresenter

class DeleteCardCoroutine(
    private val presenter: ProfileBankCardPresenter
) {

    suspend fun run() {
        // With no card selected it returns at once, before the loading indicator is shown.
        val selectedCard = presenter.bankCard ?: return

        presenter.viewState.showLoading()

        when (val result = presenter.interactor.cardRepository.api.deleteCard(
            selectedCard.transactionId,
            presenter.cardCode
        )) {
            is Result.Failure -> presenter.viewState.run {
                hideLoading()
                showError(result.error.errorToBundle())
            }
            is Result.Success -> presenter.viewState.run {
                hideLoading()

                presenter.repository.updateCard(
                    null,
                    selectedCard.transactionId.toLong(),
                )

                showMessage(R.string.card_delete_success)
                close()
            }
        }
    }

}

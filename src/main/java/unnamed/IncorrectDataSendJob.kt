/*
 * Submits an incorrect-data report through the presenter. It shows progress and disables the
 * comment when OTHER is among the selected reasons. It then emits an event with the id, the type
 * and the result fields, calls the API, and shows either the error title or success followed by
 * dismissal.
 */
package unnamed

import ru.syredex.android.common.ui.dialog.incorrect.IncorrectDataPresenter
import ru.syredex.android.common.ui.dialog.incorrect.IncorrectDataResult

class IncorrectDataSendJob(private val presenter: IncorrectDataPresenter, private val result: IncorrectDataResult) {

    /**
     * A getter, so every use reads the presenter's current viewState.
     */
    private val viewState get() = presenter.viewState

    suspend fun execute() {

        viewState.showProgress()

        if (presenter.selectedReasons.contains(DisputeReason.OTHER)) {
            viewState.setCommentEnabled(false)
        }

        val args = presenter.args
        val message = mapOf(
            "id" to args.id,
            "type" to args.debtType.value,
            "from" to result.from,
            "userSelection" to result.userSelection,
            "uin" to result.uin,
        )
        presenter.router.sendEvent(message, 2131952132)

        val response = presenter.interactor.api.sendIncorrectData(presenter.args.id, presenter.args.debtType.value, result)

        when (response) {
            is Result.Failure -> {
                val error = response.exception
                // Only the title of the mapped error is shown to the user.
                val errorMessage = ErrorMessages.getErrorIconAndMessage(presenter.resources, error).title
                viewState.showError(errorMessage)
            }

            is Result.Success -> {
                viewState.showSuccess()
                viewState.dismiss()
            }

            else -> ErrorReporter.reportUnreachable()
        }
    }

}

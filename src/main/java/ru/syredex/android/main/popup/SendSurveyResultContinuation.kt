/*
 * Sends the answers collected for one popup through the presenter's survey repository and reports
 * the outcome on the presenter's view state. A failure shows an error message. A success shows a
 * confirmation and then switches the view to its empty state.
 */
package ru.syredex.android.main.popup

import ru.syredex.android.R
import ru.syredex.android.main.usecases.SendCustomPopupSurveyResultUseCase

import unnamed.Result2
import unnamed.zc2

class SendSurveyResultContinuation(
    val presenter: CustomBottomDialogPresenter,
    val popupData: CustomBottomDialog.PopupData,
    val answers: ArrayList<BaseQuestionViewObject>
) : suspend (zc2) -> Unit {

    override suspend fun invoke(scope: zc2) {
        // The popup id and the answer list are wrapped into one SurveyResult, and the call
        // suspends until the repository returns.
        val result = presenter.sendSurveyResultUseCase.repository.sendSurveyResult(
            SendCustomPopupSurveyResultUseCase.SurveyResult(popupData.popupId, answers)
        )
        when (result) {
            is Result2.Failure -> {
                presenter.viewState.showMessage(presenter.app.getString(R.string.error_popup_survey_result_message))
            }
            is Result2.Success -> {
                presenter.viewState.showMessage(presenter.app.getString(R.string.success_custom_popup_survey_result_message))
                presenter.viewState.showEmpty()
            }
        }
    }
}

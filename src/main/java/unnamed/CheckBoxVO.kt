/*
 * Holds one checkbox's label, event and follow-up question type, plus mutable checked state.
 */
package unnamed

import ru.syredex.android.fines.list.dialog.HasNotMyFinePresenter

data class CheckBoxVO(
    val text: String,
    val event: String,
    val nextQuestionType: HasNotMyFinePresenter.QuestionType,
    var isChecked: Boolean = false,
)

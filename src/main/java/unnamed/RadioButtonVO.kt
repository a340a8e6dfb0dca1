/*
 * Holds one radio choice, with the question type it leads to and a mutable checked flag.
 */
package unnamed

import ru.syredex.android.fines.list.dialog.HasNotMyFinePresenter

internal data class RadioButtonVO(
    val text: Int,
    val event: String,
    val nextQuestionType: HasNotMyFinePresenter.QuestionType,
    var isChecked: Boolean
)

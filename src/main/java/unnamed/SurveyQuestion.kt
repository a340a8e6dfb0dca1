package unnamed

import android.os.Parcelable
import androidx.core.os.bundleOf

import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/** A popup's question answered by one of its radio options (RadioBlockPopupItem). */
@Parcelize
data class SurveyQuestion(
    val id: Int,
    val question: String,
    val options: List<SurveyOption>,
    val isNeedSpace: Boolean
) : Parcelable, Selectable {

    /** Marks the question as not answered when the survey is sent without it. */
    @IgnoredOnParcel
    var isError: Boolean = false

    override fun isBlank(): Boolean = options.none { it.isSelected }

    override fun updateError(isError: Boolean) {
        this.isError = isError
    }

    /** The question's id and the id of the chosen option, as EditTextVO packs its answer. */
    override fun toBundle(selectedKey: String, answerKey: String): Any =
        bundleOf(selectedKey to id, answerKey to options.filter { it.isSelected }.map { it.id })
}

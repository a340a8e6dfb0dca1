package unnamed

import android.os.Parcelable
import androidx.core.os.bundleOf

import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/** A popup's question answered by checkboxes (CheckBoxBlockPopupItem). */
@Parcelize
data class CheckBoxBlock(
    val id: Int,
    val question: String,
    val options: List<CheckBoxViewObject>,
    val withOtherOption: Boolean
) : Parcelable, Selectable {

    /** Marks the block as not answered when the survey is sent without it. */
    @IgnoredOnParcel
    var isError: Boolean = false

    override fun isBlank(): Boolean = options.none { it.isChecked }

    override fun updateError(isError: Boolean) {
        this.isError = isError
    }

    /** The block's id and the ids of the checked options, as EditTextVO packs its answer. */
    override fun toBundle(selectedKey: String, answerKey: String): Any =
        bundleOf(selectedKey to id, answerKey to options.filter { it.isChecked }.map { it.id })
}

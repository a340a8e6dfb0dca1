/*
 * Parcelable checkbox question block that is valid when any option is checked and answers with its
 * id and the checked option ids.
 */
package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CheckBoxBlockVO(
    val id: Int,
    val question: String,
    val options: ArrayList<CheckBoxViewObject>,
    override var isError: Boolean,
) : Parcelable, Selectable {

    /**
     * An empty option list counts as valid.
     */
    override fun isValid(): Boolean = options.isEmpty() || options.any { it.checked }

    override fun getAnswer(
        questionnaireTag: String,
        questionnaireTitle: String
    ): Any = mapOf(
        questionnaireTag to id,
        questionnaireTitle to options.filter { it.checked }
            .map { it.id }
    )
}

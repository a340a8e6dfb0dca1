/*
 * Holds one free-text question with the user's answer and error flag, and packs the answer into a
 * Bundle under keys the caller supplies.
 */
package unnamed

import android.os.Parcelable
import androidx.core.os.bundleOf
import kotlinx.parcelize.Parcelize

@Parcelize
data class EditTextVO(
    val id: Int,
    val question: String,
    val hint: String,
    var userInput: String,
    var isError: Boolean,
) : Selectable, Parcelable {

    override fun isBlank(): Boolean = userInput.isBlank()

    override fun updateError(isError: Boolean) {
        this.isError = isError
    }

    /**
     * The answer is sent as a one-item list: id 3 and input "abc" give selectedKey → 3 and
     * answerKey → ["abc"].
     */
    override fun toBundle(selectedKey: String, answerKey: String): Any {
        return bundleOf(
            selectedKey to id,
            answerKey to listOf(userInput)
        )
    }
}

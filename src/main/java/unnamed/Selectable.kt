package unnamed

/**
 * An answer block of a survey popup (EditTextVO): whether it is left blank, its error mark, and
 * its answer packed under the survey's keys.
 */
interface Selectable {

    fun isBlank(): Boolean

    fun updateError(isError: Boolean)

    fun toBundle(selectedKey: String, answerKey: String): Any
}

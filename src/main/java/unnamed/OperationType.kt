/*
 * Maps operation strings to constants.
 */
package unnamed

enum class OperationType(val value: String) {
    ADD("add"),
    REGISTRATION("registration");

    companion object {
        /**
         * A null or unrecognized string yields REGISTRATION instead of failing.
         */
        fun fromValue(value: String?) = OperationType.entries.firstOrNull { it.value == value } ?: REGISTRATION
    }
}

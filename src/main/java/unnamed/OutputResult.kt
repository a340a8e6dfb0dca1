package unnamed

/**
 * Computed result.
 */
data class OutputResult<T>(
    val result: Any?
) {

    companion object {

        /**
         * Return true if the value is neither a failure nor null.
         */
        @JvmStatic
        fun isValidResult(value: Any?): Boolean {
            // Any non-null value other than a ResultFailure is valid, even false.
            return value !is ResultFailure && value != null
        }
    }
}

package unnamed

/**
 * Holds only the message text, which alone decides equality.
 */
internal data class ErrorVO(
    val message: String
)

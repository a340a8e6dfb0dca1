package unnamed

/**
 * Throws NullPointerException with the message given: callers hand it a missing value's or view's
 * description ("value was null! ...", "Missing required view with ID: ...") and do not go on.
 */
object Logger3 {

    @JvmStatic
    fun error(message: String): Nothing = throw NullPointerException(message)

    @JvmStatic
    fun fail(message: String): Nothing = throw NullPointerException(message)

    @JvmStatic
    fun failNullValue(message: String): Nothing = throw NullPointerException(message)

    @JvmStatic
    fun reportError(message: String): Nothing = throw NullPointerException(message)

    @JvmStatic
    fun reportNullValue(message: String): Nothing = throw NullPointerException(message)

    @JvmStatic
    fun throwNullPointer(message: String): Nothing = throw NullPointerException(message)
}

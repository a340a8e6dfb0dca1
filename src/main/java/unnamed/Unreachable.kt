package unnamed

/**
 * A branch the server data should never lead to. Callers return with it, so the screen shows nothing
 * for such data instead of failing.
 */
object Unreachable {
    fun fail() = Unit
}

package unnamed

/**
 * What a result listener of a [ReviewListenerRegistry] is told besides the result bundle: the
 * request key the result came under.
 */
data class ResultContext(val requestKey: String)

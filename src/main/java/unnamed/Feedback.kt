package unnamed

/** Feedback requests: the screen a support request comes from (the splash's is SUPPORT). */
object Feedback {
    enum class ScreenSource { SUPPORT }
}

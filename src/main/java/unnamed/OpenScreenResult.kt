package unnamed

import io.flutter.plugin.common.MethodChannel

/**
 * The reply to an "open_screen" call sent to Flutter: success needs nothing; an error or a missing
 * Dart handler is reported (non-fatal) with the payload that was sent.
 */
class OpenScreenResult(
    private val payload: Map<String, Any?>,
    private val errorReporter: ErrorReporter,
) : MethodChannel.Result {
    override fun success(result: Any?) = Unit

    override fun error(code: String, message: String?, details: Any?) {
        errorReporter.reportError(
            Exception("open_screen, code=$code, message=$message, details=$details, payload=$payload"),
            true,
        )
    }

    override fun notImplemented() {
        errorReporter.reportError(Exception("Flutter method not implemented: open_screen"), true)
    }
}

package unnamed

import io.reactivex.exceptions.UndeliverableException
import io.reactivex.functions.Consumer

/**
 * RxJava's global error handler (App.onCreate sets it): errors no subscriber could take, such as
 * a failure after dispose, go to the sink instead of crashing the app. UndeliverableException is
 * unwrapped to the error it carries.
 */
class RxErrorHandler(private val sink: ErrorSink) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        sink.accept((error as? UndeliverableException)?.cause ?: error)
    }
}

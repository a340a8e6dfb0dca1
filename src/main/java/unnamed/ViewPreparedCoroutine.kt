/*
 * When loading is requested, fetches the pending message from the registration presenter. It
 * either shows the message through the presenter's error handler or launches
 * PendingMessageCoroutine to load again.
 */
package unnamed

import kotlinx.coroutines.launch
import ru.syredex.android.registration.RegistrationPresenter

internal class ViewPreparedCoroutine(
    private val shouldLoad: Boolean,
    private val presenter: RegistrationPresenter,
) {
    
    suspend operator fun invoke() {
        val internalErrorHandler = presenter.errorHandler

        // Load the pending message.
        // Show it through the handler when it is not blank, otherwise start a new load.
        suspend fun loadPendingAndUpdateViewIfSucceed(shouldLoad: Boolean){
            // With shouldLoad false, nothing is loaded or shown.
            if (!shouldLoad) {
                return
            }

            val message = presenter.loadPendingMessage()
            // Null, empty and whitespace-only messages all count as missing. The new load runs in
            // presenterScope, so this function does not wait for it.
            if (message.isNullOrBlank()) {
                presenter.presenterScope.launch {
                    PendingMessageCoroutine(presenter).invoke()
                }

            } else {
                internalErrorHandler.clear()
                internalErrorHandler.messages()
                    .show(message)
            }
        }

        loadPendingAndUpdateViewIfSucceed(shouldLoad)
    }
}

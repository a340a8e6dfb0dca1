/*
 * Shows a payment failure on the pay button view, but only when the screen config has no simple
 * pay button config or is itself null.
 */
package unnamed

import ru.syredex.android.common.ui.widget.ProgressPayButton
import ru.syredex.android.fines.details.FineDetailsPresenter

internal suspend fun FineDetailsPresenter.`PaymentButtonErrorSuspendLambda`(error: Throwable) {
    if (screenConfigLoader()?.simplePayButtonConfig == null) {
        // API errors show the server's message and code and are retryable. Any other error shows a
        // fixed string resource and is not. Either way, the button then switches to ERROR.
        when (error) {
            is ApiException -> {
                (viewState as PayButtonView).`showError`(
                    message = error.error.errorMessage,
                    code = error.error.errorCode,
                    isRetryable = true)
            }
            else -> (viewState as PayButtonView).`showError`(
                messageRes = 2131951849,
                isRetryable = false)
        }
        (viewState as PayButtonView).`setState`(state = ProgressPayButton.State.ERROR)
    }
}

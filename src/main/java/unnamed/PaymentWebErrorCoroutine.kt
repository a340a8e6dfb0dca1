/*
 * On a web payment load error, registers a job for the current payment and closes the view, but
 * only when a configured URL prefix matches.
 */
package unnamed

import ru.syredex.android.payment.web.PaymentWebPresenter

suspend fun PaymentWebPresenter.onError(failingUrl: String?) {
    // проверяем включена ли настройка
    val url = featureFlags.getConfig()
        .features?.fixVpnForWebPaymentSettings
        ?.get(config.payment.paymentUrl) ?: return

    // The prefix match ignores case; a null failingUrl returns early.
    if (failingUrl?.startsWith(url, true) != true) return

    paymentResponse?.let { registerJob(it.paymentId) }
    viewState.close()
}

package unnamed

import ru.syredex.android.prepay.revolution.paymethods.PayMethodsPresenter

/**
 * Отправляет текущее время в `refreshFlow` презентера при повторной попытке после ошибки.
 */
internal class RetryClickTimestampCoroutine(
    private val presenter: PayMethodsPresenter
) {

    suspend fun run() {
        // Each retry emits its click time, so successive emissions normally differ.
        val ts = System.currentTimeMillis()
        presenter.refreshFlow.emit(ts)
    }
}

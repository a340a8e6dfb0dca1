/*
 * Polls for a chain of widgets and reports each outcome to the collector. Each pass waits, fetches
 * the widget at the current URL on the repository's IO dispatcher, and emits an updated or error
 * state tagged with that URL. A progress widget that carries an update moves polling to its URL.
 * Any other widget, or one without an update, ends the loop.
 */
package unnamed

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import ru.syredex.android.feed.widget.banner.progress.BannerProgressItemWidget
import kotlin.math.min
import kotlin.math.pow
import kotlin.time.Duration.Companion.seconds

class PollWidgetCoroutine(
    private val update: BannerProgressItemWidget.Update,
    private val progressUpdates: ProgressUpdates
) {
    suspend operator fun invoke(collector: FlowCollector<ProgressUpdates.ImageLoadState>) {
        var retryCount = 0
        var currentUpdate = update
        var currentUrl = currentUpdate.url

        // After a failure the wait doubles from RETRY_BASE_DELAY, with the exponent capped at 5,
        // and is then limited to MAX_RETRY_DELAY. For example, retryCount 1, 2 and 3 give base×1,
        // ×2 and ×4, and any count of 6 or more gives base×32 before the limit applies.
        while (true) {
            // Вычисляем задержку
            val delayMillis = if (retryCount == 0) {
                // The first wait, and each wait after a success, uses the update's delay in
                // seconds, but never less than MIN_POLL_DELAY.
                maxOf(currentUpdate.delay.seconds, ProgressUpdates.MIN_POLL_DELAY)
            } else {
                (ProgressUpdates.RETRY_BASE_DELAY * 2.0.pow(min(retryCount - 1, 5)).toInt())
                    .coerceAtMost(ProgressUpdates.MAX_RETRY_DELAY)
            }

            // Ждем перед следующим запросом
            delay(delayMillis)

            // Загружаем следующий виджет
            val widgetRepository = progressUpdates.widgetRepository
            val result = withContext(widgetRepository.dispatchers.io()) {
                widgetRepository.getNextWidget(currentUrl)
            }

            when (result) {
                is Result.Success -> {
                    retryCount = 0 // Сбрасываем счетчик при успехе

                    val widget = result.success
                    collector.emit(
                        ProgressUpdates.ImageLoadState.UpdatedState(
                            originUrl = currentUrl,
                            image = widget
                        )
                    )

                    // Проверяем, нужно ли продолжать опрос
                    if (widget is BannerProgressItemWidget) {
                        // A progress widget with no update ends polling only after its state has
                        // been emitted.
                        currentUpdate = widget.update ?: break
                        currentUrl = currentUpdate.url
                        continue
                    } else {
                        // Останавливаем опрос, если получен не progress виджет
                        break
                    }
                }

                is Result.Failure -> {
                    // A failure retries the same URL. The loop has no retry limit and ends only
                    // through the success branch.
                    retryCount++
                    collector.emit(
                        ProgressUpdates.ImageLoadState.ErrorState(
                            originUrl = currentUrl,
                            error = result.error
                        )
                    )
                    // Продолжаем цикл для повторной попытки
                }
            }
        }
    }
}

/*
 * Records a story view by saving the given timestamp with the device uptime in the presenter's
 * stories read-stats store.
 */
package unnamed

import android.os.SystemClock
import ru.syredex.android.feed.FeedPresenter

class MakeStoriesOpenedCoroutine(
    private val presenter: FeedPresenter,
    private val timestampMillis: Long
) {
    suspend operator fun invoke() {
        // elapsedRealtime counts from boot, including deep sleep, so wall-clock changes do not
        // affect it.
        presenter.storiesUseCase.storiesReadStats.value.save(
            StoryInteractionEntity(
                viewedAt = timestampMillis,
                deviceUpTime = SystemClock.elapsedRealtime()
            )
        )
    }
}

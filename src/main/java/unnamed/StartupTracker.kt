package unnamed

import kotlinx.coroutines.withContext

/**
 * Reports slow activity starts. Finished events and each lifecycle state have their own time
 * threshold. (The Kotlin form of the decompiled StartupTrackerLambda, its track body.)
 */
class StartupTracker(
    val eventTracker: EventTracker,
    val dispatcherProvider: DispatcherProvider,
) {
    suspend fun track(event: ActivityEvent) = withContext(dispatcherProvider.io()) {
        when (event) {
            // Finished activities are reported only when elapsed exceeds 5000 ms.
            is ActivityEvent.Finished -> {
                val elapsed = event.timing.elapsed
                if (elapsed > 5000L) {
                    eventTracker.sendEvent(
                        mapOf("total_time" to elapsed.toString(), "activity_name" to event.activityName.toString()) +
                            buildParams(event.params),
                        2131952429
                    )
                }
            }

            is ActivityEvent.StateChanged -> {
                var total = event.timing.elapsed
                // Each lifecycle state has its own threshold for a slow start
                val (slow, eventName) = when (event.state) {
                    // Created states add createdDelay and use a 2000 ms threshold. For example,
                    // 1500 + 600 = 2100 is reported.
                    LifecycleState.CREATED_NO_STATE, LifecycleState.CREATED_WITH_STATE -> {
                        total += event.timing.createdDelay
                        (total > 2000L) to 2131952431
                    }
                    // STARTED adds startedDelay, while RESUMED uses elapsed alone. Both use a 1000 ms
                    // threshold and the same event id.
                    LifecycleState.STARTED -> {
                        total += event.timing.startedDelay
                        (total > 1000L) to 2131952430
                    }
                    LifecycleState.RESUMED -> (total > 1000L) to 2131952430
                }
                if (slow) {
                    // The fixed keys come first, and the parameters built from the event are added
                    // after them.
                    eventTracker.sendEvent(
                        mapOf(
                            "activity_state" to event.state.name,
                            "total_time" to total.toString(),
                            "activity_name" to event.activityName.toString()
                        ) + buildParams(event.params),
                        eventName
                    )
                }
            }
        }
    }

    companion object {
        /** The event's extra values as text; absent (null) values are left out. */
        @JvmStatic
        fun buildParams(params: Map<String, Any?>): Map<String, String> =
            params.filterValues { it != null }.mapValues { it.value.toString() }
    }
}

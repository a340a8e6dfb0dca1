package unnamed

/**
 * An activity start as the start tracer reports it to App, which hands it to StartupTracker:
 * either the activity reached a lifecycle state, or its start finished. params are extra values
 * sent along with the event.
 */
sealed class ActivityEvent {
    abstract val timing: TimingInfo
    abstract val activityName: String?
    abstract val params: Map<String, Any?>

    data class StateChanged(
        override val timing: TimingInfo,
        val state: LifecycleState,
        override val activityName: String?,
        override val params: Map<String, Any?> = emptyMap(),
    ) : ActivityEvent()

    data class Finished(
        override val timing: TimingInfo,
        override val activityName: String?,
        override val params: Map<String, Any?> = emptyMap(),
    ) : ActivityEvent()
}

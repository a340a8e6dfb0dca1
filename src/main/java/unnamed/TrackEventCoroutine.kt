/*
 * Emits the given tracking event into the tracker's event channel.
 */
package unnamed

import unnamed.EventTracker.TrackingEvent

public class TrackEventCoroutine(
	private val manager: EventTracker,
	private val event: TrackingEvent
) {
	public suspend fun run() {
		manager.eventChannel.emit(event)
	}
}

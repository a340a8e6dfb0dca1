/*
 * Immutable record pairing an event id, timestamp, view event type and optional structure.
 */
package unnamed

data class ContentCaptureEvent(
    val id: Int,
    val timestamp: Long,
    val type: ViewEvent,
    val structureCompat: VirtualViewStructure?
)

/*
 * This resolves a press after the initial down into a drag, an up or a cancel. It first awaits a
 * fling through FlingUtils, using the down time and a TouchSlopCallback over the stored offset. It
 * is a drag only if that call returns non-null and an offset is stored. Otherwise, it checks
 * whether the current event's first change went up, and consumes that change if so.
 */
package unnamed

class SubsequentPressResolution(
    val initialDown: Long,
    val pointerInputChange: OffsetRef
) {

    suspend operator fun invoke(
        scope: PointerAwaitScope
    ): PressOutcome {
        val velocityTracker = TouchSlopCallback(pointerInputChange)
        val onDragStopped = FlingUtils.awaitFling(
            scope,
            initialDown,
            velocityTracker
        )
        // The masked value equals the packed NaN/NaN pair when no offset was stored
        if (onDragStopped != null && 0x7fffffff7fffffffL and pointerInputChange.value != 9205357640488583168L) {
            return PressOutcome.Drag
        }
        val event = scope.currentEvent()
        val up = event.changes.firstOrNull()
        return if (PointerChangeChecks.changedToUp(up)) {
            up?.consume()
            PressOutcome.Up
        } else {
            PressOutcome.Cancel
        }
    }
}

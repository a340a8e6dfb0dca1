/*
 * Waits for a pointer down, updates the click count kept in the tracker, and decides whether the
 * input comes from a mouse. It then hands the gesture to mouse selection, or to single-click or
 * multi-click touch selection. The tracker keeps the previous change between calls, so each call's
 * count depends on the call before it.
 */
package unnamed

import android.view.InputEvent

class AwaitSelectionGesturesContinuation(
    private val tracker: ClickCounter,
    private val flow: RangeTracker,
    private val selectionUpdater: SelectionObserver
) {
    suspend operator fun invoke(
        scope: ViewHost
    ) {
        val downEvent = SelectionGestures.awaitDown(scope)
        val clickTracker = tracker
        val config = clickTracker.config
        val previousEvent = clickTracker.previousChange
        val changes = downEvent.changes

        val event = changes[0]
        // A down continues a click run only if it comes within the double-tap timeout of the
        // previous first change. For example, a previous change at 1000 ms, this one at 1200 ms
        // and a timeout of 300 ms give 200 < 300, so the distance is checked next.
        if (previousEvent != null && event.uptimeMillis - previousEvent.uptimeMillis < config.doubleTapTimeoutMillis()) {
            val slop =
                if (previousEvent.type == 2) config.touchSlop() * SlopConstants.mouseSlopMultiplier else config.touchSlop()
            val distanceFromPrevious = PackedOffset.distance(PackedOffset.minus(previousEvent.position, event.position))
            if (distanceFromPrevious < slop) {
                clickTracker.clicks++
            } else {
                clickTracker.clicks = 1
            }
        } else {
            clickTracker.clicks = 1
        }
        clickTracker.previousChange = event

        val adjustment = SelectionDefaults.adjustment

        // Every change has pointer type 2, or the event comes from a mouse (8194) or touchpad (1048584) source
        var isMouse = true
        for (change in changes) {
            if (change.type != 2) {
                val inputEvent: InputEvent? = downEvent.inputEvent()
                isMouse = if (inputEvent == null || !inputEvent.isFromSource(8194)) {
                    val otherEvent: InputEvent? = downEvent.inputEvent()
                    otherEvent != null && otherEvent.isFromSource(1048584)
                } else {
                    true
                }
                break
            }
        }

        // A mouse down whose buttons miss the 0x21 mask, or whose change is already consumed, does
        // nothing at all, because the touch branch below needs !isMouse.
        if (isMouse && (downEvent.buttons and 0x21) != 0 && changes.none { it.isConsumed() }) {
            SelectionGestures.handleMouseSelection(scope, flow, clickTracker, downEvent)
            return
        }
        if (!isMouse) {
            val clicks = clickTracker.clicks
            if (clicks == 1) {
                SelectionGestures.handleTouchSelection(scope, selectionUpdater, downEvent)
            } else {
                SelectionGestures.handleMultiClick(scope, selectionUpdater, downEvent, clicks)
            }
        }
    }
}

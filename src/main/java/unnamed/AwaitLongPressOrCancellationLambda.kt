package unnamed

/**
 * Watches pointer events until the gesture is released, consumed, leaves the
 * bounds or is deep-pressed, keeping [initialDown] and [currentDown] up to date.
 */
private suspend fun AwaitPointerEventScope.awaitLongPressOrCancellation(
    drag: Ref<Boolean>,
    initialDown: Ref<PointerInputChange>,
    currentDown: Ref<PointerInputChange?>
) {
    var finished = false
    while (!finished) {
        val event = awaitPointerEvent(PointerEventPass.Main)
        // The loop still finishes this iteration, including the Final-pass wait, before it stops.
        if (event.changes.all { it.changedToUp() }) {
            finished = true
        }
        if (event.changes.any { change ->
                change.isConsumed || run {
                    // the extended touch padding only applies to touch pointers
                    val paddingFactor = if (change.type == PointerType.Touch) 1f else 0f
                    val horizontalPadding = extendedTouchPadding.width * paddingFactor
                    val verticalPadding = extendedTouchPadding.height * paddingFactor
                    val x = change.position.x
                    val y = change.position.y
                    // Example: width 100 with padding 10 keeps x from -10 to 110 inside.
                    x < -horizontalPadding || x > size.width + horizontalPadding ||
                        y < -verticalPadding || y > size.height + verticalPadding
                }
            }
        ) {
            finished = true
        }
        // A classification of 2 marks a drag and ends the loop.
        if (event.classification == 2) {
            drag.value = true
            finished = true
        }
        // Consumption seen in the Final pass also ends the loop.
        val finalEvent = awaitPointerEvent(PointerEventPass.Final)
        if (finalEvent.changes.any { it.isConsumed }) {
            finished = true
        }
        if (event.isPointerUp(initialDown.value.id)) {
            // the tracked pointer went up: continue with another pressed pointer, if any
            val newPressed = event.changes.firstOrNull { it.pressed }
            if (newPressed != null) {
                initialDown.value = newPressed
                currentDown.value = newPressed
            } else {
                finished = true
            }
        } else {
            // This becomes null when the tracked pointer is missing from this event.
            currentDown.value = event.changes.firstOrNull {
                pointerIdsEqual(it.id, initialDown.value.id)
            }
        }
    }
}

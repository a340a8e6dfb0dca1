package unnamed

/**
 * The analytics session while the main screen lives (EventTracker keeps the session id with a
 * 30-minute sliding expiry): each return to the screen and its end count as activity, so the
 * session runs out 30 minutes after the user last left it.
 */
class AppSessionTracker(private val eventTracker: EventTracker) {

    fun resume() = eventTracker.refreshSessionExpiry()

    fun stop() = eventTracker.refreshSessionExpiry()
}

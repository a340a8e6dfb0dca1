/*
 * Nested class a builds a listener from the given scope and hands it, with the activity, to the
 * stored b. It then passes the scope and a cleanup built from the tracker and the listener to
 * mt8.a.
 */
package unnamed

import android.app.Activity

class WindowInfoTrackerImpl(
    factory: g0d,
    @JvmField val b: gxc,
    extraBackend: t0d
) : oxc {

    class a(
        private val c: WindowInfoTrackerImpl,
        private val d: Activity
    ) {

        suspend operator fun invoke(scope: ot8) {
            val listener = qxc(scope)
            val backend = c.b
            backend.b(d, qv6(), listener)
            // suspends until the channel closes, then runs the cleanup
            mt8.a(scope, rxc(c, listener))
        }
    }
}

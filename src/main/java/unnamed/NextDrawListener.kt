package unnamed

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewTreeObserver

/**
 * Runs the action once, right after the view's next draw; the listener then takes itself off
 * (not from inside onDraw, which the observer forbids).
 */
class NextDrawListener(
    private val view: View,
    private val action: () -> Unit,
) : ViewTreeObserver.OnDrawListener {

    private val handler = Handler(Looper.getMainLooper())
    private var invoked = false

    override fun onDraw() {
        if (invoked) return
        invoked = true
        handler.postAtFrontOfQueue { action() }
        handler.post {
            if (view.viewTreeObserver.isAlive) view.viewTreeObserver.removeOnDrawListener(this)
        }
    }
}

/** For a view not attached yet: waits for the attach, then for its next draw. */
class DrawOnAttachListener(
    private val view: View,
    private val action: () -> Unit,
) : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(v: View) {
        view.removeOnAttachStateChangeListener(this)
        if (view.viewTreeObserver.isAlive) view.viewTreeObserver.addOnDrawListener(NextDrawListener(view, action))
    }

    override fun onViewDetachedFromWindow(v: View) {
        view.removeOnAttachStateChangeListener(this)
    }
}

package unnamed

import android.animation.Animator

/** The screen's running animators; onAction ends them. */
class ActionListenerDelegate : ActionListener {

    val animators = ArrayList<Animator>()

    override fun onAction() {
        animators.forEach { it.end() }
    }
}

package unnamed

import android.animation.Animator

/**
 * A screen that runs animators of its own and stops them when its views go away.
 */
interface AnimatorsOwner {
    fun cancelAnimators()
}

/**
 * The animators a screen started: cancelAnimators stops every one still running and forgets them.
 */
class AnimatorsHolder {
    val list = mutableListOf<Animator>()

    fun cancelAnimators() {
        list.forEach { it.cancel() }
        list.clear()
    }
}

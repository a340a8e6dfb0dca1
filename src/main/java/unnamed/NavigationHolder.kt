package unnamed

import android.content.Context
import android.content.Intent
import android.os.Parcelable

/**
 * What the routers ask of the screen on top. A [Forward] names either an activity intent or a
 * fragment class (with its args under "args_key"), so screens can be named before they are built.
 */
sealed class NavCommand {
    class Forward(
        val intent: ((Context) -> Intent)? = null,
        val fragmentClass: String? = null,
        val args: Parcelable? = null,
        /** The key the opened screen answers under (Analytics.RESULT_KEY in its arguments). */
        val resultKey: String? = null,
    ) : NavCommand()
    /** Leaves the current screen. */
    object Back : NavCommand()
    /** Leaves every screen above the root (main) one. */
    object BackToRoot : NavCommand()
    /** Hands a fragment result to the screen below, under key, as "KEY_DATA". */
    class Result(val key: String, val value: Any?) : NavCommand()
}

/**
 * The app-wide navigator holder: commands go to the attached [ActivityNavigator] (the resumed
 * screen's) or wait, in order, until one attaches.
 */
object NavigationHolder {

    private var navigator: ActivityNavigator? = null
    private val pending = ArrayDeque<NavCommand>()

    @JvmStatic
    fun attach(navigator: ActivityNavigator) {
        this.navigator = navigator
        while (pending.isNotEmpty() && this.navigator === navigator) {
            navigator.apply(pending.removeFirst())
        }
    }

    @JvmStatic
    fun detach(navigator: ActivityNavigator) {
        if (this.navigator === navigator) this.navigator = null
    }

    /** Whether a screen takes commands now (else they wait). */
    @JvmStatic
    fun isAttached(): Boolean = navigator != null

    @JvmStatic
    fun execute(command: NavCommand) {
        val current = navigator
        if (current == null) pending.addLast(command) else current.apply(command)
    }

    /** Keeps a command for whichever screen attaches next (a result for the screen below). */
    @JvmStatic
    fun postpone(command: NavCommand) {
        pending.addLast(command)
    }
}

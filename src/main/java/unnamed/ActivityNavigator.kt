package unnamed

import android.content.Intent
import android.util.Log
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import ru.syredex.android.R

/**
 * Applies navigation commands on its activity: fragment screens go into [containerId] on the back
 * stack (dialogs are shown), intents are started. Attached while the activity is resumed
 * (onResumeFragments), detached on pause; commands sent in between wait in [NavigationHolder].
 */
class ActivityNavigator @JvmOverloads constructor(
    private val activity: FragmentActivity,
    private val containerId: Int = R.id.content,
) {

    /** Results handed to this screen's fragments; if it then closes, the screen below gets them. */
    private val results = mutableListOf<NavCommand.Result>()

    fun attach() = NavigationHolder.attach(this)

    fun detach() = NavigationHolder.detach(this)

    /** For a screen that is no BaseActivity: attached while its activity is resumed, detached on its pause, as BaseActivity's is. */
    fun attachWhileResumed() = activity.lifecycle.addObserver(LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_RESUME) attach() else if (event == Lifecycle.Event.ON_PAUSE) detach()
    })

    fun apply(command: NavCommand) {
        val fragmentManager = activity.supportFragmentManager
        when (command) {
            is NavCommand.Forward -> forward(command, fragmentManager)
            is OpenFragmentCommand -> {
                if (fragmentManager.backStackEntryCount > 0) fragmentManager.popBackStack()
                show(command.fragment, command.fragment.javaClass.name, fragmentManager)
            }
            is NavCommand.Back -> back(fragmentManager)
            is NavCommand.BackToRoot -> backToRoot(fragmentManager)
            is NavCommand.Result -> {
                results += command
                fragmentManager.setFragmentResult(command.key, bundleOf(KEY_DATA to command.value))
            }
        }
    }

    private fun forward(command: NavCommand.Forward, fragmentManager: FragmentManager) {
        command.intent?.let {
            activity.startActivity(it(activity))
            return
        }
        (command.args as? SbpPaymentArgs)?.let {
            // The SBP bank sheet is shown by the screen on top that asks for it (SelectSbpHandler).
            SelectSbpHandler(it).invoke(fragmentManager.findFragmentById(containerId))
            return
        }
        val name = command.fragmentClass ?: return
        val fragment = try {
            fragmentManager.fragmentFactory.instantiate(activity.classLoader, name)
        } catch (e: RuntimeException) {
            Log.e(TAG, "screen $name cannot be opened", e)
            return
        }
        fragment.arguments = ArgsUtils.toBundle(command.args, null).apply {
            command.resultKey?.let { putString(Analytics.RESULT_KEY, it) }
        }
        show(fragment, name, fragmentManager)
    }

    private fun show(fragment: androidx.fragment.app.Fragment, name: String, fragmentManager: FragmentManager) {
        if (fragment is DialogFragment) {
            fragment.show(fragmentManager, name)
        } else {
            fragmentManager.beginTransaction()
                .setReorderingAllowed(true)
                .replace(containerId, fragment, name)
                .addToBackStack(name)
                .commit()
        }
    }

    private fun back(fragmentManager: FragmentManager) {
        val dialog = fragmentManager.fragments.lastOrNull { it is DialogFragment && it.isAdded }
        when {
            dialog != null -> (dialog as DialogFragment).dismiss()
            fragmentManager.backStackEntryCount > 0 -> fragmentManager.popBackStack()
            else -> finish()
        }
    }

    private fun backToRoot(fragmentManager: FragmentManager) {
        if (fragmentManager.backStackEntryCount > 0) {
            fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
        // A new user's registration, the task's first screen, stands where the main screen would (the splash clears the stack for it).
        if (activity.javaClass.name != MAIN_ACTIVITY && !(activity.isTaskRoot && activity.javaClass.name == Analytics.REGISTRATION_ACTIVITY)) {
            activity.startActivity(
                Intent().setClassName(activity, MAIN_ACTIVITY)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            )
        }
    }

    private fun finish() {
        results.forEach(NavigationHolder::postpone)
        results.clear()
        detach()
        activity.finish()
    }

    companion object {
        private const val TAG = "ActivityNavigator"
        /** The key under which a screen result's value travels in the result bundle. */
        const val KEY_DATA = "KEY_DATA"
        const val MAIN_ACTIVITY = "ru.syredex.android.main.MainActivity"
    }
}

/** An activity that navigates: MainActivity and the fragment hosts. */
interface NavigatorProvider {
    fun provideNavigator(): ActivityNavigator
}

/*
 * Runs navigation commands that arrive in batches against one FragmentManager and the hosting
 * activity. onBatch flushes pending transactions and rebuilds backStackNames from the manager, so
 * each batch starts from the real back stack. handleAction then sends each command to activity
 * starts, fragment display, pops, result delivery or finishing. Pops and additions update
 * backStackNames as they happen, so later commands in the same batch see what is still poppable.
 */
package unnamed

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentFactory
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import ru.syredex.android.R
import ru.syredex.android.main.MainActivity
import ru.syredex.android.main.MainFragment

open class NavigationHandler(
    val activity: FragmentActivity,
    val fragmentManager: FragmentManager,
    val fragmentFactory: FragmentFactory
) : BatchListener {

    /**
     * Rebuilt on each batch; unnamed back stack entries are left out, so it can be shorter than
     * backStackEntryCount.
     */
    val backStackNames = ArrayList<String>()

    override fun onBatch(batch: Array<Marker3>) {
        // Transactions cannot run once the manager is destroyed or has saved its state, so the
        // whole batch is dropped, not kept for later.
        if (fragmentManager.isDestroyed || fragmentManager.isStateSaved) {
            return
        }

        // Flushing first makes getBackStackEntryAt reflect everything committed earlier.
        fragmentManager.executePendingTransactions()

        backStackNames.clear()
        val count = fragmentManager.backStackEntryCount
        for (i in 0 until count) {
            val backStackEntry = fragmentManager.getBackStackEntryAt(i)
            val backStackEntryName = backStackEntry.name
            if (backStackEntryName != null) {
                backStackNames.add(backStackEntryName)
            }
        }

        batch.forEach { action ->
            try {
                handleAction(action)
            } catch (error: RuntimeException) {
                throw error
            }
        }
    }

    fun handleAction(action: Marker3) {
        when (action) {
            is ForwardCommand -> {
                when (val data = action.screen) {
                    is IntentScreen -> startIntent(data)
                    is FragmentDestination -> showFragment(data, true)
                    is ExternalScreen -> ExternalScreenOpener(activity).open(data.target)
                    is FragmentCallbackScreen -> {
                        // data.first picks a fragment from the current list, and data.second
                        // receives it, possibly null.
                        val foundFragment = data.first.invoke(fragmentManager.fragments) as Fragment?
                        data.second.invoke(foundFragment)
                    }
                }
            }
            is ReplaceCommand -> {
                when (val data = action.screen) {
                    is IntentScreen -> {
                        startIntent(data)
                        // startIntent handles ActivityNotFoundException itself, so this activity
                        // finishes even when no fallback could be started.
                        activity.finish()
                    }
                    is FragmentDestination -> {
                        if (backStackNames.isNotEmpty()) {
                            // Replacing pops the top entry, mirrors that in backStackNames and
                            // runs the pop at once, so the new fragment lands on the reduced
                            // stack. With nothing tracked, it is shown without a back stack entry.
                            fragmentManager.popBackStack()
                            backStackNames.removeAt(backStackNames.lastIndex)
                            fragmentManager.executePendingTransactions()
                            showFragment(data, true)
                        } else {
                            showFragment(data, addToBackStack = false)
                        }
                    }
                }
            }
            is BackToRootCommand -> {
                backStackNames.clear()
                // A null name with POP_BACK_STACK_INCLUSIVE pops every entry, matching the cleared
                // list.
                fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            }
            is ResultCommand -> {
                val converter = ResultConverter.getInstance()
                fragmentManager.d0(converter.convert(action.payload), action.key)
            }
            is BackCommand -> {
                // With tracked entries the top one is popped; otherwise the optional exit callback
                // runs and the activity finishes.
                if (backStackNames.isNotEmpty()) {
                    fragmentManager.popBackStack(null, 0)
                    backStackNames.removeAt(backStackNames.lastIndex)
                } else {
                    (activity as? ExitCallbackProvider)?.exitCallback()?.onExit()
                    activity.finish()
                }
            }
        }
    }

    fun startIntent(s1: IntentScreen) {
        with(activity) {
            val intent = s1.createIntent(this)
            try {
                // If nothing handles the intent, fallbackIntent is tried. If that is absent or
                // also unhandled, openBankFallback gets the original intent.
                startActivity(intent, s1.startOptions())
            } catch (e: ActivityNotFoundException) {
                //fallback
                val largeIcon = s1.fallbackIntent
                val pendingIntent = largeIcon?.create(this)
                pendingIntent?.let {
                    try {
                        startActivity(pendingIntent, s1.startOptions())
                    } catch (e1: ActivityNotFoundException) {
                        openBankFallback(s1, intent)
                    }
                } ?: run {
                    openBankFallback(s1, intent)
                }
            }
        }
    }

    // retries a bank screen over https when nothing handles its original link
    fun openBankFallback(s1: IntentScreen, intent: Intent) {
        // Only BANK_OPEN_SCREEN_KEY screens get a retry; any other key ends the attempt.
        when (s1.key()) {
            "BANK_OPEN_SCREEN_KEY" -> {
                val data = intent.data
                data?.let {
                    // Only the scheme is swapped to https, with host and path kept. The result
                    // goes through startIntent again.
                    val mabUri = data.buildUpon().scheme("https").build()
                    val openLinkDeeplink = UriIntentCreator(mabUri)
                    val openMabIntent = IntentScreen(null, openLinkDeeplink, null)
                    startIntent(openMabIntent)
                }
            }
        }
    }

    fun showFragment(zl: FragmentDestination, addToBackStack: Boolean) {
        val fragment = zl.creator.create(fragmentFactory)
        with(fragmentManager) {
            val currentFragment = findFragmentById(R.id.fragment_container)

            val transaction = beginTransaction().apply {
                setReorderingAllowed(true)

                //keep the current fragment started and remove it when the container is cleared
                val visibleState = Lifecycle.State.STARTED
                // The outgoing fragment is capped at STARTED so it is not resumed under the new
                // one. It is also removed when clearContainer is set.
                currentFragment?.let {
                    setMaxLifecycle(it, visibleState)
                    if (zl.clearContainer) {
                        remove(it)
                    }
                }

                //animations
                if (zl.animation != null) setCustomAnimations(
                        2130772016,
                        2130772017,
                        2130772015,
                        2130772018
                    )
            }

            findFragmentById(R.id.fragment_container)
            val navigator = this@NavigationHandler as MainNavigationHandler
            //the first tab fragment lets the main activity presenter start its work
            if (navigator.fragmentManager.fragments.isEmpty() && fragment is MainTabOnClickListener) {
                val presenter = (navigator.activity as MainActivity).mainActivityPresenter
                // launched with the default context and start mode
                CoroutineStarter.launch(PresenterScopes.scopeOf(presenter), null, null, PresenterStartJob(presenter, null), 3)
                navigator.fragmentManager.executePendingTransactions()
            }

            //navigating to a tab inside the main fragment
            val fragments = fragments
            val topFragment = fragments.lastOrNull()

            // With a MainFragment on top and a tab as the target, no transaction is committed. The
            // tab's arguments are stored under its key in the main fragment's arguments, and its
            // presenter switches tabs.
            val isSameTab = topFragment is MainFragment && fragment is MainTabOnClickListener
            if (isSameTab) {
                val mainFragment = topFragment as MainFragment
                val fragmentKey = (fragment as MainTabOnClickListener).getTabFragmentKey()
                val fragmentArguments = fragment.arguments
                // An empty Bundle is attached first when the main fragment has none, so the put is
                // kept.
                with(mainFragment.arguments ?: Bundle().also(mainFragment::setArguments)) {
                    this.putBundle(fragmentKey, fragmentArguments)
                }
                mainFragment.mainFragmentPresenter.apply {
                    arguments = mainFragment.requireArguments()
                    mainFragment.mainFragmentPresenter.dispatchTabChangeForActivity()
                    mainFragment.mainFragmentPresenter.computeTabCorrectnessForActivity(
                        false,
                        (fragment as MainTabOnClickListener).getTabFragmentKey(),
                        mainFragment.arguments ?: Bundle.EMPTY,
                        false
                    )
                }
            } else {
                //regular fragment
                transaction.add(
                    R.id.fragment_container,
                    fragment,
                    zl.screenKey()
                )
                // One screenKey serves as fragment tag, back stack entry name and tracked name,
                // keeping backStackNames aligned with the manager.
                if (addToBackStack) {
                    transaction.addToBackStack(zl.screenKey())
                    backStackNames.add(zl.screenKey())
                }
                transaction.commitAllowingStateLoss()
            }
        }
    }
}

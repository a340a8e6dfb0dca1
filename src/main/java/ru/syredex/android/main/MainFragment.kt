/*
 * Hosts a bottom navigation bar and swaps child fragments in a single container, one per tab tag,
 * as the presenter calls its view methods. showCount builds the bar items from presenter.tabs and
 * sends clicks to onTabSelected. showDetails detaches every other tab's fragment and attaches or
 * creates the one for the chosen tag in a single transaction. setSelectedPosition and addMessage
 * put badges on bar items, and showEmptyState opens a dialog. The bar position is captured in
 * onStop, written in onSaveInstanceState and read back in onViewCreated, which uses it once
 * prepareTabs has finished.
 */
package ru.syredex.android.main

import android.os.BadParcelableException
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem
import com.aurelhubert.ahbottomnavigation.notification.AHNotification
import kotlinx.coroutines.launch
import moxy.ktx.moxyPresenter
import moxy.presenterScope
import androidx.appcompat.app.AlertDialog
import ru.syredex.android.R
import ru.syredex.android.common.app.App
import ru.syredex.android.feed.FeedFragment
import ru.syredex.android.profile.top.ProfileFragment
import unnamed.AddStsView
import unnamed.ArgsUtils
import unnamed.BaseMvpFragment2
import unnamed.DialogTextColorListener
import unnamed.FinanceTagWebView
import unnamed.FinesPagerFragment
import unnamed.InsuranceFragment
import unnamed.MainScreenBinding
import unnamed.NavArgs
import unnamed.PagerFragment
import unnamed.ParcelableRetryView
import unnamed.ProfileArgs2
import unnamed.TabsView
import unnamed.TaxesArgs
import unnamed.WebArgs
import unnamed.WindowInsetsHelper

internal class MainFragment : BaseMvpFragment2<MainScreenBinding>(), AddStsView {

    /**
     * The presenter is handed the fragment arguments, or a new empty Bundle when none were set, so
     * its arguments are never null.
     */
    val presenter: MainFragmentPresenter by moxyPresenter {
        App.component.mainFragmentPresenter().also { it.arguments = arguments ?: Bundle() }
    }

    /**
     * Set only in onStop, so it stays null until the fragment first stops, and in that case
     * nothing is saved.
     */
    private var selectedTab: Int? = null

    override fun setItemChecked(position: Int, checked: Boolean) {
        binding.bottomNavigation.setCurrentItem(position, checked)
    }

    /**
     * Shows a dot-style badge with single-space text on the error color; with 5 items, position 5
     * returns early before setNotification.
     */
    override fun setSelectedPosition(position: Int) {
        val item = AHNotification.Builder()
            .setText(" ")
            .setTextColor(0)
            .setBackgroundColor(requireContext().getColor(R.color.state_error))
            .build()
        (binding.bottomNavigation.itemsCount > position) || return
        binding.bottomNavigation.setNotification(item, position)
    }

    /**
     * Builds one transaction on the child manager: cap the other tabs, attach or create the tagged
     * fragment, apply insets, raise it to RESUMED and commit.
     */
    override fun showDetails(args: Bundle, tag: String) {
        with(childFragmentManager.beginTransaction()) {

            // Only called when no fragment with this tag exists yet; an unknown tag throws before
            // anything is committed.
            fun createFragmentByTag(): Fragment {
                return when (tag) {
                    TAG_FINANCE -> {
                        FinanceTagWebView().apply {
                            ArgsUtils.setArgs(this, WebArgs("https://finance.service.example", true, TAG_FINANCE, false))
                        }
                    }
                    TAG_PROFILE_DOCS -> {
                        ProfileFragment().apply {
                            ArgsUtils.setArgs(this, ProfileArgs2(null, true))
                        }
                    }
                    TAG_FINES -> {
                        FinesPagerFragment().apply {
                            // The class loader is set before reading so the parcel can find
                            // NavArgs; a missing entry or a BadParcelableException falls back to a
                            // default NavArgs.
                            val finesArgs = try {
                                args.classLoader = NavArgs::class.java.classLoader
                                BundleCompat.getParcelable(args, "args_key", NavArgs::class.java)
                            } catch (e: BadParcelableException) {
                                null
                            }
                            ArgsUtils.setArgs(this, finesArgs ?: NavArgs())
                        }
                    }
                    TAG_INSURANCE -> {
                        InsuranceFragment()
                    }
                    TAG_TAXES -> {
                        PagerFragment().apply {
                            val taxesArgs = try {
                                args.classLoader = TaxesArgs::class.java.classLoader
                                // Unlike the fines case, the taxes arguments are read under the
                                // tag itself as the key.
                                BundleCompat.getParcelable(args, tag, TaxesArgs::class.java)
                            } catch (e: BadParcelableException) {
                                null
                            }
                            ArgsUtils.setArgs(this, taxesArgs ?: TaxesArgs())
                        }
                    }
                    TAG_FEED -> {
                        // The feed tab takes no arguments.
                        FeedFragment()
                    }
                    else -> throw IllegalArgumentException("Unknown tag: $tag")
                }
            }

            // Only tabs that already have a fragment are touched; each one is detached and capped
            // at STARTED so that just the shown tab can reach RESUMED.
            presenter.tabs
                    .filter { it.tag != tag }
                    .mapNotNull { childFragmentManager.findFragmentByTag(it.tag) }
                    .forEach {
                        detach(it)
                        setMaxLifecycle(it, Lifecycle.State.STARTED)
                    }

            var fragment = childFragmentManager.findFragmentByTag(tag)

            if (fragment == null) {
                fragment = createFragmentByTag()
                // Arguments set by the factory are kept, and the caller's bundle is merged over
                // them, so on a shared key the caller's value wins.
                when (val prev = fragment.arguments) {
                    null -> fragment.arguments = args
                    else -> prev.putAll(args)
                }
                add(R.id.container_main, fragment, tag)
            } else {
                // An empty bundle keeps the previous arguments and triggers no retry; a non-empty
                // one replaces them, and a ParcelableRetryView then reloads.
                if (!args.isEmpty) {
                    fragment.arguments = args

                    (fragment as? ParcelableRetryView<*>)?.retry()
                }

                attach(fragment)
            }

            // The container is looked up through the activity for the inset options and through
            // this fragment's root for the defaults.
            activity?.findViewById<View>(R.id.container_main).also {

                WindowInsetsHelper.applyOptions(
                        WindowInsetsHelper.InsetsOptions(true, true, true),
                        it
                )

                WindowInsetsHelper.applyDefaults(
                        24,
                        binding.root.findViewById<View>(R.id.container_main),
                        false,
                        false
                )
            }

            // Lifts any STARTED cap that an earlier call set while this tab was hidden.
            setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
            commitAllowingStateLoss()
        }
    }

    /**
     * Accept clears messages, any dismissal calls hideError, and the event is tracked on each
     * call.
     */
    override fun showEmptyState() {
        val dialog = AlertDialog.Builder(requireContext()).apply {
            setMessage(getString(R.string.msg_all_errors, getString(R.string.msg_all_errors_email)))
            setPositiveButton(R.string.msg_accept_contacts) { _, _ -> presenter.clearMessages() }
            setNegativeButton(R.string.action_cancel, null)
            setOnDismissListener { presenter.hideError() }
        }.create()
        // Recolors the dialog buttons once it is shown
        dialog.setOnShowListener(DialogTextColorListener(dialog, requireContext().getColor(R.color.state_negative)))
        dialog.show()
        presenter.analyticsManager.trackEvent(R.string.event_main_dialog_shown)
    }

    /**
     * Back is handled only when this fragment is the parent's last one: on index 0 the dialog
     * opens, on any other index the bar goes to item 0, and both return true.
     */
    override fun onBackPressed(): Boolean {
        fun hasLastFragment() = parentFragmentManager.fragments.lastOrNull() == this

        return when {
            hasLastFragment() -> when (presenter.indexOfTag(presenter.currentTabTag, presenter.tabs)) {
                0 -> presenter.viewState.showEmptyState().let { true }
                else -> presenter.viewState.setItemChecked(0, true).let { true }
            }
            else -> false
        }
    }

    override fun createBinding(
            inflater: LayoutInflater,
            container: ViewGroup?
    ) = MainScreenBinding.inflate(inflater, container, false)

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<String>,
            grantResults: IntArray
    ) {
        // Child fragments get the result too, each one filtering by its own request code.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        childFragmentManager.fragments.forEach {
            it.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The put comes before super so the key is in the bundle that is saved.
        selectedTab?.let { outState.putInt(KEY_SELECTED_TAB, it) }
        super.onSaveInstanceState(outState)
    }

    override fun onStop() {
        // Read before super.onStop while the binding is still valid.
        selectedTab = binding.bottomNavigation.currentItem
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // True only for a fresh creation, false after a restore.
        presenter.pendingFlag = savedInstanceState == null

        // Null on a fresh start; after a restore it is the saved index, or 0 when the key is
        // absent.
        val tab = savedInstanceState?.getInt(KEY_SELECTED_TAB, 0)
        // A presenter that has its tabs holds the bar in its view state, replayed ahead of the badges.
        val barQueued = presenter.tabs.isNotEmpty()

        // prepareTabs completes before tabs are read, while barQueued was taken earlier, from the
        // tabs the presenter held before this view.
        presenter.presenterScope.launch {
            presenter.prepareTabs()

            // A fresh start marks the tab the presenter opened (the intent's "extra_tag", else 0).
            val index = tab ?: presenter.indexOfTag(presenter.currentTabTag, presenter.tabs).coerceAtLeast(0)
            // An index outside the list leaves currentTabTag unchanged, for example a saved 5 with
            // only 3 tabs.
            presenter.tabs.getOrNull(index)?.let { presenter.currentTabTag = it.tag }

            // Builds the bar here only when the view state will not replay it, so items and the
            // listener are not set up twice.
            if (!barQueued) presenter.viewState.showCount(index)

            val insurancePreferences = presenter.preferences
            // A missing key reads as "", so the badge is cleared only when a previous version is
            // recorded and the shown flag is still false.
            if (insurancePreferences.getString("pref_app_previous_version", "").orEmpty().isNotEmpty()
                    && !insurancePreferences.getBoolean("pref_insurance_badge_shown", false)) {
                presenter.clearTabBadge(TAG_INSURANCE)
            }

            val financePreferences = presenter.preferences
            // The same check as above, reading the same preferences, but for the finance badge
            // flag.
            if (financePreferences.getString("pref_app_previous_version", "").orEmpty().isNotEmpty()
                    && !financePreferences.getBoolean("pref_finances_badge_shown", false)) {
                presenter.clearTabBadge(TAG_FINANCE)
            }
        }
    }

    /**
     * Does nothing when the tag has no fragment or the fragment is not a TabsView.
     */
    override fun showTitle(tag: String) {
        (childFragmentManager.findFragmentByTag(tag) as? TabsView)?.close()
    }

    override fun showCount(tab: Int?) = with(binding.bottomNavigation) {
        // Items come from presenter.tabs in list order, so bar positions match the tab indexes
        // that the presenter uses.
        if (itemsCount == 0) addItems(presenter.tabs.map {
            AHBottomNavigationItem(it.titleId, it.iconId, 0) })
        setTitleState(AHBottomNavigation.TitleState.ALWAYS_SHOW)
        setNotificationBackgroundColor(requireContext().getColor(R.color.state_disabled))
        setOnTabSelectedListener { position, wasSelected -> presenter.onTabSelected(position, wasSelected) }
        setUseElevation(false)

        // A null tab leaves the current item as it is. Items are added once per view (the view
        // state replays this call on a new view).
        if (tab == null) return@with

        currentItem = tab
    }

    override fun addMessage(position: Int, message: String) {
        // Both bounds are checked, so -1 and itemsCount are both dropped.
        val isAcceptablePosition = position >= 0 && binding.bottomNavigation.itemsCount > position

        if (isAcceptablePosition) {
            binding.bottomNavigation.setNotification(message, position)
        }
    }

    /**
     * showDetails accepts only these tab tags and throws for any other, so the presenter's tab
     * tags must match them.
     */
    companion object {
        private const val KEY_SELECTED_TAB = "state_selected_tab"
        private const val TAG_INSURANCE = "tag_insurance"
        private const val TAG_FEED = "tag_feed"
        private const val TAG_PROFILE_DOCS = "tag_profile_docs"
        private const val TAG_FINANCE = "tag_finance"
        private const val TAG_FINES = "tag_fines"
        private const val TAG_TAXES = "tag_taxes"
    }

}

/*
 * Shows fines as tabs of a ViewPager2 tied to a TabLayout and driven by a Moxy presenter that
 * receives the fragment's parcelable args when it is created. The selected tab id moves from user
 * swipes in onPageSelected into presenter.savedState.tabId. onSaveInstanceState stores that id,
 * and onCreate puts it back. showTabs hands the list to the adapter's differ and then, through
 * viewState, has updateTabs set the icons and badges. setupViews must run before any method that
 * touches tabAdapter, and onDestroyView undoes its pager and mediator wiring.
 */
package unnamed

import android.os.BadParcelableException
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.launch
import moxy.ktx.moxyPresenter
import moxy.presenterScope
import ru.syredex.android.fines.list.FinesListFragment
import ru.syredex.android.fines.pager.FinesPagerPresenter
import ru.syredex.android.R
import ru.syredex.android.common.app.App
import ru.syredex.android.loading.LoadingDialog
import unnamed.NavArgs as FinesPagerArgs
import unnamed.FineTabItem.ItemType
import ru.syredex.android.main.popup.CustomBottomDialog
import kotlin.reflect.KProperty

class FinesPagerFragment : BaseMvpFragment<FinesPagerBinding>(), FinesPagerView, ParcelableArgsView,
    ActionListener, RetryView {
    /**
     * Created and attached in setupViews, and detached and cleared in onDestroyView.
     */
    private var tabLayoutMediator: TabLayoutMediator? = null
    /**
     * Set only in setupViews, so onPageSelected, reloadCurrentFragment, selectTabById and showTabs
     * need setupViews to have run first.
     */
    lateinit var tabAdapter: FinesListAdapter
    private val actionDelegate = ActionListenerDelegate()

    /**
     * Each read goes through ArgsDelegate and throws if the arguments bundle holds no args.
     */
    private var args: FinesPagerArgs by ArgsDelegate(this)

    /**
     * onPageSelected stores the tab id only while this is true, so a selection made while the
     * pager is idle is not saved.
     */
    private var userScrolling: Boolean = false

    private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrollStateChanged(state: Int) {
            userScrolling = state == ViewPager2.SCROLL_STATE_DRAGGING
                    || state == ViewPager2.SCROLL_STATE_SETTLING
        }

        override fun onPageSelected(position: Int) {
            if (userScrolling) {
                // A position past the adapter's items returns without changing the saved id.
                val id = tabAdapter.items.getOrNull(position)?.id ?: return
                presenter.savedState.tabId = id
            }
        }
    }

    /**
     * The presenter gets args once, when it is created, and retry sends them to it again.
     */
    val presenter: FinesPagerPresenter by moxyPresenter { App.appComponent.finesPagerPresenter().apply { setArgs(args) } }

    override fun getParcelableArgs(): Parcelable = args

    /**
     * Looks up each required view in a fixed order. missingId always holds the id being checked,
     * so the exception names the first absent view; for example, a layout without tabs throws with
     * R.id.tabs. app_bar, collapsing_toolbar, image and tv_title are only checked and are not
     * passed to the binding.
     */
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): FinesPagerBinding {
        val view = inflater.inflate(R.layout.fragment_fines_pager, parent, false)
        var missingId = R.id.app_bar
        if (ViewBindings.findChildViewById<AppBarLayout>(view, R.id.app_bar) != null) {
            missingId = R.id.collapsing_toolbar
            if (ViewBindings.findChildViewById<CollapsingToolbarLayout>(view, R.id.collapsing_toolbar) != null) {
                missingId = R.id.header
                val header = ViewBindings.findChildViewById<FrameLayout>(view, R.id.header)
                if (header != null) {
                    missingId = R.id.image
                    if (ViewBindings.findChildViewById<ImageView>(view, R.id.image) != null) {
                        missingId = R.id.included
                        val includedView = ViewBindings.findChildViewById<View>(view, R.id.included)
                        if (includedView != null) {
                            val included = FinesPagerIncludeBinding.bind(includedView)
                            missingId = R.id.tabs
                            val tabs = ViewBindings.findChildViewById<TabLayout>(view, R.id.tabs)
                            if (tabs != null) {
                                missingId = R.id.toolbar
                                val toolbar = ViewBindings.findChildViewById<Toolbar>(view, R.id.toolbar)
                                if (toolbar != null) {
                                    missingId = R.id.tv_title
                                    if (ViewBindings.findChildViewById<TextView>(view, R.id.tv_title) != null) {
                                        missingId = R.id.view_pager
                                        val pager = ViewBindings.findChildViewById<ViewPager2>(view, R.id.view_pager)
                                        if (pager != null) {
                                            // The inflated root must be a CoordinatorLayout, or
                                            // this cast throws.
                                            return FinesPagerBinding(
                                                view as CoordinatorLayout,
                                                header,
                                                included,
                                                tabs,
                                                toolbar,
                                                pager
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun showPopup(data: CustomBottomDialog.Data) {
        CustomBottomDialog().apply {
            // The dialog reads its data from its arguments under the key "data".
            arguments = bundleOf("data" to data)
        }.show(childFragmentManager, "")
    }

    override fun showAddDialog() =
        NotificationPermissionFragment()
            .show(childFragmentManager, null)

    /**
     * Goes through viewState, which in turn calls reloadCurrentFragment on this view.
     */
    override fun reloadPage() = presenter.viewState.reloadCurrentFragment()

    override fun reloadCurrentFragment() {
        val index = binding.pager.currentItem
        // The adapter keeps page fragments by reference, so a missing entry or a cleared reference
        // makes the call below a no-op.
        val fragment = tabAdapter.fragments[index]?.get() as FinesListFragment?
        fragment?.presenter?.viewState?.showPayButtons(false)
    }

    override fun setProgressVisible(visible: Boolean) {
        binding.included.progressContainer.isVisible = visible
    }

    override fun startActivityFromBundle(bundle: Bundle) {
        // The message is shown only while the fragment has a context.
        context?.let { context ->
            context.showToastMessage(context.getErrorMessage(bundle))
        }
    }

    override fun hideProgress() {
        binding.included.progress.hide()
    }

    override fun showDialogForData(data: ReviewResult.ReviewSuccess) {
        ReviewBottomDialogFragment.newInstance(data)
            .show(childFragmentManager, null)
    }

    override fun setBackButtonVisible(visible: Boolean) {
        binding.toolbar.navigationIcon = null
    }

    /**
     * Sends args to the presenter again before reloading the tab list.
     */
    override fun retry() {
        presenter.setArgs(args)
        presenter.loadTabList()
    }

    override fun setupViews() {
        // The adapter must exist before pager.adapter is set below. TabLayoutMediator.attach also
        // needs the pager to have an adapter, so the pager block must stay before the mediator.
        tabAdapter = FinesListAdapter(this)
        with(binding) {
            toolbar.apply {
                inflateMenu(R.menu.fines_list)
                setOnMenuItemClickListener(MenuItemClickListener(this@FinesPagerFragment))
            }

            // The listener is registered on the parent's manager but tied to this fragment's
            // lifecycle.
            parentFragmentManager.setFragmentResultListener(
                "request_key_bottom_adding",
                this@FinesPagerFragment,
                BottomAddingResultListener(this@FinesPagerFragment)
            )

            with(included) {
                addButton.setOnClickListener(AddButtonClickListener(this@FinesPagerFragment))
                actionOne.setOnClickListener(ActionOneClickListener(this@FinesPagerFragment))
                actionTwo.setOnClickListener(ActionTwoClickListener(this@FinesPagerFragment))
                progressContainer.setOnClickListener(ProgressClickListener(this@FinesPagerFragment))
            }

            pager.apply {
                // Keeps up to three pages on each side of the current one alive.
                offscreenPageLimit = 3
                adapter = tabAdapter
                registerOnPageChangeCallback(pageChangeListener)
            }

            tabLayoutMediator = TabLayoutMediator(tabs, pager, TabSelectedListener(this@FinesPagerFragment)).apply {
                attach()
            }

        }
    }

    override fun setArguments(arguments: Parcelable) {
        this.args = arguments as FinesPagerArgs
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores the saved tab id, falling back to ItemType.ALL's value when the key is missing.
        savedInstanceState?.let { bundle ->
            presenter.savedState.tabId = bundle
                .getLong(KEY_TAB_ID, ItemType.ALL.value.toLong())
        }
    }

    override fun selectTabById(id: Long) {
        // The ALL id gives -1, which leaves the pager unchanged. An id with no tab falls back to
        // ItemType.ALL.value as the position; otherwise the position is the index of the first tab
        // with that id.
        val position = if (id != ItemType.ALL.value.toLong()) {
            tabAdapter
                .items
                .indexOfFirst { tabItem -> id == tabItem.id }
                .let { index -> if (index == -1) ItemType.ALL.value else index }
        } else -1
        if (position != -1) binding.pager.currentItem = position
    }

    override fun showTabs(data: List<FineTabItem>) {
        // updateTabs runs only after the differ has applied the list, so the tab rows match data.
        tabAdapter.differ.submitList(data) {
            presenter.viewState.updateTabs(data)
        }
    }

    override fun updateTabs(data: List<FineTabItem>) {
        val tabs = binding.tabs
        // Indexes data by tab position, so data must have at least tabCount items.
        repeat(tabs.tabCount) { position ->
            tabs.getTabAt(position)?.let { tab ->
                val item = data[position]

                when (item.type) {
                    ItemType.CAR -> getTabCarIcon(LicensePlate(item.searchQuery).getVehicleType(), item.isPaid)
                    ItemType.DL -> R.drawable.ic_dl
                    ItemType.INN -> R.drawable.ic_inn
                    // A null icon skips setIcon, so an ALL tab keeps whatever icon it already had.
                    ItemType.ALL -> null
                    else -> {
                        Unreachable.fail()
                        // repeat is inline, so this return leaves updateTabs and leaves the
                        // remaining tabs unchanged.
                        return
                    }
                }?.let(tab::setIcon)

                // Unpaid tabs get a visible blue badge at the top end, and paid tabs have their
                // badge removed.
                if (item.isPaid) {
                    tab.removeBadge()
                } else {
                    tab.orCreateBadge.apply {
                        isVisible = true
                        badgeGravity = BadgeDrawable.TOP_END
                        backgroundColor = requireContext().getColor(R.color.blue)
                    }
                }
            }
        }
    }

    @DrawableRes
    private fun getTabCarIcon(type: LicensePlate.VehicleType?, paid: Boolean): Int {
        return when (type) {
            LicensePlate.VehicleType.AUTO -> if (paid) R.drawable.ic_car else R.drawable.ic_car_unpaid
            LicensePlate.VehicleType.MOTO -> if (paid) R.drawable.ic_truck else R.drawable.ic_truck_unpaid
            LicensePlate.VehicleType.TRAILER -> if (paid) R.drawable.ic_trailer else R.drawable.ic_trailer_unpaid
            else -> R.drawable.ic_car
        }
    }

    override fun showLoadingDialog() {
        LoadingDialog.show(childFragmentManager)
    }

    override fun dismissLoadingDialog() {
        (childFragmentManager.findFragmentByTag("LoadingDialog") as LoadingDialog?)
            ?.dismissAllowingStateLoss()
    }

    override fun onDestroyView() {
        // Detaches the mediator and unhooks the pager before super.onDestroyView, while binding is
        // still in use here.
        tabLayoutMediator?.detach()
        tabLayoutMediator = null
        with(binding) {
            pager.adapter = null
            pager.unregisterOnPageChangeCallback(pageChangeListener)
        }
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Read back in onCreate when the fragment is recreated.
        outState.putLong(KEY_TAB_ID, presenter.savedState.tabId)
    }

    override fun onResume() {
        super.onResume()
        // Both flags are reset before the updates below are launched.
        presenter.apply {
            finesUpdateFlag.set(false)
            inProgressUpdateFlag.set(false)
        }
        // The two updates run as separate coroutines in presenterScope, so their order of
        // completion is not fixed.
        presenter.presenterScope.launch {
            presenter.updateInProgressFines()
        }
        // A hidden fragment skips the refresh here and gets it in onHiddenChanged once it is
        // shown.
        if (isVisible) presenter.presenterScope.launch { presenter.refreshFines() }
    }

    override fun onAction() = actionDelegate.onAction()

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) presenter.presenterScope.launch { presenter.refreshFines() }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_in_progress -> {
                // The info dialog is shown on the parent's fragment manager.
                InfoBottomDialog.newInstance(R.string.fines_in_progress_info)
                    .show(parentFragmentManager, null)
                true
            }
            R.id.action_clean_up -> {
                presenter.presenterScope.launch { presenter.cleanupFines() }
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun updateTabsVisibility(size: Int) {
        // Tabs show only when there are two or more, and the header only when there are none, so a
        // size of 1 hides both.
        binding.tabs.isVisible = size > 1
        binding.header.isVisible = size == 0
    }

    class ArgsDelegate(private val fragment: Fragment) : PropertyDelegate<FinesPagerFragment, FinesPagerArgs>(fragment) {

        override fun getValue(thisRef: FinesPagerFragment, property: KProperty<*>): FinesPagerArgs {
            val arguments = fragment.arguments
            val parcelable = if (arguments != null) {
                try {
                    // Sets the class loader to the one that loaded the args class before the
                    // parcelable is unpacked.
                    arguments.classLoader = FinesPagerArgs::class.java.classLoader
                    BundleCompat.getParcelable(arguments, "args_key", FinesPagerArgs::class.java)
                } catch (e: BadParcelableException) {
                    // A bundle that cannot be unparcelled is treated like missing args.
                    null
                }
            } else {
                null
            }
            // Throws IllegalArgumentException when no args were found.
            return requireNotNull(parcelable)
        }
    }

    companion object {
        private const val KEY_TAB_ID = "tab_id"
    }
}

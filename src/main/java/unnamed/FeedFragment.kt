/*
 * Hosts the main feed screen: it builds the view binding by hand, wires the toolbar, list,
 * pull-to-refresh and stub views, and carries out the presenter's view commands. FeedPresenter
 * owns the data and the feed's state; this fragment forwards clicks, lifecycle changes and
 * fragment results to it and renders whatever it pushes back. The screen switches between the
 * skeleton, the stub and the list through setVisible, showStub and showProgress, and each of them
 * sets the visibility of the same three views. onCreate must run before setupToolbar, because it
 * gives the presenter its support presenter and action handler, which later clicks depend on.
 * Arguments arrive as a FeedArgs parcelable and are read once, then cached by ArgsDelegate.
 */
package unnamed

import android.animation.Animator
import android.os.BadParcelableException
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import coil.load
import com.google.android.material.appbar.AppBarLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import kotlin.reflect.KProperty
import kotlinx.coroutines.launch
import moxy.ktx.moxyPresenter
import moxy.presenterScope
import ru.syredex.android.common.ui.adapter.SnappyLinearLayoutManager
import ru.syredex.android.configurablefeatures.TopBarBadge
import ru.syredex.android.feed.FeedPresenter
import ru.syredex.android.main.popup.v2.item.core.ScreenPopup
import ru.syredex.android.support.SupportPresenter
import ru.syredex.android.webview.actionhandler.ActionHandlerPresenter

class FeedFragment : BaseMvpFragment<FeedBinding>(), MainScreenView, ArgsHolder, StringProvider {

    /**
     * Created with the fragment so that it can read fragment.arguments on demand; the args
     * property reads through it.
     */
    private val argsDelegate = ArgsDelegate(this)

    private var args: FeedArgs by argsDelegate

    override fun getLabel(): String = "tag_feed"

    private val actionHandlerPresenter: ActionHandlerPresenter by moxyPresenter(factory = AppConfigProvider(0))
    val presenter: FeedPresenter by moxyPresenter(factory = FeedPresenterProvider(this))
    private val supportPresenter: SupportPresenter by moxyPresenter(factory = SupportPresenterProvider())

    /**
     * The launcher is registered as a field initializer because activity result launchers must be
     * registered before the fragment is created; showHint launches it, and FeedRefreshCallback
     * receives the result.
     */
    private val resultLauncher = registerForActivityResult(StringIntentContract(),
        FeedRefreshCallback(this))

    /**
     * Stays null until onCreate, so showTitle does nothing if it is called earlier.
     */
    private var externalLinkOpener: ExternalLinkOpener? = null
    private lateinit var adapter: FeedAdapter
    private lateinit var pullToRefreshView: PullToRefreshView

    /**
     * Connects the presenters before any view exists. Each destinationResultListener key forwards
     * its result to one presenter action: reload, open documents for a plate, or add a policy.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val support = supportPresenter
        presenter.supportPresenter = support
        presenter.actionHandler = actionHandlerPresenter::onNewAction
        externalLinkOpener = ExternalLinkOpener(this) { presenter.openProfile() }
        destinationResultListener("update_widget_list_request_key") { presenter.loadData() }
        destinationResultListener("choose_vehicle_plate_request_key") { vehiclePlate -> presenter.navigateToDocuments(vehiclePlate) }
        destinationResultListener("add_policy_request_key") { number -> presenter.navigationToPolicyAdding(number) }
    }

    /**
     * Looks up every required child by id in a nested chain. id always holds the last id looked
     * up, so the final throw names the first view that is missing. The app bar and the trailing
     * TextView are only checked for existence and are not kept.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FeedBinding {
        val view = inflater.inflate(2131558529, container, false)
        var id = 2131361925
        val toolbar = ViewBindings.findChildViewById<Toolbar>(view, id)
        if (toolbar != null) {
            id = 2131361926
            if (ViewBindings.findChildViewById<AppBarLayout>(view, id) != null) {
                id = 2131362074
                val stubView = ViewBindings.findChildViewById<View>(view, id)
                if (stubView != null) {
                    val stub = StubLayoutBinding.bind(stubView)
                    id = 2131362080
                    val skeletonView = ViewBindings.findChildViewById<View>(view, id)
                    if (skeletonView != null) {
                        // The skeleton's children are looked up inside the skeleton view, not the
                        // root. A missing child throws at once with its own id instead of falling
                        // through to the shared throw.
                        val skeletonRoot = skeletonView as ConstraintLayout
                        var skeletonId = 2131362274
                        val topWidgetView = ViewBindings.findChildViewById<View>(skeletonView, skeletonId)
                            ?: throw NullPointerException("Missing required view with ID: " + skeletonView.resources.getResourceName(skeletonId))
                        val topWidget = WidgetSkeletonBinding.bind(topWidgetView)
                        skeletonId = 2131362275
                        val middleWidgetView = ViewBindings.findChildViewById<View>(skeletonView, skeletonId)
                            ?: throw NullPointerException("Missing required view with ID: " + skeletonView.resources.getResourceName(skeletonId))
                        val middleWidget = WidgetSkeletonBinding.bind(middleWidgetView)
                        skeletonId = 2131362276
                        val bottomWidgetView = ViewBindings.findChildViewById<View>(skeletonView, skeletonId)
                            ?: throw NullPointerException("Missing required view with ID: " + skeletonView.resources.getResourceName(skeletonId))
                        val bottomWidget = WidgetSkeletonBinding.bind(bottomWidgetView)
                        skeletonId = 2131362277
                        val topBannerView = ViewBindings.findChildViewById<View>(skeletonView, skeletonId)
                            ?: throw NullPointerException("Missing required view with ID: " + skeletonView.resources.getResourceName(skeletonId))
                        val topBanner = BannerSkeletonBinding.bind(topBannerView)
                        skeletonId = 2131362278
                        val bottomBannerView = ViewBindings.findChildViewById<View>(skeletonView, skeletonId)
                            ?: throw NullPointerException("Missing required view with ID: " + skeletonView.resources.getResourceName(skeletonId))
                        val bottomBanner = BannerSkeletonBinding.bind(bottomBannerView)
                        val skeleton = FeedSkeletonBinding(skeletonRoot, topWidget, middleWidget, bottomWidget, topBanner, bottomBanner)
                        id = 2131362460
                        val imageIcon = ViewBindings.findChildViewById<ImageView>(view, id)
                        if (imageIcon != null) {
                            id = 2131362900
                            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, id)
                            if (recyclerView != null) {
                                id = 2131362993
                                val smartRefresh = ViewBindings.findChildViewById<SmartRefreshLayout>(view, id)
                                if (smartRefresh != null) {
                                    id = 2131363335
                                    if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                                        // The root is cast to CoordinatorLayout, so the layout's
                                        // root must be one; any other root throws
                                        // ClassCastException here.
                                        return FeedBinding(view as CoordinatorLayout, toolbar, stub, skeleton, imageIcon, recyclerView, smartRefresh)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    /**
     * Runs once the view exists. It sets up the toolbar menu, the list with its adapter, and
     * pull-to-refresh, in that order, and reads binding with !!, so it must not run before
     * createBinding.
     */
    override fun setupToolbar(view: View) {
        val binding = binding!!
        binding.toolbar.apply {
            navigationIcon = null
            inflateMenu(2131689472)
            setOnMenuItemClickListener { this@FeedFragment.onOptionsItemSelected(it) }
            // The listener is bound to this fragment as lifecycle owner, so it is removed when the
            // fragment is destroyed. Registering the same key again replaces the earlier listener.
            parentFragmentManager.setFragmentResultListener("request_key_bottom_adding",
                this@FeedFragment) { _, _ -> presenter.onBottomAddingResult() }
            // These items have action views. Clicks on an action view do not reach the menu item
            // click listener, so each one gets its own click listener.
            menu.findItem(2131361885).actionView?.setOnClickListener { presenter.openNotifications() }
            menu.findItem(2131361890).actionView?.setOnClickListener { presenter.navigationToEvents() }
        }
        val layoutManager = SnappyLinearLayoutManager(
            requireContext(),
            RecyclerView.VERTICAL
        )
        layoutManager.scrollDuration = 1500
        // A DecelerateInterpolator factor above 1 eases out harder than the default, so a 1500 ms
        // snap scroll slows down sharply near its target.
        layoutManager.scrollInterpolator = DecelerateInterpolator(2.5f)
        val feedAdapter = FeedAdapter(FeedDiffCallback, presenter::clickItem, null)
        // Each feed item type is rendered by its own delegate
        val delegates = feedAdapter.delegates
        delegates.add(FeedTitleItem::class to FeedTitleDelegate)
        delegates.add(FeedTextItem::class to FeedTextDelegate)
        delegates.add(FeedSpaceItem::class to FeedSpaceDelegate)
        delegates.add(FeedDividerItem::class to FeedDividerDelegate)
        delegates.add(InfoWidgetSmall::class to InfoWidgetSmallDelegate)
        delegates.add(InfoWidgetMedium::class to InfoWidgetMediumDelegate)
        delegates.add(InfoWidgetLarge::class to InfoWidgetLargeDelegate)
        delegates.add(ListWidgetSmall::class to ListWidgetSmallDelegate)
        delegates.add(ListWidgetMedium::class to ListWidgetMediumDelegate)
        delegates.add(ListWidgetLarge::class to ListWidgetLargeDelegate)
        delegates.add(StatusWidgetSmall::class to StatusWidgetSmallDelegate)
        delegates.add(StatusWidgetMedium::class to StatusWidgetMediumDelegate)
        delegates.add(PromoWidgetSmall::class to PromoWidgetSmallDelegate)
        delegates.add(PromoWidgetMedium::class to PromoWidgetMediumDelegate)
        delegates.add(BannerWidgetSmall::class to BannerWidgetSmallDelegate)
        delegates.add(BannerWidgetMedium::class to BannerWidgetMediumDelegate)
        delegates.add(ActionWidgetSmall::class to ActionWidgetSmallDelegate)
        delegates.add(ActionWidgetMedium::class to ActionWidgetMediumDelegate)
        delegates.add(ActionWidgetLarge::class to ActionWidgetLargeDelegate)
        delegates.add(DocumentWidgetSmall::class to DocumentWidgetSmallDelegate)
        delegates.add(DocumentWidgetMedium::class to DocumentWidgetMediumDelegate)
        delegates.add(DocumentWidgetLarge::class to DocumentWidgetLargeDelegate)
        delegates.add(CounterWidgetSmall::class to CounterWidgetSmallDelegate)
        delegates.add(CounterWidgetMedium::class to CounterWidgetMediumDelegate)
        delegates.add(CounterWidgetLarge::class to CounterWidgetLargeDelegate)
        delegates.add(ServiceWidgetSmall::class to ServiceWidgetSmallDelegate)
        delegates.add(ServiceWidgetMedium::class to ServiceWidgetMediumDelegate)
        delegates.add(NewsWidgetSmall::class to NewsWidgetSmallDelegate)
        delegates.add(NewsWidgetMedium::class to NewsWidgetMediumDelegate)
        delegates.add(NewsWidgetLarge::class to NewsWidgetLargeDelegate)
        delegates.add(PaymentWidgetSmall::class to PaymentWidgetSmallDelegate)
        delegates.add(PaymentWidgetMedium::class to PaymentWidgetMediumDelegate)
        delegates.add(PaymentWidgetLarge::class to PaymentWidgetLargeDelegate)
        delegates.add(FeedFooterItem::class to FeedFooterDelegate)
        // Stored before the apply block because this.adapter inside it means the RecyclerView's
        // adapter, so the fragment's field has to be named through this@FeedFragment.
        adapter = feedAdapter
        binding.recyclerView.apply {
            this.layoutManager = layoutManager
            this.adapter = this@FeedFragment.adapter
            addItemDecoration(FeedItemDecoration())
            addOnScrollListener(FeedScrollListener(this@FeedFragment))
        }
        pullToRefreshView = PullToRefreshView(requireContext()).apply {
            setType(PullToRefreshView.RefreshType.FEED)
        }
        binding.smartRefresh.apply {
            // A pull gesture calls loadMore, not loadData.
            setOnRefreshListener { presenter.loadMore() }
            setRefreshHeader(pullToRefreshView)
            w()
        }
        // The retry button lives in the stub layout, which showStub makes visible.
        binding.shimmerLayout.retryButton.setOnClickListener { presenter.retry() }
    }

    /**
     * Marks the presenter inactive and cancels any running refresh job, then drops the reference,
     * so no stale job is kept while the screen is paused.
     */
    override fun onPause() {
        val feedPresenter = presenter
        feedPresenter.isActive = false
        feedPresenter.refreshJob?.cancel(null)
        feedPresenter.refreshJob = null
        super.onPause()
    }

    /**
     * Re-activates the presenter and reloads the widgets. isVisible here is the Fragment property,
     * so the extra state update runs only if the fragment is not hidden.
     */
    override fun onResume() {
        super.onResume()
        val feedPresenter = presenter
        feedPresenter.isActive = true
        feedPresenter.loadWidgets(false)
        feedPresenter.startUpdates()
        if (isVisible) {
            val visiblePresenter = presenter
            visiblePresenter.presenterScope.launch { visiblePresenter.updateState() }
        }
    }

    /**
     * Hidden fragments get no onResume when they are shown again, so the state is refreshed here
     * as well.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            val feedPresenter = presenter
            feedPresenter.presenterScope.launch { feedPresenter.updateState() }
        }
    }

    /**
     * The parameter shadows Fragment.isVisible. true shows the animated skeleton in place of the
     * list and blocks pull-to-refresh, then returns early. false hides the skeleton, shows the
     * list and re-enables refresh through setButtonEnabled. Either way the stub is hidden.
     */
    override fun setVisible(isVisible: Boolean) {
        val binding = binding!!
        with(binding) {
            recyclerView.isVisible = !isVisible
            shimmerLayout.root.visibility = View.GONE
            skeletonLayout.root.isVisible = isVisible
            if (isVisible) {
                smartRefresh.isEnabled = false
                skeletonLayout.apply {
                    topBanner.shimmer.showShimmer()
                    bottomBanner.shimmer.showShimmer()
                    topWidget.shimmer.showShimmer()
                    middleWidget.shimmer.showShimmer()
                    bottomWidget.shimmer.showShimmer()
                }
                return
            }
        }
        setButtonEnabled(true)
    }

    /**
     * With withSkeleton set to true, the list is hidden and the skeleton is shown as a static
     * background (shimmer stopped) under the stub. With false, the list stays visible and the
     * skeleton is hidden. Refresh is disabled in both cases.
     */
    override fun showStub(iconRes: Int, message: String, withSkeleton: Boolean) {
        val binding = binding!!
        val skeleton = binding.skeletonLayout
        val stub = binding.shimmerLayout
        stub.iconImageView.setImageResource(iconRes)
        stub.messageTextView.text = message
        binding.recyclerView.isVisible = !withSkeleton
        setButtonEnabled(false)
        binding.smartRefresh.isEnabled = false
        stub.root.visibility = View.VISIBLE
        skeleton.root.isVisible = withSkeleton
        if (withSkeleton) {
            skeleton.topBanner.shimmer.hideShimmer()
            skeleton.bottomBanner.shimmer.hideShimmer()
            skeleton.topWidget.shimmer.hideShimmer()
            skeleton.middleWidget.shimmer.hideShimmer()
            skeleton.bottomWidget.shimmer.hideShimmer()
        }
    }

    override fun showDialog(info: InfoBlock.Vo) {
        UserNotificationsDialog
            .newInstance(info)
            .show(childFragmentManager, null)
    }

    /**
     * putData attaches the document before show, so the dialog has it when it is created.
     */
    override fun showDocument(document: Document) {
        val dialog: DialogFragment = ProfileEnterExtendedDestination()
        dialog.putData(document)
        dialog.show(parentFragmentManager, null)
    }

    override fun showPair(carNumber: String, policyNumber: String) {
        val dialog = TaxesFragmentDialog()
        dialog.arguments = bundleOf(
            "carNumber" to carNumber,
            "policyNumber" to policyNumber
        )
        dialog.show(parentFragmentManager, null)
    }

    /**
     * The argument keys must match what ChooseVehiclePlateDialog reads. Its result comes back
     * through choose_vehicle_plate_request_key, registered in onCreate.
     */
    override fun showNamedItems(selectedItem: String, items: List<String>) {
        val dialog = ChooseVehiclePlateDialog()
        dialog.arguments = bundleOf(
            "selectedCarNumber" to selectedItem,
            "carNumbers" to items
        )
        dialog.show(parentFragmentManager, null)
    }

    override fun showItems(items: List<String>) {
        DisabledNotificationsDialog
            .newInstance(items)
            .show(parentFragmentManager, null)
    }

    override fun showMessageDialog() {
        val fragmentManager = parentFragmentManager
        val title = getString(2131951776)
        val message = getString(2131951774)
        MessageDialog.newInstance(title, message, null, false).show(fragmentManager, null)
    }

    override fun showEmpty() {
        CollectEmailDestination().show(
            parentFragmentManager,
            null
        )
    }

    override fun showSuggestions(suggestions: List<String>) {
        val dialog = AddCarOrPolicyDestination()
        dialog.arguments = bundleOf("argument_vehicle_plates" to suggestions)
        dialog.show(parentFragmentManager, null)
    }

    /**
     * Does nothing if externalLinkOpener has not been created yet.
     */
    override fun showTitle(title: String) {
        externalLinkOpener?.openLink(requireContext(), title)
    }

    /**
     * Enables refresh, hides the stub and reveals the list. If the skeleton is showing, it fades
     * out over 150 ms first, and only then does the list fade in, so the full switch takes about
     * 300 ms.
     */
    override fun showProgress() {
        val binding = binding!!
        with(binding) {
            smartRefresh.isEnabled = true
            shimmerLayout.root.visibility = View.GONE
            val skeletonRoot = skeletonLayout.root
            if (skeletonRoot.visibility == View.VISIBLE) {
                skeletonRoot.animate()
                    .setDuration(150L)
                    .alpha(0f)
                    .withEndAction {
                        skeletonRoot.visibility = View.GONE
                        // Alpha is reset to 1 after hiding, so that the skeleton is fully opaque
                        // the next time setVisible shows it.
                        skeletonRoot.alpha = 1f
                        fadeIn(binding)
                    }
                return
            }
        }
        fadeIn(binding)
    }

    override fun hideProgress() {
        BottomHide().show(parentFragmentManager, null)
    }

    /**
     * binding is null once the view is gone, so a late call, for example from
     * HideAnimatorListener, becomes a no-op.
     */
    override fun showBadgeCount(count: Int) {
        val block = BadgeCountBinder(count)
        binding?.let { block.invoke(it) }
    }

    override fun showCounter(count: Int) {
        val block = CounterAnimationBinder(this, count)
        binding?.let { block.invoke(it) }
    }

    /**
     * The disabled branch does not set isEnabled to false. Callers that need that, such as
     * showStub and setVisible, set it themselves.
     */
    override fun setButtonEnabled(enabled: Boolean) {
        val smartRefresh = binding!!.smartRefresh
        if (enabled) {
            smartRefresh.isEnabled = true
            smartRefresh.h()
            return
        }
        smartRefresh.i()
    }

    override fun showError(message: String) {
        ActivityMessageHelper(requireActivity()).showMessage(message)
    }

    override fun showHint(message: String) {
        resultLauncher.launch(message)
    }

    /**
     * The click listener captures this badge, so a later call replaces both the handler and the
     * icon.
     */
    override fun showTopBarBadge(badge: TopBarBadge) {
        binding!!.imageIcon.setOnClickListener { presenter.onTopBarBadgeClick(badge) }
        val imageIcon = binding!!.imageIcon
        imageIcon.load(badge.iconUrl)
    }

    /**
     * Viewed positions are reported right after the new list is submitted, so items visible
     * without any scrolling are counted too.
     */
    override fun showBanners(banners: List<Any>) {
        adapter.submitList(banners)
        markVisibleItemsViewed(binding!!.recyclerView)
    }

    override fun setRefreshing(isRefreshing: Boolean) {
        // The indicator lives inside the action view of the item that opens notifications. If the
        // view or the indicator is absent, nothing happens.
        val actionView = binding!!.toolbar.menu.findItem(2131361885).actionView
        if (actionView != null) {
            val indicator = actionView.findViewById<ImageView>(2131362403)
            indicator?.isVisible = isRefreshing
        }
    }

    override fun setLoading(isLoading: Boolean) {
        // The same id is handled in onOptionsItemSelected, where it opens InfoDialog.
        val item = binding!!.toolbar.menu.findItem(2131361866)
        item?.isVisible = isLoading
    }

    override fun close() {
        binding!!.recyclerView.m0(0)
    }

    /**
     * A null popup is ignored.
     */
    override fun showPopup(popup: ScreenPopup?) {
        if (popup != null) {
            createPopupDialog(popup.title, popup.text, popup.actions).show(parentFragmentManager, "")
        }
    }

    /**
     * Returns true for each id handled here. Handlers that launch coroutines run them in the
     * presenter's scope instead of a view-bound scope.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        2131361866 -> {
            val fragmentManager = parentFragmentManager
            InfoDialog.newInstance(2131951965).show(fragmentManager, null)
            true
        }
        2131361885 -> {
            presenter.router.notifications().open()
            true
        }
        2131361886 -> {
            val feedPresenter = presenter
            feedPresenter.presenterScope.launch { feedPresenter.onAddClick() }
            true
        }
        2131361890 -> {
            val feedPresenter = presenter
            feedPresenter.presenterScope.launch { feedPresenter.onCalendarClick() }
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    // Reports every completely visible item that has not been reported yet
    fun markVisibleItemsViewed(recyclerView: RecyclerView) {
        // Both positions are NO_POSITION when nothing is completely visible, so the range holds
        // just -1, which the check below skips. Positions index presenter.items, not the adapter.
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val first = layoutManager.findFirstCompletelyVisibleItemPosition()
        val last = layoutManager.findLastCompletelyVisibleItemPosition()
        val positions = (first..last).toList()
        val feedPresenter = presenter
        for (position in positions) {
            // The add call returns true only the first time a position is added. For example, with
            // items 2 to 4 visible after 2 and 3 were already reported, only position 4 sends
            // events.
            if (position != RecyclerView.NO_POSITION && feedPresenter.viewedPositions.add(position)) {
                val analytics = feedPresenter.analytics
                val item = feedPresenter.items[position]
                val events = ArrayList<Any>()
                FeedAnalytics.addItemEvents(events, item)
                analytics.sendEvents(events, 2131951979)
            }
        }
    }

    /**
     * Throws ClassCastException for any parcelable that is not FeedArgs.
     */
    override fun setArgs(args: Parcelable) {
        this.args = args as FeedArgs
    }

    override fun provideArgs(): Parcelable = args

    /**
     * Reads FeedArgs from the fragment arguments under args_key on first access and caches the
     * result for later reads.
     */
    class ArgsDelegate(fragment: Fragment) : PropertyDelegate<FeedArgs>(fragment) {

        private var cachedArgs: FeedArgs? = null

        override fun getValue(thisRef: ArgsHolder, property: KProperty<*>): FeedArgs {
            val cached = cachedArgs
            if (cached != null) {
                return cached
            }
            // Setting the class loader first lets the bundle unparcel FeedArgs. A
            // BadParcelableException is turned into null.
            val arguments = fragment.arguments
            val result = if (arguments != null) {
                try {
                    arguments.classLoader = FeedArgs::class.java.classLoader
                    BundleCompat.getParcelable(arguments, "args_key", FeedArgs::class.java)
                } catch (exception: BadParcelableException) {
                    null
                }
            } else {
                null
            }
            // Missing arguments, a missing key and an unparcelable value all end here as
            // IllegalArgumentException. Only a non-null value is cached, so a failed read is tried
            // again on the next access.
            val value = requireNotNull(result)
            cachedArgs = value
            return value
        }
    }

    class HideAnimatorListener(
        private val fr: FeedFragment,
        private val index: Int
    ) : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {}

        /**
         * Only the end of the animation shows the badge count; start, cancel and repeat do
         * nothing.
         */
        override fun onAnimationEnd(animation: Animator) {
            fr.showBadgeCount(index)
        }

        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationRepeat(animation: Animator) {}
    }

    companion object {
        /**
         * Returns at once if the list is already visible, so calling it twice does not restart the
         * fade. Otherwise the list starts fully transparent before it is made visible, so it never
         * flashes at full opacity, then fades in over 150 ms.
         */
        fun fadeIn(binding: FeedBinding) {
            val recyclerView = binding.recyclerView
            if (recyclerView.visibility == View.VISIBLE) {
                return
            }

            recyclerView.alpha = 0f
            recyclerView.visibility = View.VISIBLE
            recyclerView.animate().setDuration(150L).alpha(1f)
        }
    }
}

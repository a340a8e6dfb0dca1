/*
 * Shows the feed screen: a list of widgets in a RecyclerView, plus pull-to-refresh, an error
 * banner and a shimmering placeholder feed for loading states, all driven by FeedPresenter through
 * the FeedView methods. onInitView finds every view and wires the listeners, and every resume asks
 * the presenter for a non-forced load. Showing content fades the placeholder out, fades the list
 * in, and only then reports onWidgetsShown back to the presenter. Tooltips are built over anchor
 * views that are currently laid out. Each bubble keeps following its anchor through a scroll
 * listener stored in tooltipScrollListeners, and these listeners are dropped whenever the tooltips
 * are rebuilt or hidden.
 */
package ru.syredex.android.feed

import android.app.Activity
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.daasuu.bl.BubbleLayout
import com.facebook.shimmer.ShimmerFrameLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import moxy.ktx.moxyPresenter
import ru.syredex.android.R
import ru.syredex.android.common.app.App
import ru.syredex.android.common.ui.adapter.MarginItemDecoration
import ru.syredex.android.common.ui.adapter.SnappyLinearLayoutManager
import ru.syredex.android.common.ui.fragment.BaseFragment
import unnamed.AppUtils
import unnamed.DisableNotificationsDialog
import unnamed.DisabledNotificationsDialog
import unnamed.ErrorDialogFragment
import unnamed.TaxesFragmentDialog
import ru.syredex.android.common.utils.BubbleUtils
import ru.syredex.android.deeplink.DeepLinkActivity
import ru.syredex.android.feed.adapter.FeedWidgetHolders
import ru.syredex.android.feed.adapter.WidgetAdapter
import ru.syredex.android.feed.tooltips.TooltipType
import ru.syredex.android.profile.top.ProfilePresenter
import ru.syredex.android.profile.top.ProfilePresenter.DocumentType
import ru.syredex.android.profile.top.adding.AddingActivity
import ru.syredex.android.profile.top.bottomadding.ProfileBottomAddingDialog
import ru.syredex.android.taxes.add.combo.AddTaxDocsActivity
import unnamed.DocumentType as TaxDocType
import unnamed.PullToRefreshView
import unnamed.Tooltip
import unnamed.TooltipArrow
import unnamed.TooltipItem as TooltipTarget

class FeedFragment : BaseFragment(R.layout.fragment_feed), FeedView {

    companion object

    /**
     * A function object that takes the presenter from the app component, handed to moxyPresenter
     * as its factory instead of building the presenter here.
     */
    private object PresenterProvider : () -> FeedPresenter {
        override fun invoke(): FeedPresenter = App.appComponent.feedPresenter()
    }

    private val presenter by moxyPresenter(factory = PresenterProvider)

    private lateinit var toolbar: Toolbar
    private lateinit var rvWidgets: RecyclerView
    private lateinit var adapter: WidgetAdapter
    private lateinit var swipeRefresh: SmartRefreshLayout
    private lateinit var pullToRefreshView: PullToRefreshView
    private lateinit var clBannerError: View
    private lateinit var ivBannerErrorIcon: ImageView
    private lateinit var tvBannerErrorTitle: TextView
    private lateinit var clFakeFeed: View
    private lateinit var sflFakeInfoItemLoader1: ShimmerFrameLayout
    private lateinit var sflFakeInfoItemLoader2: ShimmerFrameLayout
    private lateinit var sflFakeBannerItemLoader1: ShimmerFrameLayout
    private lateinit var sflFakeBannerItemLoader2: ShimmerFrameLayout
    private lateinit var sflFakeBannerItemLoader3: ShimmerFrameLayout

    /**
     * The overlay that is built now. While it is non-null, showTooltips does nothing, so null is
     * the only state in which a new overlay gets built.
     */
    private var tooltipManager: Tooltip? = null
    /**
     * Each anchor is paired with the listener added to its own ViewTreeObserver, so removal can
     * use the same observer that received the listener.
     */
    private val tooltipScrollListeners = mutableListOf<Pair<View, ViewTreeObserver.OnScrollChangedListener>>()

    /**
     * Every lateinit view and the adapter are assigned here, so these assignments must finish
     * before any FeedView callback touches them.
     */
    override fun onInitView(view: View): Unit = with(view) {
        initToolbar(this)

        registerBottomAddingListener()

        rvWidgets = findViewById(R.id.rvWidgets)

        // The layout manager gets its scroll duration and decelerating interpolator before it is
        // attached to rvWidgets below.
        with(SnappyLinearLayoutManager(context, LinearLayoutManager.VERTICAL)) {
            setScrollDuration(1500)
            setScrollInterpolator(DecelerateInterpolator(2.5f))

            // Widget clicks are not handled here: each click's position and arguments go only to
            // the presenter's click metric.
            adapter = WidgetAdapter { position, args ->
                presenter.sendMetricAsOnClickWidget(position, args)
            }
            FeedWidgetHolders.register(adapter)

            rvWidgets.layoutManager = this
            rvWidgets.adapter = adapter
        }
        rvWidgets.addItemDecoration(MarginItemDecoration(R.dimen.widgets_vertical_margin))

        pullToRefreshView = PullToRefreshView(context)
        pullToRefreshView.setType(PullToRefreshView.RefreshType.FEED)
        swipeRefresh = findViewById(R.id.swipeRefresh)
        swipeRefresh.setOnRefreshListener { presenter.onRefresh() }
        swipeRefresh.setRefreshHeader(pullToRefreshView)
        // The refresh header can be dragged to twice its own height.
        swipeRefresh.setHeaderMaxDragRate(2f)

        clBannerError = findViewById(R.id.clBannerError)
        ivBannerErrorIcon = findViewById(R.id.ivBannerErrorIcon)
        tvBannerErrorTitle = findViewById(R.id.tvBannerErrorTitle)
        clFakeFeed = findViewById(R.id.clFakeFeed)
        // Each placeholder frame includes the same item layout, so its shimmer is found by a
        // shared id searched inside that frame. Searching from the root would return the first
        // match every time.
        sflFakeInfoItemLoader1 = findViewById<View>(R.id.flFakeInfoItemLoader1)
            .findViewById(R.id.sflInfoItemLoader)
        sflFakeInfoItemLoader2 = findViewById<View>(R.id.flFakeInfoItemLoader2)
            .findViewById(R.id.sflInfoItemLoader)
        sflFakeBannerItemLoader1 = findViewById<View>(R.id.flFakeBannerItemLoader1)
            .findViewById(R.id.sflBannerItemLoader)
        sflFakeBannerItemLoader2 = findViewById<View>(R.id.flFakeBannerItemLoader2)
            .findViewById(R.id.sflBannerItemLoader)
        sflFakeBannerItemLoader3 = findViewById<View>(R.id.flFakeBannerItemLoader3)
            .findViewById(R.id.sflBannerItemLoader)

        // Retry passes true, while onResume passes false, so the presenter can tell a user retry
        // from a routine reload.
        findViewById<View>(R.id.btnBannerErrorRetry).setOnClickListener {
            presenter.loadFeed(true)
        }
    }

    private fun initToolbar(rootView: View) {
        toolbar = rootView.findViewById(R.id.app_toolbar)
        toolbar.setTitle(R.string.app_name)
        toolbar.setTitleTextColor(AppUtils.getColorCompat(toolbar.context, R.color.text_toolbar))
        toolbar.navigationIcon = null
        toolbar.inflateMenu(R.menu.menu_feed)
        // Menu clicks from the toolbar go through onOptionsItemSelected, so inflated items and
        // fragment menu handling share one path.
        toolbar.setOnMenuItemClickListener(this::onOptionsItemSelected)
    }

    private fun registerBottomAddingListener() {
        // Results posted under this key reach the presenter only when they carry a DocumentType
        // under arg_bottom_adding_result; a missing value is ignored. The listener is tied to this
        // fragment's lifecycle.
        parentFragmentManager.setFragmentResultListener(
            "request_key_bottom_adding",
            this
        ) { _, args ->
            args.getParcelable<DocumentType>("arg_bottom_adding_result")
                ?.let { presenter.onBottomAddingResult(it) }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the add action is handled here, by opening the bottom adding dialog; every other
        // item goes to the default handling.
        return if (item.itemId == R.id.action_add) {
            showAddMenu()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including returning from the adding screens or a dialog, so the
        // feed reloads each time the screen comes back.
        presenter.loadFeed(false)
    }

    override fun showOsagoInfoDialog(carNumber: String, policyNumber: String) {
        TaxesFragmentDialog().apply {
            arguments = bundleOf("carNumber" to carNumber, "policyNumber" to policyNumber)
        }.show(parentFragmentManager, null)
    }

    override fun showDisableNotificationsDialog(selectedCarNumber: String, carNumbers: List<String>) {
        DisableNotificationsDialog().apply {
            arguments = bundleOf("selectedCarNumber" to selectedCarNumber, "carNumbers" to carNumbers)
        }.show(parentFragmentManager, null)
    }

    override fun showDisabledNotifications(carNumbers: List<String>) {
        DisabledNotificationsDialog.newInstance(carNumbers).show(parentFragmentManager, null)
    }

    override fun showErrorDialog() {
        ErrorDialogFragment().show(parentFragmentManager, null)
    }

    private fun showAddMenu() {
        ProfileBottomAddingDialog.newInstance(R.string.event_feed_menu_add_click).show(parentFragmentManager, null)
    }

    override fun openAddingScreen(type: DocumentType) {
        // Does nothing while detached. DL also passes the screen it is opened from, the three tax
        // types map onto the tax document enum, and any other DocumentType throws
        // IllegalArgumentException.
        context?.let { ctx ->
            val intent = when (type) {
                DocumentType.TRANSPORT -> AddingActivity.createIntent(ctx, DocumentType.TRANSPORT)
                DocumentType.DL -> AddingActivity.createIntent(ctx, DocumentType.DL, from = R.string.event_add_dl_screen_from_main)
                DocumentType.ORGANIZATION -> AddingActivity.createIntent(ctx, DocumentType.ORGANIZATION)
                DocumentType.INN -> AddTaxDocsActivity.createIntent(ctx, type = TaxDocType.INN)
                DocumentType.PASSPORT -> AddTaxDocsActivity.createIntent(ctx, type = TaxDocType.PASSPORT)
                DocumentType.SNILS -> AddTaxDocsActivity.createIntent(ctx, type = TaxDocType.SNILS)
                else -> throw IllegalArgumentException("Unsupported DocumentType")
            }

            startActivity(intent)
        }
    }

    override fun openDeeplink(deeplink: String) {
        activity?.let { startActivity(DeepLinkActivity.createIntent(it, deeplink)) }
    }

    override fun openUrl(url: String) {
        context?.let { AppUtils.openUrl(it, url) }
    }

    /**
     * Stops any running refresh before disabling pull-to-refresh, so the spinner does not stay
     * stuck while the banner is shown. With isShowFakeFeed the list is hidden and the placeholder
     * shimmers behind the banner; without it the old widgets stay visible under the banner.
     */
    override fun showBannerError(icon: Int, title: String, isShowFakeFeed: Boolean) {
        ivBannerErrorIcon.setImageResource(icon)
        tvBannerErrorTitle.text = title
        rvWidgets.visibility = if (isShowFakeFeed) View.GONE else View.VISIBLE
        setRefreshing(false)
        swipeRefresh.setEnabled(false)
        clBannerError.visibility = View.VISIBLE
        clFakeFeed.visibility = if (isShowFakeFeed) View.VISIBLE else View.GONE
        if (isShowFakeFeed) {
            sflFakeInfoItemLoader1.startShimmer()
            sflFakeInfoItemLoader2.startShimmer()
            sflFakeBannerItemLoader1.startShimmer()
            sflFakeBannerItemLoader2.startShimmer()
            sflFakeBannerItemLoader3.startShimmer()
        }
    }

    /**
     * Reverses showBannerError and the placeholder state: refresh becomes usable again, the banner
     * goes, and the list is revealed through hideFakeFeed.
     */
    override fun showContent() {
        swipeRefresh.setEnabled(true)
        clBannerError.visibility = View.GONE
        hideFakeFeed()
    }

    // Fades the fake feed out (if shown) before revealing the widgets
    private fun hideFakeFeed() {
        if (clFakeFeed.visibility == View.VISIBLE) {
            clFakeFeed.animate().setDuration(150L).alpha(0f).withEndAction {
                clFakeFeed.visibility = View.GONE
                // Alpha goes back to 1 after hiding, so the next setFakeFeedVisible(true) shows
                // the placeholder fully opaque instead of invisible.
                clFakeFeed.alpha = 1f
                showWidgets()
            }
        } else {
            showWidgets()
        }
    }

    private fun showWidgets() {
        // A hidden list fades in from alpha 0 over 150 and reports afterwards; an already visible
        // list reports at once. Either way onWidgetsShown is called exactly once per call.
        if (rvWidgets.visibility != View.VISIBLE) {
            rvWidgets.alpha = 0f
            rvWidgets.visibility = View.VISIBLE
            rvWidgets.animate().setDuration(150L).alpha(1f).withEndAction { presenter.onWidgetsShown() }
        } else {
            presenter.onWidgetsShown()
        }
    }

    override fun scrollToTop() {
        rvWidgets.smoothScrollToPosition(0)
    }

    override fun setRefreshing(isRefreshing: Boolean) {
        if (isRefreshing) {
            // Pull-to-refresh is enabled again first, because showBannerError and
            // setFakeFeedVisible(true) leave it disabled.
            swipeRefresh.isEnabled = true
            swipeRefresh.autoRefresh()
        } else {
            swipeRefresh.finishRefresh()
        }
    }

    /**
     * Jumps to the row without animating, then runs applyTooltips 10 ms later on the main thread,
     * so anchors are searched after the scroll request instead of in the same call.
     */
    override fun scrollToTooltip(nextTooltipPosition: Int, availableTooltips: Set<TooltipType>) {
        (rvWidgets.layoutManager as LinearLayoutManager).scrollToPosition(nextTooltipPosition)
        Handler(Looper.getMainLooper()).postDelayed({ applyTooltips(availableTooltips) }, 10)
    }

    override fun setFakeFeedVisible(isShowFakeFeed: Boolean) {
        // The banner is always hidden here. True shows the shimmering placeholder and locks
        // refresh; false shows the list and starts the refresh spinner through
        // setRefreshing(true), which also unlocks it.
        rvWidgets.visibility = if (isShowFakeFeed) View.GONE else View.VISIBLE
        clBannerError.visibility = View.GONE
        clFakeFeed.visibility = if (isShowFakeFeed) View.VISIBLE else View.GONE
        if (isShowFakeFeed) {
            swipeRefresh.setEnabled(false)
            sflFakeInfoItemLoader1.showShimmer(true)
            sflFakeInfoItemLoader2.showShimmer(true)
            sflFakeBannerItemLoader1.showShimmer(true)
            sflFakeBannerItemLoader2.showShimmer(true)
            sflFakeBannerItemLoader3.showShimmer(true)
        } else {
            setRefreshing(true)
        }
    }

    override fun hideTooltips() {
        // tooltipManager is left set after dismissing, so a later showTooltips does nothing until
        // applyTooltips clears it.
        tooltipManager?.dismiss()
        removeTooltipScrollListeners()
    }

    override fun submitWidgets(widgets: List<Any>, diffResult: DiffUtil.DiffResult?) {
        // With a precomputed diff, the adapter gets fine-grained change notifications; a null diff
        // falls back to rebinding every row.
        adapter.submitList(widgets)
        if (diffResult != null) {
            diffResult.dispatchUpdatesTo(adapter)
        } else {
            adapter.notifyDataSetChanged()
        }
    }

    override fun updateWidgets(widgets: List<Any>) {
        // The list is not submitted directly: the adapter's current list and the new list both go
        // to the presenter.
        presenter.processUpdateWidgets(adapter.currentList, widgets)
    }

    private fun applyTooltips(availableTooltips: Set<TooltipType>) {
        // The shown tooltip is replaced by one built over the targets found now.
        tooltipManager?.dismiss()
        tooltipManager = null
        removeTooltipScrollListeners()
        showTooltips(availableTooltips)
    }

    private fun removeTooltipScrollListeners() {
        tooltipScrollListeners.forEach { (anchor, listener) ->
            val observer = anchor.viewTreeObserver
            // An observer that is no longer alive cannot take calls, so its listener is skipped.
            // The list is emptied afterwards either way.
            if (observer.isAlive) observer.removeOnScrollChangedListener(listener)
        }
        tooltipScrollListeners.clear()
    }

    override fun showTooltips(availableTooltips: Set<TooltipType>) {
        // The manager is built and shown only once. Later target changes go through applyTooltips,
        // which builds it again.
        if (tooltipManager == null) {
            val tooltips = collectTooltips(availableTooltips)
            // The row of the hint shown (the first) is scrolled fully into view: a block can be taller than the screen.
            tooltips.firstOrNull()?.anchor?.let { it.requestRectangleOnScreen(Rect(0, 0, it.width, it.height), true) }
            // Must run while attached, since activity is cast to a non-null Activity. An empty
            // item list still builds and shows an overlay.
            tooltipManager = Tooltip.Builder(activity as Activity)
                .setItems(tooltips)
                .setOverlayColor(R.color.base_black_transparent)
                .setDuration(0L)
                .setInterpolator(DecelerateInterpolator(2f))
                .build()
            tooltipManager?.show()
        }
    }

    /**
     * Anchors exist only for rows that are bound now, so hints for widgets outside the laid-out
     * area are left out. The output order is fixed and does not follow the set: for SERVICES and
     * FINES with both anchors found, the result is FINES then SERVICES; if the fines row is not
     * laid out, it is SERVICES alone.
     */
    private fun collectTooltips(availableTooltips: Set<TooltipType>): ArrayList<TooltipTarget> {
        // Get anchor views
        val infoGridView = view?.findViewById<View>(R.id.rvInfoGrid)
        val bannersView = view?.findViewById<View>(R.id.rvBanners)
        val gridView = view?.findViewById<View>(R.id.clGrid)

        // All five tooltips are built before the filter below, so every anchor that is found gets
        // a scroll listener even when its type is not in the available set.
        val finesTooltip = createTooltip(
            type = TooltipType.FINES,
            anchorView = infoGridView?.findViewWithTag(TooltipType.FINES.viewTag),
            title = R.string.feed_tooltip_title_fines,
            text = R.string.feed_tooltip_text_fines
        )

        val addInnTooltip = createTooltip(
            type = TooltipType.ADD_INN,
            anchorView = infoGridView?.findViewWithTag(TooltipType.ADD_INN.viewTag),
            title = R.string.feed_tooltip_title_add_inn,
            text = R.string.feed_tooltip_text_add_inn
        )

        val addDlTooltip = createTooltip(
            type = TooltipType.ADD_DL,
            anchorView = bannersView?.findViewWithTag(TooltipType.ADD_DL.viewTag),
            title = R.string.feed_tooltip_title_add_dl,
            text = R.string.feed_tooltip_text_add_dl
        )

        val registrationOsagoTooltip = createTooltip(
            type = TooltipType.REGISTRATION_OSAGO,
            anchorView = bannersView?.findViewWithTag(TooltipType.REGISTRATION_OSAGO.viewTag),
            title = R.string.feed_tooltip_title_registration_osago,
            text = R.string.feed_tooltip_text_registration_osago
        )

        val servicesTooltip = createTooltip(
            type = TooltipType.SERVICES,
            anchorView = gridView,
            title = R.string.feed_tooltip_title_services,
            text = R.string.feed_tooltip_text_services
        )

        return arrayListOf<TooltipTarget>().apply {
            if (finesTooltip != null && availableTooltips.contains(TooltipType.FINES)) {
                add(finesTooltip)
            }
            if (addInnTooltip != null && availableTooltips.contains(TooltipType.ADD_INN)) {
                add(addInnTooltip)
            }
            if (addDlTooltip != null && availableTooltips.contains(TooltipType.ADD_DL)) {
                add(addDlTooltip)
            }
            if (registrationOsagoTooltip != null && availableTooltips.contains(TooltipType.REGISTRATION_OSAGO)) {
                add(registrationOsagoTooltip)
            }
            if (servicesTooltip != null && availableTooltips.contains(TooltipType.SERVICES)) {
                add(servicesTooltip)
            }
        }
    }

    private fun createTooltip(
        type: TooltipType,
        anchorView: View?,
        @StringRes title: Int,
        @StringRes text: Int
    ): TooltipTarget? {
        // Without an anchor nothing is built or registered, and collectTooltips drops this hint.
        if (anchorView == null) return null

        // Both sides are padded by 16 on each edge. A 100 x 40 anchor gives 132 wide and 72 tall.
        val builder = TooltipTarget.Builder() // Define the new tooltip
            .setAnchor(anchorView) // Set the view associated with the tooltip
            .setArrow(
                TooltipArrow(
                    anchorView.height + 2 * 16f,
                    anchorView.width + 2 * 16f,
                    32f
                ),
            ) // Set the region overlay

        // With a parent and no attach flag, inflate attaches the overlay to the new FrameLayout
        // and returns that FrameLayout. tooltipsLayout is that wrapper, and the lookups below
        // search inside it.
        val tooltipsLayout: View = layoutInflater.inflate(R.layout.tooltip_feed_overlay, FrameLayout(requireContext()))
        // The close-all action goes to the presenter without a type, while close and next below
        // each report the type of this hint.
        tooltipsLayout.findViewById<View>(R.id.tvCloseTooltips).setOnClickListener { presenter.onCloseTooltipsClicked() }
        val tooltipBubble: BubbleLayout = tooltipsLayout.findViewById(R.id.bbTip)
        val tvTitle: TextView = tooltipBubble.findViewById(R.id.tvTitle)
        tvTitle.setText(title)
        val tvText: TextView = tooltipBubble.findViewById(R.id.tvText)
        tvText.setText(text)
        val ivClose: ImageView = tooltipBubble.findViewById(R.id.ivClose)
        ivClose.setOnClickListener { presenter.onTooltipCloseClicked(type) }
        val btnNext: View = tooltipBubble.findViewById(R.id.btnNext)
        btnNext.setOnClickListener { presenter.onTooltipNextClicked(type) }

        val arrowSize = resources.getDimensionPixelSize(R.dimen.size_l)
        val bubbleMarginBottom = resources.getDimensionPixelSize(R.dimen.size_s)
        // The bubble's arrow is placed against the anchor using the size_l dimension.
        BubbleUtils.setArrowPosition(tooltipBubble, anchorView, arrowSize)

        // Set bubble position, also again on every scroll
        BubbleUtils.alignToAnchor(tooltipBubble, anchorView, offsetY = bubbleMarginBottom)
        // This listener is added on every createTooltip call and removed when the tooltips are
        // rebuilt or hidden.
        val scrollListener = ViewTreeObserver.OnScrollChangedListener {
            BubbleUtils.alignToAnchor(tooltipBubble, anchorView, offsetY = bubbleMarginBottom)
        }
        // Scroll changes anywhere in the anchor's view tree realign the bubble with the same
        // bottom offset as the first alignment, so it keeps following the anchor while the list
        // moves.
        anchorView.viewTreeObserver.addOnScrollChangedListener(scrollListener)
        tooltipScrollListeners.add(anchorView to scrollListener)
        tooltipBubble.visibility = View.VISIBLE
        builder.setView(tooltipsLayout)
        return builder.build()
    }
}

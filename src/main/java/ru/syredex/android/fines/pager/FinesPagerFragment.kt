/*
 * Hosts a tabbed pager of fine lists and acts as the view and navigator for FinesPagerPresenter,
 * which pushes tab lists, visibility flags, tooltips and navigation requests back through the
 * FinesPagerView and MainNavigator overrides. UI events (FAB clicks, toolbar items, page swipes,
 * bottom-sheet results) flow into presenter calls, and the presenter answers by calling these
 * overrides. The selected tab id lives in the presenter: it is seeded from the fragment arguments,
 * overridden by saved state in onCreate, updated on each page change and written back in
 * onSaveInstanceState. View callbacks assume onInitView has bound the views first, and the bubble
 * tooltip under the QR action is positioned either at once or after that action view is laid out.
 */
package ru.syredex.android.fines.pager

import android.os.Bundle
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.viewpager.widget.ViewPager

import com.daasuu.bl.ArrowDirection
import com.daasuu.bl.BubbleLayout
import com.google.android.material.tabs.TabLayout

import moxy.ktx.MoxyKtxDelegate

import ru.syredex.android.R
import ru.syredex.android.common.app.App
import ru.syredex.android.common.ui.fragment.BaseFragment
import ru.syredex.android.common.ui.widget.FloatingActionMenu
import unnamed.AppUtils
import ru.syredex.android.fines.pager.FineTabItem.FineTabType
import ru.syredex.android.loading.LoadingDialog
import ru.syredex.android.main.MainNavigator
import ru.syredex.android.main.popup.CustomBottomDialogFragment
import ru.syredex.android.order.PayByOrderActivity
import ru.syredex.android.profile.top.DocumentType
import ru.syredex.android.profile.top.ProfilePresenter
import ru.syredex.android.profile.top.adding.AddingActivity
import ru.syredex.android.profile.top.bottomadding.ProfileBottomAddingDialog
import ru.syredex.android.taxes.add.combo.AddTaxDocsActivity
import ru.syredex.android.taxes.model.TaxDocType

class FinesPagerFragment : BaseFragment(R.layout.fragment_fines_pager), FinesPagerView, MainNavigator {

    /**
     * The block builds the presenter from the app component and seeds its tab from the arguments;
     * a missing key, or a null id stored by newInstance, makes getLong fall back to the ALL tab
     * id.
     */
    private val presenter by MoxyKtxDelegate(mvpDelegate, FinesPagerPresenter::class.java.name + ".presenter") {
        App.component()
            .finesPagerPresenter()
            .apply {
                arguments?.let {
                    setTabId(
                        tabId = it.getLong("target_item_id", FineTabType.ALL.value)
                    )
                }
            }
    }

    /**
     * These views are assigned only in onInitView, so any view callback that runs before it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var toolbar: Toolbar
    private lateinit var tabLayout: TabLayout
    private lateinit var viewPager: ViewPager
    private lateinit var emptyView: View
    private lateinit var floatingActionsMenu: FloatingActionMenu
    private lateinit var fabAddOrganization: View

    private lateinit var adapter: FinesPagerAdapter
    private lateinit var blTooltip: BubbleLayout

    /**
     * Listens on the parent fragment manager, the same manager showAddDialog shows its sheet on,
     * and with this fragment as lifecycle owner, so results arrive only while the fragment is
     * started.
     */
    private fun observeBottomAddingResult() {
        parentFragmentManager.setFragmentResultListener(
            "request_key_bottom_adding",
            this
        ) { _, bundle: Bundle ->
            (bundle.getParcelable<ProfilePresenter.BottomAddingResult>("arg_bottom_adding_result") as ProfilePresenter.BottomAddingResult?)?.let {
                presenter.onBottomAddingResult(it)
            }
        }
    }

    override fun onInitView(view: View) {
        emptyView = view.findViewById(R.id.empty_view)
        floatingActionsMenu = view.findViewById(R.id.famAdding)
        viewPager = view.findViewById(R.id.view_pager)
        tabLayout = view.findViewById(R.id.tabLayout)
        fabAddOrganization = view.findViewById(R.id.fab_organization)

        toolbar = view.findViewById(R.id.app_toolbar)
        toolbar.navigationIcon = null
        toolbar.setTitle(R.string.fines_title)
        toolbar.inflateMenu(R.menu.menu_fines)
        // Toolbar menu clicks reuse onOptionsItemSelected, so the QR and add actions have one
        // handler.
        toolbar.setOnMenuItemClickListener(::onOptionsItemSelected)

        observeBottomAddingResult()

        // Each FAB passes its own view id and the presenter decides what to open, so the four
        // listeners differ only in that id.
        view.findViewById<View>(R.id.fab_transport).setOnClickListener {
            presenter.onFabClick(R.id.fab_transport)
        }
        view.findViewById<View>(R.id.fab_dl).setOnClickListener {
            presenter.onFabClick(R.id.fab_dl)
        }
        view.findViewById<View>(R.id.fab_inn).setOnClickListener {
            presenter.onFabClick(R.id.fab_inn)
        }
        view.findViewById<View>(R.id.fab_organization).setOnClickListener {
            presenter.onFabClick(R.id.fab_organization)
        }

        adapter = FinesPagerAdapter(childFragmentManager)
        // Keeps up to three pages on each side of the current one alive, so their fragments, and
        // their presenters reached through refreshCurrentTab, survive short swipes.
        viewPager.offscreenPageLimit = 3
        viewPager.adapter = adapter
        viewPager.addOnPageChangeListener(
            object : ViewPager.SimpleOnPageChangeListener() {
                // Reports the swiped-to tab back to the presenter so its stored id, and the id
                // saved with the instance state, follow the page on screen.
                override fun onPageSelected(position: Int) {
                    val tabId = adapter.getTabId(position)
                    presenter.setTabId(tabId)
                }
            }
        )
        tabLayout.C()
        // Tabs start hidden until updateTabVisibility reports more than one fine.
        tabLayout.visibility = View.GONE
        tabLayout.setupWithViewPager(viewPager)
        blTooltip = view.findViewById(R.id.blTooltip)
        blTooltip.setArrowDirection(ArrowDirection.TOP)
        blTooltip.findViewById<View>(R.id.ivClose).setOnClickListener { hideTooltip() }
    }

    override fun setFineTabs(fineTabItems: List<FineTabItem>) {
        adapter.setItems(fineTabItems)
    }

    override fun selectTab(tabId: Long) {
        // The ALL id is never looked up, and a -1 position from the adapter means no matching tab;
        // either way the current page is left as it is.
        val tabIndex = if (tabId != FineTabType.ALL.value) adapter.getTabPosition(tabId) else -1
        if (tabIndex != -1) {
            viewPager.currentItem = tabIndex
        }
    }

    override fun refreshCurrentTab() {
        // getFragment can return null for a page whose fragment has not been created yet, in which
        // case nothing is refreshed.
        adapter.getFragment(viewPager.currentItem)
            ?.presenter
            ?.refresh()
    }

    override fun updateTabVisibility(finesCount: Int) {
        // With a count of 0 the empty view shows and tabs hide, with 1 both hide, and with 2 or
        // more the tabs show and the empty view hides.
        tabLayout.visibility = if (finesCount > 1) View.VISIBLE else View.GONE
        emptyView.visibility = if (finesCount == 0) View.VISIBLE else View.GONE
    }

    override fun setAddOrganizationVisible(isVisible: Boolean) {
        fabAddOrganization.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun showLoading() {
        fragmentManager?.let { LoadingDialog.dismiss(it) }
    }

    override fun showProgress() {
        fragmentManager?.let { LoadingDialog.show(it) }
    }

    override fun showBottomDialog(data: CustomBottomDialogFragment.PopupData) {
        val dialog = CustomBottomDialogFragment.newInstance(data)
        dialog.show(childFragmentManager, "")
    }

    override fun reload() {
        presenter.reload()
    }

    override fun showPayload(payload: Bundle) {
        // Skipped when the fragment is detached, since both parsing and handling need a context.
        context?.let { context ->
            AppUtils.handlePayload(context, AppUtils.parsePayload(payload, context))
        }
    }

    /**
     * Hides the bubble and puts the QR icon back to the toolbar text colour that showQrTooltip
     * replaced with blue.
     */
    fun hideTooltip() {
        blTooltip.visibility = View.GONE
        context?.run {
            AppUtils.tintDrawable(toolbar.menu.findItem(R.id.action_qr_scan).icon, this, R.color.text_toolbar)
        }
    }

    override fun showQrTooltip(type: TooltipType) {
        context?.let { context ->
            val icon = when (type) {
                TooltipType.QR_SCAN -> toolbar.menu.findItem(R.id.action_qr_scan).icon
            }
            icon?.let {
                AppUtils.tintDrawable(
                    icon,
                    context,
                    R.color.base_blue
                )
            }
        }
        // Null when the fragment has no view or the action view is not found, in which case the
        // arrow is left where it is.
        val targetView = when (type) {
            TooltipType.QR_SCAN -> view?.findViewById<View>(R.id.action_qr_scan)
        }
        with(blTooltip) {
            (layoutParams as CoordinatorLayout.LayoutParams).apply {
                c = when (type) {
                    TooltipType.QR_SCAN -> Gravity.RIGHT
                }
            }
            val (textId, titleId) = when (type) {
                TooltipType.QR_SCAN -> R.string.tooltip_fines_qr_scan_text to R.string.tooltip_fines_qr_scan_title
            }
            val tvText = findViewById<TextView>(R.id.tvText)
            tvText.setText(textId)
            val tvTitle = findViewById<TextView>(R.id.tvTitle)
            tvTitle.setText(titleId)
            // A 0 spec is UNSPECIFIED, so this gives the bubble a measured width before its first
            // layout, which the offset below needs.
            if (measuredWidth == 0) {
                measure(0, 0)
            }
            if (targetView != null) {
                // An action view that is not laid out yet would report a stale location and width,
                // so positioning waits for its next layout via the listener.
                if (ViewCompat.isLaidOut(targetView) && !targetView.isLayoutRequested) {
                    val dest = AppUtils.getScreenLocation(targetView)
                    val screenWidth = resources.displayMetrics.widthPixels
                    // With right gravity the bubble's left edge on screen is screen width minus
                    // its width minus its right margin, e.g. 1080 - 600 - 16 = 464.
                    val offset = when (type) {
                        TooltipType.QR_SCAN -> screenWidth - measuredWidth - ((layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin
                            ?: 0)
                    }
                    // Passes the same arrow position that TooltipArrowLayoutListener computes,
                    // taken relative to the bubble's left edge.
                    f(dest.x + targetView.width / 2f - offset - arrowWidth / 2)
                } else {
                    targetView.addOnLayoutChangeListener(
                        TooltipArrowLayoutListener(
                            layout = this,
                            side = when (type) {
                                TooltipType.QR_SCAN -> Gravity.RIGHT
                            }
                        )
                    )
                }
            }
            // Tapping the bubble runs the same presenter action as the QR menu item and hides the
            // bubble.
            setOnClickListener {
                presenter.onQrScanClick()
                visibility = View.GONE
            }
            visibility = View.VISIBLE
        }
    }

    /**
     * DL forwards the from value, INN, PASSPORT and SNILS open the tax document screen for that
     * type, and any other DocumentType throws IllegalArgumentException.
     */
    override fun openAddingScreen(type: DocumentType, from: Int) {
        context?.let { context ->
            startActivity(
                when (type) {
                    DocumentType.TRANSPORT -> AddingActivity.createIntent(
                        context,
                        DocumentType.TRANSPORT
                    )
                    DocumentType.DL -> AddingActivity.createIntent(
                        context,
                        DocumentType.DL,
                        from = from
                    )
                    DocumentType.INN -> AddTaxDocsActivity.createIntent(
                        context,
                        taxDocType = TaxDocType.INN
                    )
                    DocumentType.PASSPORT -> AddTaxDocsActivity.createIntent(
                        context,
                        taxDocType = TaxDocType.PASSPORT
                    )
                    DocumentType.SNILS -> AddTaxDocsActivity.createIntent(
                        context,
                        taxDocType = TaxDocType.SNILS
                    )
                    DocumentType.ORGANIZATION -> AddingActivity.createIntent(
                        context,
                        DocumentType.ORGANIZATION
                    )
                    else -> throw IllegalArgumentException("Unsupported DocumentType")
                }
            )
        }
    }

    override fun openPayByOrder() {
        context?.let { context -> startActivity(PayByOrderActivity.createIntent(context)) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs only when restoring, and is applied after the argument-based id from the presenter
        // factory, so the saved selection wins.
        savedInstanceState?.let {
            presenter.setTabId(
                tabId = it.getLong(KEY_TAB_ID, FineTabType.ALL.value)
            )
        }
    }

    override fun openDlAdding(from: Int) {
        activity?.let {
            startActivity(AddingActivity.createIntent(it, DocumentType.DL, from = from))
        }
    }

    override fun openTransportAdding() {
        activity?.let {
            startActivity(AddingActivity.createIntent(it, DocumentType.TRANSPORT))
        }
    }

    override fun openTaxDocsAdding() {
        activity?.let {
            startActivity(AddTaxDocsActivity.createIntent(it))
        }
    }

    override fun openOrganizationAdding() {
        activity?.let {
            startActivity(AddingActivity.createIntent(it, DocumentType.ORGANIZATION))
        }
    }

    override fun closeFabMenu() {
        floatingActionsMenu.close()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the presenter's id rather than the pager position, so the tab can be restored by
        // id in onCreate.
        outState.putLong(KEY_TAB_ID, presenter.getTabId())
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from an adding screen reloads fines and checks again
        // whether the tooltip should appear.
        presenter.loadData()
        presenter.checkTooltip()
    }

    /**
     * Returns true for the two handled ids; any other item goes to the default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_add -> {
                showAddDialog()
            }
            R.id.action_qr_scan -> {
                presenter.onQrScanClick()
            }
            else -> return super.onOptionsItemSelected(item)
        }

        return true
    }

    private fun showAddDialog() {
        val parentFragmentManager = parentFragmentManager
        // Shown on the parent manager, so its result reaches the listener set up in
        // observeBottomAddingResult.
        ProfileBottomAddingDialog.newInstance(R.string.event_fines_menu_add_click)
            .show(parentFragmentManager, null)
    }

    companion object FragmentFactory {
        private const val KEY_TAB_ID = "tab_id"

        /**
         * A null targetItemId is still stored under the key, and the presenter factory then falls
         * back to the ALL tab.
         */
        fun newInstance(targetItemId: Long?) = FinesPagerFragment().apply {
            arguments = bundleOf(
                "target_item_id" to targetItemId
            )
        }
    }

    // Positions the tooltip arrow over the target view once that view has been laid out.
    private class TooltipArrowLayoutListener(private val layout: BubbleLayout, private val side: Int) : View.OnLayoutChangeListener {

        override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
            // Removing itself first means the arrow is placed once, on the first layout after
            // registration, and not on every later layout.
            v.removeOnLayoutChangeListener(this)
            val dest = AppUtils.getScreenLocation(v)
            // For right gravity the bubble's left edge is computed as in showQrTooltip; for any
            // other side the left margin alone is used as that edge.
            val offset = when (side) {
                Gravity.RIGHT -> {
                    val screenWidth = layout.resources.displayMetrics.widthPixels
                    screenWidth - layout.measuredWidth - ((layout.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin
                        ?: 0)
                }
                else -> (layout.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin
                    ?: 0
            }
            // E.g. a target at x = 980 with width 48 has its centre at 1004; minus a left edge of
            // 464 and half of a 20-pixel arrow gives 530.
            layout.setArrowPosition(dest.x + v.width / 2f - offset - layout.arrowWidth / 2)
        }
    }
}

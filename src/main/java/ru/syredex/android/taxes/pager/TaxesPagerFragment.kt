/*
 * Hosts a tabbed pager of tax documents with a toolbar that switches between a default mode and a
 * search mode, plus a pull-to-refresh container, a loading layout and an error banner. The
 * fragment acts as a passive view: clicks, search text and refresh gestures are forwarded to the
 * presenter, and the presenter calls back into the overridden view methods to show documents,
 * toggle the search bar, show errors or open adding screens. All views are bound in initViews and
 * kept in lateinit fields, so no view callback may run before binding. The presenter comes from a
 * Moxy delegate and is seeded from the fragment arguments when it is created.
 */
package ru.syredex.android.taxes.pager

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.scwang.smartrefresh.layout.SmartRefreshLayout

import moxy.ktx.MoxyKtxDelegate

import ru.syredex.android.R
import ru.syredex.android.common.app.App
import ru.syredex.android.common.entities.Inn
import ru.syredex.android.common.entities.TaxDocument
import ru.syredex.android.common.ui.fragment.BaseFragment
import ru.syredex.android.common.ui.widget.PullToRefreshView
import unnamed.AppUtils
import ru.syredex.android.common.utils.TextWatcherHelper
import ru.syredex.android.main.MainNavigator
import ru.syredex.android.main.popup.CustomBottomDialogFragment
import ru.syredex.android.profile.entities.Passport
import ru.syredex.android.profile.entities.Snils
import ru.syredex.android.profile.top.ProfilePresenter
import ru.syredex.android.profile.top.DocumentType
import ru.syredex.android.profile.top.adding.AddingActivity
import ru.syredex.android.profile.top.bottomadding.ProfileBottomAddingDialog
import ru.syredex.android.taxes.AboutTaxesDialog
import ru.syredex.android.taxes.add.combo.AddTaxDocsActivity
import ru.syredex.android.taxes.add.combo.AddTaxDocsFragment
import ru.syredex.android.taxes.add.showhidden.ShowHiddenInnsFragment
import unnamed.DocumentType as TaxDocType

class TaxesPagerFragment : BaseFragment(R.layout.fragment_taxes_pager), TaxesPagerView, MainNavigator {

    /**
     * The delegate keys the presenter by class name plus ".presenter"; the apply block runs only
     * when a new presenter is built, so the arguments are read at that moment and not on every
     * view recreation.
     */
    val presenter: TaxesPagerPresenter by MoxyKtxDelegate(
        mvpDelegate,
        TaxesPagerPresenter::class.java.name + ".presenter"
    ) {
        App.appComponent.taxesPagerPresenter().apply {
            // Missing string arguments, or no arguments at all, become empty strings rather than
            // null.
            setAddedDocNumber(arguments?.getString("extra_added_doc_number").orEmpty())
            setDeeplinkDocNumber(arguments?.getString("extra_deeplink_doc_number").orEmpty())
            // Comparing with true turns a null result, from absent arguments, into false.
            setFromShowHiddenInns(arguments?.getBoolean("extra_is_from_show_hidden_inns") == true)
        }
    }
    private lateinit var pullToRefreshView: PullToRefreshView
    private lateinit var pagerAdapter: TaxesPagerAdapter
    private lateinit var appBarLayout: AppBarLayout
    private lateinit var toolbarTitle: TextView
    private lateinit var helpIcon: ImageView
    private lateinit var searchIcon: ImageView
    private lateinit var searchEditText: EditText
    private lateinit var searchCloseIcon: ImageView
    private lateinit var addIcon: ImageView
    private lateinit var viewPager: ViewPager
    private lateinit var tabLayout: TabLayout
    private lateinit var loadingLayout: View
    private lateinit var bannerErrorLayout: View
    private lateinit var bannerErrorIcon: ImageView
    private lateinit var bannerErrorTitle: TextView
    private lateinit var swipeRefresh: SmartRefreshLayout

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so data is reloaded after returning from adding screens; this path
        // passes false, while the retry button and the pull gesture pass true.
        presenter.loadData(false)
    }

    override fun View.initViews() {

        findViewById<Toolbar>(R.id.app_toolbar).navigationIcon = null

        appBarLayout = findViewById(R.id.appbar)
        toolbarTitle = findViewById(R.id.tvToolbarTitle)
        toolbarTitle.setText(R.string.taxes_title)
        helpIcon = findViewById(R.id.ivHelp)
        helpIcon.setOnClickListener { presenter.onHelpClick() }

        searchIcon = findViewById(R.id.ivSearch)
        searchIcon.setOnClickListener { presenter.onSearchClick() }

        addIcon = findViewById(R.id.ivAdd)
        addIcon.setOnClickListener { showAddDialog() }
        // Registered during view setup so the result of the adding dialog opened by addIcon
        // reaches the presenter.
        registerBottomAddingListener()

        searchEditText = findViewById(R.id.etSearch)
        searchEditText.setHint(R.string.taxes_search_hint)
        // Every edit of the search field is forwarded with all four watcher values; the presenter
        // decides what to do with them.
        TextWatcherHelper.addTextChangedListener(searchEditText) { before, old, new, after ->
            presenter.onSearchTextChanged(before, old, new, after)
        }

        // Only the search IME action is consumed (true), which clears focus and hides the
        // keyboard; other actions return false and keep default handling.
        searchEditText.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    searchEditText.clearFocus()
                    context?.let { AppUtils.hideKeyboard(it, searchEditText) }
                    true
                }
                else -> false
            }
        }

        searchCloseIcon = findViewById(R.id.ivSearchClose)
        searchCloseIcon.setOnClickListener { presenter.onSearchCloseClick() }

        viewPager = findViewById(R.id.viewPager)
        tabLayout = findViewById(R.id.tabLayout)
        loadingLayout = findViewById(R.id.loading_layout)
        bannerErrorLayout = findViewById(R.id.clBannerError)
        bannerErrorIcon = findViewById(R.id.ivBannerErrorIcon)
        bannerErrorTitle = findViewById(R.id.tvBannerErrorTitle)

        findViewById<View>(R.id.btnBannerErrorRetry).setOnClickListener {
            presenter.loadData(true)
        }

        // The refresh header view is built in code and attached to swipeRefresh below.
        pullToRefreshView = PullToRefreshView(context)
        pullToRefreshView.setType(PullToRefreshView.PullToRefreshType.TAXES)

        swipeRefresh = findViewById(R.id.swipeRefresh)
        swipeRefresh.setOnRefreshListener { presenter.loadData(true) }
        swipeRefresh.setRefreshHeader(pullToRefreshView)
        swipeRefresh.setHeaderMaxDragRate(PULL_TO_REFRESH_MAX_DRAG_RATE)

        // Uses childFragmentManager so the page fragments belong to this fragment; the offscreen
        // limit keeps up to five pages on each side of the current one alive.
        pagerAdapter = TaxesPagerAdapter(childFragmentManager)
        viewPager.adapter = pagerAdapter
        viewPager.offscreenPageLimit = PAGER_OFFSCREEN_PAGE_LIMIT
        tabLayout.setupWithViewPager(viewPager)
    }

    /**
     * Back is consumed only while the search field is shown: it closes search and restores the
     * default toolbar instead of leaving the screen.
     */
    override fun shouldConsumeBack(): Boolean {
        val isSearchVisible = searchEditText.isVisible
        if (isSearchVisible) {
            showDefaultToolbar()
        }
        return isSearchVisible
    }

    override fun applySearchQuery(query: String) {
        // Pages for which the adapter returns no fragment are skipped by the safe call, so they
        // miss the query.
        for (index in 0..pagerAdapter.count) {
            pagerAdapter.getFragment(index)?.onQueryChanged(query)
        }
    }

    override fun refreshCurrentTab() {
        // Only the visible page is refreshed; nothing happens if its fragment or presenter is
        // null.
        pagerAdapter.getFragment(viewPager.currentItem)?.presenter?.refresh()
    }

    override fun selectPage(item: Int) {
        viewPager.currentItem = item
    }

    override fun showAboutDialog() {
        AboutTaxesDialog().show(parentFragmentManager, null)
    }

    /**
     * Docs are indexed by tab position, so the tab order must match the list order; documents that
     * get no icon leave their tab unchanged.
     */
    override fun showDocs(docs: List<TaxDocument>) {
        pagerAdapter.setDocs(docs)
        repeat(tabLayout.tabCount) { index ->
            tabLayout.getTabAt(index)?.let { tab ->
                tabIconFor(docs[index])?.let(tab::setIcon)
            }
        }
    }

    override fun openAddingScreen(type: DocumentType) {
        // Without an attached context nothing is started.
        val context = context ?: return
        // TRANSPORT, DL and ORGANIZATION open AddingActivity, with DL also passing an analytics
        // source; INN, PASSPORT and SNILS open AddTaxDocsActivity with the matching aliased doc
        // type; any other type throws.
        startActivity(
            when (type) {
                DocumentType.TRANSPORT -> AddingActivity.createIntent(
                    context = context,
                    type = DocumentType.TRANSPORT
                )
                DocumentType.DL -> AddingActivity.createIntent(
                    context = context,
                    type = DocumentType.DL,
                    analyticsSourceRes = R.string.event_add_dl_screen_from_taxes
                )
                DocumentType.ORGANIZATION -> AddingActivity.createIntent(
                    context = context,
                    type = DocumentType.ORGANIZATION
                )
                DocumentType.INN -> AddTaxDocsActivity.createIntent(
                    context = context,
                    docType = TaxDocType.INN
                )
                DocumentType.PASSPORT -> AddTaxDocsActivity.createIntent(
                    context = context,
                    docType = TaxDocType.PASSPORT
                )
                DocumentType.SNILS -> AddTaxDocsActivity.createIntent(
                    context = context,
                    docType = TaxDocType.SNILS
                )
                else -> throw IllegalArgumentException("Unsupported DocumentType")
            }
        )
    }

    override fun openAddTaxDocs() {
        // The transaction in replaceFragment swaps this fragment out of the parent container.
        replaceFragment(AddTaxDocsFragment.newInstance())
    }

    override fun openShowHiddenInns() {
        replaceFragment(
            ShowHiddenInnsFragment().apply {
                // The hidden-INN screen receives this fragment's own arguments unchanged.
                arguments = this@TaxesPagerFragment.arguments
            }
        )
    }

    /**
     * Restores the regular AppBarLayout behaviour that showSearchBar replaced.
     */
    override fun showDefaultToolbar() {
        (appBarLayout.layoutParams as CoordinatorLayout.LayoutParams).behavior = AppBarLayout.Behavior()
        toolbarTitle.visibility = View.VISIBLE
        helpIcon.visibility = View.VISIBLE
        searchIcon.visibility = View.VISIBLE
        addIcon.visibility = View.VISIBLE
        searchEditText.visibility = View.GONE
        searchCloseIcon.visibility = View.GONE
        // Setting empty text fires the registered watcher, so the presenter also receives the
        // cleared query.
        searchEditText.setText("")
        searchEditText.clearFocus()
        context?.let { AppUtils.hideKeyboard(it, searchEditText) }
    }

    override fun setTabLayoutVisible(isVisible: Boolean) {
        tabLayout.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * Also ends any running refresh and hides the loader, so the banner is the only state shown.
     */
    override fun showBannerError(payload: Bundle) {
        bannerErrorLayout.visibility = View.VISIBLE
        loadingLayout.visibility = View.GONE
        swipeRefresh.finishRefresh()
        // get returns an untyped value that the when below compares with Int literals, so only an
        // Int 1, 2 or 3 selects a specific case; a missing code becomes 0 and falls to the
        // default.
        val errorType = payload.get("bundle_error_code") ?: 0
        val errorMessage = payload.getString("bundle_error_message")
        bannerErrorTitle.text = when (errorType) {
            1 -> getString(R.string.error_list_connection)
            2 -> getString(R.string.error_list_http_title)
            // Code 3 with no message, for example, shows the generic loading-error text but still
            // the server-error icon.
            3 -> errorMessage ?: getString(R.string.taxes_list_loading_error)
            else -> getString(R.string.taxes_list_loading_error)
        }
        bannerErrorIcon.setImageResource(
            when (errorType) {
                1 -> R.drawable.ic_app_network_error
                2 -> R.drawable.ic_build
                3 -> R.drawable.ic_app_server_error
                else -> R.drawable.ic_app_close
            }
        )
    }

    override fun hideBannerError() {
        bannerErrorLayout.visibility = View.GONE
    }

    override fun hideBannerAndLoading() {
        bannerErrorLayout.visibility = View.GONE
        loadingLayout.visibility = View.GONE
    }

    /**
     * Swaps the app bar behaviour for ScrollingViewBehavior while searching; showDefaultToolbar
     * swaps it back.
     */
    override fun showSearchBar() {
        (appBarLayout.layoutParams as CoordinatorLayout.LayoutParams).behavior = AppBarLayout.ScrollingViewBehavior()
        toolbarTitle.visibility = View.GONE
        helpIcon.visibility = View.GONE
        searchIcon.visibility = View.GONE
        addIcon.visibility = View.GONE
        searchEditText.visibility = View.VISIBLE
        searchCloseIcon.visibility = View.VISIBLE
        searchEditText.requestFocus()
        // The keyboard is shown through the activity, while hiding elsewhere uses the context.
        activity?.let { AppUtils.showKeyboard(it, searchEditText) }
    }

    override fun showLoading() {
        loadingLayout.visibility = View.VISIBLE
        bannerErrorLayout.visibility = View.GONE
    }

    override fun setRefreshing(isRefreshing: Boolean) {
        if (isRefreshing) {
            // true starts the layout's refresh animation; false ends it.
            swipeRefresh.autoRefresh()
        } else {
            swipeRefresh.finishRefresh()
        }
    }

    override fun showBottomDialog(data: CustomBottomDialogFragment.PopupData) {
        // Shown with an empty tag on the parent manager.
        CustomBottomDialogFragment.newInstance(data).show(parentFragmentManager, "")
    }

    private fun registerBottomAddingListener() {
        // The listener is tied to this fragment's lifecycle and listens on the same parent manager
        // that showAddDialog uses.
        parentFragmentManager.setFragmentResultListener(
            "request_key_bottom_adding",
            this
        ) { _, bundle ->
            val result = bundle.getParcelable<ProfilePresenter.BottomAddingResult>(
                "arg_bottom_adding_result"
            )
            // A bundle without the parcelable result is ignored.
            result?.let { presenter.onBottomAddingResult(it) }
        }
    }

    private fun replaceFragment(fragment: Fragment) {
        // No back-stack entry is added, so this fragment is replaced, not stacked, in flContainer.
        parentFragmentManager.beginTransaction()
            .replace(R.id.flContainer, fragment)
            .commit()
    }

    /**
     * Only Inn, Passport and Snils have tab icons; any other document yields null.
     */
    @DrawableRes
    private fun tabIconFor(document: TaxDocument): Int? = when (document) {
        is Inn -> R.drawable.ic_tax_tab_inn
        is Passport -> R.drawable.ic_tax_tab_passport
        is Snils -> R.drawable.ic_tax_tab_snils
        else -> null
    }

    private fun showAddDialog() {
        ProfileBottomAddingDialog.newInstance(R.string.event_taxes_menu_add_click)
            .show(parentFragmentManager, null)
    }

    companion object {
        /**
         * Number of pages retained on each side of the current page.
         */
        private const val PAGER_OFFSCREEN_PAGE_LIMIT = 5
        /**
         * Passed as the header's maximum drag rate for the pull-to-refresh layout.
         */
        private const val PULL_TO_REFRESH_MAX_DRAG_RATE = 2f
    }
}
